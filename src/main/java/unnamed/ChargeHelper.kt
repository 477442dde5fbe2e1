package unnamed

import android.app.Activity
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils
import com.dalritro.pipi.wallpaper.assorted.AssortedSettingSuccessfulDialog
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.detail.elment.RequestFloatPermissionDialog
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/**
 * The assorted page's charge part: makes the video wallpaper just set the charging animation.
 * The animation is drawn in an overlay window, so a missing overlay grant is asked for first and
 * nothing is saved while it is refused.
 */
class ChargeHelper(val activity: Activity) {

    fun showCharge(bean: WallPaperBean?) {
        bean ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays()) {
            applyCharge(bean)
            return
        }
        Dialogs.DialogBuilder(activity)
            .asCustom(RequestFloatPermissionDialog(activity, object : RequestFloatPermissionDialog.Callback2 {
                override fun onConfirm() {
                    OverlayPermissionHelper.markRequested()
                    PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            applyCharge(bean)
                        }

                        override fun onDenied() {}
                    })
                }
            }))
            .show()
    }

    /** Saves the bean as the video charging animation, then shows the assorted success dialog. */
    private fun applyCharge(bean: WallPaperBean) {
        ChargeManager.saveWallPaper(bean)
        Dialogs.DialogBuilder(activity)
            .dismissOnTouchOutside(false)
            .asCustom(AssortedSettingSuccessfulDialog(activity, bean.execId))
            .show()
    }
}
