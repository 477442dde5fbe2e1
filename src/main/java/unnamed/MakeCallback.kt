package unnamed

import java.io.IOException

/**
 * What a maker activity hears from WallpaperDownloader's make form: the picked file is saved locally,
 * or saving it failed.
 */
interface MakeCallback {
    @Throws(IOException::class)
    fun onLoadSuccess()

    fun onDownloadError()
}
