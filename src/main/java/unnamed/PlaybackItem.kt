package unnamed

/** ExoPlayer's media item under the name some callers use. */
typealias PlaybackItem = com.google.android.exoplayer2.MediaItem
