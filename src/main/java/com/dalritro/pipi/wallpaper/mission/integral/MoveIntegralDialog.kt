/*
 * A full-screen popup that reports a show event when it is created and gives each of its two image
 * buttons a click handler that reports a click event and then dismisses the popup. The exchange
 * button also starts an update check through AppUpdater before dismissing. Both tracking helpers
 * send the same event name and the same page name and description to EventTracker2. They differ in
 * action type, and only click events carry an element description.
 */
package com.dalritro.pipi.wallpaper.mission.integral

import android.app.Activity
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import unnamed.AppUpdater
import unnamed.EventTracker2
import unnamed.StringDecoder

class MoveIntegralDialog(
    var mContext: Activity
) : BaseFullScreenPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_move_integral
    }

    /**
     * The show event is reported right after super.onCreate and before the listeners are set, so
     * it is sent once per creation whether or not a button is tapped.
     */
    override fun onCreate() {
        super.onCreate()
        // 自动埋点：弹窗展示
        reportPageShow()

        findViewById<ImageView>(R.id.exchange).setOnClickListener { view ->
            reportEvent(StringDecoder.decode("yLyL1LKn3r6X"))
            // The update check gets the application context, not the Activity, and it is started
            // before the popup is dismissed.
            AppUpdater.checkUpdate(mContext.applicationContext)
            dismiss()
        }

        findViewById<ImageView>(R.id.close).setOnClickListener { view ->
            reportEvent(StringDecoder.decode("yLeD2KCb"))
            dismiss()
        }
    }

    /**
     * 自动埋点工具方法：弹窗展示
     */
    private fun reportPageShow() {
        // The parameters match reportEvent except for the action type and the absence of an
        // element description.
        EventTracker2.trackEvent(
            StringDecoder.decode("QF1SWFtTZ0NaX1lZ"),
            EventTracker2.buildTrackParams(
                reportPageName = StringDecoder.decode("ypWL1L2e35Sa07+r1ISK0ryQAhsG"),
                reportPageDesc = StringDecoder.decode("ypWf1L+w3oeO072F14yI0Jyv"),
                actionType = StringDecoder.decode("y6mt1LK/")
            )
        )
    }

    /**
     * 自动埋点工具方法：按钮点击
     */
    private fun reportEvent(elementName: String) {
        // The caller's element name is passed through unchanged as the element description. The
        // event and page fields stay the same for every button.
        EventTracker2.trackEvent(
            StringDecoder.decode("QF1SWFtTZ0NaX1lZ"),
            EventTracker2.buildTrackParams(
                reportPageName = StringDecoder.decode("ypWL1L2e35Sa07+r1ISK0ryQAhsG"),
                reportPageDesc = StringDecoder.decode("ypWf1L+w3oeO072F14yI0Jyv"),
                reportElementDesc = elementName,
                actionType = StringDecoder.decode("yrCJ1LCN")
            )
        )
    }
}
