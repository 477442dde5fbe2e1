package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.push.WidgetCustomBean

import java.io.Serializable

import unnamed.StringDecoder

/**
 * 桌面widget
 */
@Keep
class WidgetBean(var appWidgetId: Int = -1) : Serializable {
    /**
     * code 主键
     */
    var code: String? = ""

    /**
     * 名字
     */
    var name: String? = ""

    /**
     * 缩略图地址
     */
    var coverUrl: String? = ""
    var previewUrl: String? = ""
    var textColor: String? = ""

    /**
     * 行数
     */
    var rowNum = 0

    /**
     * 列数
     */
    var colNum = 0
    var customBean: WidgetCustomBean? = null
    override fun toString(): String {
        return StringDecoder.decode("") + appWidgetId +
                StringDecoder.decode("") + code +
                StringDecoder.decode("") + name +
                StringDecoder.decode("") + coverUrl +
                StringDecoder.decode("") + rowNum +
                StringDecoder.decode("") + colNum +
                StringDecoder.decode("") + previewUrl + ")"
    }
}
