/*
 * Keeps values in insertion order in a list and maps each key to its value's list index, so values
 * are read by position while put on a known key replaces its value in place. put returns the index
 * plus 1 for a new key or 0 for an update. For example, putting a, b, then a again returns [0,1],
 * [1,1], then [0,0].
 */
package github.ril.bt.utils

class RndLinkedHashMap<K, V> {
    private val list: MutableList<V> = ArrayList()
    private val hashMap: HashMap<K, Int> = HashMap()
    fun put(key: K, value: V): IntArray {
        val intArray = IntArray(2)
        //判断是新增还是更新
        if (!hashMap.containsKey(key)) {
            list.add(value)
            intArray[0] = list.size - 1
            intArray[1] = 1
            hashMap[key] = list.size - 1
        } else {
            val i = hashMap[key]!!
            intArray[0] = i
            intArray[1] = 0
            list[i] = value
        }
        return intArray
    }

    operator fun get(index: Int): V {
        // Any index at or past size falls back to position 0, which throws on an empty list.
        return if (index < list.size) {
            list[index]
        } else {
            list[0]
        }
    }

    fun remove(index: Int) {
        // The key map follows the list: the removed value's key goes, and the keys after it move
        // down one place as their values do.
        val removed = if (index < list.size) index else 0
        hashMap.values.remove(removed)
        for (entry in hashMap.entries) {
            if (entry.value > removed) entry.setValue(entry.value - 1)
        }
        if (index < list.size) {
            list.removeAt(index)
        } else {
            list.removeAt(0)
        }
    }

    val size: Int get() = list.size

    operator fun set(key: K, value: V) {
        put(key, value)
    }

    fun size(): Int {
        return list.size
    }

    fun clear() {
        list.clear()
        hashMap.clear()
    }
}
