/*
 * Holds the widget category list and widget info list, both nullable and empty by default, and
 * @Keep stops code shrinking from removing it.
 */
package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class WidgetListDto(
        val widgetCategoryList: List<WidgetCategoryDto>? = emptyList(),
        val widgetInfoList: List<WidgetInfoDto>? = emptyList(),
) {
    override fun toString(): String {
        return StringDecoder.decode("eltUVlJCdFpGQnNZXRhGXlJfVkF1VllXV15FT3RaRkIK") + widgetCategoryList +
                StringDecoder.decode("ARJHWFNRXUd8WFFCfllCQws=") + widgetInfoList + ")"
    }
}
