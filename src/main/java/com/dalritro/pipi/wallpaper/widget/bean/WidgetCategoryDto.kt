package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
data class WidgetCategoryDto(val categoryCode : String? = "",
                             val categoryName : String? = "",
                             val checkStatus : Int? = 0) {

    override fun toString(): String {
        return StringDecoder.decode("")+categoryCode+
                StringDecoder.decode("")+categoryName+
                StringDecoder.decode("")+checkStatus+")"
    }


}
