package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UriUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.assorted.AssortedWallpaperActivity
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService
import com.dalritro.pipi.wallpaper.core.WallpaperMode
import com.dalritro.pipi.wallpaper.decorate.DecorateDetailActivity
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.elment.SetSuccessRecommendDialog
import com.dalritro.pipi.wallpaper.detail.elment.SettingSuccessful4DecorateDialog
import com.dalritro.pipi.wallpaper.detail.elment.SettingSuccessfulDialog
import com.dalritro.pipi.wallpaper.detail.elment.ShareDialog
import com.dalritro.pipi.wallpaper.detail.elment.SupportAuthorDialog
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.LocalPathBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.ThemeDetailAct
import com.dalritro.pipi.wallpaper.video_community.VideoCommunityBean
import com.dalritro.pipi.wallpaper.vip.FreeVipHelper
import com.dalritro.pipi.wallpaper.vip.dialog.NewOpenVipDialog
import com.dalritro.pipi.wallpaper.vip.dialog.SinglePayConfirmDialog
import com.dalritro.pipi.wallpaper.vip.dialog.SinglePayDialog
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.ActionCallback
import unnamed.AdPrepareHelper
import unnamed.AdShowController
import unnamed.AdStyleConfig
import unnamed.DetailArgs
import unnamed.Dialogs
import unnamed.ExecBean
import unnamed.PageJumpHelper
import unnamed.PayCallback as ResultCallback
import unnamed.SetWallpaperEvent
import unnamed.StatsHelper
import unnamed.StringDecoder
import unnamed.SupportAuthorCallback
import unnamed.VipGuideEvent
import unnamed.VipRefreshEvent
import unnamed.VipTimeStore
import unnamed.WallpaperRequest
import unnamed.WallpaperSetTracker
import unnamed.WallpaperTypeMapper

object WallPaperModuleHelper {

    private var detain = false

    private var popupRef: WeakReference<BasePopupView>? = null
    private var pendingUrl: String = ""

    /**
     * 按设置成功场景派发对应的事件
     */
    private fun postSetSuccessEvent(activity: Activity, scene: SetSuccessScene, bean: ExecBean?) {
        if (scene == SetSuccessScene.MULTICLASS_WALLPAPER) {
            return
        }
        Tag.logMessage(StringDecoder.decode("") + scene.info)
        when (scene) {
            SetSuccessScene.DYNAMIC_WALLPAPER -> {
                val type = WallpaperEnumType.VideoWallpaper
                if (getWallpaperSetCount(type) == 1 && !AppManager.isPersonalType()) {
                    showVipEventDialog(activity)
                } else if (getWallpaperSetCount(type) == 2 && !AppManager.isPersonalType()) {
                    postVipRefresh()
                } else {
                    EventBus.getDefault().post(SetWallpaperEvent())
                }
            }

            SetSuccessScene.STATIC_WALLPAPER, SetSuccessScene.CHARGE_ANIM, SetSuccessScene.WALLPAPER_3D, SetSuccessScene.GRAVITY_WALLPAPER -> {
                EventBus.getDefault().post(SetWallpaperEvent())
            }

            SetSuccessScene.TEXT_LOCK -> {
                EventBus.getDefault().post(SetWallpaperEvent(2))
            }

            else -> {}
        }
    }

    /**
     * 判断是否需要弹出开通 VIP 弹窗，结果通过回调返回
     *
     * @param activity 当前页面 Activity
     * @param helper 支付检测所需信息
     * @param callback 回调
     */
    private fun popOpenVipDialog(activity: Activity, helper: EventHelper, callback: ResultCallback<Int, Int>) {
        val bean = helper.bean
        val actionType = helper.actionType

        if (bean != null && FreeVipHelper.isSupportedType(actionType) && FreeVipHelper.isVideoAllowed(bean.execId)) {
            callback.onSuccess(0)
            return
        }

        if (AppManager.isPersonalType()) {
            if (bean != null && bean.execVipFeatures == 1) {
                showOpenVipDialog(activity, helper) {
                    callback.onSuccess(it)
                }
            } else {
                callback.onFailure(0)
            }
        } else if (bean != null && bean.execVipFeatures == 1) {
            showOpenVipDialog(activity, helper) {
                callback.onFailure(it)
            }
        } else {
            if (AppManager.isIapMode()) {
                if (VipTimeStore.getCount(StringDecoder.decode("")) < 1) {
                    helper.isDetain4DetailVip = false
                    showOpenVipDialog(activity, helper) {
                        callback.onFailure(it)
                    }
                    VipTimeStore.record(StringDecoder.decode(""))
                    return
                }
            }
            callback.onFailure(0)
        }
    }

    /**
     * 上报设置成功埋点
     *
     * @param scene 设置成功场景
     * @param bean 关联的壁纸实体，可为空
     * @param pageTag 当前页面标识
     */
    private fun reportSetSuccess(scene: SetSuccessScene, bean: ExecBean?, pageTag: PageTag) {
        val eventName = StringDecoder.decode("")
        val first = StringDecoder.decode("")
        val second = StringDecoder.decode("")
        val third = StringDecoder.decode("")
        val fourth = StringDecoder.decode("")
        val info = scene.info
        val execId = bean?.execId ?: ""
        StatsHelper.track(
            eventName,
            StatsHelper.buildParams(first, second, third, fourth, info, execId, refer = pageTag.info)
        )
    }

    /**
     * 非免广告用户先展示广告，广告结束后再执行回调
     *
     * @param activity 当前页面 Activity
     * @param scene 壁纸设置成功场景
     * @param position 广告位标识
     * @param doNext 后续操作
     */
    private fun checkAdThenInvoke(activity: Activity, scene: SetSuccessScene, position: String, doNext: () -> Unit) {
        if (AppManager.isFeatureDisabled()) {
            doNext()
            return
        }
        val adTag = when (position) {
            StringDecoder.decode("") -> AdTag.AD_44033
            StringDecoder.decode("") -> AdTag.AD_44031
            StringDecoder.decode("") -> AdTag.AD_44032
            StringDecoder.decode("") -> AdTag.AD_44034
            else -> AdTag.AD_44033
        }
        AdPrepareHelper.prepare()
        AdShowController.AdShowControllerBuilder(adTag)
            .withDefaultConfig()
            .setAdStyle(AdStyleConfig())
            .setListener { doNext() }
            .build()
            .show(activity)
    }

    /**
     * 检查本地保存的壁纸文件是否存在，存在时把壁纸数据保存下来
     *
     * @param context 上下文
     * @param bean 壁纸数据
     * @return 文件是否存在
     */
    private fun ensureLocalPath(context: Context, bean: WallPaperBean): Boolean {
        val localPathBean = bean.localPathBean
            ?: LocalPathBean(getWallpaperFilePath(context, bean))
        when (localPathBean.type) {
            0 -> if (!File(localPathBean.path).exists()) return false
            1 -> if (!UriUtils.uri2File(Uri.parse(localPathBean.path)).exists()) return false
        }
        bean.localPathBean = localPathBean
        SPUtils.getInstance().put(
            StringDecoder.decode(""),
            GsonUtils.toJson(bean)
        )
        return true
    }

    /**
     * 展示设置成功后的推荐弹窗
     *
     * @param activity 当前页面 Activity
     * @param scene 设置成功场景
     * @param bean 设置的壁纸实体
     */
    private fun showSetSuccessRecommendDialog(activity: Activity, scene: SetSuccessScene, bean: ExecBean?) {
        val builder = Dialogs.DialogBuilder(activity).setCancelable(false)
        val fragmentActivity = activity as FragmentActivity
        val dialog = SetSuccessRecommendDialog(fragmentActivity, scene, bean as BaseBean)
        dialog.setSetSuccessRecommendClickCallback { recommendBean, position ->
            checkAdThenInvoke(activity, scene, position) {
                rebootDetail(fragmentActivity, recommendBean, scene, position)
            }
        }
        builder.show(dialog)
    }

    /**
     * 关闭详情页后按推荐位重新打开对应的详情页
     *
     * @param activity 当前页面 Activity
     * @param bean 推荐的壁纸数据
     * @param scene 设置成功场景
     * @param position 推荐位标识
     */
    private fun rebootDetail(activity: FragmentActivity, bean: BaseBean, scene: SetSuccessScene, position: String) {
        when (position) {
            StringDecoder.decode(""), StringDecoder.decode("") -> {
                if (bean is WallPaperBean) {
                    val tag = if (position == StringDecoder.decode("")) {
                        PageTag.TEXT_LOCK_LIST_VIEW
                    } else {
                        PageTag.UNKNOWN
                    }
                    closeDetailActivities()
                    val dataList = ArrayList<WallPaperBean>()
                    dataList.add(bean)
                    val data = DetailArgs(dataList, 0)
                    val destroyItems = if (position == StringDecoder.decode("")) {
                        intArrayOf(0)
                    } else if (position == StringDecoder.decode("")) {
                        intArrayOf(1)
                    } else {
                        null
                    }
                    val targetScene = if (position == StringDecoder.decode("")) {
                        DetailPresenter.TargetScene.SET_TEXT_LOCK
                    } else {
                        DetailPresenter.TargetScene.COMMON
                    }
                    DetailPresenter.launch(
                        activity,
                        data,
                        0,
                        tag,
                        destroyItem = destroyItems,
                        scene = targetScene
                    )
                }
            }

            StringDecoder.decode("") -> {
                if (bean is WallPaperBean) {
                    closeDetailActivities()
                    DecorateDetailActivity.start(activity, bean, true)
                }
            }

            StringDecoder.decode("") -> {
                if (bean is ThemeBean) {
                    closeDetailActivities()
                    ThemeDetailAct.launchDefault(activity, bean.execId, true)
                }
            }
        }
    }

    /**
     * 展示单次支付弹窗
     *
     * @param activity 当前页面 Activity
     * @param helper 支付辅助信息
     * @param callback 支付回调
     */
    private fun popSinglePayDialog(
        activity: Activity,
        helper: EventHelper,
        callback: ResultCallback<Int, Int>
    ) {
        val builder = Dialogs.DialogBuilder(activity).setCancelable(false)
        val dialog = SinglePayConfirmDialog(activity, SinglePayDialog.Scene.WALLPAPER, helper, callback)
        builder.show(dialog)
    }

    /**
     * 投递 VIP 内容刷新事件
     */
    private fun postVipRefresh() {
        Tag.logMessage(StringDecoder.decode(""))
        EventBus.getDefault().post(VipRefreshEvent())
    }

    private fun getQrCodeFilesDir(context: Context): String {
        val externalFilesDir = context.getExternalFilesDir(StringDecoder.decode(""))
        return externalFilesDir?.absolutePath + ""
    }

    /**
     * 通过系统裁剪页面设置壁纸
     *
     * @param context 上下文
     * @param path 图片路径
     */
    private fun openWallpaperCropper(context: Context, path: String) {
        try {
            val file = File(path)
            if (!file.exists()) {
                return
            }
            val uri = UriUtils.file2Uri(file)
            val componentName = ComponentName(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            val intent = Intent(StringDecoder.decode(""))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, StringDecoder.decode(""))
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            intent.component = componentName
            if (context is Activity) {
                PageJumpHelper.load(context)
                context.startActivityForResult(intent, 2)
            } else {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 弹出 VIP 开通弹窗
     *
     * @param activity 当前页面 Activity
     * @param helper 支付检测所需信息
     * @param function 弹窗结果回调
     */
    private fun showOpenVipDialog(activity: Activity, helper: EventHelper, function: (Int) -> Unit) {
        val builder = Dialogs.DialogBuilder(activity).setCancelable(false)
        val dialogBuilder = NewOpenVipDialog.Builder(activity)
        dialogBuilder.setHelper(helper)
        dialogBuilder.setCallback { function(it) }
        builder.show(dialogBuilder.build())
    }

    /**
     * 对应壁纸类型及全部壁纸的设置次数加一
     */
    private fun increaseSetCount(code: Int) {
        val type = WallpaperTypeMapper.fromCode(code)
        val count = getWallpaperSetCount(type) + 1
        SPUtils.getInstance().put(getSetCountKey(type), count)
        val allType = WallpaperEnumType.AllWallpaper
        if (type != allType) {
            val allCount = getWallpaperSetCount(allType) + 1
            SPUtils.getInstance().put(getSetCountKey(allType), allCount)
        }
    }

    /**
     * 关闭所有详情页
     */
    private fun closeDetailActivities() {
        ActivityUtils.finishActivity(DetailActivity::class.java)
        ActivityUtils.finishActivity(DecorateDetailActivity::class.java)
        ActivityUtils.finishActivity(ThemeDetailAct::class.java)
    }

    private fun getDownloadCachePathHelper(context: Context): String {
        val externalFilesDir = context.getExternalFilesDir(StringDecoder.decode(""))
        return externalFilesDir?.absolutePath + ""
    }

    /**
     * 动态、静态及 3D 壁纸设置成功后上报使用记录
     */
    private fun applySetSuccessAction(scene: SetSuccessScene, bean: ExecBean? = null) {
        if (bean == null) {
            return
        }
        if (scene != SetSuccessScene.DYNAMIC_WALLPAPER && scene != SetSuccessScene.STATIC_WALLPAPER) {
            if (scene == SetSuccessScene.WALLPAPER_3D) {
                report3DUse(bean.execId.toInt(), object : ActionCallback {
                    override fun onSuccess(data: Any?) {}

                    override fun onError(message: String?) {}
                })
            }
        } else {
            reportAction(3, bean.execId.toInt(), callback = object : ActionCallback {
                override fun onSuccess(data: Any?) {}

                override fun onError(message: String?) {}
            })
        }
    }

    /**
     * 除触摸壁纸外，设置成功都会扣减一次计数
     *
     * @param scene 设置成功场景
     */
    private fun finishSetActivities(scene: SetSuccessScene) {
        when (scene) {
            SetSuccessScene.TOUCH_WALLPAPER -> {
            }

            else -> decrementCounter()
        }
    }

    private fun getSetCountKey(type: WallpaperEnumType): String {
        return StringDecoder.decode("") + type.name
    }

    /**
     * 投递 VIP 引导事件
     */
    private fun showVipEventDialog(activity: Activity) {
        Tag.logMessage(StringDecoder.decode(""))
        EventBus.getDefault().post(VipGuideEvent())
    }

    private fun report3DUse(id: Int, callback: ActionCallback? = null) {
        val json = JSONObject()
        json.put(StringDecoder.decode(""), id)
        WallpaperRequest().report3DUse(json) { callback?.onSuccess(it) }
    }

    private fun getCacheRootPathHelper(context: Context): String {
        val externalFilesDir = context.getExternalFilesDir(StringDecoder.decode(""))
        return externalFilesDir?.absolutePath + ""
    }

    /**
     * 设置静态壁纸
     * @param path 壁纸文件路径
     * @param type 设置类型（桌面/锁屏/全部）
     * @return 文件是否存在
     */
    @RequiresApi(24)
    fun setStaticWallpaper(context: Context, path: String, type: SetupStaticWallpaperDialog.StaticWallpaperType): Boolean {
        val file = File(path)
        if (file.exists()) {
            val wallpaperManager = WallpaperManager.getInstance(context)
            val screenWidth = ScreenUtils.getScreenWidth()
            val screenHeight = ScreenUtils.getScreenHeight()
            wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight)

            val fis = FileInputStream(file)
            when (type) {
                SetupStaticWallpaperDialog.StaticWallpaperType.LOCK -> {
                    if (RomUtils.isXiaomi()) {
                        openWallpaperCropper(context, path)
                    } else {
                        wallpaperManager.setStream(
                            fis, Rect(0, 0, screenWidth, screenHeight),
                            false, WallpaperManager.FLAG_LOCK
                        )
                    }
                }

                SetupStaticWallpaperDialog.StaticWallpaperType.DESKTOP -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager.setStream(fis, Rect(0, 0, screenWidth, screenHeight), false, WallpaperManager.FLAG_SYSTEM)
                    } else {
                        wallpaperManager.setStream(fis)
                    }
                }

                SetupStaticWallpaperDialog.StaticWallpaperType.ALL -> {
                    if (RomUtils.isXiaomi()) {
                        openWallpaperCropper(context, path)
                    } else if (!RomUtils.isHuawei() && StringDecoder.decode("") != RomUtils.getRomInfo().name) {
                        wallpaperManager.setStream(
                            fis, Rect(0, 0, screenWidth, screenHeight),
                            false, WallpaperManager.FLAG_LOCK or WallpaperManager.FLAG_SYSTEM
                        )
                    } else {
                        // 这类系统需分两次分别设置锁屏和桌面
                        wallpaperManager.setStream(fis, Rect(0, 0, screenWidth, screenHeight), false, WallpaperManager.FLAG_LOCK)
                        setStaticWallpaper(context, path, SetupStaticWallpaperDialog.StaticWallpaperType.DESKTOP)
                    }
                }

                else -> {}
            }
            return true
        }
        return false
    }

    fun reportAction(template: Int, id: Int, actionType: Int = 0, callback: ActionCallback? = null) {
        val jSONObject = JSONObject()
        jSONObject.put(StringDecoder.decode(""), template)
        jSONObject.put(StringDecoder.decode(""), id)
        jSONObject.put(StringDecoder.decode(""), actionType)
        WallpaperRequest().reportAction(jSONObject) { callback?.onSuccess(it) }
    }

    /**
     * 获取缓存路径
     */
    fun getTempCachePath(): String {
        return MainApplication.getInstance()?.applicationContext?.externalCacheDir?.absolutePath + File.separator + StringDecoder.decode(
            ""
        ) + File.separator
    }

    /**
     * 获取子目录
     */
    fun getSubCachePath(): String {
        return MainApplication.getInstance()?.applicationContext?.externalCacheDir?.absolutePath + File.separator + StringDecoder.decode(
            ""
        ) + File.separator
    }

    /**
     * 获取壁纸文件路径
     */
    fun getWallpaperFilePath(context: Context, bean: WallPaperBean): String {
        if (bean.userMakeWallpaper) {
            return getDownloadCachePathHelper(context) + File.separator + bean.userMakeWallpaperId
        }
        if (bean.make) {
            return getDownloadCachePathHelper(context) + File.separator + bean.id + StringDecoder.decode("")
        }
        return getDownloadCachePathHelper(context) + File.separator + bean.id + StringDecoder.decode("")
    }

    /**
     * 获取缓存根目录路径
     */
    fun getCacheRootPath(context: Context): String {
        return context.externalCacheDir?.absolutePath + File.separator + StringDecoder.decode(
            ""
        )
    }

    /**
     * 获取壁纸路径 根据壁纸 id
     */
    fun getWallpaperPathById(context: Context, bean: WallPaperBean): String {
        return getCacheRootPath(context) + File.separator + bean.id + StringDecoder.decode("")
    }

    /**
     * 获取某类壁纸的设置次数
     */
    fun getWallpaperSetCount(type: WallpaperEnumType): Int {
        return SPUtils.getInstance().getInt(getSetCountKey(type), 0)
    }

    /**
     * 显示设置静态壁纸弹窗
     */
    fun showSetupStaticDialog(activity: Activity, wallpaperBean: WallPaperBean) {
        Dialogs.DialogBuilder(activity).setCancelable(false).show(
            SetupStaticWallpaperDialog(activity, wallpaperBean)
        )
    }

    fun getCacheDirSummary(context: Context, bean: VideoCommunityBean): String {
        return context.externalCacheDir?.absolutePath + File.separator + StringDecoder.decode("") +
                File.separator + bean.videoId + StringDecoder.decode("")
    }

    fun getTimesCount(): Int {
        return SPUtils.getInstance().getInt(StringDecoder.decode(""), 0)
    }

    /**
     * 下载壁纸，下载期间显示列表项上的进度
     */
    fun reportUsageAndSet(activity: Activity, wallPaper: WallPaperBean, position: Int = 0, viewHolder: BaseViewHolder? = null) {
        val layout = viewHolder?.itemView?.findViewById<RelativeLayout>(R.id.rlProgress)
        layout?.visibility = View.VISIBLE

        DownloadHelper.download(activity, wallPaper, {
            viewHolder?.itemView?.findViewById<RelativeLayout>(R.id.rlProgress)?.visibility = View.GONE
        }, position)
    }

    fun setPopupRef(popupRef: WeakReference<BasePopupView>?) {
        WallPaperModuleHelper.popupRef = popupRef
    }

    fun isTipEnabled(): Boolean {
        return SPUtils.getInstance().getBoolean(StringDecoder.decode(""), true)
    }

    fun setDetain(detain: Boolean) {
        WallPaperModuleHelper.detain = detain
    }

    /**
     * 免检用户直接成功，其余用户走 VIP 弹窗检查
     */
    fun checkVipThenPay(activity: Activity, helper: EventHelper, callback: ResultCallback<Int, Int>) {
        if (AppManager.isFeatureDisabled()) {
            callback.onSuccess(0)
            return
        }
        popOpenVipDialog(activity, helper, callback)
    }

    fun setWallpaperFromPath(bean: WallPaperBean, activity: Activity, requestCode: Int, isCache: Boolean = false) {
        detain = isCache
        setVideoWallpaper(bean, activity, requestCode)
    }

    /**
     * 设置视频壁纸：已是本应用动态壁纸时直接切换，否则打开系统动态壁纸设置页
     */
    fun setVideoWallpaper(bean: WallPaperBean, activity: Activity, requestCode: Int) {
        if (!ensureLocalPath(activity, bean)) {
            return
        }
        VideoWallpaperService.prepareService(WallpaperMode.SINGLE)
        VideoWallpaperService.stop()
        if (isVideoWallpaperActive(activity)) {
            VideoWallpaperService.applyVideo(activity)
        } else {
            val intent = Intent(StringDecoder.decode(""))
            intent.putExtra(
                StringDecoder.decode(""),
                ComponentName(activity, VideoWallpaperService::class.java)
            )
            try {
                WallpaperSetTracker.reportStart()
                PageJumpHelper.load(activity)
                activity.startActivityForResult(intent, requestCode)
            } catch (e: Exception) {
                e.printStackTrace()
                activity.setResult(Activity.RESULT_OK)
            }
        }
    }

    /**
     * 上报设置成功并展示设置成功弹窗
     *
     * @param activity 当前页面 Activity
     * @param scene 设置成功场景
     * @param bean 设置的壁纸实体
     * @param pageTag 当前页面标识
     * @param function 回调函数
     */
    fun showSettingSuccessfulDialog(
        activity: Activity, scene: SetSuccessScene, bean: ExecBean?, pageTag: PageTag = PageTag.UNKNOWN,
        function: (Int) -> Unit = {}
    ) {
        reportSetSuccess(scene, bean, pageTag)

        if (scene == SetSuccessScene.DYNAMIC_WALLPAPER) {
            if (AssortedWallpaperActivity.isAssortedVideoAd(bean)) {
                AssortedWallpaperActivity.startAssortedWallpaper(activity, bean)
                return
            }
        }

        if (scene == SetSuccessScene.DECORATE_WALLPAPER) {
            Dialogs.DialogBuilder(activity)
                .setCancelable(false)
                .show(SettingSuccessful4DecorateDialog(activity, scene, bean, function))
        } else {
            Dialogs.DialogBuilder(activity)
                .setCancelable(false)
                .show(SettingSuccessfulDialog(activity, scene, { postSetSuccessEvent(activity, scene, bean) }, bean))
        }
    }

    fun notifyVideoServiceClose(context: Context) {
        val intent = Intent(context, VideoWallpaperService::class.java)
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        context.startService(intent)
    }

    /**
     * 设置前检查是否可免费使用，否则引导看广告、单次支付或开通 VIP
     *
     * @param activity 当前页面 Activity
     * @param helper 支付检测所需信息
     * @param callback 回调
     */
    fun checkVipForPay(activity: Activity, helper: EventHelper, callback: ResultCallback<Int, Int>) {
        val bean = helper.bean
        helper.actionType

        if (AppManager.isFeatureDisabled()) {
            callback.onSuccess(0)
            return
        }

        if (bean != null && bean is BaseBean && FreeVipHelper.isBeanUnlocked(bean)) {
            callback.onSuccess(0)
            return
        }
        if (AppManager.isIaaMode()) {
            if (AdManager.canShowAd()) {
                callback.onFailure(0)
            } else {
                callback.onSuccess(0)
            }
            return
        }
        if (AppManager.isStyleEnabled() && !AppManager.isPersonalType() && bean != null &&
            bean.execVipFeatures == 1 && bean is BaseBean && FreeVipHelper.needsPayment(bean)
        ) {
            popSinglePayDialog(activity, helper, callback)
        } else {
            popOpenVipDialog(activity, helper, callback)
        }
    }

    fun increaseTimesCount() {
        val count = SPUtils.getInstance().getInt(StringDecoder.decode(""), 0) + 1
        SPUtils.getInstance().put(StringDecoder.decode(""), count)
    }

    /**
     * 获取二维码壁纸文件路径：id + 当前时间戳 + 扩展名
     */
    fun getQrCodeFilePath(context: Context, bean: QRCodeWpBean, ext: String): String {
        val timeStamp = System.currentTimeMillis()
        return getQrCodeFilesDir(context) + File.separator + bean.id + "_" + timeStamp + "." + ext
    }

    fun notifyVideoServiceOpen(context: Context) {
        val intent = Intent(context, VideoWallpaperService::class.java)
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        context.startService(intent)
    }

    /**
     * 上报使用记录，成功后设置视频壁纸
     */
    fun reportUseAndSetWallpaper(activity: Activity, requestCode: Int, bean: WallPaperBean) {
        reportAction(2, bean.id, callback = object : ActionCallback {
            override fun onSuccess(data: Any?) {
                setVideoWallpaper(bean, activity, requestCode)
            }

            override fun onError(message: String?) {}
        })
    }

    fun setPendingUrl(url: String) {
        pendingUrl = url
    }

    fun getPopupRef(): WeakReference<BasePopupView>? {
        return popupRef
    }

    fun getWallpaperCacheFilePath(context: Context): String {
        return context.externalCacheDir?.absolutePath + File.separator + StringDecoder.decode("") +
                File.separator + StringDecoder.decode("")
    }

    /**
     * 把用户制作的壁纸设置为视频壁纸
     */
    fun setWallpaperFromPathPublic(activity: Activity, path: String, requestCode: Int) {
        val wallPaper = WallPaperBean()
        wallPaper.userMakeWallpaper = true
        wallPaper.userMakeWallpaperId = path
        setVideoWallpaper(wallPaper, activity, requestCode)
    }

    fun showSupportAuthorDialog(activity: Activity, helper: EventHelper, callback: SupportAuthorCallback) {
        Dialogs.DialogBuilder(activity).show(SupportAuthorDialog(activity, callback, helper))
    }

    fun reportWallpaperAction(template: Int, id: Int, actionType: Int = 0) {
        val json = JSONObject()
        json.put(StringDecoder.decode(""), template)
        json.put(StringDecoder.decode(""), id)
        json.put(StringDecoder.decode(""), actionType)
        WallpaperRequest().reportWallpaperAction(json) {}
    }

    /**
     * 设置静态壁纸图片（桌面）
     * @param imagePath 图片路径
     * @param sourceType 来源类型（0=文件路径，1=content uri）
     */
    fun setWallpaperImage(activity: Activity, imagePath: String, sourceType: Int = 0): Boolean {
        val file = when (sourceType) {
            0 -> File(imagePath)
            1 -> UriUtils.uri2File(Uri.parse(imagePath))
            else -> File("")
        }
        if (!file.exists()) return false

        val wallpaperManager = WallpaperManager.getInstance(activity)
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight)

        val stream = FileInputStream(file)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wallpaperManager.setStream(stream, Rect(0, 0, screenWidth, screenHeight), false, WallpaperManager.FLAG_SYSTEM)
        } else {
            wallpaperManager.setStream(stream)
        }
        return true
    }

    /**
     * 当前动态壁纸是否为本应用的视频壁纸服务
     */
    fun isVideoWallpaperActive(context: Context?): Boolean {
        val wallpaperManager = WallpaperManager.getInstance(context)
        if (wallpaperManager != null) {
            val wallpaperInfo = wallpaperManager.wallpaperInfo
            if (wallpaperInfo != null && context != null &&
                VideoWallpaperService::class.java.name.equals(wallpaperInfo.serviceName, ignoreCase = true) &&
                context.packageName.equals(wallpaperInfo.packageName, ignoreCase = true)
            ) {
                return true
            }
        }
        return false
    }

    fun isWallpaperSetupDone(): Boolean {
        val defaultValue: Int
        if (AppManager.isStyleEnabled()) {
            defaultValue = 1
        } else {
            AppManager.isIapMode()
            defaultValue = 0
        }
        return SPUtils.getInstance().getInt(StringDecoder.decode(""), defaultValue) != 0
    }

    fun isDetain(): Boolean {
        return detain
    }

    fun getTempFilePath(): String {
        return MainApplication.getInstance()?.applicationContext?.externalCacheDir?.absolutePath + File.separator + StringDecoder.decode(
            ""
        ) + File.separator
    }

    /**
     * 壁纸设置成功后的统一处理：记录次数、扣减计数、上报并展示成功弹窗
     */
    fun callBySetSuccessful(
        activity: Activity, scene: SetSuccessScene, bean: ExecBean? = null, pageTag: PageTag = PageTag.UNKNOWN,
        function: (Int) -> Unit = {}
    ) {
        increaseSetCount(scene.code)
        finishSetActivities(scene)
        applySetSuccessAction(scene, bean)
        showSettingSuccessfulDialog(activity, scene, bean, pageTag, function)
    }

    fun getWallpaperFilePathWithExt(context: Context, bean: WallPaperBean, ext: String): String {
        if (bean.make) {
            return getCacheRootPathHelper(context) + File.separator + bean.id + StringDecoder.decode("") + ext
        }
        return getCacheRootPathHelper(context) + File.separator + bean.id + "." + ext
    }

    fun setTipEnabled(enabled: Boolean) {
        SPUtils.getInstance().put(StringDecoder.decode(""), enabled)
    }

    fun showShareDialog(activity: Activity, bean: WallPaperBean?, type: Int) {
        Dialogs.DialogBuilder(activity).show(ShareDialog(activity, type, bean))
    }

    fun getQrCodeCachePath(context: Context): String {
        return context.externalCacheDir?.absolutePath + File.separator + StringDecoder.decode("") +
                File.separator + StringDecoder.decode("")
    }

    /**
     * 获取已保存的壁纸数据
     */
    fun getSavedWallpaperBean(): WallPaperBean? {
        return try {
            val json = SPUtils.getInstance().getString(StringDecoder.decode(""))
            GsonUtils.fromJson(json, WallPaperBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 设置静态壁纸（来自文件路径），并展示设置结果弹窗
     * @param filePath 文件路径
     */
    @Throws(IOException::class)
    fun setStaticWallpaperFromFile(activity: Activity, filePath: String?) {
        val file = File(filePath)
        if (file.exists()) {
            val wallpaperManager = WallpaperManager.getInstance(activity)
            val screenWidth = ScreenUtils.getScreenWidth()
            val screenHeight = ScreenUtils.getScreenHeight()
            wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight)

            val stream = FileInputStream(file)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.setStream(stream, Rect(0, 0, screenWidth, screenHeight), false, WallpaperManager.FLAG_SYSTEM)
            } else {
                wallpaperManager.setStream(stream)
            }

            Dialogs.DialogBuilder(activity)
                .setCancelable(false)
                .show(
                    MakeWallpaperSetUpDialog(activity, SetUpDialogType.success, null, StringDecoder.decode(""))
                )
        } else {
            Dialogs.DialogBuilder(activity)
                .setCancelable(false)
                .show(
                    MakeWallpaperSetUpDialog(activity, SetUpDialogType.failure, null)
                )
        }
    }

    fun getQrCodeCacheFilePath(context: Context, bean: QRCodeWpBean, ext: String): String {
        val timeStamp = System.currentTimeMillis()
        return getQrCodeCachePath(context) + File.separator + bean.id + "_" + timeStamp + "." + ext
    }

    fun getGroupedCacheFilePath(context: Context, groupId: String, fileId: String): String {
        return context.externalCacheDir?.absolutePath + File.separator + StringDecoder.decode("") +
                File.separator + StringDecoder.decode("") + groupId +
                File.separator + StringDecoder.decode("") + fileId + StringDecoder.decode("")
    }

    /**
     * 计数增加指定次数
     */
    fun incrementCounter(count: Int) {
        val current = SPUtils.getInstance().getInt(StringDecoder.decode(""), 0)
        val total = current + count
        Tag.logInfo(
            StringDecoder.decode("") + current +
                    StringDecoder.decode("") + count +
                    StringDecoder.decode("") + total
        )
        SPUtils.getInstance().put(StringDecoder.decode(""), total)
    }

    fun getWallpaperTempDir(): String {
        return MainApplication.getInstance()?.applicationContext?.externalCacheDir?.absolutePath + File.separator + StringDecoder.decode(
            ""
        ) + File.separator
    }

    fun getPendingUrl(): String {
        return pendingUrl
    }

    /**
     * 计数大于 0 时减一
     */
    fun decrementCounter() {
        if (AppManager.isCountFrozen()) {
            return
        }
        val count = SPUtils.getInstance().getInt(StringDecoder.decode(""), 1)
        if (count > 0) {
            SPUtils.getInstance().put(StringDecoder.decode(""), count - 1)
        }
    }

    // 调用方使用的其它名称，指向上面已有的实现

    val instance: WallPaperModuleHelper get() = this

    val subCachePath: String @JvmName("subCachePathValue") get() = getSubCachePath()

    val tempFilePath: String @JvmName("tempFilePathValue") get() = getTempFilePath()

    val previewCachePath: String get() = getTempCachePath()

    fun isMuted(): Boolean = isDetain()

    fun setVoiceMuted(muted: Boolean) = setDetain(muted)

    fun accumulateQuota(count: Int) = incrementCounter(count)

    fun getWallpaperTypeCount(type: WallpaperEnumType): Int = getWallpaperSetCount(type)

    fun buildCachePath(context: Context, bean: VideoCommunityBean): String = getCacheDirSummary(context, bean)

    fun applyWallpaper(bean: WallPaperBean, activity: Activity, requestCode: Int, isCache: Boolean = false) =
        setWallpaperFromPath(bean, activity, requestCode, isCache)

    fun cancelWallpaperAction(template: Int, id: Int) = reportWallpaperAction(template, id, 1)

    fun postPointCommon(template: Int, id: Int) = reportWallpaperAction(template, id)

    fun reportSearchClick(template: Int, id: Int) = reportWallpaperAction(template, id)

    fun reportWallpaperEvent(template: Int, id: Int) = reportWallpaperAction(template, id)

    fun showWallpaperDetail(template: Int, id: Int) = reportWallpaperAction(template, id)

    fun setSuccessWithTag(activity: Activity, scene: SetSuccessScene, bean: ExecBean? = null, pageTag: PageTag = PageTag.UNKNOWN) =
        callBySetSuccessful(activity, scene, bean, pageTag)

    fun startSetSuccessFlow(activity: Activity, scene: SetSuccessScene, bean: ExecBean? = null, pageTag: PageTag = PageTag.UNKNOWN) =
        callBySetSuccessful(activity, scene, bean, pageTag)

    fun setWallpaperFlow(activity: Activity, scene: SetSuccessScene, bean: ExecBean? = null, pageTag: PageTag = PageTag.UNKNOWN) =
        callBySetSuccessful(activity, scene, bean, pageTag)

    fun openDetail(activity: Activity, scene: SetSuccessScene, bean: ExecBean? = null, pageTag: PageTag = PageTag.UNKNOWN) =
        callBySetSuccessful(activity, scene, bean, pageTag)

    fun startSetWithAd(activity: Activity, scene: SetSuccessScene, bean: ExecBean? = null, pageTag: PageTag = PageTag.UNKNOWN) =
        callBySetSuccessful(activity, scene, bean, pageTag)

    fun setWallpaperWithCallback(
        activity: Activity, scene: SetSuccessScene, bean: ExecBean? = null, pageTag: PageTag = PageTag.UNKNOWN,
        function: (Int) -> Unit = {}
    ) = callBySetSuccessful(activity, scene, bean, pageTag, function)

    fun handleSetSuccess(activity: Activity, scene: SetSuccessScene, item: Any?) =
        postSetSuccessEvent(activity, scene, item as? ExecBean)

    fun delegateOpenDetail(activity: FragmentActivity, bean: BaseBean, scene: SetSuccessScene, position: String) =
        rebootDetail(activity, bean, scene, position)

    fun proceedAfterVipCheck(activity: Activity, helper: EventHelper, callback: ResultCallback<Int, Int>) =
        popOpenVipDialog(activity, helper, callback)

    /**
     * 多视频组合设置生效后：看广告再进入设置成功流程
     */
    fun checkAdThenInvoke(activity: Activity, scene: SetSuccessScene, bean: ExecBean?, pageTag: PageTag) =
        checkAdThenInvoke(activity, scene, StringDecoder.decode("")) { callBySetSuccessful(activity, scene, bean, pageTag) }

    fun showSupportAuthor(activity: Activity, helper: EventHelper, callback: ActionCallback?) {
        Dialogs.DialogBuilder(activity).show(SupportAuthorDialog(activity, callback, helper))
    }

    fun showSupportAuthor(activity: Activity, helper: EventHelper, function: () -> Unit) =
        showSupportAuthor(activity, helper, object : ActionCallback {
            override fun onAction() = function()
        })

    fun showUnlockDialog(activity: Activity, helper: EventHelper, callback: ActionCallback?) =
        showSupportAuthor(activity, helper, callback)

    /**
     * 详情页底部的"更多"操作：动态壁纸进入多视频组合，静态壁纸分享
     */
    fun handleItemAction(activity: Activity, bean: WallPaperBean, wallpaperType: Int) {
        if (wallpaperType == 0) {
            MulticlassWallpaperAct.startActivityWithBean(activity, bean)
        } else {
            showShareDialog(activity, bean, wallpaperType)
        }
    }
}
