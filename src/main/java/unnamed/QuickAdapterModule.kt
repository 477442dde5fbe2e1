package unnamed

/** The app's other name for BRVAH's load-more module. */
typealias QuickAdapterModule = com.chad.library.adapter.base.module.LoadMoreModule
