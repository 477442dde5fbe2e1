/*
 * Shows a centered red package popup that is as wide as the screen. It fills the price and hint
 * text from the RedPackage, switches to an opened layout when the open image is tapped, and then
 * lets the user either use the package or close the popup. onCreate sets up the three click
 * handlers, and each one logs a tracking event before it acts. The call2CloseDialog flag is shared
 * between the use click and onDismiss, so a dismissal that follows a use is not also reported to
 * callback.close().
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.view.View

import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.main.bean.RedPackage

import kotlinx.android.synthetic.main.layout_dialog_red_package.view.*

import unnamed.EventTracker2
import unnamed.StringDecoder

class RedPackageDialog(
    var mContext: Context,
    var callback: Callback2? = null,
    var redPackage: RedPackage?
) : BaseCenterPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.layout_dialog_red_package

    /**
     * Both the maximum width and the popup width are the screen width, so the popup spans the full
     * screen.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    /**
     * Starts true, so any dismissal that does not go through the use button reports close; only
     * the tvUse click sets it to false.
     */
    var call2CloseDialog = true

    override fun onCreate() {
        super.onCreate()
        // Logs the exposure event once per onCreate, with an actionType instead of the positional
        // arguments that the click events use.
        EventTracker2.track(
            StringDecoder.decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("ypm71LC534mX07uo"),
                actionType = StringDecoder.decode("y6mt1LK/")
            )
        )
        // A null redPackage or null field shows empty text rather than the string "null".
        tvPrice.text = redPackage?.amount ?: ""
        tvHint.text = redPackage?.redPackageDes ?: ""
        imgOpen.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("ypm71LC534mX07uo"),
                    StringDecoder.decode("yI6w"), StringDecoder.decode("yrCJ1LCN")
                )
            )
            // Changes only the views; callback.onOpen is not called here.
            showOpenState()
        }
        tvUse.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("ypm71LC534mX07uo"),
                    StringDecoder.decode("yLyL1YqJ36ed"), StringDecoder.decode("yrCJ1LCN")
                )
            )
            // This must be cleared before dismiss(), because onDismiss reads it to decide whether
            // to call close.
            call2CloseDialog = false
            callback?.onUse()
            dismiss()
        }
        // The flag is left untouched, so the dismissal below triggers callback.close().
        imgClose.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("ypm71LC534mX07uo"),
                    StringDecoder.decode("yLeD2KCb"), StringDecoder.decode("yrCJ1LCN")
                )
            )
            dismiss()
        }
    }

    /**
     * Hides the closed-state title, the open button and the hint, then shows the opened title, the
     * price row and the use button, and swaps the root background. Nothing switches it back, so
     * once opened the popup stays in this state.
     */
    private fun showOpenState() {
        imgCloseStateTitle.visibility = View.GONE
        imgOpen.visibility = View.GONE
        tvHint.visibility = View.GONE

        tvOpenStateTitle.visibility = View.VISIBLE
        llPrice.visibility = View.VISIBLE
        tvUse.visibility = View.VISIBLE

        rlRootView.setBackgroundResource(R.mipmap.open_state_red_package)
    }

    /**
     * callback.close() runs only when call2CloseDialog is still true; onUse is called from the tvUse
     * click and onOpen is never called from this class.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (call2CloseDialog) {
            callback?.close()
        }
    }

    interface Callback2 {
        fun close()
        fun onUse()
        fun onOpen()
    }
}
