/*
 * A bottom popup with two permission buttons, one for drawing over other apps and one for the
 * accessibility service, whose look follows whether each permission is currently granted. On
 * creation it reports the combined permission status, registers a lifecycle observer on the host
 * activity and wires the click handlers. The observer restyles both buttons on every ON_START, so
 * returning to the activity from a settings screen shows the new state. The observer is removed in
 * onDetachedFromWindow2. Every click and the status report go through reportEvent, which adds the
 * constructor's entry, order and state values to each event.
 */
package com.dalritro.pipi.wallpaper.desktop.dialog

import android.graphics.Color
import android.os.Build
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
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 描述：    岛界面异常弹窗
 */
class DesktopIslandRepairDialog(
    var mContext: AppCompatActivity,
    private val activityEnter: String = "",
    private val orderId: String = "",
    private val objectState: String = "",
) : BaseBottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_desktop_island_repair
    }

    private fun setupClickListeners() {
        // The click is always logged, but the overlay request only starts when the permission is
        // still missing.
        findViewById<TextView>(R.id.tvFloat).setOnClickListener {
            reportEvent(StringDecoder.decode("yI6w1KeZ3rGZ0IKD1Zqm0au72qym"))
            if (!isOverlayGranted()) {
                AdActivityTracker.markPendingAdShow()
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    // Granting needs no work here, because the button is only restyled by the
                    // ON_START observer.
                    override fun onGranted() {}
                    override fun onDenied() {
                        ToastUtils.showShort(StringDecoder.decode("xZ2H1Iu23aOa0LWB1IWf0Jyv1ai13rSi"))
                    }
                })
            }
        }

        // Like tvFloat, the click is always logged, and the settings screen is only opened when
        // accessibility is not yet granted.
        findViewById<TextView>(R.id.tvAccessible).setOnClickListener {
            reportEvent(StringDecoder.decode("yI6w1KeZ3qyQ0aum14ql0KKQ14iJ0Lma1rKy076G06u0xKug"))
            if (!AccessibilityHelper.isAccessibilityGranted(mContext)) {
                AdActivityTracker.markPendingAdShow()
                AccessibilityHelper.openAccessibilitySettings(mContext)
            }
        }
    }

    private fun isOverlayGranted(): Boolean {
        // Below API 23 (M) the overlay permission is granted at install time, so it counts as
        // granted without a runtime check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays()
    }

    /**
     * Returns true when granted. In that case the button gets the grey background, is made
     * non-clickable and shows the granted text. Otherwise it gets the coloured background and
     * becomes clickable again.
     */
    private fun refreshAccessibleButton(): Boolean {
        return if (AccessibilityHelper.isAccessibilityGranted(context)) {
            findViewById<TextView>(R.id.tvAccessible).setBackgroundResource(R.drawable.bg_white_c21_s1_ffbbbbbb)
            findViewById<TextView>(R.id.tvAccessible).setTextColor(Color.parseColor(StringDecoder.decode("DlRWc3V0enF3")))
            findViewById<TextView>(R.id.tvAccessible).text = StringDecoder.decode("yIWC1Iu23aOa")
            findViewById<TextView>(R.id.tvAccessible).isClickable = false
            true
        } else {
            findViewById<TextView>(R.id.tvAccessible)
                .setBackgroundResource(R.drawable.bg_white_c21_s1_ff28d4cf)
            findViewById<TextView>(R.id.tvAccessible).setTextColor(Color.parseColor(StringDecoder.decode("DlRWAw9yDHBz")))
            findViewById<TextView>(R.id.tvAccessible).text = StringDecoder.decode("yLyL1Iu23aOa")
            findViewById<TextView>(R.id.tvAccessible).isClickable = true
            false
        }
    }

    /**
     * Mirrors refreshAccessibleButton for the overlay permission, using isOverlayGranted so that
     * pre-M devices always show the granted style.
     */
    private fun refreshFloatButton(): Boolean {
        return if (isOverlayGranted()) {
            findViewById<TextView>(R.id.tvFloat).setBackgroundResource(R.drawable.bg_white_c21_s1_ffbbbbbb)
            findViewById<TextView>(R.id.tvFloat).setTextColor(Color.parseColor(StringDecoder.decode("DlRWc3V0enF3")))
            findViewById<TextView>(R.id.tvFloat).text = StringDecoder.decode("yIWC1Iu23aOa")
            findViewById<TextView>(R.id.tvFloat).isClickable = false
            true
        } else {
            findViewById<TextView>(R.id.tvFloat)
                .setBackgroundResource(R.drawable.bg_white_c21_s1_ff28d4cf)
            findViewById<TextView>(R.id.tvFloat).setTextColor(Color.parseColor(StringDecoder.decode("DlRWAw9yDHBz")))
            findViewById<TextView>(R.id.tvFloat).text = StringDecoder.decode("yLyL1Iu23aOa")
            findViewById<TextView>(R.id.tvFloat).isClickable = true
            false
        }
    }

    /**
     * 上报权限状态事件
     */
    private fun reportPermissionStatus() {
        val hasAccessibility = AccessibilityHelper.isAccessibilityGranted(mContext)
        val hasOverlay = isOverlayGranted()
        // The four branches cover every combination of the two flags. For example, overlay granted
        // but accessibility missing picks the second string, and the else branch means neither is
        // granted.
        val status = when {
            hasAccessibility && hasOverlay -> StringDecoder.decode("yLeY2LSe3Y+106eC")
            hasOverlay && !hasAccessibility -> StringDecoder.decode("yYm117Wa3oab0Z261K2y3q+o1om20r2d")
            hasAccessibility && !hasOverlay -> StringDecoder.decode("yYm116iT36++04251aSZ0au72qym0pGy1aGY")
            else -> StringDecoder.decode("yLeY2LSe3q+f04ut16Ce")
        }
        // The status is sent as the extra field with an empty action, which keeps it apart from
        // the click events that fill in only the action.
        reportEvent("", StringDecoder.decode("y6mt1LK/"), status)
    }

    override fun onCreate() {
        reportPermissionStatus()
        // The activity's lifecycle outlives this popup, so the observer must be removed again in
        // onDetachedFromWindow2.
        mContext.lifecycle.addObserver(observer)
        setupClickListeners()
    }

    /**
     * ON_START fires every time the host activity becomes visible again, which is how a permission
     * granted in system settings reaches the buttons.
     */
    private val observer = object : LifecycleObserver {
        @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
        fun onStart() {
            refreshAccessibleButton()
            refreshFloatButton()
        }
    }

    override fun onDetachedFromWindow2() {
        // The observer is removed before the base detach, so the activity no longer holds a
        // reference to this popup once it leaves the window.
        mContext.lifecycle.removeObserver(observer)
        super.onDetachedFromWindow2()
    }

    /**
     * Category and source are fixed for this dialog. Callers vary only the action, the label
     * (which has a default) and the extra (empty by default).
     */
    private fun reportEvent(
        action: String,
        label: String = StringDecoder.decode("yrCJ1LCN"),
        extra: String = ""
    ) {
        EventTracker2.logEvent(
            StringDecoder.decode("QVteVmhfS19UWFM="),
            EventTracker2.buildTrackParams(
                category = StringDecoder.decode("yrOF1L2e3YGuBxkd"),
                source = StringDecoder.decode("yLyL1YiY3Ze40Kqu26mh0oqB1J+h"),
                action = action,
                label = label,
                extra = extra,
                objectState = objectState,
                activityEnter = activityEnter,
                orderId = orderId
            ),
        )
    }
}
