package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.BatteryManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.charge.ChargeAnimType
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * 动态壁纸类型充电view
 */
class WallpaperChargeView : ChargeView {

    /**
     * 播放器view
     */
    private var playerView: StyledPlayerView? = null
    /**
     * 播放器
     */
    private var player: ExoPlayer? = null

    /**
     * chargeView的根view
     */
    private var rootViewRef: WeakReference<ViewGroup>? = null
    /**
     * 上下文
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * @return 动态壁纸充电样式类型
     */
    override fun getStyleType(): ChargeAnimType = ChargeAnimType.VIDEO

    /**
     * 声音按钮切换监听器
     */
    private fun onVoiceToggled(
        hg: WallpaperChargeView, button1: CompoundButton?, checked: Boolean
    ) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        if (checked) {
            ChargeManager.enableVideoAnim()
            hg.setVolume(1f)
            EventBus.getDefault().post(ToggleEvent(true))
        } else {
            ChargeManager.disableVideoAnim()
            hg.setVolume(0f)
            EventBus.getDefault().post(ToggleEvent(false))
        }
    }

    /**
     * 开关切换监听器
     */
    private fun onSwitchToggled(button: CompoundButton?, checked: Boolean) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        ChargeManager.setAutoPlay(checked)
        if (!checked) {
            ChargeManager.release()
        }
    }

    /**
     * 更改壁纸按钮监听器
     */
    private fun onChangeClick(context: Context, v: View?) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        if (AppUtils.isAppForeground()) {
            ChargeManager.release()
        } else {
            val newIntent = Intent(context, MyLauncherActivity::class.java)
            newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(newIntent)
            ChargeManager.release()
        }
    }

    /**
     * 关闭按钮监听器
     */
    private fun onCloseClick(v: View?) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        ChargeManager.release()
    }

    /**
     * 切换开关列表展示
     */
    private fun toggleSwitchPanel(viewGroup: ViewGroup, view: View?) {
        val llRoot = viewGroup.findViewById<LinearLayout>(R.id.llSwitchRoot)
        if (llRoot.visibility == View.VISIBLE) {
            llRoot.visibility = View.GONE
        } else {
            llRoot.visibility = View.VISIBLE
        }
    }

    /**
     * 绑定播放器view
     */
    private fun bindPlayerView(viewGroup: ViewGroup) {
        playerView?.player = null
        playerView = viewGroup.findViewById(com.valmenix.mmbz.R.id.player)
        playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        playerView?.useController = false
        playerView?.player = player
    }

    /**
     * 打开壁纸应用切换
     */
    private fun openAppSwitch(context: Context, v: View?) {
        val intent = Intent(context, AppSwitchActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        ChargeManager.release()
    }

    /**
     * 加载视频壁纸
     */
    private fun loadWallpaperVideo(context: Context) {
        // 进行壁纸的展示, 获取当前展示的壁纸
        val wallPaperBean = ChargeManager.loadWallPaper() ?: return
        val wallPaperFilePath = WallPaperModuleHelper.getWallpaperFilePath(context, wallPaperBean)
        val file = File(wallPaperFilePath)
        if (file.exists()) {
            // 播放视频
            val mediaItem = MediaItem.fromUri(Uri.fromFile(file))
            player?.setMediaItem(mediaItem)
            player?.play()
        }
    }

    /**
     * 获取当前电池电量, 取不到时为50
     */
    private fun getBatteryLevel(context: Context): Int {
        val manager =
            context.getSystemService(StringDecoder.decode("")) as BatteryManager?
                ?: return 50
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    /**
     * 初始化播放器
     */
    private fun initPlayer(context: Context) {
        if (player != null) {
            return
        }
        player = ExoPlayer.Builder(context).build()
        player?.setRepeatMode(Player.REPEAT_MODE_ONE)
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        Tag.log(StringDecoder.decode(""))
                    }
                    Player.STATE_BUFFERING -> {
                        Tag.log(StringDecoder.decode(""))
                    }
                    Player.STATE_READY -> {
                        Tag.log(
                            StringDecoder.decode("")
                        )
                    }
                    Player.STATE_ENDED -> {
                        Tag.log(StringDecoder.decode(""))
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Tag.log(StringDecoder.decode("") + error.errorCodeName)
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
                Tag.log(
                    StringDecoder.decode("") +
                            videoSize.height +
                            StringDecoder.decode("") +
                            videoSize.width
                )
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                Tag.log(StringDecoder.decode(""))
            }
        })
        player?.setPlayWhenReady(true)
        player?.setVolume(if (ChargeManager.isVideoAnimEnabled()) 1f else 0f)
        player?.prepare()
    }

    override fun release() {
        player?.release()
        player = null
        playerView = null
        rootViewRef?.clear()
        rootViewRef = null
        contextRef?.clear()
        contextRef = null
    }

    override fun onAttach(context: Context) {
        loadWallpaperVideo(context)
    }

    override fun getRootView(): ViewGroup? {
        return rootViewRef?.get()
    }

    override fun updateBatteryInfo(level: Int) {
        val viewGroup = rootViewRef?.get() ?: return
        val currentTime = Date()
        val formattedTime = SimpleDateFormat(
            StringDecoder.decode(""), Locale.CHINA
        ).format(currentTime)
        val formattedDate = SimpleDateFormat(
            StringDecoder.decode(""), Locale.CHINA
        ).format(currentTime)
        viewGroup.findViewById<TextView>(R.id.tvTime).text = formattedTime
        viewGroup.findViewById<TextView>(R.id.tvDate).text = formattedDate
        viewGroup.findViewById<TextView>(R.id.tvChargeNum).text =
            StringDecoder.decode("") + level + "%"
    }

    fun setVolume(volume: Float) {
        player?.setVolume(volume)
    }

    override fun pause() {
        pausePlayer()
    }

    private fun pausePlayer() {
        player?.pause()
    }

    override fun createView(context: Context): ViewGroup {
        // 持有上下文
        contextRef = WeakReference(context)
        // 初始化播放器
        initPlayer(context)
        // 初始化view
        val rootView =
            (LayoutInflater.from(context).inflate(com.valmenix.mmbz.R.layout.layout_float_window, null)
                ?: throw NullPointerException(StringDecoder.decode(""))) as ViewGroup
        rootView
            .findViewById<TextView>(R.id.tvHint)
            .run {
                SpanUtils
                    .with(this)
                    .append(StringDecoder.decode(""))
                    .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                    .append(StringDecoder.decode(""))
                    .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                    .append(StringDecoder.decode(""))
                    .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                    .create()
            }
        // 绑定关闭按钮
        rootView
            .findViewById<ImageView>(R.id.imgClose)
            .setOnClickListener { v -> onCloseClick(v) }
        // 打开切换应用页面
        rootView
            .findViewById<TextView>(R.id.tvHint)
            .setOnClickListener { v -> openAppSwitch(context, v) }
        // 切换开关列表的显示
        rootView
            .findViewById<ImageView>(R.id.imgSet)
            .setOnClickListener { v -> toggleSwitchPanel(rootView, v) }
        // 绑定用户配置的声音状态
        if (ChargeManager.isVideoAnimEnabled()) {
            rootView.findViewById<CheckBox>(R.id.cbVoice).isChecked = true
        } else {
            rootView.findViewById<CheckBox>(R.id.cbVoice).isChecked = false
        }
        // 声音按钮切换
        rootView.findViewById<CheckBox>(R.id.cbVoice)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                onVoiceToggled(this@WallpaperChargeView, buttonView, isChecked)
            }
        // 切换开关
        rootView.findViewById<CheckBox>(R.id.cbSwitch)
            .setOnCheckedChangeListener { buttonView, isChecked -> onSwitchToggled(buttonView, isChecked) }
        // 切换壁纸按钮
        rootView.findViewById<TextView>(R.id.tvChange)
            .setOnClickListener { v -> onChangeClick(context, v) }
        // 绑定播放器view
        bindPlayerView(rootView)
        rootViewRef = WeakReference(rootView)
        // 更新电池信息
        updateBatteryInfo(getBatteryLevel(context))
        // 加载视频壁纸
        loadWallpaperVideo(context)
        return rootView
    }
}
