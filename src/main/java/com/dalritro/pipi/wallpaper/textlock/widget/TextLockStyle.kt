package com.dalritro.pipi.wallpaper.textlock.widget

/** Cell drawing style of the lock view; code is the plv_textLockStyle attribute value. */
enum class TextLockStyle(val code: Int) {
    NORMAL(0), RESET(1)
}
