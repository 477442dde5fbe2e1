package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.bean.PageTag

/**
 * Carries the page a screen was opened from in its intent, under the key BaseActivity reads, and
 * reads it back for the screen (or a dialog on it).
 */
object IntentPageTagHelper {
    private val KEY = StringDecoder.decode("a2B/fGhmeXRwaWNsdW93eGRncXRlcnJzc2U=")

    @JvmStatic
    fun setPageTag(intent: Intent, tag: PageTag) {
        intent.putExtra(KEY, tag.id)
    }

    @JvmStatic fun attachPageTag(intent: Intent, tag: PageTag) = setPageTag(intent, tag)
    @JvmStatic fun putPageTag(intent: Intent, tag: PageTag) = setPageTag(intent, tag)

    @JvmStatic
    fun pageTagFor(id: Int): PageTag = PageTag.values().firstOrNull { it.id == id } ?: PageTag.UNKNOWN

    @JvmStatic
    fun getPageTag(context: Context?): PageTag {
        var c = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return pageTagFor((c as? Activity)?.intent?.getIntExtra(KEY, -1) ?: -1)
    }

    @JvmStatic fun tagFor(context: Context?) = getPageTag(context)
    @JvmStatic fun getPageInfo(context: Context?) = getPageTag(context)
    @JvmStatic fun pageTagOf(context: Context?) = getPageTag(context)
}
