package unnamed

import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

/** A screen showing the server's widget list page by page (the old "my widget" list). */
interface WidgetListView {
    fun onDataLoaded(widgetInfoList: ArrayList<WidgetBean>)
    fun onStateChanged(state: Int)
}
