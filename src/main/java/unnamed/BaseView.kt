package unnamed

/**
 * A screen a presenter reports to. A failed request arrives as [onRequestFailed]; screens handle it
 * under one of five names, so each name hands on to the next until a screen's own override.
 */
interface BaseView {
    fun onRequestFailed() = onLoadError(0)
    fun onLoadError(code: Int) = showNoNet(code)
    fun showNoNet(code: Int) = showNetworkError(code)
    fun showNetworkError(code: Int) = showError(code)
    fun showError(code: Int) = onLoadFailed(code)
    fun onLoadFailed(code: Int) {}
}
