package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** Shows a list item's data in its debug row in debuggable builds; hides the row otherwise. */
object DebugInfoBinder {
    fun bind(root: LinearLayout, item: Any?) {
        if (!AppConfig.isDebug()) {
            root.visibility = View.GONE
            return
        }
        root.visibility = View.VISIBLE
        root.removeAllViews()
        root.addView(TextView(root.context).apply { text = item.toString() })
    }
}
