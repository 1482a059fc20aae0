/*
 * Defines a mutable record of text fields that can nest more records in cooks, and builds a
 * starter list of two identical entries.
 */
package github.ril.bt.model

data class CookModel(
    var number: String? = null,
    var name: String? = null,
    var value: String? = null,
    var ratio: String = "1",
    var gcd: String = "1",
    var type: String = "0",
    var operating: String? = null,
    var cooks: List<CookModel> = mutableListOf(),
    var cookname: String? = null)
fun getModel(): MutableList<CookModel> {
    val list = mutableListOf<CookModel>()
    var model = CookModel()

    model?.name = "New Add"
    model?.gcd = "1"
    model?.ratio = "1"
    model?.value = "100"
    model?.type = "1"

    list.add(model)

    /**
     * A new instance is needed so the list holds two separate objects; reusing the first would add
     * one object twice, and editing either entry would change both.
     */
    model = CookModel()
    model?.name = "New Add"
    model?.gcd = "1"
    model?.ratio = "1"
    model?.value = "100"
    model?.type = "1"

    list.add(model)
    return list
}

/**
 * Each read calls getModel again, so every access returns a new list of new objects.
 */
val model: MutableList<CookModel> @JvmName("model") get() = getModel()
