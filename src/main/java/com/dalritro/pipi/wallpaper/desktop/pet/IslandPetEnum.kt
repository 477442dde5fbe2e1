package com.dalritro.pipi.wallpaper.desktop.pet

/**
 * The pet that sits on the desktop island; Null is the island without a pet. The Lottie file and
 * its image folder are assets of the app.
 */
enum class IslandPetEnum(val lottieFileName: String, val lottieImageAssets: String) {
    Null("", "")
}
