package unnamed

/** One cell of the text-lock grid: its place, centre, radius, text and whether the finger hit it. */
data class CellPoint(
    val index: Int,
    val row: Int,
    val column: Int,
    val centerX: Float,
    val centerY: Float,
    val radius: Float,
    var text: String = "",
    var isHit: Boolean = false,
) {
    val id get() = index
    val x get() = centerX
    val y get() = centerY

    fun containsPoint(px: Float, py: Float): Boolean {
        val dx = px - centerX
        val dy = py - centerY
        return dx * dx + dy * dy <= radius * radius
    }
}
