package unnamed

import android.app.Activity
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.charge_theme.list.ChargeThemeListActivity
import com.dalritro.pipi.wallpaper.home.act.HotSubjectWallpaperListAct
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.recommend.day.DayRecommendActivity
import com.dalritro.pipi.wallpaper.search.SearchActivity
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperListAct

/**
 * The intent that opens the page with the given [PageTag] id (a route from a widget, a push or a home
 * feature); a page without its own screen here opens the main screen.
 */
object TargetIntentBuilder {
    @JvmStatic
    fun build(activity: Activity, pageId: Int): Intent {
        val target = when (PageTag.values().firstOrNull { it.id == pageId }) {
            PageTag.SEARCH -> SearchActivity::class.java
            PageTag.DAY_RECOMMEND -> DayRecommendActivity::class.java
            PageTag.SUBJECT -> HotSubjectWallpaperListAct::class.java
            PageTag.TOUCH_WALLPAPER_LIST -> TouchWallpaperListAct::class.java
            PageTag.CHARGE_ANIM -> ChargeThemeListActivity::class.java
            else -> MainActivity::class.java
        }
        return Intent(activity, target)
    }
}
