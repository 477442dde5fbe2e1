/*
 * Builds the settings for memorial-day widgets: every constructor argument has a default, and
 * createForWidgetType overrides some of them by matching the widget type code. backgroundColor,
 * textColor and alpha stay mutable after creation, while text and memorialSetting are fixed. The
 * two rabbit layouts get a setting whose time comes from getSaturdayMillis, computed anew on each
 * call, so their result depends on the device clock, time zone and locale.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import java.util.Calendar
import unnamed.StringDecoder

/**
 * Description:
 * 纪念日小组件配置
 */
@Keep
class MemorialDayConfig(
    val text: EditConfig.CustomText = EditConfig.CustomText(
        StringDecoder.decode("yYi71YyA3aO40ZCd"),
        StringDecoder.decode("y7qh1Yya3a+d0o+t2oWG"), 10
    ),
    val memorialSetting: EditConfig.MemorialDaySetting = EditConfig.MemorialDaySetting(
        0,
        1684565598000
    ),
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromString(StringDecoder.decode("DnR2d3Fwfg==")),
    var textColor: ColorBean = ColorBean.fromColor(Color.BLACK),
    var alpha: Int = 100,
) {

    companion object {

        /**
         * Returns the Saturday of the current week and keeps the current time of day. On Sunday it
         * steps back one day; otherwise it moves to Monday of this week and adds five. For
         * example, Wednesday the 10th goes to Monday the 8th, then Saturday the 13th; Sunday the
         * 14th also gives the 13th.
         */
        private fun getSaturdayMillis(): Long {
            val calendar = Calendar.getInstance()
            // Without this branch, a locale whose week starts on Sunday would set Monday to the
            // following day and give the next Saturday.
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1)
            } else {
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                // Reading DAY_OF_MONTH after setting DAY_OF_WEEK makes the calendar settle on
                // Monday first. Days past the month's end roll into the next month, so Monday the
                // 29th of a 30-day month plus five gives the 4th.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 5)
            }
            return calendar.timeInMillis
        }

        /**
         * Takes a widget type code rather than JSON text and only delegates to
         * createForWidgetType.
         */
        fun fromJson(widgetType: String) = createForWidgetType(widgetType)

        /**
         * Unknown codes fall back to all defaults. Both rabbit sizes share the same setting and
         * text and differ only in their background image, and the birthday layout keeps the
         * default setting.
         */
        fun createForWidgetType(widgetType: String): MemorialDayConfig {
            return when (widgetType) {
                WidgetType.Memorial_Cute_Rabbit_22.code -> {
                    MemorialDayConfig(
                        memorialSetting = EditConfig.MemorialDaySetting(
                            3,
                            getSaturdayMillis()
                        ),
                        text = EditConfig.CustomText(
                            StringDecoder.decode("yYi71YyA3aO40ZCd"),
                            StringDecoder.decode("xYWt1pGN3aKd0KuG"),
                            10
                        ),
                        backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.img_widget_memorial_day_cuterabbit_22_1)
                    )
                }
                WidgetType.Memorial_Cute_Rabbit_42.code -> {
                    MemorialDayConfig(
                        memorialSetting = EditConfig.MemorialDaySetting(
                            3,
                            getSaturdayMillis()
                        ),
                        text = EditConfig.CustomText(
                            StringDecoder.decode("yYi71YyA3aO40ZCd"),
                            StringDecoder.decode("xYWt1pGN3aKd0KuG"),
                            10
                        ),
                        backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.img_widget_memorial_day_cuterabbit_42_1)
                    )
                }
                WidgetType.Memorial_Love_22.code -> {
                    MemorialDayConfig(
                        backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.img_widget_memorial_love_22_1)
                    )
                }
                WidgetType.Memorial_Love_42.code -> {
                    MemorialDayConfig(
                        backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.img_widget_memorial_love_42_1)
                    )
                }
                WidgetType.Memorial_Birthday_42.code -> {
                    MemorialDayConfig(
                        text = EditConfig.CustomText(
                            StringDecoder.decode("yYi71YyA3aO40ZCd"),
                            StringDecoder.decode("xYWt1pGN36eq0KCI"),
                            10
                        ),
                        backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.img_widget_memorial_birthday_42_1)
                    )
                }
                else -> {
                    MemorialDayConfig()
                }
            }
        }
    }
}
