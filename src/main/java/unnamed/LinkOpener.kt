package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.base.LinkType

/** Opens the app's community pages (QQ group, Douyin, Kuaishou, QQ customer service) in their apps. */
object LinkOpener {
    @JvmStatic
    fun open(context: Activity, type: LinkType) {
        val link = when (type) {
            LinkType.QQ_GROUP -> StringDecoder.decode("")
            LinkType.DOU_YIN -> StringDecoder.decode("")
            LinkType.KUAI_SHOU -> StringDecoder.decode("")
            LinkType.QQ_CUSTOMER_SERVICES -> StringDecoder.decode("")
        }
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }
}
