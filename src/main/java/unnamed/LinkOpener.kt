package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.LinkType

/** The Me tab opens its community links under this name: LinkHelper.openLink. */
object LinkOpener {
    @JvmStatic
    fun open(context: Activity, type: LinkType) = LinkHelper.openLink(context, type)
}
