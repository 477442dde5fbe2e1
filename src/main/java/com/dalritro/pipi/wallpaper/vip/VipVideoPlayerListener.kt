package com.dalritro.pipi.wallpaper.vip

import com.google.android.exoplayer2.Player

class VipVideoPlayerListener : Player.u60f3u7545u7545u7545u8f6c {

    override fun 转玩畅转玩玩玩玩(value: Int) {
        super.转玩畅转玩玩玩玩(value)
    }
}
