package unnamed

/** A download's listener under the name WallpaperDownloader uses (DownloadListenerAdapter). */
typealias DownloadListener = DownloadListenerAdapter
