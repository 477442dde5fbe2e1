package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/** Built-in avatars of the shake-avatar widget; [resName] is what the config saves. */
enum class ShakeAvatarEnum(val resName: String, val resId: Int) {
    Type1("Type1", R.mipmap.bg_widget_crativity_shake_avatar_1);

    /** The picture shown in the avatar list: the avatar itself. */
    val previewResId: Int get() = resId
}
