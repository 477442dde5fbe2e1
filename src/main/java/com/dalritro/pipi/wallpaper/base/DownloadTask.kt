package com.dalritro.pipi.wallpaper.base

/** One file to fetch: from [url] into the local file [path]. */
class DownloadTask(val url: String, val path: String)
