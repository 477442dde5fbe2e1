/*
 * Builds a player for the given context that loops the current item endlessly, plays muted at
 * volume zero, and has a VipVideoPlayerListener attached.
 */
package com.dalritro.pipi.wallpaper.vip

import android.content.Context

import com.google.android.exoplayer2.Player

import com.google.android.exoplayer2.ExoPlayer as ExoMediaPlayer

class VipVideoPlayerProvider(private val context: Context) : () -> ExoMediaPlayer {
    override fun invoke(): ExoMediaPlayer {
        return ExoMediaPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            addListener(VipVideoPlayerListener())
            setVolume(0f)
        }
    }
}
