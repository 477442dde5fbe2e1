package unnamed

import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelClassicWhiteLogic
import unnamed.BaseWidget
import unnamed.WidgetConfigEntity

/**
 * 经典面板-编辑态桥接: the device status panel (wifi, cellular, bluetooth, battery, storage,
 * brightness) drawn by XPanelClassicWhiteLogic, with text color, background color and alpha.
 */
class XPanelClassicEditProvider(widgetConfig: WidgetConfigEntity) : BaseWidget(widgetConfig) {

    private val logic = XPanelClassicWhiteLogic(widgetConfig)

    private val config: XPanelConfig by lazy {
        widgetConfig.parseConfig(XPanelConfig::class.java) ?: XPanelConfig.fromCode(widgetConfig.code)
    }

    override fun getConfigJson(): String = GsonUtils.toJson(config)

    override fun onTextColorChanged(bean: ColorBean) {
        config.textColor = bean
        logic.updateTextColor(bean)
    }

    override fun onAlphaChanged(alpha: Int) {
        config.alpha = alpha
        logic.setBackgroundAlpha(alpha)
    }

    override fun onBackgroundColorChanged(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        logic.updateBackgroundColor(choose)
    }

    override fun getEditConfigs(): List<EditConfig> = listOf(
        EditConfig.TextColor(config.textColor),
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha),
    )

    override fun initView(context: Context) {
        logic.bindView(widgetView, widgetConfig)
        logic.refreshAll()
        onTextColorChanged(config.textColor)
        onBackgroundColorChanged(config.backgroundColor)
        onAlphaChanged(config.alpha)
    }

    override fun getLayoutId(code: String): Int = when (code) {
        WidgetType.XPanel_Classic_42.code -> R.layout.view_widget_xpanel_classic_42_1
        WidgetType.XPanel_Classic_44.code -> R.layout.view_widget_xpanel_classic_44_1
        else -> R.layout.view_widget_xpanel_classic_22_1
    }
}
