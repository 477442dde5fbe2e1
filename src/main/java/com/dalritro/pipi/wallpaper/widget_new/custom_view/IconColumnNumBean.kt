/*
 * Holds a current icon row or column count with its lower and upper bounds, defaulting to 4, 2 and
 * 8. Nothing here keeps curNum within min and max.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import androidx.annotation.Keep
import unnamed.StringDecoder

/**
 * 应用图标显示行列
 *
 * @param curNum 当前行/列
 * @param min 最小行/列数
 * @param max 最大行/列数
 *
 */
@Keep
data class IconColumnNumBean(
    var curNum: Int = 4,
    var min: Int = 2,
    var max: Int = 8
) {
    /**
     * Joins decoded literal pieces with curNum, min and max in that order, then closes with a
     * parenthesis.
     */
    override fun toString(): String {
        return StringDecoder.decode("ZFFfX3RZVEZYWHlYX3JUVlgQUEBEeVhfDQ==") + curNum +
            StringDecoder.decode("ARJdWFkL") + min + StringDecoder.decode("ARJdUE8L") +
            max + ")"
    }
}
