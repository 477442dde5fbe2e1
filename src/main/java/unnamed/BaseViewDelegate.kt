package unnamed

/** BaseViewComponent under the name some screen parts extend. */
typealias BaseViewDelegate = BaseViewComponent
