/*
 * Holds the student calendar widget's gender and text color, with createDefault and its alias
 * defaultConfig both giving gender 0.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

@Keep
data class StudentCalendarConfig(
    var gender: Int, //性别 0-男孩（默认）
    var textColor: ColorBean,
) {
    companion object {
        fun defaultConfig() = createDefault()

        fun createDefault(): StudentCalendarConfig {
            return StudentCalendarConfig(
                gender = 0,
                textColor = ColorBean(-16777216, true)
            )
        }
    }
    /**
     * Only gender 0 counts as a boy, so any other value returns false.
     */
    fun isBoy(): Boolean {
        return gender == 0
    }
}
