package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.StringDecoder

@Keep
data class CalendarCustomConfig(
    /**
     * 文字颜色
     */
    var textColor: ColorBean,
    /**
     * 背景颜色
     */
    var backgroundColor: BackgroundColorChoose,
    /**
     * 透明度
     */
    var alpha: Int,
) {

    companion object {

        fun parse(type: String) = create(type)

        fun create(type: String): CalendarCustomConfig {

            return when {
                type == WidgetType.Calendar_Regular_1.getCode() -> {
                    CalendarCustomConfig(
                        ColorBean.obtain(Color.parseColor(StringDecoder.decode(""))),
                        BackgroundColorChoose.obtain(R.mipmap.bg_widget_non_mainstream_red_22_1),
                        100,
                    )
                }
                type == WidgetType.Calendar_Regular_2.getCode() -> {
                    CalendarCustomConfig(
                        ColorBean.obtain(Color.parseColor(StringDecoder.decode(""))),
                        BackgroundColorChoose.obtain(R.mipmap.bg_widget_cute_clouds_22_1),
                        100,
                    )
                }
                else -> {
                    CalendarCustomConfig(
                        ColorBean.obtain(Color.BLACK),
                        BackgroundColorChoose.obtain(StringDecoder.decode("")),
                        100,
                    )
                }

            }
        }

    }
}
