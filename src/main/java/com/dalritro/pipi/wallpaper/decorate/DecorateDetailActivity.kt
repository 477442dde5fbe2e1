package com.dalritro.pipi.wallpaper.decorate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.io.File

import kotlinx.android.synthetic.main.activity_decorate_detail.*

import unnamed.AccessibilityHelper
import unnamed.ActionCallback
import unnamed.AdContainer
import unnamed.AdListenerAdapter
import unnamed.AdShowController
import unnamed.DownloadCallback
import unnamed.EventTracker2
import com.google.android.exoplayer2.ExoPlayer as ExoMediaPlayer
import unnamed.IntentPageTagHelper
import unnamed.PayCallback
import com.google.android.exoplayer2.MediaItem
import unnamed.ResultCallback4
import unnamed.StringDecoder

/**
 * <p>
 * <B>主要作用:</B> 装饰背景的详情
 */

class DecorateDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_decorate_detail
    }
    private var progress = 100
    private var isPreview = false
    private fun showDownloadProgress(type: Int = 0) {
        clDecorateDetailDownloadProgress.visibility = View.VISIBLE
        clDecorateDetailDownloadProgress.findViewById<TextView>(R.id.tvDownloadProgress).text = ""
        clDecorateDetailDownloadProgress.findViewById<TextView>(R.id.tvDownLoadProgressHint).text =
            when (type) {
                0 -> StringDecoder.decode("")
                1 -> StringDecoder.decode("")
                else -> ""
            }
    }

    /**
     * 是否显示广告
     */
    private fun shouldShowAd(): Boolean {
        return if (!AdManager.canShowAd()
            || AppManager.hasVipTypeOne() || AppManager.hasVipTypeTwo() || AppManager.hasVipTypeThree()
            || (!AppManager.isSourceTypeO(288) && WallPaperModuleHelper.isWallpaperSetupDone())
        ) {
            false
        } else {
            true
        }
    }

    private fun hideDownloadProgress() {
        clDecorateDetailDownloadProgress.visibility = View.GONE
        clDecorateDetailDownloadProgress.findViewById<TextView>(R.id.tvDownloadProgress).text = ""
        clDecorateDetailDownloadProgress.findViewById<TextView>(R.id.tvDownLoadProgressHint).text =
            ""
    }

    private var player: ExoMediaPlayer? = null

    private var wallPaper: WallPaperBean? = null
    override fun initTitle() {
        super.initTitle()
        tvTitle.text = StringDecoder.decode("")
        // 在视图布局完成后初始化播放器
        initPlayerWhenReady()
    }

    private fun initPlayerWhenReady() {
        playerView?.post {
            initPlayerFor(this)
        }
    }

    /**
     * 获取装饰透明度进度
     * @return 装饰透明度进度值
     */
    fun getProgress(): Int {
        return progress
    }

    fun setDecorateProgress(value: Int) {
        progress = value
    }

    override fun initWidgets() {
        super.initWidgets()
        isPreview = intent.getBooleanExtra(StringDecoder.decode(""), false)
        try {
            wallPaper =
                intent.getSerializableExtra(StringDecoder.decode("")) as WallPaperBean
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initListener() {
        llBackTitle?.setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            finish()
        }

        dragProgress.setProgressCallBack(object : DragProgressBar.ProgressCallback {
            override fun onProgressChanged(value: Int) {
                setDecorateProgress(value)
                val alphaNum = "$value%"
                this@DecorateDetailActivity.runOnUiThread {
                    tvAlphaNum.text = alphaNum
                    playerView.alpha = 0.1f + (value.toFloat() / 100) * (0.5f - 0.1f)
                }
            }
        })
        tvSet.setOnClickListener {
            if (!DebouncingUtils.isValid(tvSet, 1000)) return@setOnClickListener
            // 埋点：点击应用
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            if (!cbWxChoose.isChecked && !cbQqChoose.isChecked) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return@setOnClickListener
            }
            if (shouldShowAd() && !isPreview) {
                // 校验通过则直接应用装饰，否则展示激励广告
                WallPaperModuleHelper.checkVipForPay(
                    this,
                    EventHelper().apply {
                        bean = wallPaper?.apply { this.beanType = BeanType.WALLPAPER_DYNAMIC }
                        actionType = 5
                        beanType = StringDecoder.decode("")
                        fromPage = StringDecoder.decode("")
                    },
                    object : PayCallback<Int, Int> {
                        override fun onSuccess(data: Int) {
                            applyDecorate()
                        }
                        override fun onFailure(data: Int) {
                            showRewardAd()
                        }
                    }
                )
            } else {
                applyDecorate()
            }
        }
        imgSwitchDetail.setOnClickListener {
            // 埋点：点击装饰应用
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            val intent = Intent(this, AppSwitchActivity::class.java)
            startActivity(intent)
        }
        rgDecorate.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbWx -> // 显示微信背景
                    imgPreView.setImageResource(R.mipmap.bg_decorate_pre_wx)

                R.id.rbQq -> // 显示QQ背景
                    imgPreView.setImageResource(R.mipmap.bg_decorate_pre_qq)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.stop()
        player?.release()
    }

    override fun onStart() {
        super.onStart()
        player?.play()
        // 埋点：进入页面
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                actionType = StringDecoder.decode("")
            )
        )
    }

    /**
     * 显示激励广告
     */
    private fun showRewardAd() {
        WallPaperModuleHelper.showSupportAuthor(this, EventHelper().apply {
            bean = wallPaper
            actionType = 5
            fromPage = StringDecoder.decode("")
        }, object : ActionCallback {
            override fun onAction() {
                AppManager.recordEvent(StringDecoder.decode(""), 1)
                AdShowController.AdShowControllerBuilder(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    AdType.MOTIVATIONAL
                )
                    .forceShow()
                    .setContainer(AdContainer().apply { attachTo(flDetailDecorateAd) })
                    .setListener(object : AdListenerAdapter() {
                        private var rewarded = false

                        override fun onAdShown(controller: AdShowController) {
                            AppManager.logAdEvent()
                        }

                        override fun onAdRewarded(controller: AdShowController) {
                            EventTracker2.trackEvent(
                                StringDecoder.decode(""),
                                EventTracker2.buildTrackParams(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode("")
                                )
                            )
                            rewarded = true
                        }

                        override fun onAdDismissed(controller: AdShowController) {
                            AppManager.logAdEvent()
                            if (rewarded) applyDecorate()
                        }

                        override fun onAdFailed(controller: AdShowController) {
                            applyDecorate()
                        }

                        override fun onAdImpression(controller: AdShowController) {
                            super.onAdImpression(controller)
                            EventTracker2.trackEvent(
                                StringDecoder.decode(""),
                                EventTracker2.buildTrackParams(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    actionType = StringDecoder.decode(""),
                                    content = StringDecoder.decode("")
                                )
                            )
                        }
                    })
                    .build()
                    .show(this@DecorateDetailActivity)
            }
        })
    }
    /**
     * 应用装饰设置
     */
    private fun applyDecorate() {
        val hasWx = cbWxChoose.isChecked
        val hasQQ = cbQqChoose.isChecked

        // 保存配置到无障碍服务
        AccessibilityHelper.setWxChecked(hasWx)
        AccessibilityHelper.setQqChecked(hasQQ)
        AccessibilityHelper.saveProgress(progress)

        wallPaper?.apply {
            when {
                // 检查是否已经有悬浮窗权限和无障碍服务权限
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionUtils.isGrantedDrawOverlays() && AccessibilityHelper.isServiceEnabled(this@DecorateDetailActivity) -> {
                    // 已有权限，直接应用装饰
                    performSetDecorateView(this)
                }
                else -> {
                    // 没有无障碍权限，请求无障碍权限
                    AccessibilityHelper.requestAccessibility(
                        this@DecorateDetailActivity,
                        object : ResultCallback4<Int> {
                            override fun call(data: Int) {
                                when (data) {
                                    1 -> {
                                        // 获得权限之后,应用装饰设置
                                        performSetDecorateView(this@apply)
                                    }

                                    else -> {
                                        // 拒绝权限后，无法使用装饰
                                        ToastUtils.showShort(StringDecoder.decode(""))
                                    }
                                }
                            }
                        })
                }
            }
        }
    }
    
    /**
     * 执行装饰视图设置
     * @param wp 壁纸数据
     */
    private fun performSetDecorateView(wp: WallPaperBean) {
        val file = File(WallPaperModuleHelper.getWallpaperFilePath(this, wp))
        if (file.exists()) {
            AccessibilityHelper.recordDecorate(this, wp)
            WallPaperModuleHelper.setWallpaperWithCallback(this, SetSuccessScene.DECORATE_WALLPAPER, wp, pageTag) { finish() }
        } else {
            // 如果没有下载，则下载并设置
            downLoadCompleteVideo2SetDecorateView(wp)
        }
    }

    /**
     * 下载装饰并设置
     * @param wp 壁纸数据
     */
    private fun downLoadCompleteVideo2SetDecorateView(wp: WallPaperBean) {
        showDownloadProgress()
        DownloadHelper.downloadWallpaper(this, wp, object :
            DownloadCallback<WallPaperBean> {

            override fun onProgress(current: Int, total: Int) {
                val progressPercentage = formatPercent(current, total)
                val progressText = progressPercentage.toString()
                clDecorateDetailDownloadProgress.findViewById<TextView>(R.id.tvDownloadProgress).text =
                progressText
            }

            override fun complete(qWallPaperBean: WallPaperBean) {
                hideDownloadProgress()
                if (isDestroyed) {
                    return
                }
                val file = File(WallPaperModuleHelper.getWallpaperFilePath(this@DecorateDetailActivity, wp))
                if (file.exists()) {
                    AccessibilityHelper.recordDecorate(this@DecorateDetailActivity, wp)
                    WallPaperModuleHelper.setWallpaperWithCallback(
                        this@DecorateDetailActivity,
                        SetSuccessScene.DECORATE_WALLPAPER, wp,pageTag
                    ) { finish() }
                }
            }

            override fun onError() {
                hideDownloadProgress()
            }
        })
    }

    /**
     * 格式化百分比显示
     * @param current 当前进度
     * @param total 总进度
     * @return 格式化后的百分比字符串
     */
    private fun formatPercent(current: Int, total: Int): String {
        val percent = current.toFloat() / total
        return try {
            (NumberUtils.format(percent, 2).toFloat()*100).toInt().toString()+ "%"
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        fun start(context: Context, wallpaper: WallPaperBean, isPreView: Boolean = false, pageTag: PageTag = PageTag.UNKNOWN) {
            val intent = Intent(context, DecorateDetailActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), isPreView)
                putExtra(StringDecoder.decode(""), wallpaper)
                IntentPageTagHelper.attachPageTag(this, pageTag)
            }
            context.startActivity(intent)
        }

        private fun initPlayerFor(activity: DecorateDetailActivity) {
            activity.player = ExoMediaPlayer.Builder(activity).build().apply {
                // 设置循环播放
                repeatMode = Player.REPEAT_MODE_ONE

                // 准备就绪后自动播放
                playWhenReady = true

                // 开始解析数据源
                prepare()

                // 设置视频容器
                setVideoTextureView(activity.findViewById(R.id.playerView))
            }
            activity.wallPaper?.let {
                val localPath = WallPaperModuleHelper.getWallpaperPathById(activity, it)
                val file = File(localPath)
                val uri = if (file.exists()) {
                    Uri.fromFile(file)
                } else {
                    val videoUrl = it.videoUrl
                    if (!TextUtils.isEmpty(videoUrl)) {
                        Uri.parse(videoUrl)
                    } else {
                        Uri.parse(it.downloadUrl)
                    }
                }
                val mediaItem = MediaItem.fromUri(uri)
                activity.player?.setMediaItem(mediaItem)
            }
        }
    }
}
