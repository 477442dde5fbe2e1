package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
data class WeatherQueryCurWeather(
    val temperature: Int? = 0,
    val apparentTemperature: Int? = 0,
    val skycon: String? = "",
    val skyconDes: String? = "",
    val temperatureMax: Int? = 0,
    val temperatureMin: Int? = 0,
    val comfortLevel: String? = StringDecoder.decode(""),
    val comfortDes: String? = "",
) {
    override fun toString() =
        StringDecoder.decode("") + temperature +
                StringDecoder.decode("") + apparentTemperature +
                StringDecoder.decode("") + skycon +
                StringDecoder.decode("") + skyconDes +
                StringDecoder.decode("") + temperatureMax +
                StringDecoder.decode("") + temperatureMin +
                StringDecoder.decode("") + comfortLevel +
                StringDecoder.decode("") + comfortDes +
                ")"
}
