package unnamed

import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean

/**
 * Loads one widget's info from the server (WidgetDataManager's widget-detail request) for the
 * super-widget detail screen; the view hears the first widget of the answer, or the failure.
 */
class WidgetPresenter {
    private var view: WidgetDetailContract? = null

    private val manager = WidgetDataManager().apply {
        setDetailCallback(object : WidgetDetailCallback {
            override fun onWidgetListLoaded(widgetList: MutableList<WidgetInfoBean>) {
                widgetList.firstOrNull()?.let { view?.onWidgetInfoLoaded(it) } ?: onLoadError(0)
            }
            override fun onLoadError(errorCode: Int) {
                view?.onLoadError(errorCode)
            }
            // Saving and unlocking go through the screen's own WidgetDataManager
            override fun onWidgetAdded(config: WidgetConfigEntity) {}
            override fun onWidgetAddResult(config: WidgetConfigEntity, result: Int) {}
            override fun onItemAction(type: Int) {}
        })
    }

    fun attachView(view: WidgetDetailContract) = apply { this.view = view }

    fun loadData(widgetCode: String) = manager.loadWidgetDetail(widgetCode)
}
