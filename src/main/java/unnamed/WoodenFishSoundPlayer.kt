package unnamed

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound

class WoodenFishSoundPlayer {
    private var player: ExoPlayer? = null

    private fun initPlayer(context: Context) {
        player = ExoPlayer.Builder(context)
            .build()
        player?.run {
            repeatMode = Player.REPEAT_MODE_OFF
            volume = 1f
        }
    }

    fun release() {
        player?.release()
        player = null
    }

    fun play(context: Context, sound: WoodenFishSound) {
        release()
        initPlayer(context)
        player?.run {
            addMediaItem(MediaItem.fromUri(StringDecoder.decode("") + context.packageName + "/" + sound.resId))
            prepare()
            play()
        }
    }
}
typealias WoodenFishPlayer = WoodenFishSoundPlayer
typealias SoundPlayer = WoodenFishSoundPlayer
