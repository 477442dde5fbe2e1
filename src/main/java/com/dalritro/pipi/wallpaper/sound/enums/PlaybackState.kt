package com.dalritro.pipi.wallpaper.sound.enums

/** Preview player state of the sound list. */
enum class PlaybackState {
    PLAYING, PAUSED, STOPPED
}
