package com.dalritro.pipi.wallpaper.assorted.decorate

import android.app.Activity
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils
import com.dalritro.pipi.wallpaper.assorted.AssortedSettingSuccessfulDialog
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AccessibilityHelper
import unnamed.Dialogs
import unnamed.StringDecoder
import unnamed.Unit

class AssortedDecorate(val context: Activity) {

    companion object {

        private fun isOverlayGranted(): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtils.isGrantedDrawOverlays()
            } else {
                true
            }
        }

        /**
         * @param context Context
         * @return Boolean true 授权完毕
         */
        fun canDecorate(context: Context): Boolean {
            return isOverlayGranted() && AccessibilityHelper.isAccessibilityEnabled(context) //有权限
        }
    }

    private fun applyDecorate(bean: WallPaperBean) {
        var hj = AccessibilityHelper
        hj.setDecorateEnabled(true)
        hj.setDecorateShowing(true)
        hj.setDecorateProgress(100)
        hj.startDecorate(context, bean)
        showSuccessDialog()

    }

    private fun showSuccessDialog() {
        Dialogs.DialogBuilder(context)
            .dismissOnTouchOutside(false)
            .asCustom(AssortedSettingSuccessfulDialog(context, StringDecoder.decode("")))
            .show()
    }

    fun setDecorate(bean: WallPaperBean?) {
        bean ?: return
        if (canDecorate(context.applicationContext)) {
            applyDecorate(bean)
        } else {
            Dialogs.DialogBuilder(context)
                .asCustom(PermissionForDecorateViewDialog(context
                ) {
                    applyDecorate(bean)
                    Unit
                })
                .show()
        }
    }

}
