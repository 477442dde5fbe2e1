package unnamed

import android.webkit.JavascriptInterface
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.constants.Tag

/**
 * H5 调Native
 */
class JsBridge {
    var listener: DeskListener? = null

    @JavascriptInterface
    fun getHeader(): String {
        return AppManager.buildReportJson().toString()
    }

    /**
     * 是否是VIP，true: VIP属性，false: 非VIP属性
     */
    @JavascriptInterface
    fun isVip(): Boolean {
        val hasVip = AppManager.hasVipTypeOne()
        Tag.defaultMessageTag(StringDecoder.decode("") + hasVip)
        return hasVip
    }

    /**
     * 升级到VIP，进入开通VIP会员页
     */
    @JavascriptInterface
    fun goGrantVipView() {
        Tag.defaultMessageTag(StringDecoder.decode(""))
        listener?.onGrantVipView()
    }

    /**
     * 意见反馈，进入反馈页
     */
    @JavascriptInterface
    fun addUserFeedBack() {
        Tag.defaultMessageTag(StringDecoder.decode(""))
        listener?.onAddUserFeedBack()
    }
}
