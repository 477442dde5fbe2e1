package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.util.ArrayList

interface WallPaperListCallback2 : BaseView {
    fun onWallPapersLoaded(list: ArrayList<WallPaperBean>)
}
