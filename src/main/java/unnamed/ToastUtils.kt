package unnamed

/** ToastHelper under the name some callers use. */
typealias ToastUtils = ToastHelper
