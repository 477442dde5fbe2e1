package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dalritro.pipi.wallpaper.base.LinkType

/** Opens the app's community and service links (QQ group, Douyin, Kuaishou, QQ customer service) in the app that shows them. */
object LinkOpener {
    private fun addressOf(type: LinkType): String = when (type) {
        LinkType.QQ_GROUP -> StringDecoder.decode("")
        LinkType.DOU_YIN -> StringDecoder.decode("")
        LinkType.KUAI_SHOU -> StringDecoder.decode("")
        LinkType.QQ_CUSTOMER_SERVICES -> StringDecoder.decode("")
    }

    /** False when no app on the device can show the link. */
    @JvmStatic
    fun open(context: Context, type: LinkType): Boolean = try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(addressOf(type))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    @JvmStatic fun openLink(context: Context, type: LinkType) = open(context, type)
}
