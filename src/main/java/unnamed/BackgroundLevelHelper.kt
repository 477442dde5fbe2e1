package unnamed

import android.view.View
import android.widget.ImageView

/** Applies a widget's background opacity, [level] 0..100 percent. */
object BackgroundLevelHelper {
    @JvmStatic
    fun applyLevel(view: View?, level: Int) {
        if (view == null) return
        val alpha = level.coerceIn(0, 100) * 255 / 100
        if (view is ImageView) view.imageAlpha = alpha else view.background?.alpha = alpha
    }

    @JvmStatic fun applyAlpha(view: View?, level: Int) = applyLevel(view, level)
    @JvmStatic fun applyBackgroundAlpha(view: View?, level: Int) = applyLevel(view, level)
    @JvmStatic fun applyBackgroundLevel(view: View?, level: Int) = applyLevel(view, level)
    @JvmStatic fun setBackgroundAlpha(view: View?, level: Int) = applyLevel(view, level)
    @JvmStatic fun setBackgroundLevel(view: View?, level: Int) = applyLevel(view, level)
    @JvmStatic fun setLevel(view: View?, level: Int) = applyLevel(view, level)
}
