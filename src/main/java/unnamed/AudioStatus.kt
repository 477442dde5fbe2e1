package unnamed

import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean

/** One sound in the hot-audio list: its bean, whether it plays, and whether and how far (0-100) it downloads. */
class AudioStatus(val bean: DesktopAudioBean) {
    var playing = false
    var downloading = false
    var progress = 0

    fun audioBean() = bean
    fun isPlaying() = playing
    fun isDownloading() = downloading
    fun downloadProgress() = progress
}
