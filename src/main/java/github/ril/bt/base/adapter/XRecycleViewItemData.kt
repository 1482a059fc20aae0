/*
 * Holds one list entry; dataType starts empty rather than null.
 */
package github.ril.bt.base.adapter

class XRecycleViewItemData<T> {
    //数据实体
    var t: T? = null
    //recyclerview添加不同类型的数据时的标识
    var dataType: String? = ""
}
