package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.pay.dialog.PayFailedDetainDialog
import com.dalritro.pipi.wallpaper.vip.helper.Detain4ClickBackScene

/**
 * Guards leaving a VIP page: when the user tapped buy (prepare / onPurchaseClick) and leaves without
 * VIP, the pay-again pop-up offers the last product once more and tells how it ended; otherwise the
 * page just closes.
 */
class BackPressGuard(private val activity: Activity) {
    private var purchaseClicked = false

    fun prepare() {
        purchaseClicked = true
    }

    fun onPurchaseClick() = prepare()

    fun handle(helper: EventHelper?, callback: (Detain4ClickBackScene) -> Unit) {
        val product = PayManager.getLastVipProduct()
        if (!purchaseClicked || product == null || AppManager.hasAnyVip()) {
            callback(Detain4ClickBackScene.CLOSE)
            return
        }
        purchaseClicked = false
        val order = PayOrder(activity, product).apply {
            eventHelper = helper
            setCallback(object : PayCallback<Int, Int> {
                override fun onSuccess(t: Int) = callback(Detain4ClickBackScene.PAY_SUCCESSFUL)

                // 4: the pop-up was closed without paying again
                override fun onFail(e: Int) =
                    callback(if (e == 4) Detain4ClickBackScene.CLOSE else Detain4ClickBackScene.PAY_FAIL)
            })
        }
        Dialogs.DialogBuilder(activity).setOutsideDismiss(false).setDialog(PayFailedDetainDialog(order) {}).show()
    }

    fun onBackClick(helper: EventHelper?, callback: (Detain4ClickBackScene) -> Unit) = handle(helper, callback)
}
