package com.dalritro.pipi.wallpaper.detail.view

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.dialog.PermissionHintDialog
import com.dalritro.pipi.wallpaper.base.expand.runOnMainThread
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService
import com.dalritro.pipi.wallpaper.core.WallpaperMode
import com.dalritro.pipi.wallpaper.decorate.DecorateDetailActivity
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.MulticlassWallpaperSetHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.elment.RequestFloatPermissionDialog
import com.dalritro.pipi.wallpaper.detail.elment.RequestPermissionDialog
import com.dalritro.pipi.wallpaper.detail.elment.SetMultiWallpaperDialog
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import unnamed.AccessibilityHelper
import unnamed.AdContainer
import unnamed.AdListenerAdapter
import unnamed.AdShowController
import unnamed.ActionCallback
import unnamed.AppConfig
import unnamed.DeviceIdentityProvider
import unnamed.DownloadCallback
import unnamed.EventReporter2
import unnamed.EventTracker2
import unnamed.ChannelConfigProvider
import unnamed.IntentPageTagHelper
import unnamed.ImageLoader
import unnamed.OverlayPermissionHelper
import unnamed.PayCallback
import unnamed.PopupBuilder
import unnamed.ReportEvent
import unnamed.StringDecoder
import unnamed.WallpaperSaver

/**
 * 详情页 Adapter 基类。
 */
abstract class BaseDetailAdapter(
    open var hostActivity: AppCompatActivity,
    open var wallpaperType: Int = 0,
    fromPage: String? = "",
    layoutResId: Int
) : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(layoutResId) {

    var fromPage: String? = fromPage
    var adapterMode: AdapterMode = AdapterMode.COMMON
    var lastClickTime: Long = System.currentTimeMillis()

    val fromPageInfo: String by lazy {
        IntentPageTagHelper.getPageTag(hostActivity).info
    }

    // ───────────────────────────────────────────────────────────────
    // 统一的下载流程
    // ───────────────────────────────────────────────────────────────

    fun executeDownload(bean: WallPaperBean, holder: BaseViewHolder) {
        val callback = object : WallpaperSaver.DownloadCallback {
            override fun onProgress(progress: Int, total: Int) {
                hostActivity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress)
                    .findViewById<TextView>(R.id.tvDownloadProgress)
                    .text = formatProgress(progress, total)
            }
            override fun onComplete() {
                runOnMainThread { hideDownloadProgress() }
            }
            override fun onError() {
                runOnMainThread { hideDownloadProgress() }
            }
        }
        when (wallpaperType) {
            0 -> downLoad4Dynamic(holder, bean, callback)
            1 -> downLoad4Static(holder, bean, callback)
        }
    }

    private fun downLoad4Dynamic(holder: BaseViewHolder, bean: WallPaperBean, callback: WallpaperSaver.DownloadCallback) {
        val fileName = bean.id.toString() + StringDecoder.decode("")
        showDownloadProgress(1)
        if (WallpaperSaver.mediaExists(hostActivity, fileName, 0)) {
            runOnMainThread {
                ToastUtils.showShort(StringDecoder.decode(""))
                hideDownloadProgress()
            }
        } else {
            WallpaperSaver.saveWallpaper(hostActivity, bean, callback)
        }
    }

    private fun downLoad4Static(holder: BaseViewHolder, bean: WallPaperBean, callback: WallpaperSaver.DownloadCallback) {
        val fileName = bean.id.toString() + StringDecoder.decode("")
        showDownloadProgress(1)
        if (WallpaperSaver.mediaExists(hostActivity, fileName, 1)) {
            runOnMainThread {
                ToastUtils.showShort(StringDecoder.decode(""))
                hideDownloadProgress()
            }
        } else {
            WallpaperSaver.downloadWallpaper(hostActivity, bean, callback)
        }
    }

    open fun setAdapterModeForList(mode: AdapterMode) {
        this.adapterMode = mode
    }

    val activity: AppCompatActivity get() = hostActivity

    val mActivity: AppCompatActivity get() = hostActivity

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) = bindItem(holder, item)

    open fun bindItem(holder: BaseViewHolder, item: WallPaperBean) = bindViewHolder(holder, item)

    open fun bindViewHolder(holder: BaseViewHolder, bean: WallPaperBean) = Unit

    open fun setMode(mode: AdapterMode) = setAdapterModeForList(mode)

    // 子类使用的其它名称，指向下面已有的实现

    val pageLabel: String get() = fromPageInfo

    fun applyWallpaper(holder: BaseViewHolder, bean: WallPaperBean) = onActionClick(holder, bean, true)

    fun onApplyClick(holder: BaseViewHolder, bean: WallPaperBean) = onActionClick(holder, bean, true)

    fun clickSetWallpaper(holder: BaseViewHolder, bean: WallPaperBean) = onActionClick(holder, bean, true)

    fun applyChargeAnim(holder: BaseViewHolder, bean: WallPaperBean) = onPreviewClick(holder, bean)

    fun shareWallpaper(holder: BaseViewHolder, bean: WallPaperBean) =
        WallPaperModuleHelper.showShareDialog(hostActivity, bean, wallpaperType)

    fun toggleCollect(bean: WallPaperBean) = onCollectClick(bean)

    fun loadAvatar(context: android.content.Context, imageView: ImageView, url: String?) = loadImage(context, imageView, url)

    fun setCountLabel(textView: TextView, count: Int) = setCountText(textView, count)

    fun bindTagList(rvTag: RecyclerView, tags: String?) = setTagList(rvTag, tags)

    fun hideProgress() = hideDownloadProgress()

    fun openMulticlassWallpaper(bean: WallPaperBean) {
        MulticlassWallpaperAct.startActivityWithBean(hostActivity, bean)
    }

    open fun onActionClick(holder: BaseViewHolder, bean: WallPaperBean, isSetWallpaper: Boolean = false) {
        val fromCate = DetailPresenter.getCategory()?.name.toString()
        val fromId = bean.id.toString()
        val fromSource = fromPageInfo
        val sex = AppManager.getSex()
        val wallType = if (wallpaperType == 0) StringDecoder.decode("") else StringDecoder.decode("")
        val time = getTimeSinceLastClick()
        EventTracker2.reportEvent(
            StringDecoder.decode(""), EventTracker2.buildTrackParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                fromCate, fromId, sex, fromSource, wallType, duration = time
            )
        )
        EventReporter2.report(
            ReportEvent(bean.id.toString(),
                if (wallpaperType == 0) DeviceIdentityProvider.getPrimaryId()
                else DeviceIdentityProvider.getSecondaryId(),
                ChannelConfigProvider.getChannel())
                .apply {
                    setCategory(DetailPresenter.getCategory()?.id.toString())
                    setSubCategory(AppManager.getFirstDayFlag().toString())
                    setSource(AppManager.getSex().toString())
                }
        )
        val paymentIds = if (hostActivity is DetailActivity) (hostActivity as DetailActivity).extraIds else null
        val hasPayment = paymentIds?.contains(0) ?: false
        if (isAdEligibleForDownload() && !hasPayment) {
            WallPaperModuleHelper.checkVipForPay(hostActivity,
                EventHelper().apply {
                    val t = bean.wallpaperType
                    this.bean = (bean.apply { this.beanType = (if (t == 0) BeanType.WALLPAPER_DYNAMIC else if (t == 1) BeanType.WALLPAPER_STATIC else BeanType.NONE) })
                    this.actionType = (if (isSetWallpaper) 7 else 0)
                    this.beanType = (
                        if (wallpaperType == 0) StringDecoder.decode("")
                        else if (wallpaperType == 1) StringDecoder.decode("") else ""
                    )
                    this.fromPage = (
                        if (wallpaperType == 0) StringDecoder.decode("")
                        else if (wallpaperType == 1) StringDecoder.decode("") else ""
                    )
                },
                object : PayCallback<Int, Int> {
                    override fun onSuccess(state: Int) = performSetWallpaper(holder, bean)
                    override fun onFailure(errorCode: Int) = showUnlockAd(holder, bean, isSetWallpaper)
                }
            )
        } else {
            performSetWallpaper(holder, bean)
        }
    }

    // 与 isAdEligibleForSet 不同：开关 288 打开时，即使壁纸已设置过也走广告流程
    private fun isAdEligibleForDownload(): Boolean {
        return AdManager.canShowAd()
            && !AppManager.hasVipTypeOne()
            && !AppManager.hasVipTypeTwo()
            && !AppManager.hasVipTypeThree()
            && (AppManager.isFeatureOpen(288) || !WallPaperModuleHelper.isWallpaperSetupDone())
    }

    fun getTimeSinceLastClick(): Long {
        val now = System.currentTimeMillis()
        val duration = now - lastClickTime
        return if (duration > 0) { lastClickTime = now; duration } else -1L
    }

    fun onPreviewClick(holder: BaseViewHolder, bean: WallPaperBean) {
        val fromId = bean.id.toString()
        val fromCate = DetailPresenter.getCategory()?.name.toString()
        val fromSource = fromPageInfo
        val sex = AppManager.getSex()
        EventTracker2.reportEvent(
            StringDecoder.decode(""), EventTracker2.buildTrackParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                fromCate, fromId, sex, fromSource
            )
        )
        if (isAdEligibleForSet()) {
            WallPaperModuleHelper.checkVipForPay(hostActivity,
                EventHelper().apply {
                    val t = bean.wallpaperType
                    this.bean = (bean.apply { this.beanType = (if (t == 0) BeanType.WALLPAPER_DYNAMIC else if (t == 1) BeanType.WALLPAPER_STATIC else BeanType.NONE) })
                    this.actionType = (2)
                    this.beanType = (
                        if (wallpaperType == 0) StringDecoder.decode("")
                        else if (wallpaperType == 1) StringDecoder.decode("") else ""
                    )
                    this.fromPage = (
                        if (wallpaperType == 0) StringDecoder.decode("")
                        else if (wallpaperType == 1) StringDecoder.decode("") else ""
                    )
                },
                object : PayCallback<Int, Int> {
                    override fun onSuccess(state: Int) = checkOverlayPermission(holder, bean)
                    override fun onFailure(errorCode: Int) = showPreviewAd(holder, bean)
                }
            )
        } else {
            checkOverlayPermission(holder, bean)
        }
    }

    fun onDecorateClick(holder: BaseViewHolder, bean: WallPaperBean) {
        val fromCate = DetailPresenter.getCategory()?.name.toString()
        val fromId = bean.id.toString()
        val fromSource = fromPageInfo
        val sex = AppManager.getSex()
        val wallType = if (wallpaperType == 0) StringDecoder.decode("") else StringDecoder.decode("")
        EventTracker2.reportEvent(
            StringDecoder.decode(""), EventTracker2.buildTrackParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                fromCate, fromId, sex, fromSource, wallType
            )
        )
        EventReporter2.report(
            ReportEvent(bean.id.toString(),
                if (wallpaperType == 0) DeviceIdentityProvider.getPrimaryId()
                else DeviceIdentityProvider.getSecondaryId(),
                ChannelConfigProvider.getDownloadTag())
                .apply {
                    setCategory(DetailPresenter.getCategory()?.id.toString())
                    setSubCategory(AppManager.getFirstDayFlag().toString())
                    setSource(AppManager.getSex().toString())
                }
        )
        if (isAdEligibleForDownload()) {
            WallPaperModuleHelper.checkVipForPay(hostActivity,
                EventHelper().apply {
                    val t = bean.wallpaperType
                    this.bean = (bean.apply { this.beanType = (if (t == 0) BeanType.WALLPAPER_DYNAMIC else if (t == 1) BeanType.WALLPAPER_STATIC else BeanType.NONE) })
                    this.actionType = (1)
                    this.beanType = (
                        if (wallpaperType == 0) StringDecoder.decode("")
                        else if (wallpaperType == 1) StringDecoder.decode("") else ""
                    )
                    this.fromPage = (
                        if (wallpaperType == 0) StringDecoder.decode("")
                        else if (wallpaperType == 1) StringDecoder.decode("") else ""
                    )
                },
                object : PayCallback<Int, Int> {
                    override fun onSuccess(state: Int) = checkStoragePermission(holder, bean)
                    override fun onFailure(errorCode: Int) = showWallpaperAd(holder, bean)
                }
            )
        } else {
            checkStoragePermission(holder, bean)
        }
    }

    fun loadImage(context: android.content.Context, imageView: ImageView, url: String?) {
        if (!TextUtils.isEmpty(url)) ImageLoader.with(context).load(url).into(imageView)
    }

    fun loadFirstBigImage(imageView: ImageView, bean: WallPaperBean) {
        val imageGroup = bean.imageGroup
        if (imageGroup == null || imageGroup.isEmpty()) return
        val url: String? = imageGroup[0]?.img_url
        if (!TextUtils.isEmpty(url)) ImageLoader.with(context).load(url).into(imageView)
    }

    open fun onPageSelected(position: Int) = Unit
    open fun onDestroyView() = Unit

    fun setCollectIcon(imageView: ImageView, hasFavorite: Boolean) {
        if (AppConfig.getChannel() == StringDecoder.decode("")) {
            imageView.setImageResource(if (hasFavorite) R.mipmap.fingertip_ic_collect_yes else R.mipmap.fingertip_ic_collect_no)
        } else {
            imageView.setImageResource(if (hasFavorite) R.mipmap.ic_collect_yes else R.mipmap.ic_collect_no)
        }
    }

    fun setCountText(textView: TextView, count: Int) {
        textView.text = if (count >= 10000) {
            NumberUtils.format(count / 10000.0f, 2) + StringDecoder.decode("")
        } else count.toString()
    }

    fun setFormattedCount(textView: TextView, count: Int) {
        textView.text = if (count >= 10000) {
            NumberUtils.format(count / 10000.0f, 2) + StringDecoder.decode("")
        } else count.toString()
    }

    fun setLikeIcon(imageView: ImageView, hasLiked: Boolean) {
        imageView.setImageResource(if (hasLiked) R.mipmap.ic_like_yes else R.mipmap.ic_like_no)
    }

    fun onCollectClick(bean: WallPaperBean) {
        val fromId = bean.id.toString()
        val fromCate = DetailPresenter.getCategory()?.name.toString()
        val fromSource = fromPageInfo
        EventTracker2.reportEvent(
            StringDecoder.decode(""), EventTracker2.buildTrackParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                fromCate, fromId, source = fromSource,
                wallType = StringDecoder.decode(if (wallpaperType == 0) "" else "")
            )
        )
        if (!AppManager.isLoggedInProfile()) {
            PopupBuilder.Builder(hostActivity).setCancelable(false)
                .setView(LoginDialog(hostActivity)).show()
        } else if (bean.collectStatus) {
            WallPaperModuleHelper.cancelWallpaperAction(0, bean.id)
        } else {
            WallPaperModuleHelper.reportWallpaperAction(0, bean.id)
        }
    }

    fun onLikeClick(bean: WallPaperBean) {
        val fromId = bean.id.toString()
        val fromCate = DetailPresenter.getCategory()?.name.toString()
        val fromSource = fromPageInfo
        EventTracker2.reportEvent(
            StringDecoder.decode(""), EventTracker2.buildTrackParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                fromCate, fromId, source = fromSource
            )
        )
        EventReporter2.report(
            ReportEvent(bean.id.toString(),
                if (wallpaperType == 0) DeviceIdentityProvider.getPrimaryId()
                else DeviceIdentityProvider.getSecondaryId(),
                ChannelConfigProvider.getSource())
                .apply {
                    setCategory(DetailPresenter.getCategory()?.id.toString())
                    setSubCategory(AppManager.getFirstDayFlag().toString())
                    setSource(AppManager.getSex().toString())
                }
        )
        if (!AppManager.isLoggedInProfile()) {
            PopupBuilder.Builder(hostActivity).setCancelable(false)
                .setView(LoginDialog(hostActivity)).show()
        } else if (bean.likeStatus) {
            WallPaperModuleHelper.cancelWallpaperAction(1, bean.id)
        } else {
            WallPaperModuleHelper.reportWallpaperAction(1, bean.id)
        }
    }

    fun setTagList(rvTag: RecyclerView, tags: String?) {
        rvTag.visibility = View.INVISIBLE
        if (tags != null) {
            val cleaned = tags.replace(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), "")
            try {
                val parts = cleaned.split(StringDecoder.decode("")).map { it.substring(1, it.length - 1) }
                if (parts.isNotEmpty()) {
                    rvTag.visibility = View.VISIBLE
                    val adapter = TagAdapter()
                    val layoutManager = FlexboxLayoutManager(hostActivity)
                    layoutManager.setFlexDirection(FlexDirection.ROW)
                    layoutManager.setFlexWrap(FlexWrap.WRAP)
                    layoutManager.setJustifyContent(JustifyContent.FLEX_START)
                    rvTag.layoutManager = layoutManager
                    rvTag.adapter = adapter
                    adapter.setList(parts)
                }
            } catch (e: Exception) { }
        }
    }

    private fun showDownloadProgress(actionType: Int = 0) {
        hostActivity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress).visibility = android.view.View.VISIBLE
        hostActivity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownloadProgress).text = ""
        hostActivity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownLoadProgressHint).text = when (actionType) {
            0 -> StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            else -> ""
        }
    }

    private fun formatProgress(progress: Int, total: Int): String {
        return try {
            val f = progress.toFloat() / total
            val progressF = NumberUtils.format(f, 2)
            (progressF.toFloat() * 100).toInt().toString() + "%"
        } catch (e: Exception) {
            ""
        }
    }

    private fun hideDownloadProgress() {
        hostActivity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress).visibility = android.view.View.GONE
        hostActivity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownloadProgress).text = ""
        hostActivity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownLoadProgressHint).text = ""
    }

    private fun isAdEligibleForSet(): Boolean {
        return AdManager.canShowAd()
            && !AppManager.hasVipTypeOne()
            && !AppManager.hasVipTypeTwo()
            && !AppManager.hasVipTypeThree()
            && !WallPaperModuleHelper.isWallpaperSetupDone()
    }

    private fun applyOrDownload(bean: WallPaperBean) {
        val filePath = WallPaperModuleHelper.getWallpaperFilePath(hostActivity, bean)
        if (java.io.File(filePath).exists()) {
            WallPaperModuleHelper.applyWallpaper(bean, hostActivity, 1, false)
        } else {
            startDownload(bean, 0)
        }
    }

    fun applyChargeWallpaper(bean: WallPaperBean) {
        val filePath = WallPaperModuleHelper.getWallpaperFilePath(hostActivity, bean)
        if (java.io.File(filePath).exists()) {
            ChargeManager.saveWallPaper(bean)
            WallPaperModuleHelper.setSuccessWithTag(hostActivity,
                SetSuccessScene.CHARGE_ANIM, bean,
                IntentPageTagHelper.getPageTag(hostActivity))
        } else {
            startDownload(bean, 1)
        }
    }

    private fun startDownload(bean: WallPaperBean, type: Int) {
        showDownloadProgress(0)
        DownloadHelper.downloadWithCallback(hostActivity, bean, object : DownloadCallback<WallPaperBean> {
            override fun onProgress(progress: Int, total: Int) {
                hostActivity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress)
                    .findViewById<TextView>(R.id.tvDownloadProgress)
                    .text = formatProgress(progress, total)
            }
            override fun onError() {
                hideDownloadProgress()
            }
            override fun onComplete(wallPaperBean: WallPaperBean) {
                hideDownloadProgress()
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                val currentBean = data.getOrNull(first) ?: return
                // 只处理当前仍完整可见的那一项
                if (wallPaperBean.id == currentBean.id && !hostActivity.isDestroyed) {
                    val filePath = WallPaperModuleHelper.getWallpaperFilePath(hostActivity, wallPaperBean)
                    if (java.io.File(filePath).exists()) {
                        when (type) {
                            0 -> WallPaperModuleHelper.applyWallpaper(wallPaperBean, hostActivity, 1, false)
                            1 -> {
                                ChargeManager.saveWallPaper(wallPaperBean)
                                WallPaperModuleHelper.setSuccessWithTag(hostActivity,
                                    SetSuccessScene.CHARGE_ANIM, wallPaperBean,
                                    IntentPageTagHelper.getPageTag(hostActivity))
                            }
                            2 -> {
                                AccessibilityHelper.enableDecorate(hostActivity, wallPaperBean)
                                WallPaperModuleHelper.setSuccessWithTag(hostActivity,
                                    SetSuccessScene.DECORATE_WALLPAPER, wallPaperBean,
                                    IntentPageTagHelper.getPageTag(hostActivity))
                            }
                        }
                    }
                }
            }
        })
    }

    fun checkStoragePermission(holder: BaseViewHolder, bean: WallPaperBean) {
        if (!PermissionUtils.isGranted(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        ) {
            PermissionHintDialog.show(context,
                StringDecoder.decode(""))
            PermissionUtils.permission(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            ).callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    PermissionHintDialog.dismissCurrent()
                    executeDownload(bean, holder)
                }
                override fun onDenied() {
                    PermissionHintDialog.dismissCurrent()
                    PopupBuilder.Builder(hostActivity)
                        .setView(RequestPermissionDialog(hostActivity).withDialogCallBack(null))
                        .show()
                }
            }).request()
        } else {
            executeDownload(bean, holder)
        }
    }

    private fun checkOverlayPermission(holder: BaseViewHolder, bean: WallPaperBean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isGrantedDrawOverlays()) {
                applyChargeWallpaper(bean)
            } else {
                PopupBuilder.Builder(hostActivity)
                    .setView(RequestFloatPermissionDialog(hostActivity, object : RequestFloatPermissionDialog.Callback2 {
                        override fun onConfirm() {
                            OverlayPermissionHelper.markRequested()
                            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    applyChargeWallpaper(bean)
                                }
                                override fun onDenied() { }
                            })
                        }
                    }))
                    .show()
            }
        } else {
            applyChargeWallpaper(bean)
        }
    }

    private fun showPreviewAd(holder: BaseViewHolder, bean: WallPaperBean) {
        WallPaperModuleHelper.showSupportAuthor(hostActivity,
            EventHelper().apply {
                this.bean = (bean)
                this.actionType = (2)
                this.fromPage = (if (wallpaperType == 0) PageTag.DYNAMIC_DETAIL.des
                else if (wallpaperType == 1) PageTag.STATIC_DETAIL.des else "")
            },
            object : ActionCallback {
                override fun onAction() {
                    AppManager.recordEvent(StringDecoder.decode(""), 1)
                    AdShowController.AdShowControllerBuilder(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        AdType.MOTIVATIONAL
                    )
                        .forceShow()
                        .setContainer(AdContainer().apply { setContainer(holder.itemView.findViewById<FrameLayout>(R.id.flDetailVideoAd)) })
                        .setListener(object : AdListenerAdapter() {
                            override fun onAdClosed(controller: AdShowController) {
                                AppManager.dismissProgress()
                                checkOverlayPermission(holder, bean)
                            }
                        })
                        .build()
                        .show(hostActivity)
                }
            }
        )
    }

    private fun showWallpaperAd(holder: BaseViewHolder, bean: WallPaperBean) {
        WallPaperModuleHelper.showSupportAuthor(hostActivity,
            EventHelper().apply {
                this.bean = (bean)
                this.actionType = (1)
                this.fromPage = (if (wallpaperType == 0) PageTag.DYNAMIC_DETAIL.des
                else if (wallpaperType == 1) PageTag.STATIC_DETAIL.des else "")
            },
            object : ActionCallback {
                override fun onAction() {
                    AppManager.recordEvent(StringDecoder.decode(""), 1)
                    AdShowController.AdShowControllerBuilder(
                        if (wallpaperType == 0) StringDecoder.decode("") else StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        AdType.MOTIVATIONAL
                    )
                        .forceShow()
                        .setContainer(AdContainer().apply { setContainer(holder.itemView.findViewById<FrameLayout>(R.id.flDetailVideoAd)) })
                        .setListener(object : AdListenerAdapter() {
                            override fun onAdClosed(controller: AdShowController) {
                                AppManager.dismissProgress()
                                checkStoragePermission(holder, bean)
                            }
                        })
                        .build()
                        .show(hostActivity)
                }
            }
        )
    }

    private fun showUnlockAd(holder: BaseViewHolder, bean: WallPaperBean, isSetWallpaper: Boolean) {
        WallPaperModuleHelper.showSupportAuthor(hostActivity,
            EventHelper().apply {
                this.bean = (bean)
                this.actionType = (if (isSetWallpaper) 7 else 0)
                this.fromPage = (if (wallpaperType == 0) PageTag.DYNAMIC_DETAIL.des
                else if (wallpaperType == 1) PageTag.STATIC_DETAIL.des else "")
            },
            object : ActionCallback {
                override fun onAction() {
                    AppManager.recordEvent(StringDecoder.decode(""), 1)
                    AdShowController.AdShowControllerBuilder(
                        if (wallpaperType == 0) StringDecoder.decode("") else StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        AdType.MOTIVATIONAL
                    )
                        .forceShow()
                        .setContainer(AdContainer().apply { setContainer(holder.itemView.findViewById<FrameLayout>(R.id.flDetailVideoAd)) })
                        .setListener(object : AdListenerAdapter() {
                            override fun onAdClosed(controller: AdShowController) {
                                AppManager.dismissProgress()
                                performSetWallpaper(holder, bean)
                            }
                        })
                        .build()
                        .show(hostActivity)
                }
            }
        )
    }

    private fun performSetWallpaper(holder: BaseViewHolder, bean: WallPaperBean) {
        when (wallpaperType) {
            0 -> {
                val mode = VideoWallpaperService.currentMode()
                when (mode) {
                    WallpaperMode.SINGLE -> applyOrDownload(bean)
                    WallpaperMode.MULTICLASS -> {
                        PopupBuilder.Builder(context)
                            .setView(SetMultiWallpaperDialog(context) { _, position ->
                                if (position == 1) applyOrDownload(bean)
                                else MulticlassWallpaperSetHelper.addWallpaperToSet(hostActivity, bean)
                            })
                            .show()
                    }
                    else -> { }
                }
            }
            1 -> WallPaperModuleHelper.showSetupStaticDialog(hostActivity, bean)
        }
    }

    fun openDecorateDetail(holder: BaseViewHolder, bean: WallPaperBean) {
        EventTracker2.reportEvent(
            StringDecoder.decode(""), EventTracker2.buildTrackParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                contentId = bean.id.toString(), source = fromPageInfo
            )
        )
        DecorateDetailActivity.start(hostActivity, bean)
    }

    fun onItemActionClick(holder: BaseViewHolder, bean: WallPaperBean) {
        EventTracker2.reportEvent(
            StringDecoder.decode(""), EventTracker2.buildTrackParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                contentId = bean.id.toString()
            )
        )
        WallPaperModuleHelper.handleItemAction(hostActivity, bean, wallpaperType)
    }
}
