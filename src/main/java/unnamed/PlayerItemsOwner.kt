package unnamed

/**
 * A play list's pages by position, and the hooks the one shared player calls: the page in view,
 * the switch to another page, and the start of playback.
 */
interface PlayerItemsOwner {
    val itemPlayers: HashMap<Int, VideoItemHolder>
    val holderMap: HashMap<Int, VideoItemHolder> get() = itemPlayers

    fun getCurrentPosition(): Int
    fun currentPosition(): Int = getCurrentPosition()

    fun onPlayPositionChanged() {}
    fun resetPlayback() = onPlayPositionChanged()

    fun markPlayStart() {}
    fun onPlaybackReady() = markPlayStart()
}
