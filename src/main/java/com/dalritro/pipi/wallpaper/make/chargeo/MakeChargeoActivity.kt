/*
 * Turns the video-making screen into a charging-wallpaper maker. On Android 6.0 and later, the
 * inherited download starts only after draw-over-other-apps permission is granted, first through a
 * confirmation dialog and then through the system request. When the parent flow calls
 * fetchWallpaper, a user-made wallpaper keyed by videoThumbFileName is saved through
 * ChargeManager, and a success dialog shows this class's extra info.
 */
package com.dalritro.pipi.wallpaper.make.chargeo

import android.os.Build
import android.view.View

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.detail.elment.RequestFloatPermissionDialog
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity

import java.util.LinkedHashMap

import unnamed.PopupBuilder
import unnamed.StringDecoder

class MakeChargeoActivity : MakeVideoActivity() {
    override fun fetchWallpaper() {
        val wallpaper = WallPaperBean()
        wallpaper.userMakeWallpaper = true
        // The thumbnail file name is stored as the id of the user-made wallpaper.
        wallpaper.userMakeWallpaperId = videoThumbFileName
        ChargeManager.saveWallPaper(wallpaper)
        MakeWallpaperSetUpDialog(this@MakeChargeoActivity, SetUpDialogType.success,
            null, getExtraInfo()
        )
            .let {
                // Touching outside the dialog does not close it.
                PopupBuilder.Builder(this@MakeChargeoActivity)
                    .dismissOnTouchOutside(false)
                    .asCustom(it)
                    .show()
            }
    }

    override fun initTitle() {
        super.initTitle()
        (findViewCached(R.id.tvSetWallpaper) as BoomTextView)
            .text = StringDecoder.decode("yYq61YuW3by/3pmT1oiL0rO91KGD0qea16WM")
    }

    override fun startDownload() {
        // Overlay permission is only checked at runtime from API 23. Older versions go straight to
        // the parent download.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if(PermissionUtils.isGrantedDrawOverlays()){
                super.startDownload()
            }else{
                PopupBuilder.Builder(this@MakeChargeoActivity)
                    .asCustom(RequestFloatPermissionDialog(this@MakeChargeoActivity,object :RequestFloatPermissionDialog.Callback2{
                        override fun onConfirm() {
                            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback{
                                override fun onGranted() {
                                    // The super@ qualifier calls the parent download directly, so
                                    // this override's permission check is not repeated.
                                    super@MakeChargeoActivity.startDownload()
                                }

                                override fun onDenied() {
                                   // On denial only a toast is shown, and the download does not
                                   // start.
                                   ToastUtils.showShort(StringDecoder.decode("xZ2H1Iu23aOa0LWB1IWf0Jyv1ai13rSi"))
                                }
                            })
                        }
                    }))
                    .show()
            }
        }else{
            super.startDownload()
        }
    }

    override fun getExtraInfo(): String {
        return StringDecoder.decode("yLe11qOD")
    }
override fun getLayoutId(): Int {
        // Reuses the video maker's layout, which must contain tvSetWallpaper.
        return R.layout.activity_make_video
    }

    override fun findViewCached(id: Int):View? {
        // A view is kept in viewCache once found. An id with no view returns null and is not
        // cached, so it is looked up again on the next call.
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    override fun clearViewCache() {viewCache.clear()
    }
}
