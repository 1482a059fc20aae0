/*
 * Wraps an item of any type with a tag naming its row type.
 */
package github.ril.bt.base.adapter

class RecycleViewItemData<T> {
    var t: T? = null
    var dataType: String? = ""
}
