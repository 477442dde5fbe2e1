package unnamed

import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetTheme

/**
 * widgetSettings 小部件设置
 */
interface WidgetSettings {

    /** 小部件配置 */
    fun getWidgetConfigs(): ArrayList<WidgetConfig>

    /** 设置类型 */
    fun setWidgetCode(code: String)

    /** 设置小部件名字 */
    fun setWidgetName(name: String)

    /** 设置主题 */
    fun setTheme(theme: WidgetTheme)

    /** 设置字号大小 */
    fun setTextSize(textSize: Float)

    /** 获取小部件数据 */
    fun getWidgetData(): WidgetConfigEntity

    /** 设置小部件数据 */
    fun setWidgetData(widgetConfigEntity: WidgetConfigEntity)

    /** 获取默认小部件数据 */
    fun getDefaultWidgetData(): WidgetConfigEntity
}
