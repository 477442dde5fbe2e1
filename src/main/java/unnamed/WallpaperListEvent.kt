package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** EventBus event: wallpapers chosen to add to a list. */
class WallpaperListEvent(val wallpapers: ArrayList<WallPaperBean>)
