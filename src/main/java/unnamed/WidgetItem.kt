package unnamed

/** The item a set-success or single-pay dialog is about (BaseBean). WidgetRemoteViewsFactory's test list item is another class under this name. */
typealias WidgetItem = com.dalritro.pipi.wallpaper.base.bean.BaseBean
