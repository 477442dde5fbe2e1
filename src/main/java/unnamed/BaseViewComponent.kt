package unnamed

import android.os.Handler
import android.os.Looper

/**
 * A part of a screen run on views the screen already holds (the theme page's header and background
 * tabs). It sets itself up right after it is built, once its own fields are set: views, pages,
 * pager, listeners, then data.
 */
abstract class BaseViewComponent {
    init {
        Handler(Looper.getMainLooper()).post { setUp() }
    }

    private fun setUp() {
        initViews()
        loadFragments()
        setupViewPager()
        initListeners()
        bindData()
    }

    open fun initViews() {}
    open fun loadFragments() {}
    open fun setupViewPager() {}
    open fun initListeners() {}
    open fun bindData() {}

    /** The screen is gone. */
    open fun onDestroy() = onDetached()
    open fun onDetached() {}
}
