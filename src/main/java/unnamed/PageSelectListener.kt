package unnamed

/** A page of a pager told which page was selected. */
interface PageSelectListener {
    fun onPageSelected(position: Int)
}
