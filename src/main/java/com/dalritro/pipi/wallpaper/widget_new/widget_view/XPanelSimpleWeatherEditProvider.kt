/*
 * Drives the edit preview of the simple weather panel widget. Its config is parsed lazily from the
 * entity's stored JSON, with a fallback to defaults built from the widget code. setupViews has the
 * logic object collect the text views, then replays the stored background colour, alpha and text
 * colour. Each apply method writes its value back into the shared config object, so configToJson
 * and getEditConfigs always reflect the latest edits. Weather results and the view styling both go
 * through XPanelSimpleWeatherLogic.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelSimpleWeatherConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelSimpleWeatherLogic
import unnamed.BaseWidget
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity

/**
 * 天气小部件
 */
class XPanelSimpleWeatherEditProvider(entity: WidgetConfigEntity) :
    BaseWidget(entity) {
	
	private val logic = XPanelSimpleWeatherLogic()
	
	/**
	 * Parsing waits until config is first read. If parseConfig returns null, the defaults come
	 * from configEntity.code. This single mutable instance is shared by every apply method and by
	 * configToJson.
	 */
	private val configLazy = lazy {
		configEntity.parseConfig(XPanelSimpleWeatherConfig::class.java)
			?: XPanelSimpleWeatherConfig.defaultConfig(configEntity.code)
	}
	private val config: XPanelSimpleWeatherConfig
		by configLazy
	
	override fun getLayoutId(widgetCode: String): Int {
		// Only the exact 42 code gets the 42_1 preview layout; any other code, including an
		// unknown one, falls through to the 22_1 layout.
		return if (widgetCode == WidgetType.XPanel_Simple_Weather_42.code)
			R.layout.layout_widget_simple_weather_42_1_preview else
			R.layout.layout_widget_simple_weather_22_1_preview
	}
	
	override fun setupViews(context: Context) {
		// Runs before the three apply calls below, which style views through the same logic
		// instance.
		logic.collectTextViews(rootView)
		updateBackgroundColor(config.backgroundColor)
		applyAlpha(config.alpha)
		applyTextColor(config.textColor)
	}
	
	override fun getEditConfigs(): List<EditConfig> {
		// Editor order: the custom area first, then background colour, alpha and text colour, each
		// seeded from current config values.
		return listOf(
			config.customArea,
			EditConfig.BackgroundColor (config.backgroundColor),
			EditConfig.Alpha (config.alpha),
			EditConfig.TextColor (config.textColor),
		)
	}
	
	override fun configToJson(): String {
		return GsonUtils.toJson(config)
	}
	
	override fun getDailyNum2(): Int {
		return config.customArea.dailyNum
	}
	
	override fun reportExposure() {
		super.reportExposure()
		// label depends on where the location came from
		val chooseServiceContent = when (config.customArea.locationBean.source) {
			1 -> StringDecoder.decode("yJyq1Yq7")
			2 -> StringDecoder.decode("yrGd2KCe3ay704+v")
			3 -> StringDecoder.decode("y6Ks1oOU")
			else -> StringDecoder.decode("xImo2ZmS")
		}
		val cityName: String = config.customArea.locationBean.city
		// This is an empty string when there is no pending unlock info or it has no unlockWayText.
		val unlockType = WidgetDetailAct.launcher.getPendingUnlockInfo()
			?.unlockWayText ?: ""
		val name: String =
			WidgetDetailAct.launcher.getPendingUnlockInfo()?.weakAct?.get()?.let {
				it.getWidgetTitle()
			} ?: ""
		EventTracker2.track(
			StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="),
			EventTracker2.buildTrackParams(
				StringDecoder.decode("xYS11o2R34ix0oyb"),
				StringDecoder.decode("yom01YyA0ZKA36qP"),
				StringDecoder.decode("yJaZ14ei34ix0oybH9SOqtOVqw=="),
				StringDecoder.decode("xbWa1L2e0JST07i8"),
				cityName,
				unlockType,
				title = name,
				content = chooseServiceContent,
				code = configEntity.code
			)
		)
	}
	
	override fun applyTextColor(bean: ColorBean) {
		super.applyTextColor(bean)
		// The change is stored in config before the view is updated, so a later configToJson keeps
		// this colour.
		config.textColor = bean
		logic.updateTextColor(bean, configEntity)
	}
	
	override fun applyAlpha(alpha: Int) {
		super.applyAlpha(alpha)
		config.alpha = alpha
		logic.updateBackground(rootView, alpha)
	}
	
	override fun updateBackgroundColor(choose: BackgroundColorChoose) {
		super.updateBackgroundColor(choose)
		config.backgroundColor = choose
		logic.updateBackgroundColor(rootView, choose, configEntity)
	}
	
	override fun onWeatherUpdated(weatherInfo: WeatherFetcher.WeatherInfo?) {
		super.onWeatherUpdated(weatherInfo)
		// weatherInfo may be null and is passed on unchanged for the logic to handle.
		logic.bindWeather(rootView, configEntity, weatherInfo)
	}
	
}
