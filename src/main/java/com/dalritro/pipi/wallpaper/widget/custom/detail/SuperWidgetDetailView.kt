/*
 * Base FrameLayout for widget detail screens: construction fills it via the subclass's
 * inflateContent, and loadWeather fetches forecasts and passes only successful results to
 * onWeatherLoaded.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import unnamed.WidgetDataHelper

/*
 * 超级小部件详情通用布局视图
 */
abstract class SuperWidgetDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    val helper = WidgetDataHelper()

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Runs in the base constructor before subclass property initializers, so inflateContent
        // may use locals and helper, which is declared above, but not subclass fields.
        initContent()
    }

    open fun getForecastDays(): Int = 4

    open fun onWeatherLoaded(info: WeatherFetcher.LocationWeather) = Unit

    /*
     * 初始化内容
     */
    private fun initContent() = inflateContent()

    fun addLayoutView(resId: Int) {
        addView(LayoutInflater.from(context).inflate(resId, this, false))
    }

    abstract fun inflateContent()

    fun loadWeather(location: LocationBean) {
        // On failure getOrNull gives null, so onWeatherLoaded is not called; the day count
        // defaults to 4.
        WeatherFetcher(context).fetchWeather(location, getForecastDays()) { result ->
            result.getOrNull()?.let(::onWeatherLoaded)
        }
    }

}
