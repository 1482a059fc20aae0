/*
 * Wraps LitePal reads and writes of DataModel and AddModel rows behind one instance, reached
 * through get(). Each query turns an empty result into null, so callers check for null rather than
 * for an empty list. Updates and deletes find rows by their id.
 */
package github.ril.bt.db

import github.ril.bt.model.AddModel
import github.ril.bt.model.DataModel
import org.litepal.LitePal
import org.litepal.extension.delete
import org.litepal.extension.find
import org.litepal.extension.findAll

class CookDb private constructor() {

    companion object {

        private var instance: CookDb? = null

        private fun getInstance(): CookDb? {
            if (instance == null) {
                instance = CookDb()
            }
            return instance
        }

        fun get() = getInstance()!!
    }

    /**
     * The name goes in without added wildcards, so "a%" matches prefixes but "a" matches only
     * exact names.
     */
    fun queryName(name: String) = LitePal.where("name like?", name).find<DataModel>().ifEmpty { null }

    fun queryAll() = LitePal.findAll<DataModel>().ifEmpty { null }

    fun queryAddAll() = LitePal.findAll<AddModel>().ifEmpty { null }

    fun update (_id: Int, name: String, value: String) {
        // An id of 0 is ignored. An id with no row throws, because of the !! on find.
        if (_id != 0 ) {
            LitePal.find<DataModel>(_id.toLong())!!.apply {
                this.name = name
                this.value = value
                save()
            }
        }
    }

    fun delete(_id: Int) {
        LitePal.delete<DataModel>(_id.toLong())
    }

    fun deleteAll(list: List<DataModel>) {
        for (i in list) {
            LitePal.delete<DataModel>(i._id.toLong())
        }
    }

}
