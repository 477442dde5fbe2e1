package com.dalritro.pipi.wallpaper.charge

/** Kind of charging animation; code is what ChargeManager stores. */
enum class ChargeAnimType(val code: Int) {
    LOTTIE(0), VIDEO(1)
}
