package com.dalritro.pipi.wallpaper.gravity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.bean.GravityBean

import unnamed.AdContainer
import unnamed.AdShowController
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.MessageEvent2
import unnamed.StringDecoder

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GravityHeadView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    private lateinit var  fragment: Fragment
    private var container: ViewGroup? = null
    private var beanList: List<GravityBean>? = null

    fun setup(container: ViewGroup, fragment: Fragment, beanList: List<GravityBean>) {
        this.fragment = fragment
        this.container = container
        this.beanList = beanList

        addView(
            LayoutInflater.from(context.applicationContext).inflate(
                R.layout.gravity_wallpaper_header, null
            ), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        bindClickListeners()
    }

    private fun bindClickListeners() {
        (findCachedView(R.id.gravityHeaderImage1) as ImageView).setOnClickListener { onHeaderImage1Click(it) }
        (findCachedView(R.id.gravityHeaderImage2) as ImageView).setOnClickListener { onHeaderImage2Click(it) }
        (findCachedView(R.id.gravityHeaderImage3) as ImageView).setOnClickListener { onHeaderImage3Click(it) }
    }

    // Shows an interstitial ad with the configured probability (30 when no config is present).
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent2) {
        val probability = (AdManager.adConfig?.closedInsetScreensProbability) ?: 30
        val random = (Math.random() * 100).toInt()

        Tag.log(
            StringDecoder.decode("")
                    + random + StringDecoder.decode("") + probability
        )
        if (random < probability) {
            val adController = AdShowController.AdShowControllerBuilder(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                AdType.INSERT
            ).forceShow().setContainer(AdContainer().apply {
                setParentView(container)
            }).build()
            adController.show(fragment.requireActivity())
        }
    }

    private var headerBean1: GravityBean? = null
    fun setGravityHeaderImage1(gravityBean: GravityBean) {
        this.headerBean1 = gravityBean
        applyVipTag(findCachedView(R.id.imgTag1) as ImageView, gravityBean.vipFeatures)
        loadPreview(gravityBean, findCachedView(R.id.gravityHeaderImage1) as ImageView)
    }

    private var headerBean2: GravityBean? = null
    fun setGravityHeaderImage2(gravityBean: GravityBean) {
        this.headerBean2 = gravityBean
        applyVipTag(findCachedView(R.id.imgTag2) as ImageView, gravityBean.vipFeatures)
        loadPreview(gravityBean, findCachedView(R.id.gravityHeaderImage2) as ImageView)
    }

    private var headerBean3: GravityBean? = null
    fun setGravityHeaderImage3(gravityBean: GravityBean) {
        this.headerBean3 = gravityBean
        applyVipTag(findCachedView(R.id.imgTag3) as ImageView, gravityBean.vipFeatures)
        loadPreview(gravityBean, findCachedView(R.id.gravityHeaderImage3) as ImageView)
    }

    private fun applyVipTag(imgTag: ImageView, vipFeatures: Int) {
        ImageLoader.with(context).load(if (vipFeatures == 1) {
            R.mipmap.ic_list_item_vip_tag
        } else {
            R.mipmap.bg_3d
        }).into(imgTag)
    }

    private fun loadPreview(gravityBean: GravityBean, imgPreview: ImageView) {
        ImageLoader.with(context).load(gravityBean.previewImage)
            .into(imgPreview)
        imgPreview.isEnabled = true
    }

    private fun onHeaderImage1Click(it: View) {
        trackBeanClick(headerBean1)
        openPreview(1)
    }

    private fun trackBeanClick(gravityBean: GravityBean?) {
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
    }

    private fun openPreview(clickedPosition: Int) {
        GravityPreviewActivity.start(context, GravityBeanList().let {list ->
            list.position = clickedPosition -1
            list.listData = beanList as ArrayList<GravityBean>
            list
        })
    }

    private fun onHeaderImage2Click(it: View) {
        trackBeanClick(headerBean2)
        openPreview(2)
    }

    private fun onHeaderImage3Click(it: View) {
        trackBeanClick(headerBean3)
        openPreview(3)
    }

    @JvmField
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache(){
        viewCache.clear()
    }

    // Looks the view up in this layout and caches it when found.
    fun findCachedView(id : Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
}
