/*
 * Fills an XPanel simple-weather widget view from a WeatherFetcher.WeatherInfo and restyles its
 * text and background. bindWeather picks the layout by config.code: the 22 variant shows current
 * conditions, and the 42 variant shows the current apparent temperature plus four daily rows, each
 * filled by bindDailyForecast. collectTextViews builds the shared textViews list that
 * updateTextColor walks, so call it after each inflation and before recoloring. The two background
 * methods look up the optional ivBg image and hand it to helper objects, doing nothing if the
 * layout lacks it.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.WeatherQueryDailyWeather
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import java.util.Calendar
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.IconResolver
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils

/**
 * XPanel 简易天气 (XPanel_Simple_Weather_22 / XPanel_Simple_Weather_42)。
 *
 * 22: 当前天气卡片 — 地点 / 图标 / 描述 / 最高-最低 / 体感 / 舒适度
 * 42: 4 日预报卡片 — 日期 / 图标 / 描述 / 最高-最低
 */
class XPanelSimpleWeatherLogic {

    /**
     * Holds the TextViews found by the last collectTextViews call. It stays empty until that call,
     * so updateTextColor does nothing before then.
     */
    private val textViews = mutableListOf<TextView>()

    /** 绑定单日预报数据到对应的视图 */
    private fun bindDailyForecast(
        dailyList: List<WeatherQueryDailyWeather>,
        iconView: ImageView, descView: TextView, tempView: TextView, dayView: TextView,
        dayIndex: Int
    ) {
        // Throws if dayIndex is out of range. bindWeather only calls this with indices 0 to 3
        // after checking the list has at least four entries.
        val daily = dailyList[dayIndex]
        val skycon = daily.skycon ?: ""
        val desc = daily.skyconDes ?: ""
        iconView.setImageResource(IconResolver.getSkyIconNight(skycon))
        descView.text = IconResolver.getSkyLabel(skycon, desc)
        val minT = daily.temperatureMin ?: 0
        val maxT = daily.temperatureMax ?: 0
        tempView.text = "$minT/$maxT°"
        // Only the third and fourth rows get a weekday label. For indices 0 and 1, dayView keeps
        // whatever text the layout already has.
        if (dayIndex >= 2) {
            val cal = Calendar.getInstance()
            // Adding to DAY_OF_WEEK moves the date forward by whole days. For example, if today is
            // Friday and dayIndex is 2, cal lands on Sunday and the SUNDAY label is used.
            cal.add(Calendar.DAY_OF_WEEK, dayIndex)
            dayView.text = when (cal.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> StringDecoder.decode("yKOY16CT")
                Calendar.MONDAY -> StringDecoder.decode("yKOY1Y+2")
                Calendar.TUESDAY -> StringDecoder.decode("yKOY1Y26")
                Calendar.WEDNESDAY -> StringDecoder.decode("yKOY1Y+/")
                Calendar.THURSDAY -> StringDecoder.decode("yKOY1Kyt")
                Calendar.FRIDAY -> StringDecoder.decode("yKOY1Y2i")
                Calendar.SATURDAY -> StringDecoder.decode("yKOY1LKb")
                else -> ""
            }
        }
    }

    fun collectTextViews(root: View) {
        // Clearing first means calling this again on a newly inflated root replaces the old views
        // instead of adding to them.
        textViews.clear()
        val collected = mutableListOf<TextView>()
        WidgetUtils.collectTextViews(root, collected)
        textViews.addAll(collected)
    }

    fun updateTextColor(colorBean: ColorBean, config: WidgetConfigEntity) {
        // Runs the fallback lambda, which sets the text white, whenever TextColorHelper chooses to
        // use it for that view.
        textViews.forEach { tv ->
            TextColorHelper.applyTextColor(tv, colorBean) {
                tv.setTextColor(Color.WHITE)
            }
        }
    }

    fun bindWeather(
        view: View,
        config: WidgetConfigEntity,
        data: WeatherFetcher.WeatherInfo?
    ) {
        // A null result leaves every view unchanged, so any old values stay on screen.
        data ?: return
        val code = config.code

        // Any code other than the two XPanel types falls through both branches and binds nothing.
        if (code == WidgetType.XPanel_Simple_Weather_22.code) {
            val tvLocation: TextView = view.findViewById(R.id.tvLocation)
            val ivTemperature: ImageView = view.findViewById(R.id.ivTemperature)
            val tvTemperature: TextView = view.findViewById(com.valmenix.mmbz.R.id.tvTemperature)
            val tvMaxMinTemperature: TextView = view.findViewById(R.id.tvMaxMinTemperature)
            val tvApparentTemperature: TextView = view.findViewById(R.id.tvApparentTemperature)
            val tvApparent: TextView = view.findViewById(R.id.tvApparent)

            val location = data.location
            val weather = data.weather
            // Both branches give the same text when city and district match, so the district is
            // always shown. For example, city "A" and district "B" shows "B".
            tvLocation.text = if (location.city == location.district) {
                location.city
            } else {
                location.district
            }

            val curWeather = weather.curWeather
            // Missing values fall back to an empty skycon and description, and missing
            // temperatures fall back to 0. A null curWeather therefore shows "0/0°".
            val skycon = curWeather?.skycon ?: ""
            val desc = curWeather?.skyconDes ?: ""
            ivTemperature.setImageResource(IconResolver.getSkyIconNight(skycon))
            tvTemperature.text = IconResolver.getSkyLabel(skycon, desc)

            val minT = curWeather?.temperatureMin ?: 0
            val maxT = curWeather?.temperatureMax ?: 0
            tvMaxMinTemperature.text = "$minT/$maxT°"

            val apparent = curWeather?.apparentTemperature ?: 0
            tvApparentTemperature.text = "$apparent°"
            tvApparent.text = curWeather?.comfortDes ?: ""

        } else if (code == WidgetType.XPanel_Simple_Weather_42.code) {
            val tvLocation: TextView = view.findViewById(R.id.tvLocation)
            val tvApparentTemperature: TextView = view.findViewById(R.id.tvApparentTemperature)
            val ivApparent: ImageView = view.findViewById(R.id.ivApparent)

            val location = data.location
            val weather = data.weather
            tvLocation.text = if (location.city == location.district) {
                location.city
            } else {
                location.district
            }

            val curWeather = weather.curWeather
            val apparent = curWeather?.apparentTemperature ?: 0
            tvApparentTemperature.text = "$apparent°"
            // When comfortLevel is null, a fixed decoded key is used instead. The comfort value
            // goes through getSkyIcon, not the night-icon lookup used for skycons.
            val comfortLevel = curWeather?.comfortLevel ?: StringDecoder.decode("GBwA")
            ivApparent.setImageResource(IconResolver.getSkyIcon(comfortLevel))

            // 获取当前页面中所有的视图，并且绑定数据
            val dailyWeather = weather.dailyWeather ?: emptyList()
            // With fewer than four days, none of the forecast rows are touched. The location,
            // apparent temperature and comfort icon above are already set by this point.
            if (dailyWeather.size < 4) return
            val ivTemperature: ImageView = view.findViewById(R.id.ivTemperature)
            val tvTemperature: TextView = view.findViewById(com.valmenix.mmbz.R.id.tvTemperature)
            val tvDay: TextView = view.findViewById(R.id.tvDay)
            val tvMaxMinTemperature: TextView = view.findViewById(R.id.tvMaxMinTemperature)
            // The argument order is icon, description, temperature and then day. Row 1 uses index
            // 0, and each later row raises the index by one.
            bindDailyForecast(dailyWeather, ivTemperature, tvTemperature, tvMaxMinTemperature, tvDay, 0)

            val ivTemperature2: ImageView = view.findViewById(R.id.ivTemperature2)
            val tvTemperature2: TextView = view.findViewById(com.valmenix.mmbz.R.id.tvTemperature2)
            val tvDay2: TextView = view.findViewById(R.id.tvDay2)
            val tvMaxMinTemperature2: TextView = view.findViewById(R.id.tvMaxMinTemperature2)
            bindDailyForecast(dailyWeather, ivTemperature2, tvTemperature2, tvMaxMinTemperature2, tvDay2, 1)

            val ivTemperature3: ImageView = view.findViewById(R.id.ivTemperature3)
            val tvTemperature3: TextView = view.findViewById(R.id.tvTemperature3)
            val tvDay3: TextView = view.findViewById(R.id.tvDay3)
            val tvMaxMinTemperature3: TextView = view.findViewById(R.id.tvMaxMinTemperature3)
            bindDailyForecast(dailyWeather, ivTemperature3, tvTemperature3, tvMaxMinTemperature3, tvDay3, 2)

            val ivTemperature4: ImageView = view.findViewById(R.id.ivTemperature4)
            val tvTemperature4: TextView = view.findViewById(R.id.tvTemperature4)
            val tvDay4: TextView = view.findViewById(R.id.tvDay4)
            val tvMaxMinTemperature4: TextView = view.findViewById(R.id.tvMaxMinTemperature4)
            bindDailyForecast(dailyWeather, ivTemperature4, tvTemperature4, tvMaxMinTemperature4, tvDay4, 3)
        }
    }

    fun updateBackground(root: View, level: Int) {
        val ivBg: ImageView? = root.findViewById(com.valmenix.mmbz.R.id.ivBg)
        // Lets BackgroundLevelHelper adjust ivBg for the given level. The call is skipped when the
        // layout has no ivBg.
        ivBg?.let { BackgroundLevelHelper.setBackgroundLevel(it, level) }
    }

    fun updateBackgroundColor(root: View, bean: BackgroundColorChoose, config: WidgetConfigEntity) {
        val context = root.context
        val ivBg: ImageView? = root.findViewById(com.valmenix.mmbz.R.id.ivBg)
        ivBg?.let { iv ->
            BackgroundColorHelper.applyBackgroundColor(context, iv, bean) {
                // Used when BackgroundColorHelper calls the fallback. The colour string comes from
                // StringDecoder and Color.parseColor, and parseColor throws if the decoded text is
                // not a valid colour.
                iv.setBackgroundColor(Color.parseColor(StringDecoder.decode("DlRWA3UEfQAA")))
            }
        }
    }
}
