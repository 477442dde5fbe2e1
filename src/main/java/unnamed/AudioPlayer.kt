package unnamed

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

/** Plays one sound file at a time (ExoPlayer); the listener hears its playback states. */
class AudioPlayer {
    private var player: ExoPlayer? = null

    fun play(context: Context, path: String, listener: Player.Listener) {
        release()
        player = ExoPlayer.Builder(context).build().apply {
            addListener(listener)
            setMediaItem(MediaItem.fromUri(path))
            prepare()
            play()
        }
    }

    fun release() {
        player?.release()
        player = null
    }
}
