package unnamed

/** A page part that runs its steps in order when execute() is called: views, listeners, data. */
abstract class BaseViewComponent {
    open fun initViews() {}
    open fun initListeners() {}
    open fun bindData() {}
    open fun onDestroy() {}

    fun execute() {
        initViews()
        initListeners()
        bindData()
    }
}
