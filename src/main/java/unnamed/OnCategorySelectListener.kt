package unnamed

/** Told which category a category popup selected. */
interface OnCategorySelectListener {
    fun onCategorySelect(position: Int)
}
