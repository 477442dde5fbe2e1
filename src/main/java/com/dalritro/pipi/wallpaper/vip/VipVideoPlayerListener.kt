/*
 * Player listener whose playback-state callback only defers to the default implementation.
 */
package com.dalritro.pipi.wallpaper.vip

import com.google.android.exoplayer2.Player

class VipVideoPlayerListener : Player.Listener {

    override fun onPlaybackStateChanged(value: Int) {
        super.onPlaybackStateChanged(value)
    }
}
