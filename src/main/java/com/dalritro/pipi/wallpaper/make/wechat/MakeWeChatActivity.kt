/*
 * Previews a user-made video wallpaper in a TextureView and stores the user's settings for it
 * before it is saved. A drag bar sets the preview's alpha and the percentage kept in progress. A
 * radio group swaps the static preview image. Two checkboxes, cbWxChoose and cbQqChoose, pick the
 * targets. startDownload first needs at least one checkbox ticked, then overlay permission plus an
 * enabled accessibility service, before handing off to the MakeVideoActivity download.
 * fetchWallpaper pushes the checkbox states and progress into AccessibilityHelper, saves a
 * WallPaperBean and shows a success dialog.
 */
package com.dalritro.pipi.wallpaper.make.wechat

import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.TextureView
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity
import unnamed.AccessibilityHelper
import unnamed.EventTracker2
import unnamed.PopupBuilder
import unnamed.ResultCallback4 as ResultCallback
import unnamed.StringDecoder

class MakeWeChatActivity : MakeVideoActivity() {
    /**
     * Holds the last percentage reported by the drag bar and starts at 100 until the first
     * callback; fetchWallpaper passes it on, and Java code sees the setter as setProgressValue.
     */
    @set:JvmName("setProgressValue")
    var progress = 100

    override fun getLayoutId(): Int = R.layout.activity_make_wechat

    override fun getExtraInfo(): String = StringDecoder.decode("yqie2bWS")

    /**
     * Starts false in this screen and overrides the inherited readiness flag.
     */
    override var isPlayerReady: Boolean = false

    override fun initData() {
        super.initData()

        // Runs after super.initData(), so the player inherited from MakeVideoActivity is bound to
        // this layout's TextureView once the base setup has run.
        player.attachView(findViewById<TextureView>(R.id.makeWeChatPlayerView))
    }

    override fun initListeners() {
        findViewById<LinearLayout>(R.id.llBackTitle)?.setOnClickListener {
            // The back row sends a tracking event with sourceUrl as the location parameter, then
            // closes the screen.
            EventTracker2.track(
                StringDecoder.decode("QFNbWFlRZ0RUWltdU0BURQ=="),
                EventTracker2.buildTrackParams(
                    eventDetailObj = StringDecoder.decode("yLqG1Yqq3ZC00Y2VAx4B"),
                    locationParamObj = sourceUrl,
                    sectionNameObj = StringDecoder.decode("xY2k1Kyo"),
                    recommendNameObj = StringDecoder.decode("yrCJ1LCN"),
                )
            )
            finish()
        }
        findViewById<DragProgressBar>(R.id.dragProgress).setProgressCallBack(object : DragProgressBar.ProgressCallback {
            override fun onProgressChanged(progress: Int) {
                // The qualified name is needed because the callback parameter of the same name
                // shadows the activity field.
                this@MakeWeChatActivity.progress = progress
                // runOnUiThread keeps the label and alpha updates on the UI thread, whichever
                // thread reports the progress.
                runOnUiThread {
                    findViewById<TextView>(R.id.tvAlphaNum).text = "$progress%"
                    // Maps 0–100 onto an alpha of 0.4–0.8, so the preview never disappears; for
                    // example 50 gives 0.5 × 0.4 + 0.4 = 0.6, and 100 gives 0.8.
                    findViewById<TextureView>(R.id.makeWeChatPlayerView).alpha = progress / 100f * 0.4f + 0.4f
                    val decode = StringDecoder.decode("TF5AWVYWBRM=")
                    Log.e(StringDecoder.decode("YXFxfg=="), "$decode${findViewById<TextureView>(R.id.makeWeChatPlayerView).alpha}")
                }
            }
        })
        findViewById<ImageView>(R.id.imgSwitchDetail).setOnClickListener {
            startActivity(Intent(this, AppSwitchActivity::class.java))
        }
        // Only rbQq and rbWx change the preview image; any other checked id leaves it as it is.
        findViewById<RadioGroup>(R.id.rgDecorate).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbQq -> {
                    findViewById<ImageView>(R.id.imgPreView).setImageResource(R.mipmap.bg_decorate_pre_qq)
                }
                R.id.rbWx -> {
                    findViewById<ImageView>(R.id.imgPreView).setImageResource(R.mipmap.bg_decorate_pre_wx)
                }
            }
        }
    }

    override fun fetchWallpaper() {
        // Both checkbox states and the alpha percentage are stored before saveWallpaper runs, and
        // the dialog only opens after saving.
        AccessibilityHelper.setWxChoose(findViewById<CheckBox>(R.id.cbWxChoose).isChecked)
        AccessibilityHelper.setQqChoose(findViewById<CheckBox>(R.id.cbQqChoose).isChecked)
        AccessibilityHelper.setWallpaperProgress(progress)
        val wallPaperBean = WallPaperBean()
        // Marks the bean as user-made and keys it by the fileName inherited from
        // MakeVideoActivity.
        wallPaperBean.userMakeWallpaper = true
        wallPaperBean.userMakeWallpaperId = fileName
        AccessibilityHelper.saveWallpaper(this, wallPaperBean)
        // The success dialog cannot be dismissed by cancelling, and it receives the same extra
        // string this screen returns from getExtraInfo.
        PopupBuilder.Builder(this)
            .setCancelable(false)
            .setDialog(
                MakeWallpaperSetUpDialog(
                    this,
                    SetUpDialogType.success,
                    null,
                    getExtraInfo()
                )
            ).show()
    }

    override fun initTitle() {
        super.initTitle()

        // Hides the close icon that the base title bar would otherwise show.
        findViewById<ImageView>(R.id.ivClose).visibility = View.GONE
    }

    override fun startDownload() {
        // With neither target ticked, a toast is shown and nothing else happens.
        if (!findViewById<CheckBox>(R.id.cbWxChoose).isChecked && !findViewById<CheckBox>(R.id.cbQqChoose).isChecked) {
            ToastUtils.showShort(StringDecoder.decode("xZ2H2Le/3ric36ut2paw0bua27eS0Le21Yuj0ayb"))
            return
        }

        // When both permissions are already in place, the download proceeds at once without
        // prompting.
        if (hasOverlayPermission()) {
            super.startDownload()
            return
        }

        AccessibilityHelper.requestOverlayPermission(this, object : ResultCallback<Int> {
            override fun call(value: Int) {
                // The helper reports 1 for success, which continues with the base download; any
                // other value shows a toast and a failure dialog that cannot be cancelled.
                if (value == 1) {
                    super@MakeWeChatActivity.startDownload()
                } else {
                    ToastUtils.showShort(StringDecoder.decode("xZ2H1Iu23aOa0ayV14ql0Ky81ai13rSi"))
                    PopupBuilder.Builder(this@MakeWeChatActivity).setCancelable(false)
                        .setDialog(
                            MakeWallpaperSetUpDialog(
                                this@MakeWeChatActivity,
                                SetUpDialogType.failure,
                                null
                            )
                        ).show()
                }
            }
        })
    }

    private fun hasOverlayPermission(): Boolean {
        // This check is false on any device below API 23, and it is false unless drawing over
        // other apps is granted and the accessibility service is enabled.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                PermissionUtils.isGrantedDrawOverlays() &&
                AccessibilityHelper.isAccessibilityEnabled(this)
    }
}
