package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/** Full-screen effects the desktop-audio, wooden-fish and air-conditioner widgets play; [effectName] is saved. */
enum class SpecialEffects(val effectName: String, val resId: Int) {
    Cold("Cold", R.mipmap.ic_widget_creativity_air_conditioner_cold),
    Hot("Hot", R.mipmap.ic_widget_creativity_air_conditioner_hot),
    Buddha("Buddha", R.mipmap.img_widget_wooden_fish_22_1),
    Knock_Woodenfish("Knock_Woodenfish", R.mipmap.img_widget_wooden_fish2_22_1),
    Purse("Purse", R.mipmap.customize_quick_original_app_icon);

    /** The effect's animation images sit in an asset folder of its name. */
    val folderName: String get() = effectName
}
