package unnamed

/** WidgetBean under the name the theme download page builds its list with. */
typealias DownloadItem = WidgetBean
