package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.dalritro.pipi.wallpaper.base.LinkType

/** Opens the app's page of a link type (QQ group, customer service, Douyin, Kuaishou) in its app or the browser. */
object LinkHelper {
    fun openLink(activity: Activity, type: LinkType) {
        val url = when (type) {
            LinkType.QQ_GROUP -> StringDecoder.decode("")
            LinkType.DOU_YIN -> StringDecoder.decode("")
            LinkType.KUAI_SHOU -> StringDecoder.decode("")
            LinkType.QQ_CUSTOMER_SERVICES -> StringDecoder.decode("")
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            ToastHelper.show(StringDecoder.decode(""))
        }
    }
}

/** The Me page of the MM skin opens its links under this name. */
typealias ServiceNavigator = LinkHelper
