package unnamed

import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean

/** The super-widget detail screen: its widget from the server, and applying it. */
interface WidgetDetailContract {
    fun onWidgetInfoLoaded(widgetInfo: WidgetInfoBean)
    fun onSetWidget(widgetData: WidgetConfigEntity)
    /** The unlock gate passed: save the widget to "mine" (then [onSetWidget]). */
    fun addToMyWidgets(id: Int)
    fun onLoadError(code: Int)

    fun onWidgetSelected(config: WidgetConfigEntity) = onSetWidget(config)
    fun onUnlock(flag: Int) = addToMyWidgets(flag)
}

typealias OnUserEffectHandler = WidgetDetailContract
