package unnamed

import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.act.HotSubjectWallpaperListAct
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.recommend.day.DayRecommendActivity
import com.dalritro.pipi.wallpaper.transparent.TransparentActivity

/** The page a push opens, by its PageTag id: the day's recommendation, the transparent wallpaper, a subject, else the home page. */
object PageIntentFactory {
    @JvmStatic
    fun createPageIntent(context: Context, pageId: Int): Intent {
        val page = when (IntentPageTagHelper.pageTagFor(pageId)) {
            PageTag.DAY_RECOMMEND -> DayRecommendActivity::class.java
            PageTag.TRANSPARENT -> TransparentActivity::class.java
            PageTag.SUBJECT -> HotSubjectWallpaperListAct::class.java
            else -> MainActivity::class.java
        }
        return Intent(context, page)
    }
}
