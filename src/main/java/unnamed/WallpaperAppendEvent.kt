package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** EventBus event: more wallpapers to append to the multi-wallpaper list. */
class WallpaperAppendEvent(val wallpapers: ArrayList<WallPaperBean> = ArrayList())
