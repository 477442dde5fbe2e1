package unnamed

import android.content.Context
import java.io.File

/** Where the app keeps the pictures it saves for widgets and shortcuts, one file per name. */
object IconStorage {
    @JvmStatic
    fun buildPath(context: Context, name: String): String {
        val dir = File(context.filesDir, "icons")
        dir.mkdirs()
        return File(dir, name).absolutePath
    }

    @JvmStatic fun getIconPath(context: Context, name: String) = buildPath(context, name)
    @JvmStatic fun resolvePath(context: Context, name: String) = buildPath(context, name)
}
