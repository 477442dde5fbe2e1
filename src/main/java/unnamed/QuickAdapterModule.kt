package unnamed

/** BRVAH's load-more module under the name the theme list adapter takes it with. */
typealias QuickAdapterModule = com.chad.library.adapter.base.module.LoadMoreModule
