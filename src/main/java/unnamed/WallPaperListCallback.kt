package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.util.ArrayList

/**
 * FileName: WallPaperListCallback
 */

interface WallPaperListCallback : BaseView {
    /**
     * 加载壁纸列表成功
     */
    fun onWallPapersLoaded(wallPapers: ArrayList<WallPaperBean>)
}
