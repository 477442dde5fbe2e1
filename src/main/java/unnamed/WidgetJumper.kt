package unnamed

import android.content.Context
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.act.SuperWidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct

/** Opens a widget's detail screen from its code and category: a super widget's own screen, else the widget detail. */
object WidgetJumper {
    fun jump(context: Context, widgetCode: String, category: String) {
        val info = WidgetInfoBean(widgetCode = widgetCode, widgetCategory = category)
        if (info.isSuperWidget()) SuperWidgetDetailAct.startForEdit(context, category, widgetCode)
        else WidgetDetailAct.startWithWidgetInfo(context, info.widgetName ?: "", info)
    }
}
