/*
 * Shows a full-screen onboarding popup for one wallpaper, with a set-wallpaper step followed by a
 * set-skin step. It reports each step through EventTracker2 and passes the chosen button to a
 * Listener. show() builds the popup only while the companion's shared wallpaperSet flag is false.
 * The popup sets that flag once the skin step is reached, so later show() calls do nothing until
 * setWallpaperSet(false) is called.
 */
package com.dalritro.pipi.wallpaper.bootstrap

import android.app.Activity
import android.content.Context
import android.view.View

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView

import kotlinx.android.synthetic.main.layout_dialog_attribution_newbie_bootstrap.view.*

import unnamed.EventTracker2
import unnamed.PopupBuilder
import unnamed.StringDecoder

/**
 * showType 0 starts at the wallpaper step and 1 starts at the skin step. Any other value is
 * tracked like 1 but keeps the wallpaper-step layout. A null listener means button taps only track
 * and dismiss.
 */
class AttributionNewbieBootstrapDialog(
    context: Context,
    val wallpaperId: Int,
    val listener: Listener?,
    var showType: Int = 0
) : BaseFullScreenPopupView(context) {

    /**
     * At most one of these is called per popup, after a button tap; closing through the blank area
     * calls neither.
     */
    interface Listener {
        fun onWallpaperSelected()
        fun onSkinSelected()
    }

    /**
     * The synthetic views used in onCreate (blank, setWallpaper, setSkin and their hints) come
     * from this layout.
     */
    override fun getImplLayoutId(): Int = R.layout.layout_dialog_attribution_newbie_bootstrap

    /**
     * The two branches track the same event and differ only in the third parameter, chosen by
     * whether showType is 0.
     */
    override fun onCreate() {if (showType == 0) {
        EventTracker2.track(
            StringDecoder.decode("QFNEVEVfWV9qV1ROV0BFVlhbVg=="),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("y6SA1qOe3ruC0LmF14mO0IKY1aim0aSN1r+SBxYD"),
                StringDecoder.decode("yJGx1o2O3bWw05mU1LmO0bid"),
                StringDecoder.decode("xZyO1oqY3ZC00Y2V14yk0pmE"),
                StringDecoder.decode("y6mt1LK/"),
                wallpaperId = wallpaperId.toString()
            )
        )} else {
        EventTracker2.track(
            StringDecoder.decode("QFNEVEVfWV9qV1ROV0BFVlhbVg=="),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("y6SA1qOe3ruC0LmF14mO0IKY1aim0aSN1r+SBxYD"),
                StringDecoder.decode("yJGx1o2O3bWw05mU1LmO0bid"),
                StringDecoder.decode("yqie2bWS0J2L0YqD14yk0pmE"),
                StringDecoder.decode("y6mt1LK/"),
                wallpaperId = wallpaperId.toString()
            )
        )}
        // 直接展示设置皮肤按钮
        if (showType == 1) {
            // wallpaperSet is the companion's shared flag, not a field of this popup, so opening
            // at the skin step already blocks every later show().
            wallpaperSet = true
            setWallpaper.visibility = View.GONE
            setWallpaperHint.visibility = View.GONE
            setSkin.visibility = View.VISIBLE
            setSkinHint.visibility = View.VISIBLE
        }

        // 空白区域点击：设置壁纸按钮可见时切换为设置皮肤按钮，否则关闭弹窗
        blank.setOnClickListener {
            // The wallpaper button's visibility is the only record of the current step. While it
            // is visible the first blank tap advances to the skin step, and the next blank tap
            // dismisses.
            if (setWallpaper.visibility == View.VISIBLE) {
                // 隐藏设置壁纸按钮，展示设置皮肤按钮
                setWallpaper.visibility = View.GONE
                setWallpaperHint.visibility = View.GONE
                // This tracks leaving the wallpaper step, and the next call tracks the same
                // skin-step showing that onCreate tracks when showType is not 0.
                EventTracker2.track(
                    StringDecoder.decode("QFNEVEVfWV9qV1ROV0BFVlhbVg=="),
                    EventTracker2.buildTrackParams(
                        StringDecoder.decode("y6SA1qOe3ruC0LmF14mO0IKY1aim0aSN1r+SBxYD"),
                        StringDecoder.decode("yJGx1o2O3bWw05mU1LmO0bid"),
                        StringDecoder.decode("xZyO1JS334mN04u415+N0rOL2qKb"),
                        StringDecoder.decode("yrCJ1LCN"),
                        wallpaperId = wallpaperId.toString()
                    )
                )
                EventTracker2.track(
                    StringDecoder.decode("QFNEVEVfWV9qV1ROV0BFVlhbVg=="),
                    EventTracker2.buildTrackParams(
                        StringDecoder.decode("y6SA1qOe3ruC0LmF14mO0IKY1aim0aSN1r+SBxYD"),
                        StringDecoder.decode("yJGx1o2O3bWw05mU1LmO0bid"),
                        StringDecoder.decode("yqie2bWS0J2L0YqD14yk0pmE"),
                        StringDecoder.decode("y6mt1LK/"),
                        wallpaperId = wallpaperId.toString()
                    )
                )
                setSkin.visibility = View.VISIBLE
                setSkinHint.visibility = View.VISIBLE
                // The flag is set only on reaching the skin step; tapping setWallpaper does not
                // set it.
                wallpaperSet = true
            } else {
                EventTracker2.track(
                    StringDecoder.decode("QFNEVEVfWV9qV1ROV0BFVlhbVg=="),
                    EventTracker2.buildTrackParams(
                        StringDecoder.decode("y6SA1qOe3ruC0LmF14mO0IKY1aim0aSN1r+SBxYD"),
                        StringDecoder.decode("yJGx1o2O3bWw05mU1LmO0bid"),
                        StringDecoder.decode("yqie2bWS0J2L0YqD14yk0pmE1rCF3rqf"),
                        StringDecoder.decode("yrCJ1LCN"),
                        wallpaperId = wallpaperId.toString()
                    )
                )
                dismiss()
            }
        }

        // 设置壁纸按钮点击：关闭弹窗并通知监听器
        setWallpaper.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("QFNEVEVfWV9qV1ROV0BFVlhbVg=="),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("y6SA1qOe3ruC0LmF14mO0IKY1aim0aSN1r+SBxYD"),
                    StringDecoder.decode("yJGx1o2O3bWw05mU1LmO0bid"),
                    StringDecoder.decode("xZyO1oqY3ZC00Y2V"),
                    StringDecoder.decode("yrCJ1LCN"),
                    wallpaperId = wallpaperId.toString()
                )
            )
            // dismiss() is requested before the listener is told, so the callback runs while the
            // popup is closing.
            dismiss()
            listener?.onWallpaperSelected()
        }

        // 设置皮肤按钮点击：关闭弹窗并通知监听器
        setSkin.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("QFNEVEVfWV9qV1ROV0BFVlhbVg=="),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("y6SA1qOe3ruC0LmF14mO0IKY1aim0aSN1r+SBxYD"),
                    StringDecoder.decode("yJGx1o2O3bWw05mU1LmO0bid"),
                    StringDecoder.decode("xZyO1oqY36mb3rWJ"),
                    StringDecoder.decode("yrCJ1LCN"),
                    wallpaperId = wallpaperId.toString()
                )
            )
            dismiss()
            listener?.onSkinSelected()
        }
    }

    companion object {
        fun show(
            activity: Activity,
            wallpaperId: Int,
            listener: Listener,
            showType: Int = 0
        ) {
            // Returns without showing anything and without calling the listener.
            if (isWallpaperSet()) return
            // Touches outside do not dismiss, so only the buttons and the blank-area handler close
            // the popup.
            PopupBuilder.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(
                    AttributionNewbieBootstrapDialog(activity, wallpaperId, listener, showType)
                )
                .show()
        }

        /**
         * This flag is shared by all instances for as long as the process runs; nothing here
         * stores it anywhere else.
         */
        private var wallpaperSet = false

        fun isWallpaperSet(): Boolean = wallpaperSet
        /**
         * This is the only way to clear the flag; passing false lets show() display the popup
         * again.
         */
        fun setWallpaperSet(set: Boolean) {
            wallpaperSet = set
        }
    }
}
