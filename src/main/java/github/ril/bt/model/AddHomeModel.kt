/*
 * Mutable holder for a named entry's operation, value, string ratio, divisor and type, plus cook
 * records.
 */
package github.ril.bt.model

data class AddHomeModel(
    var cookname: String? = null,
    var operating: String? = null,
    var name: String? = null,
    var _id: Int = 0,
    var ratio: String = "1",
    var gcd: String = "1",//公约数
    var type: String = "1",
    var value: String? = null,
    var cooks: MutableList<CookModel> = arrayListOf()
)
