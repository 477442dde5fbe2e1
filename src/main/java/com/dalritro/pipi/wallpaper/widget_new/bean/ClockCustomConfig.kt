package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.StringDecoder

@Keep
open class ClockCustomConfig(
    /**
     * 文字颜色
     */
    var textColor: ColorBean =  ColorBean.obtain(Color.BLACK),
    /**
     * 背景颜色
     */
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.obtain(StringDecoder.decode("")),
    /**
     * 透明度
     */
    var alpha: Int = 100,
    /**
     * 是否24小时制 默认true
     */
    var is24HourFormat: Boolean = true,
) {

    companion object {
        fun fromCode(code: String) = create(code)
        fun createDefault(code: String) = create(code)


        fun parse(type: String) = create(type)

        fun create(type: String): ClockCustomConfig {

            return when {
                //库洛米-22
                type == WidgetType.Clock_Kulomi_22.getCode() -> {
                    ClockCustomConfig(
                        ColorBean.obtain(Color.WHITE),
                        BackgroundColorChoose.obtain(R.mipmap.bg_widget_kulomi_clock_22_1),
                        100,
                    )
                }
                //库洛米-42
                type == WidgetType.Clock_Kulomi_42.getCode() -> {
                    ClockCustomConfig(
                        ColorBean.obtain(Color.WHITE),
                        BackgroundColorChoose.obtain(R.mipmap.bg_widget_kulomi_clock_42_1),
                        100,
                    )
                }
                //时钟/简约-22
                //时钟/简约-42
                //时钟/简约-44
                type == WidgetType.Clock_Simple_22.getCode()  || type == WidgetType.Clock_Simple_42.getCode() || type == WidgetType.Clock_Simple_44.getCode() -> {
                    ClockCustomConfig(
                        ColorBean.obtain(Color.parseColor(StringDecoder.decode(""))),
                        BackgroundColorChoose.obtain(if (type == WidgetType.Clock_Simple_42.getCode()) {
                            R.mipmap.bg_widget_simple_clock_42_1
                        } else if (type == WidgetType.Clock_Simple_44.getCode()) {
                            R.mipmap.bg_widget_simple_clock_44_1
                        } else {
                            R.mipmap.bg_widget_simple_clock_22_1
                        }),
                        100,
                    )
                }
                //活力-22
                //活力-42
                type == WidgetType.Clock_Vitality_22.getCode() || type == WidgetType.Clock_Vitality_42.getCode() -> {
                    ClockCustomConfig(
                        ColorBean.obtain(Color.WHITE),
                        BackgroundColorChoose.obtain(if (type == WidgetType.Clock_Vitality_42.getCode()) {
                            R.mipmap.bg_widget_vitality_clock_42_1
                        } else {
                            R.mipmap.bg_widget_vitality_clock_22_1
                        }
                        ),
                        100,
                    )
                }

                else -> {
                    ClockCustomConfig(
                        ColorBean.obtain(Color.BLACK),
                        BackgroundColorChoose.obtain(StringDecoder.decode("")),
                        100,
                    )
                }

            }
        }

    }
}
