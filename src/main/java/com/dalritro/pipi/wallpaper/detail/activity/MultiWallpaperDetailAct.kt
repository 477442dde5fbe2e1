/*
 * Shows one wallpaper's video and lets the user add it to a list. initWidgets reads a JSON-encoded
 * WallPaperBean and a post type from the intent. initTitle binds the shared player to the
 * StyledPlayerView and starts the video, but only if currentBean was already set. onStart and the
 * back and add buttons each report a tracking event. The add button posts the bean on EventBus and
 * finishes the page one second later.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WallpaperListEvent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

/**
 * 壁纸详情
 */
class MultiWallpaperDetailAct : BaseActivity() {
    /**
     * Built on first access. Repeat mode 1 is ExoPlayer's repeat-one mode, so the current video
     * loops until the page is destroyed.
     */
    val player by lazy {
        ExoPlayer.Builder(this@MultiWallpaperDetailAct)
            .build()
            .apply {
                setRepeatMode(1)
                setVolume(1.0f)
            }
    }

    var currentBean: WallPaperBean? = null
    /**
     * Starts as the COL code. initWidgets overwrites it from the intent, and a missing extra gives
     * 1.
     */
    var postType: Int = MulticlassWallpaperListAct.PostType.COL.code

    companion object {
        /**
         * Intent extra key under which the caller passes the bean as a JSON string.
         */
        var extraKey: String = StringDecoder.decode("enN8fWd3aHZnaXVoc34=")
    }

    /**
     * 播放视频
     */
    private fun playVideo(data: WallPaperBean) {
        // When videoUrl is null, no media item is set and the player stays idle.
        data.videoUrl?.let { url ->
            val mediaItem = MediaItem.fromUri(url)
            player.setMediaItem(mediaItem)
            player.prepare()
            player.play()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_multi_wallpaper_detail
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the player cannot be used again, so this page needs no further playback
        // calls.
        player.release()
    }

    override fun initWidgets() {
        super.initWidgets()
        // On any exception the trace is printed and currentBean stays null, so initTitle plays
        // nothing and the tracking events report an empty article id. If fromJson throws, postType
        // also keeps its default.
        try {
            currentBean = GsonUtils.fromJson(
                intent.getStringExtra(extraKey),
                WallPaperBean::class.java
            )
            postType = intent.getIntExtra(MulticlassWallpaperListAct.postTypeExtraKey, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initTitle() {
        super.initTitle()
        // Without a bean the player view is never bound to the player.
        currentBean?.let { bean ->
            val playerView = findViewById<StyledPlayerView>(R.id.playerView)
            playerView?.useController = false // 禁用控制器
            // In ExoPlayer, value 4 is the zoom mode, which scales the video to cover the view and
            // crops whatever overflows.
            playerView?.resizeMode = 4 // 设置缩放模式为填充
            playerView?.player = player

            playVideo(bean)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so one visit can report
        // several events.
        EventTracker2.report(
            eventCode = StringDecoder.decode("TEdEXmhVUFJbUVI="),
            eventParams = EventTracker2.buildTrackParams(
                classifyName = StringDecoder.decode("xbWa1L2e3r6X05Ss1YqJBhgI"),
                eventDesc = StringDecoder.decode("xZW22JWn3qGY0KOT25GE3qua1a6r0qi7"),
                actionType = StringDecoder.decode("y6mt1LK/"),
                articleId = (currentBean?.id ?: "").toString(),
                extra1 = MulticlassWallpaperListAct.formatPostType(postType)
            )
        )
    }

    override fun initListener() {
        super.initListener()
        // The back event carries no article id or post type, unlike the start and add events.
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            EventTracker2.report(
                eventCode = StringDecoder.decode("TEdEXmhVUFJbUVI="),
                eventParams = EventTracker2.buildTrackParams(
                    classifyName = StringDecoder.decode("xbWa1L2e3r6X05Ss1YqJBhgI"),
                    eventDesc = StringDecoder.decode("xZW22JWn3qGY0KOT25GE3qua1a6r0qi7"),
                    clickId = StringDecoder.decode("xY2k1Kyo"),
                    actionType = StringDecoder.decode("yrCJ1LCN")
                )
            )
            finish()
        }
        findViewById<TextView>(R.id.tvAdd).setOnClickListener {
            EventTracker2.report(
                eventCode = StringDecoder.decode("TEdEXmhVUFJbUVI="),
                eventParams = EventTracker2.buildTrackParams(
                    classifyName = StringDecoder.decode("xbWa1L2e3r6X05Ss1YqJBhgI"),
                    eventDesc = StringDecoder.decode("xZW22JWn3qGY0KOT25GE3qua1a6r0qi7"),
                    clickId = StringDecoder.decode("yJ2M1LKT3ZC00Y2V1Z6Q0piO"),
                    actionType = StringDecoder.decode("yrCJ1LCN"),
                    articleId = (currentBean?.id ?: "").toString(),
                    extra1 = MulticlassWallpaperListAct.formatPostType(postType)
                )
            )
            currentBean?.let { bean ->
                if (MulticlassWallpaperAct.canShow(1)) {
                    // Subscribers receive a one-element list that holds this bean.
                    EventBus.getDefault().post(
                        WallpaperListEvent(arrayListOf(bean))
                    )
                    AppManager.logAction(StringDecoder.decode("yJ2M1LKT3IuY"), activity = this)
                    // 延迟一秒后关闭提示并退出页面
                    Handler(Looper.getMainLooper()).postDelayed({
                        AppManager.hideProgress(this)
                        ToastUtils.showShort(StringDecoder.decode("yJ2M1LKT3rul072y"))
                        finish()
                    }, 1000)
                }
            }
        }
    }
}
