/*
 * Pairs an Int image value with a nullable text label.
 */
package github.ril.bt.bean

class MeImageBean {
    var img : Int? = null
    var text : String? = null
}
