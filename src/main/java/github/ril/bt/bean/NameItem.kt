/*
 * Same fields as AddItem: a name, a value and a fresh CookModel by default.
 */
package github.ril.bt.bean

import github.ril.bt.model.CookModel

data class NameItem(var name:String? = null, var value:String? = null, var cook: CookModel = CookModel())
