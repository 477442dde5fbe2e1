package com.dalritro.pipi.wallpaper.widget_new.custom_view

/** A text colour choice; [disable] marks the entry that means "no colour of its own". */
data class ColorBean(@get:JvmName("colorValue") var color: Int = 0, var disable: Boolean = false) {
    fun getColor() = color

    companion object {
        @JvmStatic fun fromColor(color: Int) = ColorBean(color)
        @JvmStatic fun obtain(color: Int) = ColorBean(color)
        @JvmStatic fun createForColor(color: Int) = ColorBean(color)
    }
}
