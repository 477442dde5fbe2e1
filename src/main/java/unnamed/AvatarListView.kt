package unnamed

/** An avatar list page: shows its cards in the style the page's switch picked. */
interface AvatarListView {
    fun setCount(count: Int)
}
