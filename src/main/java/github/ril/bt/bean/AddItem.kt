/*
 * A name and value pair whose cook field gets a new CookModel when omitted.
 */
package github.ril.bt.bean

import github.ril.bt.model.CookModel

data class AddItem(var name:String? = null, var value:String? = null, var cook: CookModel = CookModel())
