package unnamed

import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean

/** A theme screen: its tabs, or one page of a tab's themes. */
interface ThemeView : BaseView {
    fun showTabs(fgtBeans: ArrayList<ThemeTabBean>) {}
    fun showThemeTabs(tabs: ArrayList<ThemeTabBean>) = showTabs(tabs)
    fun execThemeListData(data: ArrayList<ThemeBean>) {}
    fun onPageLoaded(pos: Int) {}
    fun onPageChanged(state: Int) {}
    fun initViewEvent() {}
}
