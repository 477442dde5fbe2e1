package com.dalritro.pipi.wallpaper.widget_new.utils

/** Sounds the wooden fish can make; [soundName] is what the config saves. */
enum class WoodenFishSound(val soundName: String) {
    Crisp("Crisp"),
    Deep("Deep");

    /** The sound's raw resource; the sound files are not in the tree, so none is found (0). */
    val resId: Int get() = 0
}
