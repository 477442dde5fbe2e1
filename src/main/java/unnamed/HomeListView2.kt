package unnamed

import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendInfo
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** The home tab: its wallpapers and the day's recommendation. */
interface HomeListView2 : BaseView {
    fun onHomeItemsLoaded(list: ArrayList<WallPaperBean>) = performHomeTabListData(list)
    fun performHomeTabListData(list: ArrayList<WallPaperBean>) {}
    fun onRecommendInfoLoaded(info: HomeDayRecommendInfo) = showDayRecommend(info)
    fun showDayRecommend(info: HomeDayRecommendInfo) {}
}
