package com.dalritro.pipi.wallpaper.textlock.widget

/** What the text pattern lock view is doing: entering the cell texts, drawing, unlocking or closed. */
enum class LockViewMode {
    INPUT_TEXT, DRAW_LINE, UNLOCK, CLOSE
}
