package unnamed

import com.dalritro.pipi.wallpaper.home.bean.PopularRecommendBean

/** A screen the popular recommendations are loaded for. */
interface ActivityView : BaseView {
    fun onPopularRecommendLoaded(bean: PopularRecommendBean) = onDataLoaded(bean)
    fun onDataLoaded(bean: PopularRecommendBean) {}
}
