/*
 * A player listener that passes playback state changes to the interface's default handling and
 * adds nothing of its own.
 */
package com.dalritro.pipi.wallpaper.theme.tutoria

import com.google.android.exoplayer2.Player

/**
 * 视频播放器监听，仅沿用接口的默认实现
 */
class ThemeSetupVideoPlayerListener : Player.Listener {

    override fun onPlaybackStateChanged(value: Int) {
        super.onPlaybackStateChanged(value)
    }

}
