package unnamed

import android.content.Context
import android.view.Surface
import android.view.SurfaceHolder

/**
 * 空实现的播放器, 构造时即抛出异常.
 */
class NoopVideoView(context: Context?) : VideoPlayerBase() {
    init {
        throw IllegalStateException(StringDecoder.decode(""))
    }

    override fun isPlaying(): Boolean {
        return checkPlaying()
    }

    override fun stop() {
        // NO OP
    }

    override fun isMuted(): Boolean {
        return false
    }

    override fun prepare() {
        // NO OP
    }

    override fun setDisplay(holder: SurfaceHolder?) {
        // NO OP
    }

    override fun resume() {
        // NO OP
    }

    override fun getPosition(): Long {
        return 0
    }

    override fun reset() {
        // NO OP
    }

    override fun mute() {
        // NO OP
    }

    override fun setSurface(surface: Surface?) {
        // NO OP
    }

    override fun setVolumeLevels(leftVolume: Float, rightVolume: Float) {
        // NO OP
    }

    override fun onDetach() {
        // NO OP
    }
}
