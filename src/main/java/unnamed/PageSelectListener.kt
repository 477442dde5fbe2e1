package unnamed

/** A main-screen page told when the user turns to it. */
interface PageSelectListener {
    fun onPageSelected(position: Int)
}
