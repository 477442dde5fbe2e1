package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ExoPlayer as ExoMediaPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import java.lang.ref.WeakReference

class DetailVideoController {

    var player: ExoMediaPlayer? = null

    private var playerViewRef: WeakReference<StyledPlayerView>? = null

    var context: Context? = null
    var adapter: BaseDetailAdapter? = null
    var currentWallPaper: WallPaperBean? = null
        private set
    @get:JvmName("holdersMap")
    var holders: HashMap<Int, HolderItem> = hashMapOf()
    fun getHolders() = holders
    var pageSource: String? = ""
    private val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0x10001) {
                val position = msg.arg1
                //目标位置的holder还未绑定时稍后重试
                if (!holders.containsKey(position)) {
                    val message = obtainMessage(0x10001, position, 0)
                    sendMessageDelayed(message, 10)
                } else {
                    updateVisibleHolders()
                }
            }
        }
    }

    private fun playUri(videoUri: Uri, holder: BaseViewHolder) {
        try {
            initPlayer()
            player?.prepare()

            val playerView = holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView)
            //先解除上一个视图与播放器的绑定
            playerViewRef?.get()?.player = null
            playerViewRef = WeakReference(playerView)
            playerView.player = player
            val mediaItem = MediaItem.fromUri(videoUri)
            player?.setMediaItem(mediaItem)
        } catch (e: Exception) {
        }
    }

    private fun initPlayer() {
        if (context == null) {
            return
        }
        if (player != null) {
            return
        }
        player = ExoMediaPlayer.Builder(context!!).build()
        player?.repeatMode = Player.REPEAT_MODE_ONE
        player?.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                Tag.printLog(StringDecoder.decode(""))
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
                Tag.printLog(
                    StringDecoder.decode("") + videoSize.height +
                            StringDecoder.decode("") + videoSize.width
                )
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Tag.printLog(StringDecoder.decode("") + error.errorCodeName)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        Tag.printLog(StringDecoder.decode(""))
                    }
                    Player.STATE_BUFFERING -> {
                        Tag.printLog(StringDecoder.decode(""))
                    }
                    Player.STATE_READY -> {
                        Tag.printLog(StringDecoder.decode(""))
                        //在准备好之后才进行play
                        try {
                            adapter?.let { detailAdapter ->
                                val layoutManager =
                                    detailAdapter.recyclerView.layoutManager as LinearLayoutManager
                                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                                if (!holders.containsKey(position)) {
                                    return
                                }
                                val holder = holders[position]?.viewHolder
                                val pb = holder?.itemView?.findViewById<RelativeLayout>(R.id.rlProgress)
                                pb?.visibility = View.GONE
                                val pic = holder?.itemView?.findViewById<ImageView>(R.id.ivDetail)
                                pic?.visibility = View.GONE
                                val wallPaper = holders[position]?.wallPaper
                                if (wallPaper != null) {
                                    if (currentWallPaper != null && currentWallPaper?.id == wallPaper.id) {
                                        //同一个视频继续播放时不重置开始时间
                                    } else {
                                        //记录新视频的开始播放时间
                                        val currentTimeMillis = System.currentTimeMillis()
                                        wallPaper.startPlayTime = currentTimeMillis
                                        currentWallPaper = wallPaper
                                        Tag.printLog(
                                            StringDecoder.decode("") + currentWallPaper?.id +
                                                    StringDecoder.decode("") + currentTimeMillis,
                                            StringDecoder.decode("")
                                        )
                                    }
                                    EventTracker2.track(
                                        StringDecoder.decode(""),
                                        EventTracker2.buildTrackParams(
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""),
                                            actionName = StringDecoder.decode(""),
                                            resPosition = wallPaper.id.toString(),
                                        )
                                    )
                                }
                            }

                        } catch (e: Exception) {
                        }

                        if (player?.isPlaying == false) {
                            player?.play()
                        }

                    }
                    Player.STATE_ENDED -> {
                        Tag.printLog(StringDecoder.decode(""))
                    }
                }
            }

        })
        player?.prepare()
    }

    //上报当前视频的播放时长
    fun reportPlayTime() {
        if (currentWallPaper == null) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        val currentTimeStart = currentWallPaper?.startPlayTime ?: 0
        if (currentTimeStart != 0L && currentTimeMillis > currentTimeStart) {
            val playTimeDurations = currentTimeMillis - currentTimeStart
            Tag.printLog(
                StringDecoder.decode("") + currentWallPaper?.id +
                        StringDecoder.decode("") + playTimeDurations,
                StringDecoder.decode("")
            )
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    playDurations = playTimeDurations.toString(),
                    resPosition = currentWallPaper?.id.toString(),
                    gender = AppManager.getSex(),
                    authorName = pageSource ?: ""
                )
            )
        }
        currentWallPaper = null
    }

    fun mute() {
        player?.volume = 0f
    }

    fun unmute() {
        player?.volume = 1f
    }


    fun clearWallPaper() {
        currentWallPaper = null
    }

    fun showPosition(position: Int = 0) {
        if ((adapter?.wallpaperType ?: 0) != 0) {
            return
        }
        if (!holders.containsKey(position)) {
            val message = handler.obtainMessage(0x10001, position, 0)
            handler.sendMessageDelayed(message, 10)
        } else {
            updateVisibleHolders()
        }
    }

    fun resume() {
        player?.play()
    }

    fun pause() {
        player?.pause()
    }

    fun release() {
        try {
            Tag.printLog(StringDecoder.decode(""))
            handler.removeCallbacksAndMessages(null)
            player?.release()
            player = null
            //重用SurfaceView清空等待手动重新赋值
            playerViewRef = null
            //上报播放时长
            reportPlayTime()
        } catch (e: Exception) {

        }
    }

    fun updateVisibleHolders() {
        if (context == null) {
            return
        }
        //先暂停当前播放
        player?.pause()
        if (adapter == null) return
        val layoutManager = adapter!!.recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (holders.containsKey(position - 1)) {
            holders[position - 1]?.viewHolder?.itemView?.findViewById<ImageView>(R.id.ivDetail)?.visibility =
                View.VISIBLE
            holders[position - 1]?.viewHolder?.itemView?.findViewById<RelativeLayout>(R.id.flLoadDetailAd)?.visibility =
                View.GONE
            holders[position - 1]?.viewHolder?.itemView?.findViewById<RelativeLayout>(R.id.flLoadDetailAd)
                ?.removeAllViews()
        }
        if (holders.containsKey(position + 1)) {
            holders[position + 1]?.viewHolder?.itemView?.findViewById<ImageView>(R.id.ivDetail)?.visibility =
                View.VISIBLE
            holders[position + 1]?.viewHolder?.itemView?.findViewById<RelativeLayout>(R.id.flLoadDetailAd)?.visibility =
                View.GONE
            holders[position + 1]?.viewHolder?.itemView?.findViewById<RelativeLayout>(R.id.flLoadDetailAd)
                ?.removeAllViews()
        }

        Tag.printLog(StringDecoder.decode(""))
        if (!holders.containsKey(position)) {
            return
        }

        val holder = holders[position]?.viewHolder
        val wallPaper = holders[position]?.wallPaper
        if (holder == null) {
            return
        }

        if (wallPaper == null){
            return
        }

        if (AppManager.isSourceTypeO(227)) {
            //设为壁纸按钮
            holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).startPulse()
        }
        holder.itemView.findViewById<RelativeLayout>(R.id.flLoadDetailAd).visibility = View.GONE
        holder.itemView.findViewById<RelativeLayout>(R.id.flLoadDetailAd).removeAllViews()
        val wallpaperPathById =
            WallPaperModuleHelper.getWallpaperPathById(context!!, wallPaper)
        val videoFile = File(wallpaperPathById)
        var videoUri: Uri
        if (videoFile.exists()) {
            Tag.printLog(StringDecoder.decode("") + wallPaper.designer)
            videoUri = Uri.fromFile(videoFile)
        } else {
            Tag.printLog(
                StringDecoder.decode("") + wallPaper.designer
            )
            if (holders.containsKey(position)) {
                holders[position]?.viewHolder?.itemView?.findViewById<ImageView>(R.id.ivDetail)?.visibility =
                    View.VISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.rlProgress).visibility =
                    View.VISIBLE
                loadAd(adapter!!.activity, holder)
            }
            DownloadHelper.download(wallPaper)
            //如果视频为空
            videoUri = if (!TextUtils.isEmpty(wallPaper.videoUrl)) {
                Uri.parse(wallPaper.videoUrl)
            } else {
                Uri.parse(wallPaper.downloadUrl)
            }
        }

        playUri(videoUri, holder)
    }


    private fun loadAd(activity: Activity, holder: BaseViewHolder) {
        if (!AppManager.isSourceTypeO(212)) {
            return
        }
        var flow = holder.itemView.findViewById<RelativeLayout>(R.id.flLoadDetailAd)
        AdShowController.AdShowControllerBuilder(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            AdType.FLOW
        )
            .setExtra(flow)
            .setListener(object : AdListenerAdapter() {
                override fun onAdReady(viewGroup: AdShowController) {
                    val adView = viewGroup.extra
                    if (adView is ViewGroup) {
                        adView.removeAllViews()
                        val bgFrameLayout = FrameLayout(activity)
                        bgFrameLayout.background =
                            activity.resources?.getDrawable(com.valmenix.mmbz.R.drawable.bg_white_c16)
                        bgFrameLayout.setPadding(
                            ConvertUtils.dp2px(16f),
                            ConvertUtils.dp2px(16f),
                            ConvertUtils.dp2px(16f),
                            0
                        )
                        adView.addView(
                            bgFrameLayout,
                            FrameLayout.LayoutParams(
                                ConvertUtils.dp2px(296f),
                                ConvertUtils.dp2px(286f)
                            )
                        )
                        val customFeedContainer = AdContainer()
                        customFeedContainer.attachTo(bgFrameLayout)
                        viewGroup.loadAd(activity, customFeedContainer)
                    }
                }
            })
            .build()
            .show(activity);
    }
}
