/*
 * Stacks two smart-purple layouts, binds them with SmartPurpleContentBinder, and hands weather
 * from a successful loadWeather to that binder type for display.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import unnamed.SmartPurpleContentBinder

class SmartPurpleDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    override fun inflateContent() {
        addLayoutView(R.layout.view_super_widget_smart_purple_46_1)
        addLayoutView(R.layout.layout_super_widget_smart_purple_46_1)
        SmartPurpleContentBinder().bind(this)
    }

    override fun onWeatherLoaded(info: WeatherFetcher.LocationWeather) {
        super.onWeatherLoaded(info)
        // A fresh binder is built per weather result, because inflateContent kept no reference to
        // its own.
        SmartPurpleContentBinder().updateWeather(this, info)
    }

}
