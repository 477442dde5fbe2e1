package unnamed

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.BatteryCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.BatteryViewLogic

class BatteryWidget(widgetConfig: WidgetConfig2) : BaseWidget(widgetConfig) {
    private var config: BatteryCustomConfig = BatteryCustomConfig.fromCode(this.widgetConfig.code)

    private val logic = BatteryViewLogic(widgetConfig)

    override fun supports(code: String): Boolean {
        return code == WidgetType.XPanel_Pill.code
    }

    override fun loadConfig(context: Context) {
        logic.widgetView = createWidgetView()
        logic.updateBattery()
        widgetConfig.parseConfig(BatteryCustomConfig::class.java)?.let {
            config = it
            applyTextColor(config.textColor)
            applyBackgroundColor(config.backgroundColor)
        }
    }

    override fun getLayoutRes(code: String): Int {
        return when (code) {
            WidgetType.XPanel_Strange_Face.code -> R.layout.view_widget_strange_face_power_22_1
            WidgetType.XPanel_Panda.code -> R.layout.view_widget_panda_power_22_1
            WidgetType.XPanel_Pill.code -> R.layout.view_widget_power_pill_22
            WidgetType.XPanel_Expression_12.code -> R.layout.view_widget_expression_battery_12_1_preview
            WidgetType.XPanel_Expression_21.code -> R.layout.view_widget_expression_battery_21_1_preview
            WidgetType.XPanel_Mlik_TEA_BEAR_22.code -> R.layout.view_widget_mlik_tea_bear_battery_22
            else -> R.layout.view_widget_power_pill_22
        }
    }

    override fun getEditConfigs(): List<EditConfig> {
        val code = widgetConfig.code
        return when (code) {
            WidgetType.XPanel_Strange_Face.code,
            WidgetType.XPanel_Panda.code,
                -> listOf(
                EditConfig.TextColor(config.textColor)
            )
            WidgetType.XPanel_Pill.code -> listOf(
                EditConfig.TextColor(config.textColor),
                EditConfig.BackgroundColor(config.backgroundColor)
            )
            WidgetType.XPanel_Expression_12.code,
            WidgetType.XPanel_Expression_21.code
                -> listOf(
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.Alpha(config.alpha))
            WidgetType.XPanel_Mlik_TEA_BEAR_22.code -> {
                listOf(
                    EditConfig.TextColor(config.textColor),
                    EditConfig.BackgroundColor(config.backgroundColor),
                    EditConfig.Alpha(config.alpha))
            }
            else -> listOf()
        }
    }

    override fun applyTextColor(bean: ColorBean) {
        config.textColor = bean
        logic.updateTextColor(bean)
    }

    override fun applyBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        logic.updateBackgroundColor(choose)
    }

    override fun setAlpha(alpha: Int) {
        super.setAlpha(alpha)
        config.alpha = alpha
        logic.updateBackgroundLevel(alpha)
    }

    override fun getConfigJson(): String {
        return GsonUtils.toJson(config)
    }
}
typealias XPanelCommonEditProvider = BatteryWidget
