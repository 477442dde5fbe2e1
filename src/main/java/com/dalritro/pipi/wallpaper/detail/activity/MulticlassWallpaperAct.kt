package com.dalritro.pipi.wallpaper.detail.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.GalleryLayoutManager
import com.dalritro.pipi.wallpaper.base.custom.HorizontalDecoration
import com.dalritro.pipi.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.core.AutoMode
import com.dalritro.pipi.wallpaper.detail.MulticlassWallpaperSetHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperListAct.PostType
import com.dalritro.pipi.wallpaper.detail.elment.MakeSure4UseMulticlassWallpaperDialog
import com.dalritro.pipi.wallpaper.detail.elment.RecommendWallpaperDialog
import com.dalritro.pipi.wallpaper.detail.view.MulticlassAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.pet.PetDetailAct

import java.io.File

import kotlinx.android.synthetic.main.activity_multiclass_wallpaper.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.EventTracker2
import com.google.android.exoplayer2.ExoPlayer as ExoMediaPlayer
import unnamed.HolderItem
import unnamed.IntentPageTagHelper
import unnamed.MultiWallpaperBean
import unnamed.IntCallback
import unnamed.ActionCallback
import unnamed.AdContainer
import unnamed.AdListenerAdapter
import unnamed.AdShowController
import com.dalritro.pipi.wallpaper.decorate.Course4DecorateAct
import unnamed.StringDecoder
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.MediaItem
import unnamed.Dialogs
import unnamed.WallpaperListEvent
import unnamed.CurrentPositionEvent
import unnamed.SetResultEvent

class MulticlassWallpaperAct : BaseActivity() {
    var playingPosition = 0
    private var currentItem: HolderItem? = null
    private var modified = false
    val exoPlayer: ExoMediaPlayer by lazy {
        ExoMediaPlayer.Builder(this).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            setVolume(0f)
        }
    }
    var wallpaperList = arrayListOf<WallPaperBean>()
    var wallpaperAdapter = MulticlassAdapter()
    var autoModeAdapter = AutoModeListAdapter()

    override fun getLayoutId(): Int = R.layout.activity_multiclass_wallpaper

    override fun initData() {
        super.initData()
        wallpaperAdapter.setList(wallpaperList)
    }

    override fun initTitle() {
        super.initTitle()
        rcvList.layoutManager = GalleryLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rcvList.addItemDecoration(HorizontalDecoration())
        PagerSnapHelper().attachToRecyclerView(rcvList)
        rcvList.adapter = wallpaperAdapter
        rcvMultiModeList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rcvMultiModeList.adapter = autoModeAdapter
        autoModeAdapter.setList(
                mutableListOf(
                        AutoMode.DOUBLE_CLICK,
                        AutoMode.ONE_HOUR,
                        AutoMode.SIX_HOUR,
                        AutoMode.TEN_HOUR,
                )
        )
        cbVoice.setCheck(!WallPaperModuleHelper.isMuted())
        cbAutoMode.setCheck(MulticlassWallpaperSetHelper.isAutoSetEnabled())
        setMultiModeListVisible(cbAutoMode.isChecked)
        rcvList.smoothScrollToPosition(maxOf(wallpaperList.size - 2, 0))
    }

    override fun initWidgets() {
        super.initWidgets()
        EventBus.getDefault().register(this)
        if (pageTag == PageTag.VIDEO_COMMUNITY) {
            loadListFromIntent()
        } else {
            loadWallpaperData()
        }
    }

    private fun loadListFromIntent() {
        wallpaperList.clear()
        val json = intent.getStringExtra(listExtraKey)
        var list: ArrayList<WallPaperBean>? = null
        try {
            list = GsonUtils.fromJson<ArrayList<WallPaperBean>>(json, GsonUtils.getListType(WallPaperBean::class.java))
        } catch (e: Exception) {
        }
        if (list != null) {
            wallpaperList.addAll(list)
        }
        currentPosition = wallpaperList.size
        wallpaperList.add(WallPaperBean().apply { isOccupy = true })
    }

    private fun loadWallpaperData() {
        wallpaperList.clear()
        MulticlassWallpaperSetHelper.getSavedMultiWallpaper()?.wallpapers?.let {
            wallpaperList.addAll(it)
        }
        val json = intent.getStringExtra(beanExtraKey)
        var bean: WallPaperBean? = null
        try {
            bean = GsonUtils.fromJson(json, WallPaperBean::class.java)
        } catch (e: Exception) {
        }
        currentPosition = wallpaperList.size
        if (bean != null) {
            wallpaperList.add(bean)
        }
        wallpaperList.add(WallPaperBean().apply { isOccupy = true })
    }

    override fun setListeners() {
        super.setListeners()
        tvCourse.setOnClickListener(::onCourseClick)
        imgCol.setOnClickListener(::onCollectClick)
        imgDown.setOnClickListener(::onDownloadClick)
        imgHistory.setOnClickListener(::onHistoryClick)
        wallpaperAdapter.setOnItemClickListener(::onWallpaperAdapterItemClick)
        wallpaperAdapter.setCloseListener(object : IntCallback<Int> {
            override fun call(position: Int) {
                wallpaperAdapter.currentPosition = position
                currentPosition--
                handler.postDelayed({
                    schedulePlayAt(position)
                }, 500)
            }
        })
        tvSet.setOnClickListener(::onSetConfirmed)
        imgBack.setOnClickListener(::onBackClick)
        rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE || rcvList == null) {
                    return
                }
                val layoutManager = rcvList.layoutManager as LinearLayoutManager
                val lastPos = layoutManager.findLastCompletelyVisibleItemPosition()
                schedulePlayAt(lastPos)
            }
        })
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_READY -> {
                        Tag.logMessage(StringDecoder.decode(""))
                        currentItem?.holder()?.itemView?.findViewById<ImageView>(R.id.imgCover)?.isVisible = false
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Tag.logMessage(StringDecoder.decode("") + error.errorCodeName)
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                Tag.logMessage(StringDecoder.decode(""))
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
                val playerView = currentItem?.holder()?.itemView?.findViewById<TextureView>(R.id.playerView)
                playerView?.let {
                    this@MulticlassWallpaperAct.onVideoSizeChanged(
                            it,
                            it.measuredWidth.toFloat(),
                            it.measuredHeight.toFloat(),
                            videoSize.width.toFloat(),
                            videoSize.height.toFloat()
                    )
                }
            }

        })
        autoModeAdapter.setOnItemClickListener(::onAutoModeItemClick)
        cbVoice.setOnClickListener(::onVoiceClick)
        cbAutoMode.setOnClickListener(::onAutoModeClick)
    }

    override fun onStart() {
        super.onStart()
        EventTracker2.report(
                currentPage = StringDecoder.decode(""),
                trackParams = EventTracker2.buildTrackParams(
                        fromPage = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        actionResult = StringDecoder.decode(""),
                )
        )
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallpaperListEvent) {
        this@MulticlassWallpaperAct.runOnUiThread {
            try {
                modified = true
                Tag.logMessage(StringDecoder.decode("") + event)
                val appendList = event.wallpapers
                val data = wallpaperAdapter.data
                // the trailing placeholder item is not counted
                if (appendList.size + data.size - 1 > 10) {
                    return@runOnUiThread
                }
                val scrollPosition = data.size - 1
                data.addAll(data.size - 1, appendList)
                currentPosition = data.size - 1
                wallpaperAdapter.notifyDataSetChanged()
                rcvList.smoothScrollToPosition(scrollPosition)
                EventBus.getDefault().post(CurrentPositionEvent(currentPosition))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            try {
                val item = msg.obj as HolderItem
                playingPosition = msg.arg1
                playVideoItem(item)
            } catch (e: Exception) {
            }
        }
    }

    private fun schedulePlayAt(position: Int) {
        if (position in 0 until wallpaperAdapter.holderMap.size) {
            val item = wallpaperAdapter.holderMap[position]
            Tag.logMessage(StringDecoder.decode("") + position +
                    StringDecoder.decode("") + item?.bean()?.wallpaperName)
            handler.removeCallbacksAndMessages(null)
            handler.sendMessageDelayed(handler.obtainMessage(4096, position, 0, item),
                    500)
        }
    }

    private fun playVideoItem(item: HolderItem) {
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        }
        currentItem?.let {
            exoPlayer.clearVideoTextureView(it.holder().itemView.findViewById<TextureView>(R.id.playerView))
            it.holder().itemView.findViewById<ImageView>(R.id.imgCover).isVisible = true
        }

        currentItem = item
        exoPlayer.setVideoTextureView(item.holder().itemView.findViewById<TextureView>(R.id.playerView))
        resolveVideoUri(item.bean())?.let { videoUri ->
            exoPlayer.apply {
                setMediaItem(MediaItem.fromUri(videoUri))
                prepare()
                play()
            }
        }
        currentItem = item
    }

    private fun resolveVideoUri(bean: WallPaperBean): Uri? {
        var videoUri: Uri? = null
        val videoPath = WallPaperModuleHelper.getWallpaperPathById(this, bean)
        File(videoPath).takeIf { it.exists() }?.apply {
            videoUri = Uri.fromFile(this)
        }
        if (videoUri == null) {
            val videoPathBig = WallPaperModuleHelper.getWallpaperFilePath(this, bean)
            File(videoPathBig).takeIf { it.exists() }?.apply {
                videoUri = Uri.fromFile(this)
            }
        }
        if (videoUri == null) {
            bean.videoUrl?.takeIf { it.isNotEmpty() }?.apply {
                videoUri = Uri.parse(this)
            }
        }
        if (videoUri == null) {
            videoUri = Uri.parse(bean.downloadUrl)
        }
        return videoUri
    }

    /**
     * Center-crops the video inside the texture view, keeping its aspect ratio.
     */
    private fun onVideoSizeChanged(textureView: TextureView, viewWidth: Float, viewHeight: Float, videoWidth: Float, videoHeight: Float) {
        try {
            val matrix = Matrix()
            val scaleX = viewWidth / videoWidth
            val scaleY = viewHeight / videoHeight
            matrix.postScale(videoWidth / viewWidth, videoHeight / viewHeight)
            if (scaleX < scaleY) {
                matrix.preScale(scaleY, scaleY)
                matrix.postTranslate((viewWidth - videoWidth * scaleY) / 2, 0f)
            } else {
                matrix.preScale(scaleX, scaleX)
                matrix.postTranslate(0f, (viewHeight - videoHeight * scaleX) / 2)
            }
            textureView.setTransform(matrix)
            textureView.postInvalidate()
        } catch (e: Exception) {
        }
    }

    private fun onWallpaperAdapterItemClick(
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        onOccupiedItemClick(
                adapter as MulticlassAdapter,
                view,
                position,
        )
    }

    private fun onOccupiedItemClick(adapter: MulticlassAdapter, view: View, position: Int) {
        if (adapter.data[position].isOccupy) {
            EventTracker2.report(
                    currentPage = StringDecoder.decode(""),
                    trackParams = EventTracker2.buildTrackParams(
                            fromPage = StringDecoder.decode(""),
                            actionType = StringDecoder.decode(""),
                            modeType = StringDecoder.decode(""),
                            actionResult = StringDecoder.decode(""),
                    )
            )
            Dialogs.Builder(this)
                    .dismissOnTouchOutside(true)
                    .asCustom(RecommendWallpaperDialog(this))
                    .show()
        }
    }

    private fun onAutoModeItemClick(
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        modified = true
        autoModeAdapter.selectedIndex = position
        autoModeAdapter.notifyDataSetChanged()
    }

    private fun setMultiModeListVisible(visible: Boolean) {
        rcvMultiModeList.isVisible = visible
    }

    private fun onSetWallpaperResult() {
        modified = false
        WallPaperModuleHelper.checkAdThenInvoke(
                this,
                SetSuccessScene.MULTICLASS_WALLPAPER,
                null,
                pageTag
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SetResultEvent) {
        if (event.isSuccess) {
            onSetWallpaperResult()
        }
    }

    private fun getSelectableWallpapers(): ArrayList<WallPaperBean> {
        val list = arrayListOf<WallPaperBean>()
        for (bean in wallpaperAdapter.data) {
            if (!bean.isOccupy) {
                list.add(bean)
            }
        }
        return list
    }

    private fun applyMultiWallpaperSet() {
        val list = getSelectableWallpapers()
        if (list.size < 2) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        WallPaperModuleHelper.setVoiceMuted(!cbVoice.isChecked)
        MulticlassWallpaperSetHelper.setAutoSetEnabled(cbAutoMode.isChecked)
        if (cbAutoMode.isChecked) {
            MulticlassWallpaperSetHelper.setAutoMode(autoModeAdapter.getSelectedMode())
        }
        Tag.logMessage(StringDecoder.decode(""))
        val multiWallpaper = MultiWallpaperBean().apply {
            currentIndex = playingPosition
            wallpapers = list
        }
        MulticlassWallpaperSetHelper.setMultiWallpaper(this, multiWallpaper)
    }

    private fun startMultiSet() {
        if (getSelectableWallpapers().size < 2) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        runWithAdGate {
            applyMultiWallpaperSet()
        }
    }

    private fun shouldSkipAd(): Boolean {
        return !AdManager.isAdEnabled() || AppManager.isAdFree()
    }

    private fun runWithAdGate(action: () -> Unit) {
        if (shouldSkipAd()) {
            action()
            return
        }
        val eventHelper = EventHelper().apply {
            bean = PetDetailAct.getCurrentBean()
            actionType = FunctionScene.SET_MULTICLASS_WALLPAPER.code
            fromPage = StringDecoder.decode("")
        }
        WallPaperModuleHelper.showUnlockDialog(this, eventHelper, object : ActionCallback {
            override fun onConfirm() {
                AppManager.reportUnlock(StringDecoder.decode(""), 1)
                AdShowController.Builder(AdTag.AD_44027)
                        .defaultConfig()
                        .setAdContainer(AdContainer())
                        .setListener(object : AdListenerAdapter() {
                            private var actionDone = false

                            private fun runActionOnce() {
                                if (!actionDone) {
                                    actionDone = true
                                    action()
                                }
                            }

                            override fun onAdClosed(controller: AdShowController) {
                                runActionOnce()
                            }

                            override fun onAdLoadFailed(controller: AdShowController) {
                                runActionOnce()
                            }

                            override fun onAdShowed(controller: AdShowController) {
                                AppManager.recordAdEvent()
                            }

                            override fun onAdCompleted(controller: AdShowController) {
                                AppManager.recordAdEvent()
                                runActionOnce()
                            }
                        })
                        .build()
                        .show(this@MulticlassWallpaperAct)
            }
        })
    }

    private fun onCourseClick(view: View) {
        EventTracker2.report(
                currentPage = StringDecoder.decode(""),
                trackParams = EventTracker2.buildTrackParams(
                        fromPage = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        modeType = StringDecoder.decode(""),
                        actionResult = StringDecoder.decode(""),
                )
        )
        startActivity(Intent(this, Course4DecorateAct::class.java))
    }

    private fun onVoiceClick(view: View) {
        modified = true
        val voice = !cbVoice.isChecked
        EventTracker2.report(
                currentPage = StringDecoder.decode(""),
                trackParams = EventTracker2.buildTrackParams(
                        fromPage = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        modeType = StringDecoder.decode(""),
                        actionResult = StringDecoder.decode(""),
                        voiceOpenResult = StringDecoder.decode(if (voice) "" else ""),
                )
        )
        cbVoice.setCheck(voice)
    }

    private fun onAutoModeClick(view: View) {
        modified = true
        var trackType = ""
        try {
            trackType = autoModeAdapter.data[autoModeAdapter.selectedIndex].des
        } catch (e: Exception) {
        }
        val autoModeState = !cbAutoMode.isChecked
        EventTracker2.report(
                currentPage = StringDecoder.decode(""),
                trackParams = EventTracker2.buildTrackParams(
                        fromPage = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        modeType = StringDecoder.decode(""),
                        actionResult = StringDecoder.decode(""),
                        voiceOpenResult = StringDecoder.decode(if (autoModeState) "" else ""),
                        listType = trackType,
                )
        )
        cbAutoMode.setCheck(autoModeState)
        setMultiModeListVisible(cbAutoMode.isChecked)
    }

    private fun onBackClick(view: View) {
        EventTracker2.report(
                currentPage = StringDecoder.decode(""),
                trackParams = EventTracker2.buildTrackParams(
                        fromPage = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        modeType = StringDecoder.decode(""),
                        actionResult = StringDecoder.decode(""),
                )
        )
        onBackPressed()
    }

    private fun onSetConfirmed(view: View) {
        EventTracker2.report(
                currentPage = StringDecoder.decode(""),
                trackParams = EventTracker2.buildTrackParams(
                        fromPage = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        modeType = StringDecoder.decode(""),
                        actionResult = StringDecoder.decode(""),
                )
        )
        startMultiSet()
    }

    private fun onCollectClick(view: View) {
        EventTracker2.report(
                currentPage = StringDecoder.decode(""),
                trackParams = EventTracker2.buildTrackParams(
                        fromPage = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        modeType = StringDecoder.decode(""),
                        actionResult = StringDecoder.decode(""),
                        listType = StringDecoder.decode(""),
                )
        )
        openListActivity(PostType.COL)
    }

    private fun onHistoryClick(view: View) {
        EventTracker2.report(
                currentPage = StringDecoder.decode(""),
                trackParams = EventTracker2.buildTrackParams(
                        fromPage = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        modeType = StringDecoder.decode(""),
                        actionResult = StringDecoder.decode(""),
                        listType = StringDecoder.decode(""),
                )
        )
        openListActivity(PostType.HISTORY)
    }

    private fun onDownloadClick(view: View) {
        EventTracker2.report(
                currentPage = StringDecoder.decode(""),
                trackParams = EventTracker2.buildTrackParams(
                        fromPage = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        modeType = StringDecoder.decode(""),
                        actionResult = StringDecoder.decode(""),
                        listType = StringDecoder.decode(""),
                )
        )
        openListActivity(PostType.DOWNLOAD)
    }

    private fun openListActivity(type: PostType) {
        val tmpCurrentPosition = if (wallpaperAdapter.data.size - 1 < 0) {
            0
        } else {
            wallpaperAdapter.data.size - 1
        }
        val intent = Intent(this@MulticlassWallpaperAct, MulticlassWallpaperListAct::class.java).apply {
            putExtra(MulticlassWallpaperListAct.key, type.code)
            putExtra(StringDecoder.decode(""), tmpCurrentPosition)
        }
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 50005) {
            if (WallPaperModuleHelper.isVideoWallpaperActive(this)) {
                onSetWallpaperResult()
            }
        }
    }

    override fun onBackPressed() {
        if (modified) {
            MakeSure4UseMulticlassWallpaperDialog.show(this@MulticlassWallpaperAct, {
                super.onBackPressed()
            }, {
                startMultiSet()
            })
        } else {
            super.onBackPressed()
        }
    }

    class AutoModeListAdapter :
            BaseQuickAdapter<AutoMode, BaseViewHolder>(R.layout.item_auto_change_mode_for_multi_wallpaper) {

        var selectedIndex = 0

        override fun convert(helper: BaseViewHolder, item: AutoMode) {
            val tvDes = helper.itemView.findViewById<TextView>(R.id.tvDes)
            tvDes.text = item.des
            if (helper.layoutPosition == selectedIndex) {
                tvDes.setBackgroundResource(R.drawable.bg_common_button_c24)
                tvDes.setTextColor(Color.parseColor(StringDecoder.decode("")))
            } else {
                tvDes.setBackgroundResource(R.drawable.bg_f6f7f9_c24)
                tvDes.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }

        fun getSelectedMode(): AutoMode {
            return this.data[selectedIndex]
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        exoPlayer.release()
        handler.removeCallbacksAndMessages(null)
        destroyCallback()
        destroyCallback = {}
    }

    companion object {
        var beanExtraKey = StringDecoder.decode("")
        var listExtraKey = StringDecoder.decode("")
        var currentPosition = 0
        var destroyCallback: () -> Unit = {}

        fun canAddWallpapers(wallpaperAddSize: Int): Boolean {
            if (currentPosition + wallpaperAddSize > 10) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return false
            }
            return true
        }

        fun startActivityWithBean(
                context: Context,
                bean: WallPaperBean?,
                pageTag: PageTag = PageTag.UNKNOWN,
        ) {
            var realBean = bean
            val wallpaperNum = MulticlassWallpaperSetHelper.getSavedMultiWallpaper()?.wallpapers ?: arrayListOf()
            if (wallpaperNum.size >= 10) {
                ToastUtils.showShort(StringDecoder.decode(""))
                realBean = null
            }
            val intent = Intent(context, MulticlassWallpaperAct::class.java).apply {
                IntentPageTagHelper.setPageTag(this, pageTag)
                realBean?.let {
                    putExtra(beanExtraKey, GsonUtils.toJson(it))
                }
            }
            context.startActivity(intent)
        }

        fun startActivityWithList(
                context: Context,
                wallpaperList: ArrayList<WallPaperBean>,
                pageTag: PageTag = PageTag.VIDEO_COMMUNITY,
        ) {
            val intent = Intent(context, MulticlassWallpaperAct::class.java).apply {
                IntentPageTagHelper.setPageTag(this, pageTag)
                putExtra(listExtraKey, GsonUtils.toJson(wallpaperList))
            }
            context.startActivity(intent)
        }

        // 调用方使用的其它名称

        fun canShow(wallpaperAddSize: Int): Boolean = canAddWallpapers(wallpaperAddSize)

        fun checkLimit(wallpaperAddSize: Int): Boolean = canAddWallpapers(wallpaperAddSize)

        @JvmName("setDestroyCallbackFn")
        fun setDestroyCallback(callback: () -> Unit) {
            destroyCallback = callback
        }

        fun launch(context: Context, bean: WallPaperBean?) = startActivityWithBean(context, bean)

        fun start(context: Context, bean: WallPaperBean?) = startActivityWithBean(context, bean)

        fun openMulticlass(context: Context, bean: WallPaperBean?) = startActivityWithBean(context, bean)

        fun launch(context: Context, wallpaperList: ArrayList<WallPaperBean>, pageTag: PageTag) =
            startActivityWithList(context, wallpaperList, pageTag)
    }
}
