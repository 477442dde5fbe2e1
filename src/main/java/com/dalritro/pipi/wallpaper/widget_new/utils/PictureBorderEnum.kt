package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/** Frames the photo widgets offer; [recordName] is what the config saves, empty for no frame. */
enum class PictureBorderEnum(val borderName: String, val recordName: String, val previewResId: Int) {
    Default("Default", "", R.mipmap.img_widget_picture_christmas_photos_frame_default)
}
