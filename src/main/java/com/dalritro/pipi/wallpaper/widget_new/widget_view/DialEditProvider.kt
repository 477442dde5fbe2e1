/*
 * Edits and renders a dial widget from one lazily parsed config object. The edit setters update
 * the base class, write the new value into that config and then have DialViewLogic redraw the
 * affected part of the view. Because the same config instance is kept, getConfigJson serializes
 * whatever the setters have changed. Which edit options, view updates, preview layout, animations
 * and serialization apply depends on the widget code. When the widget is shown, two of the codes
 * also report a tracking event built from the config's location data.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.FrameLayout
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockWeatherConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.DialViewLogic
import unnamed.BaseWidget
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity

/**
 * 表盘组件编辑配置提供者
 * 调用 DialViewLogic 管理表盘视图
 */
class DialEditProvider(appWidgetPo: WidgetConfigEntity) : BaseWidget(appWidgetPo) {

    /**
     * A single DialViewLogic instance handles every view refresh this provider triggers.
     */
    private val dialViewLogic = DialViewLogic()

    /**
     * This is parsed on first access only, so the setters below mutate one shared instance. For
     * Vintage and Broken_Screen codes it holds a ClockWeatherConfig, which must be a subtype
     * because it is assigned here. If parseConfig returns null, that subtype falls back to a
     * default-constructed instance.
     */
    private val config: ClockCustomConfig by lazy {
        val widgetType = widgetConfig.code
        if (widgetType == WidgetType.XPanel_Dial_Vintage.code
            || widgetType == WidgetType.XPanel_Dial_Broken_Screen.code
        ) {
            // 复古表盘使用 ClockWeatherConfig
            appWidgetPo.parseConfig(ClockWeatherConfig::class.java)
                ?: ClockWeatherConfig()
        } else {
            // For other codes a missing stored config falls back to the per-code defaults from
            // fromCode. For example, Clock_Dial_Simple with nothing saved gets
            // ClockCustomConfig.fromCode of its own code.
            appWidgetPo.parseConfig(ClockCustomConfig::class.java)
                ?: ClockCustomConfig.fromCode(widgetConfig.code)
        }
    }

    /**
     * Order matters here: base class first, then the config field, then the redraw that reads from
     * the config. Skipping the config write would redraw with the old color and also leave the old
     * color in getConfigJson.
     */
    override fun setTextColor(textColorBean: ColorBean) {
        super.setTextColor(textColorBean)
        config.textColor = textColorBean
        dialViewLogic.updateTextColor(widgetView, widgetView.context, widgetConfig, config)
    }

    /**
     * Follows the same three steps as setTextColor, applied to alpha.
     */
    override fun setAlpha(alpha: Int) {
        super.setAlpha(alpha)
        config.alpha = alpha
        dialViewLogic.updateAlpha(widgetView, widgetView.context, widgetConfig, config)
    }

    /**
     * Follows the same three steps as setTextColor, applied to the background.
     */
    override fun setBackgroundColor(bgColorBean: BackgroundColorChoose) {
        super.setBackgroundColor(bgColorBean)
        config.backgroundColor = bgColorBean
        dialViewLogic.updateBackground(widgetView, widgetView.context, widgetConfig, config)
    }

    /**
     * Only Vintage and Broken_Screen read dailyNum from customArea. If the cast to
     * ClockWeatherConfig fails, the base value is used instead.
     */
    override fun getDailyNum(): Int {
        val widgetType = widgetConfig.code
        return if (widgetType == WidgetType.XPanel_Dial_Vintage.code
            || widgetType == WidgetType.XPanel_Dial_Broken_Screen.code
        ) {
            // 复古表盘使用 ClockWeatherConfig 的天气显示
            (config as? ClockWeatherConfig)?.customArea?.dailyNum ?: super.getDailyNum()
        } else {
            super.getDailyNum()
        }
    }

    /**
     * Simple gets text color, background and alpha options. Vintage and Broken_Screen get their
     * customArea plus background and alpha, with no text color. Every other code returns an empty
     * list, so it has nothing to edit.
     */
    override fun getEditConfigs(): List<EditConfig> {
        return when (widgetConfig.code) {
            WidgetType.Clock_Dial_Simple.code -> {
                mutableListOf(
                    EditConfig.TextColor(config.textColor),
                    EditConfig.BackgroundColor(config.backgroundColor),
                    EditConfig.Alpha(config.alpha)
                )
            }

            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code -> {
                val weatherConfig = config as? ClockWeatherConfig
                if (weatherConfig != null) {
                    mutableListOf(
                        weatherConfig.customArea,
                        EditConfig.BackgroundColor(config.backgroundColor),
                        EditConfig.Alpha(config.alpha)
                    )
                } else {
                    // 如果转换失败，至少返回背景和透明度
                    mutableListOf(
                        EditConfig.BackgroundColor(config.backgroundColor),
                        EditConfig.Alpha(config.alpha)
                    )
                }
            }

            else -> emptyList()
        }
    }

    /**
     * Dial info is refreshed for every code first. Style updates are then applied only to the
     * three configurable codes; Vintage and Broken_Screen skip text color, which matches their
     * edit options.
     */
    override fun bindView(context: Context) {
        dialViewLogic.updateDialInfo(widgetView, context, widgetConfig)
        when (widgetConfig.code) {
            WidgetType.Clock_Dial_Simple.code -> {
                dialViewLogic.updateTextColor(widgetView, context, widgetConfig, config)
                dialViewLogic.updateBackground(widgetView, context, widgetConfig, config)
                dialViewLogic.updateAlpha(widgetView, context, widgetConfig, config)
            }

            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code -> {
                dialViewLogic.updateBackground(widgetView, context, widgetConfig, config)
                dialViewLogic.updateAlpha(widgetView, context, widgetConfig, config)
            }
        }
    }

    /**
     * Only the three configurable codes serialize the shared config. Every other code returns one
     * fixed decoded string, whatever its config holds.
     */
    override fun getConfigJson(): String {
        return when (widgetConfig.code) {
            WidgetType.Clock_Dial_Simple.code, WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code -> {
                GsonUtils.toJson(config)
            }

            else -> {
                StringDecoder.decode("Vk8=")
            }
        }
    }

    /**
     * Only Taikongren, Macaron and Simple count as dial codes here; Vintage and Broken_Screen are
     * not included.
     */
    override fun isDialCode(code: String) =
        code == WidgetType.XPanel_Dial_Taikongren.code || code == WidgetType.XPanel_Dial_Macaron.code
                || code == WidgetType.Clock_Dial_Simple.code

    /**
     * Macaron, like any other unmatched code, falls through to the macaron preview layout.
     */
    override fun getPreviewLayout(code: String) = when (code) {
        WidgetType.XPanel_Dial_Taikongren.code -> R.layout.layout_widget_dial_taikongren_22_1_preview
        WidgetType.Clock_Dial_Simple.code -> R.layout.layout_widget_dial_simple_22_1_preview
        WidgetType.XPanel_Dial_Vintage.code -> R.layout.layout_widget_xpanel_vintage_clock_44_1_preview
        WidgetType.XPanel_Dial_Broken_Screen.code -> R.layout.layout_widget_xpanel_broken_screen_clock_22_1_preview
        else -> R.layout.layout_widget_dial_macaron_22_1_preview
    }

    /**
     * The views are looked up as nullable, so a layout without one of these ids silently skips
     * that animation. Simple and any unmatched code play no animation.
     */
    override fun playAnimations() {
        when (widgetConfig.code) {
            WidgetType.XPanel_Dial_Macaron.code,
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code -> {
                val flSecond = widgetView.findViewById<FrameLayout?>(R.id.flSecond)
                flSecond?.scheduleLayoutAnimation()
            }

            WidgetType.XPanel_Dial_Taikongren.code -> {
                val flSecond = widgetView.findViewById<FrameLayout?>(R.id.flSecond)
                val flTranslate1 = widgetView.findViewById<FrameLayout?>(R.id.flTranslate1)
                val flTranslate2 = widgetView.findViewById<FrameLayout?>(R.id.flTranslate2)
                val flTranslateLight = widgetView.findViewById<FrameLayout?>(R.id.flTranslateLight)
                flSecond?.scheduleLayoutAnimation()
                flTranslate1?.scheduleLayoutAnimation()
                flTranslate2?.scheduleLayoutAnimation()
                flTranslateLight?.scheduleLayoutAnimation()
            }
        }
    }

    /**
     * Weather reaches updateTemperature only when it is a LocationWeather; any other subtype, or
     * null, is passed on as null.
     */
    override fun onWeatherUpdated(weatherInfo: WeatherFetcher.WeatherInfo?) {
        dialViewLogic.updateTemperature(widgetView, widgetView.context, widgetConfig, config, weatherInfo as? WeatherFetcher.LocationWeather)
    }

    /**
     * The base handling runs first. The tracking event is then sent only for Vintage and
     * Broken_Screen, and only when the config really is a ClockWeatherConfig.
     */
    override fun onShown() {
        super.onShown()
        // 复古表盘显示时上报事件
        val widgetType = widgetConfig.code
        if (widgetType == WidgetType.XPanel_Dial_Vintage.code
            || widgetType == WidgetType.XPanel_Dial_Broken_Screen.code
        ) {
            val weatherConfig = config as? ClockWeatherConfig
            if (weatherConfig != null) {
                // 按定位来源取对应参数
                val widgetSource = when (weatherConfig.customArea.locationBean.source) {
                    1 -> StringDecoder.decode("yJyq1Yq7")
                    2 -> StringDecoder.decode("yrGd2KCe3ay704+v")
                    3 -> StringDecoder.decode("y6Ks1oOU")
                    else -> StringDecoder.decode("xImo2ZmS")
                }
                // currentPage carries the configured city. entrance and widgetName come from
                // WidgetDetailAct.pendingUnlockInfo and become empty strings when that info, or
                // its referenced activity, is absent.
                EventTracker2.trackEvent(
                    StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="),
                    EventTracker2.buildTrackParams(
                        eventAction = StringDecoder.decode("xYS11o2R34ix0oyb"),
                        interfaceName = StringDecoder.decode("yom01YyA0ZKA36qP"),
                        domain = StringDecoder.decode("yJaZ14ei34ix0oybH9SOqtOVqw=="),
                        module = StringDecoder.decode("xbWa1L2e0JST07i8"),
                        currentPage = weatherConfig.customArea.locationBean.city,
                        entrance = WidgetDetailAct.pendingUnlockInfo?.unlockWayText ?: "",
                        widgetName = WidgetDetailAct.pendingUnlockInfo?.weakAct?.get()?.getWidgetName() ?: "",
                        widgetSource = widgetSource,
                        widgetCode = widgetConfig.code
                    )
                )
            }
        }


    }
}
