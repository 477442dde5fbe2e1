package unnamed

/** The saved widgets of one size, for the "my widgets" lists. */
interface RecentWidgetsCallback {
    fun showWidgets(widgets: ArrayList<WidgetConfigEntity>)

    fun onWidgetsLoaded(widgets: ArrayList<WidgetConfigEntity>) = showWidgets(widgets)
}

typealias FZFloatTextInput = RecentWidgetsCallback
