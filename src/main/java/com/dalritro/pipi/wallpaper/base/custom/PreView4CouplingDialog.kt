/*
 * Shows a full-screen preview of a couple wallpaper video and reports each user action to
 * EventTracker2. An ExoPlayer is built lazily, loaded from the local wallpaper file or a remote
 * URL, prepared and left paused. onCreate attaches it to the player view and wires the lock, close
 * and select controls. Playback starts only after the LockView reports dismissal, which also
 * clears isLock. While the dialog is shown, the caller's DetailVideoController is paused and
 * previewActive is true; onHide reverses both, and onDismiss stops and releases the player.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import unnamed.DetailVideoController
import unnamed.EventTracker2
import com.google.android.exoplayer2.ExoPlayer as ExoMediaPlayer
import com.google.android.exoplayer2.MediaItem
import unnamed.ResultCallback4
import unnamed.StringDecoder

/**
 * 情侣壁纸 预览的弹窗
 */
class PreView4CouplingDialog(
    context: Context,
    var wallPaperBean: WallPaperBean,
    var mediaPlayerHelper: DetailVideoController
) : BaseFullScreenPopupView(context) {
    companion object {
        /**
         * Shared by all instances: onShow sets it true and onHide sets it false.
         */
        var previewActive = false

        /**
         * Declared in the companion but still able to reach the private exoPlayer, and reading it
         * here is what first builds the player. Zoom mode fills the view by cropping, and the
         * built-in controls are turned off.
         */
        private fun PreView4CouplingDialog.setupPlayerView() {
            val playerView = findViewById<StyledPlayerView>(R.id.playerView)
            if (playerView != null) {
                // 1. 先释放原有播放器
                playerView.player = null
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                playerView.useController = false

                // 2. 创建新播放器并初始化
                val newPlayer = exoPlayer

                playerView.player = newPlayer
            }
        }

        /**
         * Dismisses without calling resultCallback, so the caller is told only about a selection.
         */
        private fun PreView4CouplingDialog.onCloseClick(it: View) {
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("yJGx1o2Oe2PclLPFlbjYloM="),
                    null,
                    StringDecoder.decode("yLeD2KCb")
                )
            )
            dismiss()
        }

        /**
         * Dismisses before notifying; 1 is the only result this dialog sends, and nothing is sent
         * when no callback was set.
         */
        private fun PreView4CouplingDialog.onSetCpClick(it: View) {
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("yJGx1o2Oe2PclLPFlbjYloM="),
                    StringDecoder.decode("xZyO1oqY3ZC00Y2V"),
                    StringDecoder.decode("yrCJ1LCN")
                )
            )
            dismiss()
            resultCallback?.call(1)
        }
    }


    var mContext: Context = context

    private var resultCallback: ResultCallback4<Int>? = null
    /**
     * Returns this so the call can be chained; passing null clears an earlier callback.
     */
    fun setResultCallback(callBack: ResultCallback4<Int>?): PreView4CouplingDialog {
        resultCallback = callBack
        return this
    }


    /**
     * Stays true until the LockView dismissal callback runs; while it is true, onStartEvent will
     * not resume playback.
     */
    var isLock = true
    /**
     * Built on first access; repeat mode 1 is ExoPlayer's repeat-one mode, so the video loops. The
     * source is the downloaded file if it exists, else videoUrl when it is non-empty, else
     * downloadUrl. For example, with no local file and an empty videoUrl, downloadUrl is played.
     */
    private val exoPlayer by lazy {
        ExoMediaPlayer.Builder(context).build().apply {
            setRepeatMode(1)

            val uri = File(WallPaperModuleHelper.getWallpaperPathById(mContext, wallPaperBean))
                .let { file ->
                    if (file.exists()) Uri.fromFile(file)
                    else wallPaperBean.videoUrl.takeIf { !TextUtils.isEmpty(it) }?.let { Uri.parse(it) } ?: Uri.parse(wallPaperBean.downloadUrl)
                }

            setMediaItem(uri.let { MediaItem.fromUri(it) })
            prepare()
            // Prepared so the media loads now, but paused so nothing plays until the lock is
            // dismissed.
            pause()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // 播放视频
        findViewById<StyledPlayerView>(R.id.playerView)?.post {
            // Posted to the view's queue so the player is attached after the view is set up, not
            // during onCreate.
            setupPlayerView()
        }


        // 解锁
        findViewById<LockView>(R.id.lockView).setWallPaperBean(wallPaperBean)
        findViewById<LockView>(R.id.lockView).setDismissListener(object : ResultCallback4<Int> {
            override fun call(result: Int) {
                EventTracker2.trackEvent(
                    StringDecoder.decode("WlNcXUdXSFZH"),
                    EventTracker2.buildTrackParams(
                        StringDecoder.decode("yJGx1o2OCR0F"),
                        StringDecoder.decode("yJGx1o2Oe2PclLPFlbjYloM="),
                        StringDecoder.decode("y4mh1L2e3qyQ0aum"),
                        StringDecoder.decode("y4mh1L2e")
                    )
                )

                // isLock is cleared before play, so later ON_START events also resume playback.
                isLock = false
                exoPlayer.play()
            }

        })

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onCloseClick(it)
        }

        // 选取为情侣壁纸
        findViewById<ConstraintLayout>(R.id.clSetCp).setOnClickListener {
            onSetCpClick(it)
        }
    }

    override fun onShow() {
        super.onShow()
        // 暂停首页中的播放器
        mediaPlayerHelper.pause()
        previewActive = true

        EventTracker2.trackEvent(
            StringDecoder.decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("yJGx1o2Oe2PclLPFlbjYloM="),
                null,
                StringDecoder.decode("y6mt1LK/")
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        // Releases the player's resources, then detaches it from the view.
        exoPlayer.stop()
        exoPlayer.release()
        findViewById<StyledPlayerView>(R.id.playerView).player = null
    }

    override fun onHide() {
        super.onHide()
        // 首页中的播放器恢复播放
        mediaPlayerHelper.resume()
        previewActive = false
    }

    override fun getImplLayoutId() = R.layout.dialog_layout_preview_for_cp

    /**
     * These handlers run only when the dialog receives lifecycle events; on resume, the host
     * controller is paused again, as in onShow.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeEvent() {
        // 暂停首页中的播放器
        mediaPlayerHelper.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStartEvent() {
        if (!isLock) exoPlayer.play()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPauseEvent() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopEvent() {
        // Pauses regardless of isLock; onStartEvent resumes only when unlocked.
        exoPlayer.pause()
    }
}
