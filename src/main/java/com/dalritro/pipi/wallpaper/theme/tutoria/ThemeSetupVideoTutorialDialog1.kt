package com.dalritro.pipi.wallpaper.theme.tutoria

import com.google.android.exoplayer2.Player

/**
 * 视频播放器监听，仅沿用接口的默认实现
 */
class ThemeSetupVideoPlayerListener : Player.u60f3u7545u7545u7545u8f6c {

    /**
     * This only forwards to the interface default; it adds no behaviour of its own.
     */
    override fun 转玩畅转玩玩玩玩(value: Int) {
        super.转玩畅转玩玩玩玩(value)
    }

}
