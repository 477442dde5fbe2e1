package com.dalritro.pipi.wallpaper.lock

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.decorate.DecorateAccessibilityService
import com.dalritro.pipi.wallpaper.decorate.PermissionForDecorateViewActivity
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.dialog.Permission4TextLockDialog
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import java.io.File
import java.lang.ref.WeakReference
import kotlin.math.max
import unnamed.AppPreferences
import unnamed.DownloadCallback
import unnamed.IntentPageTagHelper
import unnamed.PopupBuilder
import unnamed.ResultCallback4
import unnamed.StringDecoder

/**
 * 文字锁屏业务控制器：聚合权限判定、壁纸文件预校验、Service 绑定、
 * SharedPreferences 持久化以及锁屏展示刷新。
 */
object TextLockManager {

    private val beanJsonKey: String = StringDecoder.decode("")
    private val lockEnabledKey: String = StringDecoder.decode("")
    private val prefsFlagKey: String = StringDecoder.decode("")
    private val promptDoneKey: String = StringDecoder.decode("")
    private val lockPathKey: String = StringDecoder.decode("")
    private val lockTextKey: String = StringDecoder.decode("")
    private val lockedAppsKey: String = StringDecoder.decode("")
    private val packagesKey: String = StringDecoder.decode("")
    private val lockDoneKey: String = StringDecoder.decode("")
    private val overlayPromptKey: String = StringDecoder.decode("")

    private var cachedBean: WallPaperBean? = null
    private var appList: ArrayList<AppInfoBean>? = null
    private var binderRef: WeakReference<TextLockService.TextLockBinder>? = null
    private var lastCheckTime: Long = 0L
    private var cooldownMillis: Long = 1000L
    private var permissionCallback: PermissionCallback? = null

    interface PermissionCallback {
        fun onGranted()
        fun onFailed()
    }

    private var serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Tag.logMessage(StringDecoder.decode(""))
            val binder = service as? TextLockService.TextLockBinder ?: return
            setBinderRef(WeakReference(binder))
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Tag.logMessage(StringDecoder.decode(""))
        }
    }

    fun hasOverlayPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays()

    fun enableLock() {
        SPUtils.getInstance().put(lockEnabledKey, true)
    }

    private fun markLockDone() {
        SPUtils.getInstance().put(lockDoneKey, true)
    }

    fun isLockDone(): Boolean = SPUtils.getInstance().getBoolean(lockDoneKey, false)

    /**
     * 校验必备权限（悬浮窗 + 无障碍）；未授权时弹出 [Permission4TextLockDialog]，
     * 授权后回调 [call] 继续执行。
     */
    private fun checkPermission(activity: Activity, call: (Int) -> Unit) {
        if (hasOverlayPermission() && isAccessibilityServiceEnabled(activity)) {
            call(200)
            return
        }
        val dialog = Permission4TextLockDialog(activity) { allowed ->
            if (allowed == 200) call(200)
        }
        PopupBuilder.Builder(activity).setContent(dialog).show()
    }

    /** 对外入口：校验权限 → 校验/补齐壁纸文件 → 建立锁，通过回调向外反馈。 */
    fun setTextLock(context: Activity?, bean: WallPaperBean?, setSuccessfulCallBack: () -> Unit = {}) {
        if (context == null) return
        val wallpaper = bean ?: return

        checkPermission(context) {
            Tag.logMessage(StringDecoder.decode(""))
            ensureWallpaperReady(context, wallpaper) {
                Tag.logMessage(StringDecoder.decode(""))
                openTextLockFunction(context, wallpaper, setSuccessfulCallBack)
            }
        }
    }

    /** 保证壁纸文件已在本地，缺失则触发下载，完成后回到 [onReady]。 */
    private fun ensureWallpaperReady(activity: Activity, wallPaperBean: WallPaperBean, onReady: (Int) -> Unit) {
        val targetFile = File(WallPaperModuleHelper.getWallpaperFilePath(activity, wallPaperBean))
        if (targetFile.exists()) {
            onReady(200)
            return
        }
        AppManager.trackEvent(StringDecoder.decode(""), activity = activity)

        DownloadHelper.download(activity, wallPaperBean, object : DownloadCallback<WallPaperBean> {
            override fun onStart() {
                AppManager.hideProgress(activity)
            }

            override fun onSuccess(result: WallPaperBean) {
                AppManager.hideProgress(activity)
                if (!activity.isDestroyed) {
                    val delivered = File(WallPaperModuleHelper.getWallpaperFilePath(activity, wallPaperBean))
                    if (delivered.exists()) onReady(200)
                }
            }

            override fun onProgress(current: Int, total: Int) {}
        })
    }

    /**
     * 真正起锁：持久化状态 → 绑定 Service → 进入设置成功流程。
     */
    fun openTextLockFunction(activity: Activity, wallPaperBean: WallPaperBean, onSuccess: () -> Unit = {}) {
        enableLock()
        cachedBean = wallPaperBean
        SPUtils.getInstance().put(beanJsonKey, GsonUtils.toJson(wallPaperBean))
        bindLockService(activity)
        WallPaperModuleHelper.startSetSuccessFlow(
            activity, SetSuccessScene.TEXT_LOCK, wallPaperBean, IntentPageTagHelper.pageTagOf(activity)
        )
        saveSelectedApps()
        markLockDone()
        onSuccess()
    }

    /** 从持久化中恢复上一次的锁壁纸 bean 并缓存。 */
    fun loadWallpaperBean(): WallPaperBean? {
        if (cachedBean != null) return cachedBean
        val json = SPUtils.getInstance().getString(beanJsonKey)
        if (TextUtils.isEmpty(json)) return null
        return try {
            GsonUtils.fromJson(json, WallPaperBean::class.java)?.also { cachedBean = it }
        } catch (_: Exception) {
            null
        }
    }

    private fun bindLockService(context: Context) {
        val intent = Intent(context, TextLockService::class.java)
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    fun rebindLockService(context: Context) {
        if (isLockEnabled()) {
            enableLock()
            bindLockService(context)
        }
    }

    fun setBinderRef(ref: WeakReference<TextLockService.TextLockBinder>?) {
        binderRef = ref
    }

    fun getBinderRef(): WeakReference<TextLockService.TextLockBinder>? = binderRef

    fun setAppList(apps: ArrayList<AppInfoBean>?) {
        appList = apps
    }

    fun getAppList(): ArrayList<AppInfoBean>? = appList

    fun refreshLockService() {
        getBinder()?.hide()
    }

    fun openTextLockSettings(context: Context) {
        context.startActivity(Intent(StringDecoder.decode("")))
    }

    fun requestOverlayPermission(context: Context, onResult: ResultCallback4<Int>) {
        permissionCallback = object : PermissionCallback {
            override fun onGranted() { onResult.call(1) }
            override fun onFailed() { onResult.call(0) }
        }
        context.startActivity(Intent(context, PermissionForDecorateViewActivity::class.java))
    }

    fun invokeGrantedCallback() {
        permissionCallback?.onGranted()
        permissionCallback = null
    }

    fun invokeFailedCallback() {
        permissionCallback?.onFailed()
        permissionCallback = null
    }

    fun isOverlayPromptShown(): Boolean = SPUtils.getInstance().getBoolean(overlayPromptKey, false)

    fun markOverlayPromptShown() {
        SPUtils.getInstance().put(overlayPromptKey, true)
    }

    fun getPageLabel(pageTag: String?): String = when (pageTag) {
        PageTag.TEXT_LOCK_LIST_VIEW.info -> StringDecoder.decode("")
        PageTag.VIDEO_COMMUNITY.info -> StringDecoder.decode("")
        else -> StringDecoder.decode("")
    }

    fun getLockedAppJson(): String {
        val fallbackJson = StringDecoder.decode("")
        return SPUtils.getInstance().getString(lockedAppsKey, fallbackJson)
    }

    fun saveLockedAppJson(json: String) {
        SPUtils.getInstance().put(lockedAppsKey, json)
    }

    /** 把当前应用列表持久化为包名列表。 */
    private fun saveSelectedApps() {
        savePackageNames(appList)
    }

    fun savePackageNames(apps: ArrayList<AppInfoBean>?) {
        val names = ArrayList<String>()
        apps?.forEach { names.add(it.packageName) }
        SPUtils.getInstance().put(packagesKey, GsonUtils.toJson(names))
    }

    fun getLockedPackages(): List<String> {
        val fallbackJson = StringDecoder.decode("")
        val json = SPUtils.getInstance().getString(packagesKey, fallbackJson)
        val type = GsonUtils.getListType(String::class.java)
        return GsonUtils.fromJson(json, type)
    }

    /** 前台包名在锁定列表中时按冷却刷新，否则调用 [refreshLockService]。 */
    fun onForegroundAppChanged(packageName: String) {
        if (!isLockEnabled()) return
        if (getLockedPackages().contains(packageName)) {
            refreshLockIfDue()
        } else {
            refreshLockService()
        }
    }

    fun refreshLockIfDue() {
        if (loadWallpaperBean() != null && isCooldownOver()) {
            getBinder()?.let { it.refresh() }
        }
    }

    fun recordTimestamp() {
        lastCheckTime = System.currentTimeMillis()
    }

    private fun getBinder(): TextLockService.TextLockBinder? = binderRef?.get()

    private fun isCooldownOver(): Boolean = System.currentTimeMillis() - lastCheckTime > cooldownMillis

    fun setCooldown(millis: Long) {
        cooldownMillis = max(1000L, millis)
    }

    private fun saveLockPath(path: String) {
        AppPreferences.preferences().put(lockPathKey, path)
    }

    private fun saveLockText(text: String) {
        AppPreferences.preferences().put(lockTextKey, text)
    }

    fun saveLockInfo(path: String, text: String) {
        saveLockPath(path)
        saveLockText(text)
    }

    fun getLockPath(): String = AppPreferences.preferences().getString(lockPathKey, "")

    fun getLockText(): String = AppPreferences.preferences().getString(lockTextKey, "")

    fun isPromptDone(): Boolean = SPUtils.getInstance().getBoolean(promptDoneKey, false)

    fun markPromptDone() {
        SPUtils.getInstance().put(promptDoneKey, true)
    }

    fun clearLockFlag() {
        SPUtils.getInstance().put(promptDoneKey, false)
    }

    fun isLockEnabled(): Boolean = SPUtils.getInstance().getBoolean(lockEnabledKey, false)

    fun disableLock() {
        SPUtils.getInstance().put(lockEnabledKey, false)
    }

    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val target = context.packageName + "/" + DecorateAccessibilityService::class.java.canonicalName
        var enabled = 0
        try {
            val key = StringDecoder.decode("")
            enabled = Settings.Secure.getInt(context.applicationContext.contentResolver, key)
        } catch (_: Settings.SettingNotFoundException) {
        }
        val splitter = TextUtils.SimpleStringSplitter(':')
        if (enabled == 1) {
            val key = StringDecoder.decode("")
            val services = Settings.Secure.getString(context.applicationContext.contentResolver, key)
            if (services != null) {
                splitter.setString(services)
                while (splitter.hasNext()) {
                    val next = splitter.next()
                    if (next.equals(target, ignoreCase = true)) return true
                }
            }
        }
        return false
    }
}
