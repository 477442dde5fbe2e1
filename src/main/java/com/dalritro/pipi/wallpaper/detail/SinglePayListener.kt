/*
 * When a single payment completes, hands the stored activity, event helper and pay callback to
 * WallPaperModuleHelper.proceedAfterVipCheck, so the flow continues there rather than in the
 * dialog.
 */
package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.vip.dialog.SinglePayDialog
import unnamed.PayCallback

class SinglePayListener(private val activity: Activity,
                        private val helper: EventHelper,
                        private val callback: PayCallback<Int, Int>) : SinglePayDialog.PayListener {
    override fun onPaid() {
        WallPaperModuleHelper.proceedAfterVipCheck(activity, helper, callback)
    }
}
