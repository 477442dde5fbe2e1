package unnamed

import android.content.Context
import java.io.File

/** Where the icons of the quick-start widgets' apps are kept: one file per app in the app's files. */
object IconPathProvider {
    fun getIconPath(context: Context, name: String): String = File(context.filesDir, name).path
}
