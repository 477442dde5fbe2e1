package unnamed

import com.dalritro.pipi.wallpaper.home.bean.LandingBean

/** A screen one landing wallpaper is loaded for. */
interface LandingView : BaseView {
    fun onLandingBeanLoaded(bean: LandingBean) = onBeanSelected(bean)
    fun onBeanSelected(bean: LandingBean) {}
}
