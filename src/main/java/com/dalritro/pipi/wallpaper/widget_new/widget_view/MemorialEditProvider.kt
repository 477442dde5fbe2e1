/*
 * Backs an editable memorial-day widget, keeping one mutable MemorialDayConfig that the edit
 * callbacks change and the view logic draws into rootView(). Each apply method writes one field to
 * the config and then redraws only that part of the view. bindPreview redraws texts, background,
 * text color and alpha in turn, and getConfigJson serializes whatever the config holds at that
 * moment. trackEdit sends an event built from the config's cycle setting.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.MemorialDayConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.MemorialDayViewLogic
import unnamed.BaseWidget
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity

class MemorialEditProvider(widgetConfig: WidgetConfigEntity) :
    BaseWidget(widgetConfig) {

    /**
     * Built on first access from the parsed widget config, or from the widget code when parsing
     * returns null; every later edit goes to this same instance.
     */
    private val config: MemorialDayConfig by lazy {
        widgetConfig.parseConfig(MemorialDayConfig::class.java) ?: MemorialDayConfig.fromJson(widgetConfig.code)
    }
    private val viewLogic = MemorialDayViewLogic()

    override fun getConfigJson(): String {
        return GsonUtils.toJson(config)
    }


    override fun applyTextColor(bean: ColorBean) {
        config.textColor = bean
        // Only the text colour is redrawn here, so the other parts of the view stay as they were.
        viewLogic.updateTextColor(rootView(), rootView().context, config)
    }

    override fun applyAlpha(alpha: Int) {
        config.alpha = alpha
        viewLogic.updateAlpha(rootView(), rootView().context, config)
    }

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            config.text,
            config.memorialSetting,
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor),
        )
    }

    override fun bindPreview(context: Context) {
        // A fresh config is built from the widget code on each call and passed in as the old
        // config, so updateBackground can compare the edited background against it.
        val oldConfig = MemorialDayConfig.fromJson(widgetConfig.code)
        viewLogic.updateTexts(rootView(), context, config)
        viewLogic.updateBackground(rootView(), context, config,oldConfig)
        viewLogic.updateTextColor(rootView(), context, config)
        viewLogic.updateAlpha(rootView(), context, config)
    }

    override fun refreshPreview() {
        viewLogic.updateTexts(rootView(), rootView().context, config)
    }

    /**
     * The Cute Rabbit and Love 22 codes use the 22 layout. The three 42 codes use the 42 layout.
     * Any other code, known or not, falls back to the 22 layout.
     */
    override fun getLayoutId(code: String): Int {
        return if (
            code == WidgetType.Memorial_Cute_Rabbit_22.code ||
            code == WidgetType.Memorial_Love_22.code
        ) {
            R.layout.view_widget_memorial_day_custom_22_1
        } else if (
            code == WidgetType.Memorial_Cute_Rabbit_42.code ||
            code == WidgetType.Memorial_Love_42.code ||
            code == WidgetType.Memorial_Birthday_42.code
        ) {
            R.layout.view_widget_memorial_day_custom_42_1
        } else R.layout.view_widget_memorial_day_custom_22_1
    }

    override fun trackEdit() {
        // 记录埋点
        val cycleLabel = when(config.memorialSetting.cycleTime){
            1-> StringDecoder.decode("y52/1I6C")
            2-> StringDecoder.decode("y52/16u+")
            3-> StringDecoder.decode("y52/1Kae")
            else -> StringDecoder.decode("yYq92LC73Ze4")
        }
        // The status is set only when cycleTime is 0. It is chosen by whether viewLogic reports a
        // positive getDaysRemaining(); otherwise it stays an empty string.
        val statusLabel=if (config.memorialSetting.cycleTime == 0){ if(viewLogic.getDaysRemaining()>0)StringDecoder.decode("y66a16qT3qSD36CZ") else StringDecoder.decode("xY231LmN3qSD36CZ")} else "";
        EventTracker2.trackEvent(
            StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="),
            EventTracker2.buildTrackParams(
                event = StringDecoder.decode("xYS11o2R34ix0oyb"),
                page =  StringDecoder.decode("yom01YyA0ZKA36qP"),
                module = StringDecoder.decode("yoia1IiD3qSQ0oiw152p0b6o1r+p"),
                cycle=cycleLabel,status=statusLabel,source=WidgetDetailAct.launcher?.weakAct?.get()?.let { it.trackSource() }?:"",
                widgetId = widgetConfig.code,
            )
        )
    }

    override fun applyBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        val oldConfig = MemorialDayConfig.fromJson(widgetConfig.code)
        viewLogic.updateBackground(rootView(), rootView().context, config,oldConfig)
    }

    /**
     * Like refreshPreview, this redraws only the texts and leaves background, colour and alpha
     * alone.
     */
    override fun redrawPreview() {
        viewLogic.updateTexts(rootView(), rootView().context, config)
    }
}
