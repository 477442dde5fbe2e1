package unnamed

import android.content.Context

/** PopupBuilder under another name. */
object Popup {
    class Builder(context: Context) : PopupBuilder.Builder(context)
}
