/*
 * Connects the fat shark widget's edit screen to XPanelFatSharkLogic and uses preview layouts.
 * Edits arrive through the text color, background and alpha callbacks. Each callback stores the
 * value in the shared, lazily parsed XPanelConfig before asking the logic to redraw, so the
 * serialized config matches the preview. initView gathers the text views, binds the widget, and
 * then reapplies the three stored settings.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelFatSharkLogic
import unnamed.BaseWidget
import unnamed.WidgetConfigEntity

/**
 * 软萌鲨鱼-编辑态桥接。
 * 内置具体渲染逻辑。
 */
class XPanelFatSharkEditProvider(widgetConfig: WidgetConfigEntity) : BaseWidget(widgetConfig) {

    private val logic = XPanelFatSharkLogic()

    /**
     * The stored JSON takes priority. If parsing gives null, the defaults come from
     * XPanelConfig.fromCode for this widget code.
     */
    private val config: XPanelConfig by lazy {
        widgetConfig.parseConfig(XPanelConfig::class.java)
            ?: XPanelConfig.fromCode(widgetConfig.code)
    }

    override fun getConfigJson(): String = GsonUtils.toJson(config)

    override fun onTextColorChanged(bean: ColorBean) {
        config.textColor = bean
        logic.updateTextColors(bean, widgetConfig)
    }

    override fun onAlphaChanged(alpha: Int) {
        super.onAlphaChanged(alpha)
        config.alpha = alpha
        logic.setBackgroundAlpha(widgetView, alpha)
    }

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.TextColor(config.textColor),
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
        )
    }

    override fun initView(context: Context) {
        // Text views are collected before binding and before the color replay, because
        // updateTextColors is given no view to work on.
        logic.collectTextViews(widgetView)
        logic.bindWidget(widgetView, widgetConfig)

        onTextColorChanged(config.textColor)
        onBackgroundColorChanged(config.backgroundColor)
        onAlphaChanged(config.alpha)
    }

    /**
     * A 42 or 44 code picks its own preview layout; any other code, known or not, falls back to
     * the 22 preview.
     */
    override fun getLayoutId(code: String): Int {
        return when (code) {
            WidgetType.XPanel_Fat_Shark_42.code -> R.layout.view_widget_xpanel_fat_shark_42_1_preview
            WidgetType.XPanel_Fat_Shark_44.code -> R.layout.view_widget_xpanel_fat_shark_44_1_preview
            else -> R.layout.view_widget_xpanel_fat_shark_22_1_preview
        }
    }

    override fun onBackgroundColorChanged(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        logic.updateBackgroundColor(widgetView, choose, widgetConfig)
    }

    /**
     * Claims every code; getLayoutId's else branch is what gives an unmatched code a layout.
     */
    override fun isCodeSupported(code: String): Boolean = true
}
