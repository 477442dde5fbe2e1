package unnamed

import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsStyleEnum

/** One AirPods pop-up style offered by the server, with the local style it maps to. */
class AirpodsWidgetItem(private val widgetInfo: WidgetInfoBean, val styleEnum: AirpodsStyleEnum) {
    fun getWidgetInfo() = widgetInfo
    val widget get() = widgetInfo
    val style get() = styleEnum
}
