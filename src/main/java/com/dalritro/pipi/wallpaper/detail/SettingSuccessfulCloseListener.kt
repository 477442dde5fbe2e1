/*
 * Links the setting-successful dialog's close to WallPaperModuleHelper.handleSetSuccess, so
 * closing it hands the stored activity, scene and widget item on for success handling.
 */
package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.detail.elment.SettingSuccessfulDialog
import unnamed.WidgetItem

class SettingSuccessfulCloseListener(private val activity: Activity,
                                     private val scene: SetSuccessScene,
                                     private val widgetItem: WidgetItem) : SettingSuccessfulDialog.CloseListener {
    override fun close() {
        WallPaperModuleHelper.handleSetSuccess(activity, scene, widgetItem)
    }
}
