/*
 * Pairs a nullable menu name with its list of SingleModel entries.
 */
package github.ril.bt.model

data class MenuModel(
    var name: String? = null,
    var list: MutableList<SingleModel> = mutableListOf())
