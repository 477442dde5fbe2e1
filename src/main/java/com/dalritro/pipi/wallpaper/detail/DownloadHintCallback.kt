/*
 * Turns a successful result into a dialog that can't be cancelled and shows the download-success
 * hint for the given type and bean; failure shows nothing.
 */
package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import com.dalritro.pipi.wallpaper.detail.elment.DownloadSuccessHintDialog
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.Dialogs
import unnamed.ResultCallback2

class DownloadHintCallback(private val activity: Activity, private val type: Int, private val bean: WallPaperBean) : ResultCallback2 {
    override fun onSuccess(obj: Any?) {
        // The success payload is ignored; only the values given to the constructor reach the
        // dialog.
        Dialogs.DialogBuilder(activity)
            .cancelable(false)
            .content(DownloadSuccessHintDialog(activity, type, bean))
            .show()
    }

    override fun onFailed() {
    }
}
