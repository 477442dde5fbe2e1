package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.LinkType

/** LinkHelper under the name the Me page opens its links with. */
object LinkOpener {
    @JvmStatic
    fun open(context: Activity, type: LinkType) = LinkHelper.openLink(context, type)
}
