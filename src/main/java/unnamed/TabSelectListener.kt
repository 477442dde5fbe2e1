package unnamed

/** A page with tabs told which tab was selected. */
interface TabSelectListener {
    fun onTabSelected(position: Int)
}
