package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils

/** In a debug build, a list item shows the data it was drawn from; otherwise its debug box stays hidden. */
object DebugInfoBinder {
    @JvmStatic
    fun bind(root: ViewGroup?, item: Any?) {
        root ?: return
        root.removeAllViews()
        if (!AppConfig.isDebug() || item == null) {
            root.visibility = View.GONE
            return
        }
        root.visibility = View.VISIBLE
        root.addView(TextView(root.context).apply {
            textSize = 9f
            text = GsonUtils.toJson(item)
        })
    }
}
