package unnamed

/** The app's names for BRVAH's load-more module: adapters marked with either get loadMoreModule. */
typealias LoadMoreModule = com.chad.library.adapter.base.module.LoadMoreModule

typealias AdapterModuleProvider = com.chad.library.adapter.base.module.LoadMoreModule
