package unnamed

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.nature.FingerTipVipActivity
import com.dalritro.pipi.wallpaper.nature.NatureGrantVipAct
import com.dalritro.pipi.wallpaper.vip.GrantVipAct

object DetailNavigator {
    fun openVipPage(context: Context, helper: EventHelper) {
        BaseVipActivity.setEventHelper(helper)
        if (AppManager.isChannelReady()) {
            when (AppConfig.getChannel()) {
                StringDecryptor.decrypt("") -> FingerTipVipActivity.start(context)
                in listOf(
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                    -> ARouter.getInstance().build(StringDecryptor.decrypt("")).navigation()
                else -> NatureGrantVipAct.start(context)
            }
        } else {
            GrantVipAct.start(context)
        }
    }

    @JvmStatic fun navigateToDetail(context: Context, helper: EventHelper) = openVipPage(context, helper)
    @JvmStatic fun navigateToVip(context: Context, helper: EventHelper) = openVipPage(context, helper)
    @JvmStatic fun navigate(context: Context, helper: EventHelper) = openVipPage(context, helper)
    @JvmStatic fun showDetail(context: Context, helper: EventHelper) = openVipPage(context, helper)
    @JvmStatic fun open(context: Context, helper: EventHelper) = openVipPage(context, helper)
    @JvmStatic fun openDetail(context: Context, helper: EventHelper) = openVipPage(context, helper)
    @JvmStatic fun start(context: Context, helper: EventHelper) = openVipPage(context, helper)
}
