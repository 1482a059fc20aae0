/*
 * Ties a cook model to weight unit, value and plusminus strings, each defaulting to empty.
 */
package github.ril.bt.bean

import github.ril.bt.model.CookModel

data class RatioItem(var cook: CookModel = CookModel(), var weightUnit:String? = "", var weightValue:String? = "", var plusminus:String? = "")
