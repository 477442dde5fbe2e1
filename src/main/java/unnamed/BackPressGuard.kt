package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.vip.FreeVipHelper
import com.dalritro.pipi.wallpaper.vip.dialog.Detain4GetFreeChanceDialog
import com.dalritro.pipi.wallpaper.vip.helper.Detain4ClickBackScene

/**
 * Leaving a VIP page: once per page, a user who has not tried to pay is offered a free chance by
 * rewarded ads (Detain4GetFreeChanceDialog) for the item that led there; otherwise the page closes.
 */
class BackPressGuard(private val activity: Activity) {
    private var purchaseStarted = false
    private var detainShown = false

    fun prepare() {
        purchaseStarted = true
    }

    fun onPurchaseClick() = prepare()

    fun handle(eventHelper: EventHelper?, callback: (Detain4ClickBackScene) -> Unit) {
        if (purchaseStarted || detainShown || eventHelper?.bean == null || !FreeVipHelper.isSupportedType(eventHelper.actionType)) {
            callback(Detain4ClickBackScene.CLOSE)
            return
        }
        detainShown = true
        Dialogs.DialogBuilder(activity).asCustom(Detain4GetFreeChanceDialog(activity, eventHelper, object : DetainCallback {
            override fun onUnlock() = callback(Detain4ClickBackScene.PAY_SUCCESSFUL)
            override fun onClose() = callback(Detain4ClickBackScene.CLOSE)
        })).show()
    }

    fun onBackClick(eventHelper: EventHelper?, callback: (Detain4ClickBackScene) -> Unit) = handle(eventHelper, callback)
}
