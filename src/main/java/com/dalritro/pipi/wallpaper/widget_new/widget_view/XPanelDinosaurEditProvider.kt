/*
 * Connects the dinosaur widget's edit screen to XPanelDinosaurLogic. Each edit callback first
 * writes the new value into one lazily parsed XPanelConfig and then has the logic redraw, so
 * getConfigJson and getEditConfigs report the same values the preview shows. initView collects the
 * text views, renders the whole widget, and then replays the stored text color, background and
 * alpha.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelDinosaurLogic
import unnamed.BaseWidget
import unnamed.WidgetConfigEntity

/**
 * 恐龙-编辑态桥接。
 * 内置具体渲染逻辑。
 */
class XPanelDinosaurEditProvider(widgetConfig: WidgetConfigEntity) : BaseWidget(widgetConfig) {

    private val logic = XPanelDinosaurLogic()

    /**
     * Parsed from the stored JSON on first use; a null parse result falls back to the defaults for
     * the widget code. Because it is lazy, one instance is shared and changed by every callback.
     */
    private val config: XPanelConfig by lazy {
        widgetConfig.parseConfig(XPanelConfig::class.java)
            ?: XPanelConfig.fromCode(widgetConfig.code)
    }

    /* --- 2. 配置管理 --- */

    override fun getConfigJson(): String = GsonUtils.toJson(config)

    override fun onTextColorChanged(bean: ColorBean) {
        config.textColor = bean
        logic.updateTextColor(bean, widgetConfig)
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

    /* --- 3. 视图生命周期 --- */

    override fun initView(context: Context) {
        // Runs before updateAll and before the text color replay. updateTextColor is given no
        // view, so it relies on the text views gathered here.
        logic.collectTextViews(widgetView)
        logic.updateAll(widgetView, widgetConfig)

        onTextColorChanged(config.textColor)
        onBackgroundColorChanged(config.backgroundColor)
        onAlphaChanged(config.alpha)
    }

    /**
     * Only the 42 and 44 codes get their own layouts. Every other code, including unknown ones,
     * gets the 22 layout.
     */
    override fun getLayoutId(code: String): Int {
        return when (code) {
            WidgetType.XPanel_Dinosaur_42.code -> R.layout.view_widget_xpanel_dinosaur_42_1
            WidgetType.XPanel_Dinosaur_44.code -> R.layout.view_widget_xpanel_dinosaur_44_1
            else -> R.layout.view_widget_xpanel_dinosaur_22_1
        }
    }

    override fun onBackgroundColorChanged(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        logic.updateBackgroundColor(widgetView, choose, widgetConfig)
    }

    /**
     * Accepts every code; the else branch in getLayoutId is what gives an unmatched code a layout.
     */
    override fun isCodeSupported(code: String): Boolean = true
}
