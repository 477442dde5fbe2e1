package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.bean.WeatherQueryDailyWeather
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import java.util.Calendar

class SimpleMoonNightContentBinder {

    /**
     * 字节数按 GB 向上取整，拼接成 "已用/全部" 文本
     */
    private fun formatStorageRatio(上传流量B: Long, 下传流量B: Long): String {
        var upFlow = 上传流量B.toDouble() / (1024 * 1024 * 1024)
        var downFlow = 下传流量B.toDouble() / (1024 * 1024 * 1024)
        val 已用 = Math.ceil(upFlow).toInt()
        val 全部 = Math.ceil(downFlow).toInt()
        return 已用.toString() + "/" + 全部 + EncodedStrings.decode("")
    }

    // 绑定某一天的天气项
    private fun bindDailyItem(
        dailyWeatherList: List<WeatherQueryDailyWeather>,
        ivWeather: ImageView,
        tvMaxMinTemperature: TextView,
        tvDay: TextView,
        position: Int
    ) {
        val weatherItem = dailyWeatherList[position]
        val skyCon = weatherItem.skycon ?: ""
        ivWeather.setImageResource(IconResolver.getSkyIconNight(skyCon))
        val minTemp = weatherItem.temperatureMin ?: 0
        val maxTemp = weatherItem.temperatureMax ?: 0
        tvMaxMinTemperature.text = "${minTemp.toString()}/${maxTemp.toString()}"
        if (position < 2) {
            return
        }
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, position)
        // 获取calendar对象的毫秒值
        val dateMillis = calendar.timeInMillis
        // 毫秒值转换成字符串格式
        tvDay.text = TimeUtils.millis2String(dateMillis, EncodedStrings.decode(""))
    }

    /**
     * 构建 天气 的 内容
     */
    fun bindWeather(widgetView: View, mLocationWeather: WeatherFetcher.LocationWeather) {
        val weatherQueryDto = mLocationWeather.weather

        val ivTodayWeather = widgetView.findViewById<ImageView>(R.id.ivTodayWeather)
        val tvTodayWeather = widgetView.findViewById<TextView>(R.id.tvTodayWeather)
        val tvTodayTemperature = widgetView.findViewById<TextView>(R.id.tvTodayTemperature)
        val tvTodayMaxMinTemperature = widgetView.findViewById<TextView>(R.id.tvTodayMaxMinTemperature)

        weatherQueryDto.curWeather?.let { 当前天气->
            val skyCon = 当前天气.skycon ?: ""
            val skyconDesp = 当前天气.skyconDes ?: ""
            ivTodayWeather.setImageResource(IconResolver.getSkyIconAlt(skyCon))
            tvTodayWeather.text = "${当前天气.temperature}"
            tvTodayTemperature.text = IconResolver.getSkyLabel(skyCon,skyconDesp)
            tvTodayMaxMinTemperature.text = "${当前天气.temperatureMin?:0}/${当前天气.temperatureMax?:0}"
        }

        val dailyWeatherList = weatherQueryDto.dailyWeather ?: emptyList()
        if (dailyWeatherList.size < 4) {
            return
        }

        val ivTemperature = widgetView.findViewById<ImageView>(R.id.ivTemperature)
        val tvDay = widgetView.findViewById<TextView>(R.id.tvDay)
        val tvMaxMinTemperature = widgetView.findViewById<TextView>(R.id.tvMaxMinTemperature)
        bindDailyItem(dailyWeatherList, ivTemperature, tvMaxMinTemperature, tvDay, 1)

        val ivTemperature2 = widgetView.findViewById<ImageView>(R.id.ivTemperature2)
        val tvDay2 = widgetView.findViewById<TextView>(R.id.tvDay2)
        val tvMaxMinTemperature2 = widgetView.findViewById<TextView>(R.id.tvMaxMinTemperature2)
        bindDailyItem(dailyWeatherList, ivTemperature2, tvMaxMinTemperature2, tvDay2, 2)

        val ivTemperature3 = widgetView.findViewById<ImageView>(R.id.ivTemperature3)
        val tvDay3 = widgetView.findViewById<TextView>(R.id.tvDay3)
        val tvMaxMinTemperature3 = widgetView.findViewById<TextView>(R.id.tvMaxMinTemperature3)
        bindDailyItem(dailyWeatherList, ivTemperature3, tvMaxMinTemperature3, tvDay3, 3)
    }

    /**
     * 连接状态
     */
    // Under the names the super widgets call
    fun bind(view: View) = bindConnectivityIcons(view)
    fun bindView(view: View) = bindConnectivityIcons(view)
    fun bindViews(view: View) = bindConnectivityIcons(view)
    fun updateWeather(view: View, info: WeatherFetcher.LocationWeather) = bindWeather(view, info)

    fun bindConnectivityIcons(view: View) {
        val networkStatus = NewAppWidgetManager.getMonitorStatus()

        val ivBluetoothConfig = view.findViewById<ImageView>(R.id.ivBluetooth)
        val ivCellularConfig = view.findViewById<ImageView>(R.id.ivCellular)
        val ivWifiConfig = view.findViewById<ImageView>(R.id.ivWifi)

        val inactiveColor = Color.parseColor(EncodedStrings.decode(""))
        val activeColor   = Color.parseColor(EncodedStrings.decode(""))

        ivBluetoothConfig.imageTintList = ColorStateList.valueOf(if (networkStatus.isLocked()) activeColor else inactiveColor)
        ivCellularConfig.imageTintList  = ColorStateList.valueOf(if (networkStatus.isRunning()) activeColor else inactiveColor)
        ivWifiConfig.imageTintList      = ColorStateList.valueOf(if (networkStatus.isVerbose()) activeColor else inactiveColor)
    }
}
