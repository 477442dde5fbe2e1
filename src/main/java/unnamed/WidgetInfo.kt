package unnamed

data class WidgetInfo(
    val category: String = ""
)
