package unnamed

/** SmartRefreshLayout's refresh layout interface under the package the app imports it from. */
typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
