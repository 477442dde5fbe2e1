/*
 * Stacks two moon-night layouts and fills them via SimpleMoonNightContentBinder; when loadWeather
 * succeeds, onWeatherLoaded passes the fetched weather to the same binder type.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import unnamed.SimpleMoonNightContentBinder

class SimpleMoonNightDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    override fun inflateContent() {
        addLayoutView(R.layout.view_super_widget_simple_moonnight_46_1)
        addLayoutView(R.layout.layout_super_widget_simple_moonnight_46_1)
        SimpleMoonNightContentBinder().bind(this)
    }

    override fun onWeatherLoaded(info: WeatherFetcher.LocationWeather) {
        super.onWeatherLoaded(info)
        // The binder from inflateContent was a local, so a fresh one is made here and given this
        // view to update.
        SimpleMoonNightContentBinder().updateWeather(this, info)
    }

}
