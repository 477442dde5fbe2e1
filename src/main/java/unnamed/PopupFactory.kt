package unnamed

import android.content.Context

/** PopupBuilder under another name. */
object PopupFactory {
    class Builder(context: Context) : PopupBuilder.Builder(context)
}
