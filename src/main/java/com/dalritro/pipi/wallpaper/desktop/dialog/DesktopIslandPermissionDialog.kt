/*
 * A bottom popup asks the user to allow drawing over other apps and to enable accessibility, and
 * calls listener only once both are on. onCreate logs an opening event, registers a lifecycle
 * observer on the host activity and wires the buttons. Each time the activity starts again, for
 * instance on return from a settings screen, the observer restyles the two grant buttons to match
 * the current state. On dismissal a final event records which permissions are held, and the
 * observer is removed.
 */
package com.dalritro.pipi.wallpaper.desktop.dialog

import android.graphics.Color
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import unnamed.AccessibilityHelper
import unnamed.AdActivityTracker
import unnamed.AdDisplayHelper
import unnamed.EventTracker2
import unnamed.StringDecoder.cipher

/**
 * mContext must be an AppCompatActivity because its lifecycle hosts the observer. listener runs
 * just before dismiss, once the next button finds both permissions granted.
 */
class DesktopIslandPermissionDialog(
    var mContext: AppCompatActivity,
    private val activityEnter: String = "",
    private val orderId: String = "",
    private val objectState: String = "",
    val listener: () -> Unit
) : BaseBottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_desktop_island_permission
    }


    override fun onCreate() {
        logEvent("", cipher("y6mt1LK/"))
        mContext.lifecycle.addObserver(observer)
        setListener()
    }

    private fun setListener() {
        findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
        // Requests the overlay permission only when it is missing. Denial shows a short toast, and
        // grant does nothing here because the observer refreshes the button when the activity
        // starts again.
        findViewById<TextView>(R.id.tvFloat).setOnClickListener {
            logEvent(cipher("yI6w1KeZ3rGZ0IKD1Zqm0au72qym"))
            if (!hasOverlayPermission()) {
                AdActivityTracker.markPendingAdShow()
                PermissionUtils.requestDrawOverlays(object: PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(cipher("xZ2H1Iu23aOa0LWB1IWf0Jyv1ai13rSi"))
                    }

                })

            }

        }
        // Like the overlay button, this acts only while accessibility is off and then opens the
        // system accessibility settings. The result is picked up by the ON_START observer, not by
        // a callback.
        findViewById<TextView>(R.id.tvAccessible).setOnClickListener {
            logEvent(cipher("yI6w1KeZ3qyQ0aum14ql0KKQ14iJ0Lma1rKy076G06u0xKug"))
            if (!AccessibilityHelper.isAccessibilityEnabled(mContext)) {
                AdActivityTracker.markPendingAdShow()
                AccessibilityHelper.openAccessibilitySettings(mContext)
            }

        }
        findViewById<TextView>(R.id.tvFloatGuide).setOnClickListener {
            AdDisplayHelper.showAd(context)
        }
        findViewById<TextView>(R.id.tvAccessibleGuide).setOnClickListener {
            AdDisplayHelper.showAdWithTip(context)
        }

        // Both checks must pass together. For example, overlay granted with accessibility off
        // falls to the else branch and shows a toast, leaving the dialog open.
        findViewById<TextView>(R.id.next).setOnClickListener {
            logEvent(cipher("yYq71Y+23p6Q"))
            if (AccessibilityHelper.isAccessibilityEnabled(mContext) && hasOverlayPermission()) {
                listener.invoke()
                dismiss()
            } else {
                ToastUtils.showShort(cipher("xZ2H1LK+3Y+106eC1K2y3q+o"))
            }
        }
    }

    /**
     * Before Android 6.0 (API 23, VERSION_CODES.M) the draw-over-apps permission was granted at
     * install, so the check reports true there.
     */
    private fun hasOverlayPermission() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.isGrantedDrawOverlays()
        } else {
            true
        }

    /**
     * Sends one event through EventTracker2.track. action defaults to a fixed cipher value and
     * value defaults to empty, while objectState, activityEnter and orderId from the constructor
     * are attached to every call.
     */
    private fun logEvent(state: String, action: String = cipher("yrCJ1LCN"), value: String = "") {
        EventTracker2.track(
            cipher("QVteVmhfS19UWFM="),
            EventTracker2.buildTrackParams(
                cipher("yrOF1L2e3YGuBxkd"),
                cipher("yI6w1KeZ37KA072F14Kq0au72qym0pGL15ug"),
                state,
                action,
                value,
                objectState,
                activityEnter = activityEnter,
                orderId = orderId
            )
        )
    }

    /**
     * Picks one of four value strings from the two checks, tested in this order: both held, only
     * overlay, only accessibility, neither. The state argument is the same in all four cases.
     */
    private fun showPermissionHint() {
        val checkAccessibleService = AccessibilityHelper.isAccessibilityEnabled(mContext)
        val checkOverlay = hasOverlayPermission()
        if (checkAccessibleService && checkOverlay) {
            logEvent(
                cipher("yLeD2KCb"),
                value = cipher("yLeY2LSe3Y+106eC")
            )
        } else if (checkOverlay) {
            logEvent(
                cipher("yLeD2KCb"),
                value = cipher("yYm117Wa3oab0Z261K2y3q+o1om20r2d")
            )

        } else if (checkAccessibleService) {
            logEvent(
                cipher("yLeD2KCb"),
                value = cipher("yYm116iT36++04251aSZ0au72qym0pGy1aGY")
            )
        } else {
            logEvent(
                cipher("yLeD2KCb"),
                value = cipher("yLeY2LSe3q+f04ut16Ce")
            )
        }
    }

    private val observer = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            updateAccessibleButton()
            updateFloatButton()
        }
    }

    /**
     * When the permission is granted, the button gets the ffbbbbbb background, its fixed colour
     * and label, and stops taking clicks. When it is missing, the button gets the other background
     * and label and becomes clickable again. The returned flag mirrors hasOverlayPermission.
     */
    private fun updateFloatButton(): Boolean {
        if (hasOverlayPermission()) {
            findViewById<TextView>(R.id.tvFloat).setBackgroundResource(R.drawable.bg_white_c21_s1_ffbbbbbb)
            findViewById<TextView>(R.id.tvFloat).setTextColor(Color.parseColor(cipher("DlRWc3V0enF3")))
            findViewById<TextView>(R.id.tvFloat).text = cipher("yIWC1Iu23aOa")
            findViewById<TextView>(R.id.tvFloat).isClickable = false
            return true
        } else {
            findViewById<TextView>(R.id.tvFloat).setBackgroundResource(R.drawable.bg_white_c21_s1_ff28d4cf)
            findViewById<TextView>(R.id.tvFloat).setTextColor(Color.parseColor(cipher("DlRWAw9yDHBz")))
            findViewById<TextView>(R.id.tvFloat).text = cipher("yLyL1Iu23aOa")
            findViewById<TextView>(R.id.tvFloat).isClickable = true
            return false
        }
    }

    /**
     * Uses the same styling switch as updateFloatButton, but keyed on
     * AccessibilityHelper.isAccessibilityEnabled with context.
     */
    private fun updateAccessibleButton(): Boolean {
        if (AccessibilityHelper.isAccessibilityEnabled(context)) {
            findViewById<TextView>(R.id.tvAccessible).setBackgroundResource(R.drawable.bg_white_c21_s1_ffbbbbbb)
            findViewById<TextView>(R.id.tvAccessible).setTextColor(Color.parseColor(cipher("DlRWc3V0enF3")))
            findViewById<TextView>(R.id.tvAccessible).text = cipher("yIWC1Iu23aOa")
            findViewById<TextView>(R.id.tvAccessible).isClickable = false
            return true
        }else{
            findViewById<TextView>(R.id.tvAccessible).setBackgroundResource(R.drawable.bg_white_c21_s1_ff28d4cf)
            findViewById<TextView>(R.id.tvAccessible).setTextColor(Color.parseColor(cipher("DlRWAw9yDHBz")))
            findViewById<TextView>(R.id.tvAccessible).text = cipher("yLyL1Iu23aOa")
            findViewById<TextView>(R.id.tvAccessible).isClickable = true
            return false
        }
    }

    /**
     * Logs the permission summary before removing the observer, so the hint sees the state at
     * close and no later ON_START touches this dismissed view.
     */
    override fun onDismiss() {
        showPermissionHint()
        mContext.lifecycle.removeObserver(observer)
        super.onDismiss()
    }
}
