package unnamed

/** A paged page part that runs its steps in order when execute() is called: pages, pager, listeners. */
abstract class BaseViewDelegate {
    open fun loadFragments() {}
    open fun setupViewPager() {}
    open fun initListeners() {}
    open fun onDetached() {}

    fun execute() {
        loadFragments()
        setupViewPager()
        initListeners()
    }
}
