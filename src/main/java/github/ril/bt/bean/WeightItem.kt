/*
 * Data class with only a nullable name, so equality compares names alone.
 */
package github.ril.bt.bean

data class WeightItem(var name:String? = null)
