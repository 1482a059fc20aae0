package github.ril.bt.model

// ในการเรียกใช้แบบนี้ = SlideModel()
// แบบนี้ถือเป็นการเรียก construct  ในการสร้างอ๊อบเจกของ class
data class SlideModel(

        var pos: String? = null,
        var name: String? = null,
        var weight: String? = null,
        var unit: String? = null,
        var current: String? = null
)
