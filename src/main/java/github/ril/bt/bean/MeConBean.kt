/*
 * Row holder whose weight strings start empty while every other field starts null.
 */
package github.ril.bt.bean

import github.ril.bt.model.CookModel

class MeConBean {
    var img : Int? = null
    var con : String? = null
    var Text : String? = null
    var swtch : String? = null
    var cook : CookModel? = null

    var bleWeightValue: String? = ""
    var bleWeightUnit: String? = ""
}
