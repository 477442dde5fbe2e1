package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/** Built-in avatars of the desktop-audio widget's message; [resName] is what the config saves. */
enum class DesktopAudioAvatarEnum(val resName: String, val resId: Int) {
    Default("Default", R.mipmap.bg_widget_crativity_shake_avatar_1)
}
