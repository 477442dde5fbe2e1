package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose

import unnamed.StringDecoder

@Keep
open class CreativityConfig(

    /**
     * 背景颜色
     */
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.obtain(StringDecoder.decode("")),
    /**
     * 透明度
     */
    var alpha: Int = 100,
) {

    companion object {
        fun fromCode(code: String) = create(code)
        fun createDefault(code: String) = create(code)


        fun create(type: String): CreativityConfig {

            return when {
                //电风扇3
                type == WidgetType.Creativity_Fan3_22.getCode() -> {
                    CreativityConfig(
                        BackgroundColorChoose.obtain(R.mipmap.img_widget_creativity_fan3_22_1),
                    )
                }
                // 电风扇2
                type == WidgetType.Creativity_Fan2_22.getCode() -> {
                    CreativityConfig(
                        BackgroundColorChoose.obtain(R.mipmap.img_widget_creativity_fan2_22_1),
                    )
                }
                // 唱片机1
                type == WidgetType.Creativity_Record1_22.getCode() -> {
                    CreativityConfig(
                        BackgroundColorChoose.obtain(R.mipmap.img_widget_creativity_record1_22_1),
                    )
                }
                //飞天小宇航员
                type == WidgetType.Creativity_FlyingSpaceman_22.getCode() -> {
                    CreativityConfig(
                        BackgroundColorChoose.obtain(android.R.color.transparent),
                    )
                }
                //摩天轮 22
                type == WidgetType.Creativity_FerrisWheel_22.getCode() -> {
                    CreativityConfig(
                        BackgroundColorChoose.obtain(R.mipmap.bg_widget_creativity_ferriswheel_22_2),
                    )
                }
                //空调 42/22
                type == WidgetType.Creativity_AirConditioner_22.getCode() || type == WidgetType.Creativity_AirConditioner_42.getCode() -> {
                    CreativityConfig(
                        BackgroundColorChoose.obtain(android.R.color.transparent),
                    )
                }
                //电风扇1
                else -> {
                    CreativityConfig(
                        BackgroundColorChoose.obtain(R.mipmap.img_widget_creativity_fan1_22_1),
                    )
                }

            }
        }

    }
}
