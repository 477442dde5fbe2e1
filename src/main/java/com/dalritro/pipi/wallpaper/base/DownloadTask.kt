package com.dalritro.pipi.wallpaper.base

/** A file to fetch: its address and where it is kept. */
data class DownloadTask(val url: String, val path: String)
