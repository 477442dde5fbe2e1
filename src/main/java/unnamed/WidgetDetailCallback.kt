package unnamed

import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean

/** What WidgetDataManager reports to the widget detail screen (under the manager's names too). */
interface WidgetDetailCallback {
    fun onWidgetListLoaded(widgetList: MutableList<WidgetInfoBean>)
    fun onWidgetAdded(config: WidgetConfigEntity)
    fun onLoadError(errorCode: Int)
    fun onWidgetAddResult(config: WidgetConfigEntity, result: Int)
    /** The unlock gate passed for action [type] (0 save, 1 add to the home screen). */
    fun onItemAction(type: Int)

    fun onWidgetLoaded(config: WidgetConfigEntity) = onWidgetAdded(config)
    fun onWidgetSaved(config: WidgetConfigEntity, flag: Int) = onWidgetAddResult(config, flag)
    fun onWidgetDetailLoaded(widgetList: List<WidgetInfoBean>) = onWidgetListLoaded(widgetList.toMutableList())
    fun onLoadFailed(errorCode: Int = 0) = onLoadError(errorCode)
    fun onUnlock(flag: Int) = onItemAction(flag)
}

typealias HuaTuanBindResultCallback = WidgetDetailCallback
