package com.dalritro.pipi.wallpaper.widget_new.custom_view

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A widget background choice: [itemType] 0 a colour ([color], "#rrggbb"), 1 an image ([resId]),
 * other values the picker's own entries; [index] is its place in the picker.
 */
class BackgroundColorChoose(var index: Int = 0, override var itemType: Int = TYPE_COLOR) : MultiItemEntity {
    @get:JvmName("colorValue")
    var color: String = ""
    @get:JvmName("resIdValue")
    var resId: Int = 0
    /** A photo the user picked for the background (the picker's photo entry). */
    var filePath: String = ""

    fun getColor() = color
    fun getResId() = resId

    companion object {
        const val TYPE_COLOR = 0
        const val TYPE_IMAGE = 1

        @JvmStatic
        fun fromColor(color: String) = BackgroundColorChoose(0, TYPE_COLOR).also { it.color = color }

        @JvmStatic
        fun fromImageRes(resId: Int) = BackgroundColorChoose(0, TYPE_IMAGE).also { it.resId = resId }

        @JvmStatic fun fromName(color: String) = fromColor(color)
        @JvmStatic fun fromCode(color: String) = fromColor(color)
        @JvmStatic fun fromString(color: String) = fromColor(color)
        @JvmStatic fun createForCode(code: String) = fromColor(code)
        @JvmStatic fun obtain(color: String) = fromColor(color)
        @JvmStatic fun obtain(resId: Int) = fromImageRes(resId)
        @JvmStatic fun fromResource(resId: Int) = fromImageRes(resId)
        @JvmStatic fun fromId(resId: Int) = fromImageRes(resId)
        @JvmStatic fun createForResource(resId: Int) = fromImageRes(resId)
    }
}
