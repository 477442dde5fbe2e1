/*
 * Applies a downloaded image file as the wallpaper: the home screen for type 0 or the lock screen
 * for type 1. onSuccess streams the file into WallpaperManager at screen size and then posts a
 * WallpaperApplyEvent, and a failed download or missing file shows a short toast. In every case
 * the item's progress overlay is hidden when a holder was given.
 */
package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.app.WallpaperManager
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import org.greenrobot.eventbus.EventBus
import unnamed.DownloadCallback
import unnamed.StringDecoder
import unnamed.WallpaperApplyEvent
import java.io.File
import java.io.FileInputStream

class WallpaperDownloadCallback(private val activity: Activity,
                                private val type: Int,
                                private val holder: BaseViewHolder?) : DownloadCallback<String> {
    override fun onFailed() {
        // The holder is optional; with null, only the toast appears.
        holder?.itemView?.findViewById<RelativeLayout>(R.id.rlProgress)?.visibility = View.GONE
        ToastUtils.showShort(StringDecoder.decode("xZyO1oqY3ZeE3oOI"))
    }

    override fun onProgress(progress: Int, max: Int) {
    }

    override fun onSuccess(obj: String) {
        var fis: FileInputStream? = null
        val file = File(obj)
        if (file.exists()) {
            val wallpaperManager = WallpaperManager.getInstance(activity)
            val width = ScreenUtils.getScreenWidth()
            val height = ScreenUtils.getScreenHeight()
            // Asks for a wallpaper size equal to the screen, matching the crop rectangle passed to
            // setStream below.
            wallpaperManager.suggestDesiredDimensions(width, height)
            fis = FileInputStream(file)
            var type_ = 0
            // Types other than 0 or 1 set nothing and post no event, but the stream is still
            // closed and the overlay hidden.
            when (type) {
                0 -> {
                    type_ = WallpaperManager.FLAG_SYSTEM
                    // From API 24 the overload takes a crop rectangle and a target flag; older
                    // versions accept only the stream.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager.setStream(fis, Rect(0, 0, width, height), false, type_)
                    } else {
                        wallpaperManager.setStream(fis)
                    }
                    EventBus.getDefault().post(WallpaperApplyEvent())
                }
                1 -> {
                    type_ = WallpaperManager.FLAG_LOCK
                    // Below API 24 there is no lock-screen target, so this branch sets the
                    // ordinary wallpaper instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager.setStream(fis, Rect(0, 0, width, height), false, type_)
                    } else {
                        wallpaperManager.setStream(fis)
                    }
                    // The lock-screen event carries false and 2, while the home branch posts a
                    // default-constructed event.
                    EventBus.getDefault().post(WallpaperApplyEvent(false, 2))
                }
            }
            fis.close()
        } else {
            ToastUtils.showShort(StringDecoder.decode("xZyO1oqY3ZeE3oOI"))
        }
        holder?.itemView?.findViewById<RelativeLayout>(R.id.rlProgress)?.visibility = View.GONE
    }
}
