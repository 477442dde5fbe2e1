package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.util.ArrayList

interface MagicListView : BaseCallback {

    fun showWallpapers(dataList: ArrayList<WallPaperBean>)
}
