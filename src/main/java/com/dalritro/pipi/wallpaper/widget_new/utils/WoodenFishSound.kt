package com.dalritro.pipi.wallpaper.widget_new.utils

/** Sounds the wooden fish can make; [soundName] is what the config saves. */
enum class WoodenFishSound(val soundName: String) {
    Crisp("Crisp"),
    Deep("Deep")
}
