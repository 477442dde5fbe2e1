package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
data class WidgetDetailInfoDto(val widgetInfoList : List<WidgetInfoBean>? = emptyList()) {

    override fun toString(): String {
        return StringDecoder.decode("") + widgetInfoList + ")"
    }
}
