package unnamed

/** The app's wallpaper-like items (BaseBean) under the name WallPaperModuleHelper's set-success flow uses. */
typealias ExecBean = com.dalritro.pipi.wallpaper.base.bean.BaseBean
