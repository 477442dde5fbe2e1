package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleSectorProgressBar
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.IconResolver
import unnamed.LunarUtils
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.TodayStepStore
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils

/**
 * @Description: 指针视图
 */
class DialViewLogic {
    fun updateDialInfo(view: View, context: Context, appWidgetPo: WidgetConfigEntity) {
        if (appWidgetPo.code == WidgetType.Clock_Dial_Simple.code) {
            val cal: Calendar = Calendar.getInstance()
            view.findViewById<TextView>(R.id.tvWeekDay).text = when (cal.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> {
                    StringDecoder.decode("")
                }

                Calendar.TUESDAY -> {
                    StringDecoder.decode("")
                }

                Calendar.WEDNESDAY -> {
                    StringDecoder.decode("")
                }

                Calendar.THURSDAY -> {
                    StringDecoder.decode("")
                }

                Calendar.FRIDAY -> {
                    StringDecoder.decode("")
                }

                Calendar.SATURDAY -> {
                    StringDecoder.decode("")
                }

                Calendar.SUNDAY -> {
                    StringDecoder.decode("")
                }

                else -> ""
            }
            view.findViewById<TextView>(R.id.tvDay).text = cal.get(Calendar.DATE).toString()
        } else if (appWidgetPo.code == WidgetType.XPanel_Dial_Vintage.code) {
            val tvLunar = view.findViewById<TextView>(R.id.tvLunar)
            val tvBattery = view.findViewById<TextView>(com.valmenix.mmbz.R.id.tvBattery)
            val tvStorage = view.findViewById<TextView>(R.id.tvStorage)
            val tvStep = view.findViewById<TextView>(R.id.tvStep)
            val monitorStatus = NewAppWidgetManager.instance.monitorStatus
            tvBattery.text = "${monitorStatus.storageIndex}%"
            tvStorage.text = "${monitorStatus.sdCardSizeValue.percent}%"

            val calendar = Calendar.getInstance()
            calendar.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("")))

            val lunarDate = LunarUtils.getLunarDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, // 月份从0开始，需要加1
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            tvLunar.text = StringDecoder.decode("") + LunarUtils.getLunarDayText(lunarDate[2])
            tvStep.text = TodayStepStore.getTodayStep().toString()
        } else if (appWidgetPo.code == WidgetType.XPanel_Dial_Broken_Screen.code) {
            val tvBattery = view.findViewById<TextView>(com.valmenix.mmbz.R.id.tvBattery)
            val tvStorage = view.findViewById<TextView>(R.id.tvStorage)
            val tvStep = view.findViewById<TextView>(R.id.tvStep)
            val tvBrightness = view.findViewById<TextView>(R.id.tvBrightness)
            val pbMemory = view.findViewById<CircularProgressBar>(R.id.pbMemory)
            val tvMemory = view.findViewById<TextView>(R.id.tvMemory)

            val monitorStatus = NewAppWidgetManager.instance.monitorStatus
            tvBattery.text = "${monitorStatus.storageIndex}%"
            tvStorage.text = "${monitorStatus.sdCardSizeValue.percent}%"
            tvStep.text = TodayStepStore.getTodayStep().toString()
            tvBrightness.text = "${monitorStatus.pageCount}%"
            pbMemory.progress = monitorStatus.memoryInfoValue.progress
            tvMemory.text = "${monitorStatus.memoryInfoValue.percent}%"
        } else {
            val pbBattery = view.findViewById<SimpleSectorProgressBar>(com.valmenix.mmbz.R.id.pbBattery)
            val tvBattery = view.findViewById<TextView>(com.valmenix.mmbz.R.id.tvBattery)
            val pbStorage = view.findViewById<SimpleSectorProgressBar>(R.id.pbStorage)
            val tvStorage = view.findViewById<TextView>(R.id.tvStorage)
            val monitorStatus = NewAppWidgetManager.instance.monitorStatus
            pbBattery.setProgress(monitorStatus.storageIndex)
            SpanUtils.with(tvBattery)
                .append(monitorStatus.storageIndex.toString()).setFontSize(10, true)
                .append(StringDecoder.decode("")).setFontSize(8, true)
                .create()
            val percentProgress = monitorStatus.sdCardSizeValue.progress
            pbStorage.progress = percentProgress.toFloat()
            SpanUtils.with(tvStorage)
                .append(percentProgress.toInt().toString()).setFontSize(10, true)
                .append(StringDecoder.decode("")).setFontSize(8, true)
                .create()
        }
    }

    fun updateBackground(
        view: View,
        context: Context,
        appWidgetPo: WidgetConfigEntity,
        clockCustomConfig: ClockCustomConfig,
    ) {
        if (!(appWidgetPo.code == WidgetType.Clock_Dial_Simple.code ||
                appWidgetPo.code == WidgetType.XPanel_Dial_Vintage.code ||
                appWidgetPo.code == WidgetType.XPanel_Dial_Broken_Screen.code)
        ) {
            return
        }
        val ivBg = view.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg)
        BackgroundColorHelper.applyColor(context, ivBg, clockCustomConfig.backgroundColor) {
            if (appWidgetPo.code == WidgetType.Clock_Dial_Simple.code) {
                ivBg.setImageResource(R.mipmap.img_widget_dial_simple_22_1)
            } else {
                ivBg.setImageResource(R.color.transparent)
            }
        }
    }

    fun updateTemperature(view: View, context: Context, appWidgetPo: WidgetConfigEntity, clockCustomConfig: ClockCustomConfig, value: WeatherFetcher.LocationWeather?) {
        if (appWidgetPo.code == WidgetType.XPanel_Dial_Broken_Screen.code || appWidgetPo.code == WidgetType.XPanel_Dial_Vintage.code) {
            // 温度
            view.findViewById<TextView>(com.valmenix.mmbz.R.id.tvTemperature).text =
                if (value == null) StringDecoder.decode("") else "${value?.weather?.curWeather?.temperature ?: 0}\u00b0"
            // 天气类型
            view.findViewById<ImageView>(R.id.ivTemperature).setImageResource(IconResolver.getSkyIconNight(value?.weather?.curWeather?.skycon ?: ""))
        }
    }

    fun updateAlpha(view: View, context: Context, appWidgetPo: WidgetConfigEntity, clockCustomConfig: ClockCustomConfig) {
        if (!(appWidgetPo.code == WidgetType.Clock_Dial_Simple.code ||
                appWidgetPo.code == WidgetType.XPanel_Dial_Vintage.code ||
                appWidgetPo.code == WidgetType.XPanel_Dial_Broken_Screen.code)
        ) {
            return
        }
        val ivBg = view.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg)
        BackgroundLevelHelper.applyLevel(ivBg, clockCustomConfig.alpha)
    }

    fun updateTextColor(view: View, context: Context, appWidgetPo: WidgetConfigEntity, clockCustomConfig: ClockCustomConfig) {
        if (appWidgetPo.code != WidgetType.Clock_Dial_Simple.code) {
            return
        }
        val textViews = ArrayList<TextView>()
        WidgetUtils.collectTextViews(view, textViews)
        if (appWidgetPo.code == WidgetType.Clock_Dial_Simple.code) {
            for (item in textViews) {
                TextColorHelper.applyColor(item, clockCustomConfig.textColor) {
                    when (item.id) {
                        R.id.tvWeekDay,
                        R.id.tvDay -> {
                            item.setTextColor(Color.parseColor(StringDecoder.decode("")))
                        }

                        R.id.tv12,
                        com.valmenix.mmbz.R.id.tv3,
                        R.id.tv6,
                        R.id.tv9 -> {
                            item.setTextColor(Color.parseColor(StringDecoder.decode("")))
                        }
                    }
                }
            }
        }
    }
}
