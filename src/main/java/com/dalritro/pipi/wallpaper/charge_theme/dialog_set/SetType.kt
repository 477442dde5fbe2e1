package com.dalritro.pipi.wallpaper.charge_theme.dialog_set

/** Choice made in ChargeThemeSetDialog. */
enum class SetType {
    cancel, watchAd, vipUnlock
}
