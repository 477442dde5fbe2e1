package unnamed

data class WidgetInfo(
    val category: String = ""
) {
    val type: String get() = category
}
