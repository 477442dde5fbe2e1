package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.base.appconfig.VideoRingtoneConfig
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo
import com.dalritro.pipi.wallpaper.base.bean.MainTabBean
import com.dalritro.pipi.wallpaper.home.bean.HomeInsertTagBean
import com.lxj.xpopup.XPopup
import org.json.JSONObject
import unnamed.Document
import unnamed.StringDecoder
import unnamed.WallpaperStatReporter

/**
 * App-wide state: the device's user info and VIP kinds from the server, the signed-in profile,
 * the app mode, the launch configuration, and the one loading dialog screens share.
 */
object AppManager {

    interface ResultCallback {
        fun onResult(code: Int)
    }

    const val MODE_IAA = 0
    const val MODE_IAP = 1

    // Keys of this class's own preferences, each its own (a shared key would mix their types).
    private const val keyDevicesUserInfo = "app_manager_devices_user_info"
    private const val keyUserProfile = "app_manager_user_profile"
    private const val keyLaunchCount = "app_manager_launch_count"
    private const val keyAppMode = "app_manager_app_mode"
    private const val keySubjectShown = "app_manager_subject_shown"

    private var devicesUserInfo: DevicesUserInfo? = null
    private var mode = -1
    private var mainTabBean: MainTabBean? = null
    private var ringtoneConfig: VideoRingtoneConfig? = null
    private var homeInsertTag: HomeInsertTagBean? = null
    private var loadingDialog: LoadingDialog? = null

    // region user info and VIP
    /** Asks the server for this device's user info; the callback gets 1 on success, 0 on failure. */
    fun attachListener(callback: ResultCallback?) {
        WallpaperStatReporter().fetchUserInfo(UserInfoCallback(callback))
    }

    fun requestUserInfo() = attachListener(null)
    fun refreshUserStatus() = attachListener(null)
    fun refresh() = attachListener(null)
    fun fetchRemoteConfig() = attachListener(null)

    fun saveDevicesUserInfo(info: DevicesUserInfo) {
        devicesUserInfo = info
        SPUtils.getInstance().put(keyDevicesUserInfo, GsonUtils.toJson(info))
    }

    fun loadDevicesUserInfo(): DevicesUserInfo? {
        if (devicesUserInfo == null) {
            val json = SPUtils.getInstance().getString(keyDevicesUserInfo)
            if (json.isNotEmpty()) devicesUserInfo = GsonUtils.fromJson(json, DevicesUserInfo::class.java)
        }
        return devicesUserInfo
    }

    fun getUserInfo(): DevicesUserInfo? = loadDevicesUserInfo()

    private fun hasVipType(type: Int): Boolean =
        loadDevicesUserInfo()?.wallpaperVipDto?.wallpaperVipList?.any { it.vipType == type } == true

    fun hasVipTypeOne() = hasVipType(1)
    fun hasVipTypeTwo() = hasVipType(2)
    fun hasVipTypeThree() = hasVipType(3)
    fun hasAnyVip() = loadDevicesUserInfo()?.vip == 1

    /** Exempt users (VIP type one) skip ads, counts and locks. */
    fun isFeatureDisabled() = hasVipTypeOne()
    fun isAdFree() = hasVipTypeOne()
    fun isCountFrozen() = hasVipTypeOne()
    fun isPersonalType() = hasAnyVip()
    fun checkVersionChange() = hasAnyVip()
    fun isFeatureEnabled() = !hasAnyVip()

    fun getSex(): Int = loadDevicesUserInfo()?.sex ?: 0
    fun isFirstDay(): Boolean = loadDevicesUserInfo()?.firstDay ?: true
    fun getFirstDayFlag(): Int = if (isFirstDay()) 1 else 0

    /** The product id of this build, as the server reports it. */
    fun isSourceType(prdId: Int) = loadDevicesUserInfo()?.prdId == prdId
    fun isSourceTypeO(prdId: Int) = isSourceType(prdId)
    fun isSourceTypeL(prdId: Int) = isSourceType(prdId)
    fun isFeatureOpen(prdId: Int) = isSourceType(prdId)

    fun buildReportJson(): JSONObject {
        val info = loadDevicesUserInfo()
        return JSONObject()
            .put(StringDecoder.decode(""), info?.id ?: 0)
            .put(StringDecoder.decode(""), info?.deviceId ?: DeviceUtils.getAndroidID())
            .put(StringDecoder.decode(""), AppUtils.getAppVersionCode())
    }
    // endregion

    // region signed-in profile
    fun setUserProfile(document: Document?) {
        if (document == null) SPUtils.getInstance().remove(keyUserProfile)
        else SPUtils.getInstance().put(keyUserProfile, GsonUtils.toJson(document))
    }

    fun loadUserProfile(): Document? {
        val json = SPUtils.getInstance().getString(keyUserProfile)
        return if (json.isEmpty()) null else GsonUtils.fromJson(json, Document::class.java)
    }

    fun getUserProfile(): Document? = loadUserProfile()
    fun hasUserProfile() = loadUserProfile() != null
    fun isLoggedIn() = hasUserProfile()
    fun isLogin() = hasUserProfile()
    fun isLoggedInProfile() = hasUserProfile()
    // endregion

    // region mode and channel
    /** IAP: pay first; IAA: ads first. */
    fun appMode(): Int {
        if (mode < 0) mode = SPUtils.getInstance().getInt(keyAppMode, MODE_IAA)
        return mode
    }

    fun refreshAppMode() {
        mode = -1
        appMode()
    }

    fun isIapMode() = appMode() == MODE_IAP
    fun isIaaMode() = appMode() == MODE_IAA
    fun isStyleEnabled() = isIapMode()

    /** The server asks for the plain (nature) style: no VIP or ad wording. */
    fun isChannelReady(): Boolean = mainTabBean?.let { it.controlAppStyle && !it.naturalStatus } == true

    val isChannelReady: Boolean
        @JvmName("channelReady") get() = isChannelReady()

    /** Called where a page's loading ends (pets, desktop island) and read as the channel check. */
    fun checkChannelAgreement(activity: Activity? = null): Boolean {
        hideProgress(activity)
        return isChannelReady()
    }
    fun shouldShowPrivacy() = isChannelReady()
    fun isPrivacyGranted() = isChannelReady()

    fun shouldSkipPayDialog() = false
    fun needAliInstalledParam() = true
    // endregion

    // region launch
    fun setMainTabBean(bean: MainTabBean?) {
        mainTabBean = bean
    }

    fun getMainTabBean(): MainTabBean? = mainTabBean

    fun getRingtoneConfig(): VideoRingtoneConfig? = ringtoneConfig

    fun setRingtoneConfig(config: VideoRingtoneConfig) {
        ringtoneConfig = config
    }

    fun setHomeInsertTag(bean: HomeInsertTagBean) {
        homeInsertTag = bean
    }

    fun recordAppLaunch() {
        SPUtils.getInstance().put(keyLaunchCount, getLaunchCount() + 1)
    }

    fun getLaunchCount(): Int = SPUtils.getInstance().getInt(keyLaunchCount, 0)
    fun isFirstLaunch() = getLaunchCount() <= 1

    /** True once the interest page was offered; the first call marks it. */
    fun isSubjectShown(): Boolean {
        val shown = SPUtils.getInstance().getBoolean(keySubjectShown, false)
        if (!shown) SPUtils.getInstance().put(keySubjectShown, true)
        return shown
    }

    fun exitApp() = AppUtils.exitApp()
    // endregion

    // region agreements
    fun getVipAgreementUrl(): String = StringDecoder.decode("")
    fun getAutoPayAgreementUrl(): String = StringDecoder.decode("")
    fun getDisclaimerUrl(): String = StringDecoder.decode("")

    val vipAgreementUrl: String
        @JvmName("vipAgreementUrlValue") get() = getVipAgreementUrl()

    fun showVipAgreement(activity: Activity) {
        val url = getVipAgreementUrl()
        if (url.isNotEmpty()) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
    // endregion

    // region loading dialog
    fun showProgress(msg: String = "", showType: Int = 0, activity: Activity? = null) {
        val host = activity ?: ActivityUtils.getTopActivity() ?: return
        if (host.isFinishing || loadingDialog?.isShow == true) return
        loadingDialog = XPopup.Builder(host).dismissOnTouchOutside(showType == 0)
            .asCustom(LoadingDialog(host, msg)).show() as LoadingDialog
    }

    fun hideProgress(activity: Activity? = null) {
        val dialog = loadingDialog ?: return
        if (activity == null || dialog.activity == activity) {
            dialog.dismiss()
            loadingDialog = null
        }
    }

    fun showMainTab(activity: Activity? = null) = showProgress(activity = activity)
    fun showStatusPopup(activity: Activity? = null) = showProgress(activity = activity)
    fun checkLaunchFlow(context: Activity? = null) = showProgress(activity = context)
    fun logAction(msg: String = "", activity: Activity? = null) = showProgress(msg, activity = activity)
    fun trackEvent(msg: String = "", activity: Activity? = null) = showProgress(msg, activity = activity)
    fun recordEvent(msg: String = "", showType: Int = 0) = showProgress(msg, showType)
    fun recordLaunch(msg: String = "", showType: Int = 0) = showProgress(msg, showType)
    fun reportAction(msg: String = "", showType: Int = 0) = showProgress(msg, showType)
    fun reportAdEvent(msg: String = "", showType: Int = 0) = showProgress(msg, showType)
    fun reportUnlock(msg: String = "", showType: Int = 0) = showProgress(msg, showType)
    fun saveEvent(msg: String = "", showType: Int = 0) = showProgress(msg, showType)
    fun trackAction(msg: String = "", showType: Int = 0) = showProgress(msg, showType)
    fun markAdScene(msg: String = "", showType: Int = 0) = showProgress(msg, showType)
    fun checkPetState() = showProgress()

    fun dismissProgress() = hideProgress()
    fun dismissLoading() = hideProgress()
    fun clearAdScene() = hideProgress()
    fun recordAdEvent() = hideProgress()
    fun recordAdResult() = hideProgress()
    fun reportAdResult() = hideProgress()
    fun logAdEvent() = hideProgress()
    fun updateStatus() = hideProgress()
    fun setPetListState() = hideProgress()

    fun showTip(msg: String) = ToastUtils.showShort(msg)
    // endregion
}
