/*
 * Shows a touch-driven wallpaper preview and lets the user apply it. initWidgets reads the bean
 * and check-more flag from the intent that launch builds, and initData passes the bean to
 * WallpaperLoader. On success, startDetail creates a GLSurfaceView with a preview renderer, wires
 * the set button and reports exposure. When ads are allowed and the renderer is not ready, tapping
 * set first runs a pay check and then possibly a reward ad, and either success calls
 * refreshVipState. EventBus registration lasts from initWidgets to onDestroy.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import unnamed.ActionCallback
import unnamed.AdListenerAdapter
import unnamed.AdShowController
import unnamed.EventTracker2
import unnamed.IntentPageTagHelper
import unnamed.PayCallback
import unnamed.StringDecoder
import unnamed.TouchWallpaperManager
import unnamed.UserInfoEvent
import unnamed.VipHelper
import unnamed.WallpaperLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 互动壁纸详情页
 */
class TouchWallpaperDetailAct : BaseActivity() {

    /**
     * Filled from the intent in initWidgets; stays null if the extra is missing or of another
     * type, and then loading, applying and reward requests all do nothing.
     */
    var bean: TouchWallpaperBean? = null

    private var glView: GLSurfaceView? = null
    /**
     * Created together with glView in setupGlView; while it is null, onPause and onResume skip the
     * GL view calls and onDestroy releases nothing.
     */
    private var renderer: TouchWallpaperRenderer? = null

    private var showCheckMore = false
    /**
     * True while the lottie guide is on screen; the first down or move touch hides it early,
     * otherwise the 3500 ms delayed hide clears it.
     */
    private var lottieVisible = false
    /**
     * Counts onStart calls; the first exposure comes from startDetail after loading, so only later
     * starts report here.
     */
    private var startCount = 0

    override fun getLayoutId() = R.layout.activity_touch_wallpaper_detail

    /**
     * Only the loader's success result reaches startDetail; on failure a toast is shown and no GL
     * view is ever created.
     */
    override fun initData() {
        super.initData()
        bean?.let { b ->
            WallpaperLoader(b, object : PayCallback<TouchWallpaperBean, TouchWallpaperBean> {
                override fun onSuccess(obj: TouchWallpaperBean) { Tag.tag(StringDecoder.decode("xYe0142m3bmV3oqQ15690b6o")); startDetail(obj) }
                override fun onFailure(obj: TouchWallpaperBean) { ToastUtils.showShort(StringDecoder.decode("xYe0142m3bmV3oqQ15SA34Kd")) }
            }).load()
        }
    }

    override fun initTitle() { findViewById<TextView>(R.id.tvCheckMore).visibility = if (showCheckMore) View.VISIBLE else View.GONE }
    override fun bindViews() { super.bindViews(); findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }; findViewById<TextView>(R.id.tvCheckMore).setOnClickListener { onCheckMoreClick() } }
    /**
     * The as? cast gives null instead of a crash when the extra is not a TouchWallpaperBean.
     */
    override fun initWidgets() { super.initWidgets(); EventBus.getDefault().register(this); bean = intent.getSerializableExtra(beanExtraKey) as? TouchWallpaperBean; showCheckMore = intent.getBooleanExtra(flagExtraKey, false) }
    /**
     * Only a user-info event with vip equal to 1 triggers a refresh; null info or other values are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserInfoEvent) { val info = event.userInfo; if (info != null && info.vip == 1) refreshVipState() }
    /**
     * Starts the set-wallpaper flow only for REQUEST_PAY and only when VipHelper reports the user
     * as paid.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { super.onActivityResult(requestCode, resultCode, data); if (requestCode == REQUEST_PAY && VipHelper.isPaid(this)) WallPaperModuleHelper.setWallpaperFlow(this, SetSuccessScene.TOUCH_WALLPAPER, bean, pageTag) }
    override fun onDestroy() { super.onDestroy(); EventBus.getDefault().unregister(this); renderer?.release() }
    override fun onPause() { super.onPause(); if (renderer != null) glView?.onPause() }
    override fun onResume() { super.onResume(); if (renderer != null) glView?.onResume() }
    /**
     * Incremented before the check, so the first start gives 1 and is skipped, and a return from
     * another screen gives 2 and reports.
     */
    override fun onStart() { startCount++; super.onStart(); if (startCount > 1) reportExposure() }

    /**
     * With ads allowed and no VIP, a renderer whose isReady is false gets the alternative button
     * text and a guide animation. A null or ready renderer, or the no-ads or VIP case, gets the
     * lottie guide and a reset preview.
     */
    private fun startDetail(bean: TouchWallpaperBean) {
        setupGlView(bean)
        val tvSetWallpaper = findViewById<TextView>(R.id.tvSetWallpaper)
        tvSetWallpaper.setOnClickListener { onSetClick(bean) }
        if (AdManager.canShowAd() && !AppManager.hasAnyVip()) {
            if (renderer?.isReady != false) { showLottieGuide(); resetPreview() } else {
                tvSetWallpaper.text = StringDecoder.decode("xZWT2KO33ZC00Y2V")
                renderer?.showGuideAnim(findViewById<RelativeLayout>(R.id.rlGuideAnimContainer))
            }
        } else { showLottieGuide(); resetPreview() }
        reportExposure()
    }

    /**
     * Builds an OpenGL ES 2.0 view with a PREVIEW renderer and places it in glContainer.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupGlView(bean: TouchWallpaperBean) {
        VipHelper.bindBean(bean)
        glView = GLSurfaceView(this).apply {
            setEGLContextClientVersion(2)
            val r = TouchWallpaperRenderer(context, TouchWallpaperRenderer.Type.PREVIEW)
            renderer = r
            setRenderer(r)
        }
        findViewById<FrameLayout>(R.id.glContainer).apply { removeView(glView); addView(glView) }
        // Down and move events are consumed and their coordinates are queued to the GL thread for
        // renderer.onTouch. Up queues applyPreview, and other actions are not consumed.
        glView?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> { if (lottieVisible) { findViewById<View>(R.id.lottieView).visibility = View.GONE; lottieVisible = false }; glView!!.queueEvent { renderer?.onTouch(event.x, event.y) }; true }
                MotionEvent.ACTION_UP -> { glView!!.queueEvent { applyPreview(bean) }; true }
                else -> false
            }
        }
    }

    /**
     * If VipHelper says the guide was not shown yet, it shows the lottie view, stores true under
     * lottieShownSpKey and hides the view after 3500 ms. Otherwise it hides the view unless an
     * earlier call still has it visible.
     */
    private fun showLottieGuide() {
        if (!VipHelper.isGuideShown()) {
            findViewById<View>(R.id.lottieView)?.visibility = View.VISIBLE; lottieVisible = true
            SPUtils.getInstance().put(lottieShownSpKey, true)
            findViewById<View>(R.id.lottieView)?.postDelayed({ findViewById<View>(R.id.lottieView)?.visibility = View.GONE; lottieVisible = false }, 3500L)
        } else if (!lottieVisible) findViewById<View>(R.id.lottieView)?.visibility = View.GONE
    }

    /**
     * Used again by refreshVipState after VIP or reward success, so the preview and button text
     * return to their default state.
     */
    private fun resetPreview() { renderer?.reset(); findViewById<TextView>(R.id.tvSetWallpaper)?.text = StringDecoder.decode("xZyO1oqY3ZC00Y2V"); showLottieGuide() }
    private fun refreshVipState() { resetPreview(); reportExposure() }

    /**
     * The tracked label depends on renderer readiness and execVipFeatures. Tracking happens before
     * deciding between the reward flow and applying.
     */
    private fun onSetClick(bean: TouchWallpaperBean) {
        EventTracker2.track(StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.buildTrackParams(StringDecoder.decode("yJGx1o2OCR0F"), StringDecoder.decode("xZWW17Op3ZC00Y2V2p+X0bW92pSD"), StringDecoder.decode(if (renderer?.isReady == true) "xZyO1oqY3ZC00Y2V" else "xZWT2KO33ZC00Y2V"), StringDecoder.decode("yrCJ1LCN"), null, bean.id, 0, pageTag.info, StringDecoder.decode(if (bean.execVipFeatures == 1) "W1tA" else "yIuP1Ka8")))
        // Without an unlocked renderer the ad flow has to run first
        if (AdManager.canShowAd() && renderer?.isReady != true) { requestRewardAd(); return }
        applyWallpaper()
    }

    /**
     * Runs on the GL thread from the touch-up handler.
     */
    private fun applyPreview(bean: TouchWallpaperBean) {
        EventTracker2.track(StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.buildTrackParams(StringDecoder.decode("yJGx1o2OCR0F"), StringDecoder.decode("xZWW17Op3ZC00Y2V2p+X0bW92pSD"), null, StringDecoder.decode("y4mh1L2e"), getVipStatusText(), bean.id, 0, pageTag.info, StringDecoder.decode(if (bean.execVipFeatures == 1) "W1tA" else "yIuP1Ka8")))
        renderer?.applyPreview()
    }

    /**
     * VipHelper gates applying, and the shared set-success flow starts only after
     * TouchWallpaperManager finishes.
     */
    private fun applyWallpaper() { val bean = bean ?: return; VipHelper.checkVipThen(this, bean) { TouchWallpaperManager.applyWallpaper(this, bean) { WallPaperModuleHelper.setWallpaperFlow(this, SetSuccessScene.TOUCH_WALLPAPER, bean, pageTag) } } }

    /**
     * Finishing after opening the list keeps this page off the back stack.
     */
    private fun onCheckMoreClick() { EventTracker2.track(StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.buildTrackParams(StringDecoder.decode("yJGx1o2OCR0F"), StringDecoder.decode("xZWW17Op3ZC00Y2V2p+X0bW92pSD"), StringDecoder.decode("y6mE1JOs3ZC00Y2V"), StringDecoder.decode("yrCJ1LCN"), getVipStatusText(), bean?.id ?: "", 0, pageTag.info, StringDecoder.decode(if (bean?.execVipFeatures == 1) "W1tA" else "yIuP1Ka8"))); TouchWallpaperListAct.launch(this, PageTag.TOUCH_WALLPAPER_DETAIL); finish() }
    /**
     * Returns an empty string when ads cannot be shown; otherwise picks one of two labels by
     * renderer readiness.
     */
    private fun getVipStatusText() = if (!AdManager.canShowAd()) "" else StringDecoder.decode(if (renderer?.isReady == true) "yIWC2ZCV0ae0" else "y66a2ZCV0ae0")

    private fun reportExposure() {
        EventTracker2.track(StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.buildTrackParams(StringDecoder.decode("yJGx1o2OCR0F"), StringDecoder.decode("xZWW17Op3ZC00Y2V2p+X0bW92pSD"), null, StringDecoder.decode("y6mt1LK/"), getVipStatusText(), bean?.id ?: "", 0, pageTag.info, StringDecoder.decode(if (bean?.execVipFeatures == 1) "W1tA" else "yIuP1Ka8")))
    }

    /**
     * Action type 13 tags this pay check. Failure opens the unlock dialog only when
     * execVipFeatures is not 1.
     */
    private fun requestRewardAd() {
        val bean = bean ?: return
        WallPaperModuleHelper.checkVipForPay(this, EventHelper().apply { this.bean = bean; actionType = 13 }, object : PayCallback<Int, Int> {
            override fun onSuccess(obj: Int) { refreshVipState() }
            override fun onFailure(obj: Int) { if (bean.execVipFeatures != 1) openUnlockDialog(bean) }
        })
    }

    private fun openUnlockDialog(bean: TouchWallpaperBean) {
        // Action type 14 tags the support dialog, and its action force-shows reward ad AD_44035. A
        // reward resets the preview, close and failure refresh user status, and a failure also
        // shows a toast. When the ad loads on a special channel, AD_22020 is shown on the top
        // activity as well.
        WallPaperModuleHelper.showSupportAuthor(this, EventHelper().apply { this.bean = bean; actionType = 14 }, object : ActionCallback {
            override fun onAction() {
                AppManager.reportAction(StringDecoder.decode("yLiQ2YqL3IuY"), 1)
                AdShowController.AdShowControllerBuilder(AdTag.AD_44035).forceShow().setListener(object : AdListenerAdapter() { override fun onAdRewarded(t: AdShowController) { refreshVipState() }; override fun onAdClosed(t: AdShowController) { AppManager.refreshUserStatus() }; override fun onAdFailed(t: AdShowController) { AppManager.refreshUserStatus(); ToastUtils.showShort(StringDecoder.decode("yIuP1Ka83bmV3oqQ15SA34Kd")) }; override fun onAdLoaded(t: AdShowController) { if (AdManager.isSpecialChannel()) AdShowController.AdShowControllerBuilder(AdTag.AD_22020).setAutoShow().forceShow().build().show(ActivityUtils.getTopActivity()) } }).build().show(this@TouchWallpaperDetailAct)
            }
        })
    }

    companion object {
        /**
         * Decoded once in the companion, so launch and initWidgets use identical keys.
         */
        @JvmField val beanExtraKey = StringDecoder.decode("eX1lcn9pb3J5emdsYnVjaHR9cns=")
        @JvmField val lottieShownSpKey = StringDecoder.decode("ZGFvYn95b2xyY35pd293eGRnZ3pjdGVtZ3B7emhyZXNl")
        @JvmField val flagExtraKey = StringDecoder.decode("ZGFvYn95b2x4eWVo")
        const val REQUEST_PAY = 300

        /**
         * Puts the page tag, the serializable bean and the check-more flag into the intent;
         * showCheckMore defaults to false and pageTag to UNKNOWN.
         */
        fun launch(context: Context, bean: TouchWallpaperBean, showCheckMore: Boolean = false, pageTag: PageTag = PageTag.UNKNOWN) { Intent(context, TouchWallpaperDetailAct::class.java).also { IntentPageTagHelper.setPageTag(it, pageTag); it.putExtra(beanExtraKey, bean); it.putExtra(flagExtraKey, showCheckMore); context.startActivity(it) } }
    }
}
