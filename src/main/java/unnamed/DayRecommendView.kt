package unnamed

import com.dalritro.pipi.wallpaper.home.bean.DayRecommendListBean

/** A screen the day's recommendation lists are loaded for. */
interface DayRecommendView : BaseView {
    fun onDayRecommendListLoaded(bean: DayRecommendListBean) = showList(bean)
    fun showList(bean: DayRecommendListBean) {}
}
