// Stand-in for the weather service the widgets used: asks the app's server (requestWeather) for the weather at a location.
package com.dalritro.pipi.wallpaper.widget_new.utils.weather

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.WeatherQueryDto
import org.json.JSONObject
import unnamed.HostConfig
import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL

class WeatherFetcher(private val context: Context) {

    /** The weather at a place: now and the coming days. */
    open class WeatherInfo(val location: LocationBean, val weather: WeatherQueryDto)

    class LocationWeather(location: LocationBean, weather: WeatherQueryDto) : WeatherInfo(location, weather)

    fun fetchWeather(location: LocationBean, days: Int, callback: (Result<LocationWeather>) -> Unit) {
        val body = JSONObject()
            .put("latitude", location.latitude)
            .put("longitude", location.longitude)
            .put("province", location.province)
            .put("city", location.city)
            .put("district", location.district)
            .put("days", days)
        Thread {
            val result = try {
                val conn = URL(HostConfig.getBaseUrl().trimEnd('/') + "/requestWeather").openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                conn.outputStream.use { it.write(body.toString().toByteArray()) }
                val text = conn.inputStream.bufferedReader().use { it.readText() }
                conn.disconnect()
                val data = JSONObject(text).optJSONObject("data") ?: throw IllegalStateException("no weather for " + location.city)
                val weather = GsonUtils.fromJson(data.toString(), WeatherQueryDto::class.java)
                Result.success(LocationWeather(location, weather.copy(dailyWeather = weather.dailyWeather?.take(days))))
            } catch (e: Exception) {
                Result.failure(e)
            }
            Handler(Looper.getMainLooper()).post { callback(result) }
        }.start()
    }
}
