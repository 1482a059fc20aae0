/*
 * Describes one entry with nullable text fields and its own mutable CookModel list.
 */
package github.ril.bt.model

data class SingleModel(
    var cookname: String? = null,
    var operating: String? = null,
    var name: String? = null,
    var plusminus: String? = null,
    var type: String? = null,
    var cooks: MutableList<CookModel> = mutableListOf())
