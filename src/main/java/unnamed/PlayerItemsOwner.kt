package unnamed

/** A list that plays the video of the item in view: its items' player slots by position, and the steps of playing one. */
interface PlayerItemsOwner {
    val itemPlayers: HashMap<Int, VideoItemHolder>
    val holderMap: HashMap<Int, VideoItemHolder> get() = itemPlayers

    fun getCurrentPosition(): Int
    fun currentPosition() = getCurrentPosition()

    /** Before the next item plays: its neighbours show their covers again. */
    fun onPlayPositionChanged() {}
    fun resetPlayback() = onPlayPositionChanged()

    /** The item's video is ready to play: its cover goes. */
    fun markPlayStart() {}
    fun onPlaybackReady() = markPlayStart()
}
