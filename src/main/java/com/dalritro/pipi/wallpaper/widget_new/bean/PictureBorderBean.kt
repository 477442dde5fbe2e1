/*
 * Describes one picture border choice and gives a factory for the default border.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.R

import unnamed.StringDecoder

@Keep
data class PictureBorderBean(
    val borderName: String,// 对应图片名称
    val recordName: String,// 记录背景资源code字段
    val resId: Int // 背景资源ID
) {
    companion object {

        @JvmField
        val DEFAULT_BORDER_NAME = StringDecoder.decode("SVdWUEJaTA==")

        fun createDefault(): PictureBorderBean {
            return PictureBorderBean(
                borderName = StringDecoder.decode("SVdWUEJaTA=="),
                recordName = "",
                resId = R.mipmap.img_widget_detail_config_reduce,
            )
        }

    }
}
