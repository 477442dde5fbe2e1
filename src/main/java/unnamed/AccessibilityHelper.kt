package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.provider.Settings
import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.decorate.DecorateAccessibilityService
import com.dalritro.pipi.wallpaper.decorate.DecorateService
import com.dalritro.pipi.wallpaper.decorate.PermissionForDecorateViewActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.lang.ref.WeakReference

/**
 * 装饰服务的绑定、开关设置与无障碍权限请求
 */
object AccessibilityHelper {

    private val wallPaperBeanKey = StringDecoder.stringDecoder("")
    private val serviceEnabledKey = StringDecoder.stringDecoder("")
    private val decorateEnabledKey = StringDecoder.stringDecoder("")
    private val wallpaperEnabledKey = StringDecoder.stringDecoder("")
    private val opacityKey = StringDecoder.stringDecoder("")

    private var opacityPercent: Int = 50

    private var pendingCallback: PermissionCallback? = null

    interface PermissionCallback {
        fun onGranted()
        fun onFailed()
    }

    private var binderRef: WeakReference<DecorateService.DecorateBinder>? = null

    private var cachedBean: WallPaperBean? = null

    private var serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Tag.logMessage(StringDecoder.stringDecoder(""))
            val binder = service as? DecorateService.DecorateBinder ?: return
            setBinderRef(WeakReference(binder))
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Tag.logMessage(StringDecoder.stringDecoder(""))
        }
    }

    private val decorateActionKey = StringDecoder.stringDecoder("")
    private val wallpaperActionKey = StringDecoder.stringDecoder("")

    fun handleAction(action: String) {
        if (!isServiceEnabled()) return
        when (action) {
            decorateActionKey -> {
                if (isDecorateEnabled()) handleEnabledState()
            }

            wallpaperActionKey -> {
                if (isWallpaperEnabled()) handleEnabledState()
            }

            else ->  notifyServiceChanged()
        }
    }

    private fun handleEnabledState() {
        applyDecorate()
    }

    private fun notifyServiceChanged() {
        notifyBinderUpdate()
    }

    /**
     * 判断是否打开了无障碍服务
     */
    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val expectedComponentName =
            context.packageName + "/" + DecorateAccessibilityService::class.java.canonicalName
        var enabled = 0
        try {
            enabled = Settings.Secure.getInt(
                context.applicationContext.contentResolver,
                StringDecoder.stringDecoder("")
            )
        } catch (ignored: Settings.SettingNotFoundException) {
        }
        val stringSplitter = TextUtils.SimpleStringSplitter(':')
        if (enabled == 1) {
            val settingValue = Settings.Secure.getString(
                context.applicationContext.contentResolver,
                StringDecoder.stringDecoder("")
            )
            if (settingValue != null) {
                stringSplitter.setString(settingValue)
                while (stringSplitter.hasNext()) {
                    val componentName = stringSplitter.next()
                    if (componentName.equals(expectedComponentName, ignoreCase = true)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun enableDecorateService(context: Context) {
        if (isWallpaperEnabled() || isDecorateEnabled()) {
            markEnabled()
            bindService(context)
        }
    }

    private fun markEnabled() {
        SPUtils.getInstance().put(serviceEnabledKey, true)
    }

    private fun bindService(context: Context) {
        val intent = Intent(context, DecorateService::class.java)
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    fun openAccessibilitySettings(context: Context) {
        context.startActivity(Intent(StringDecoder.stringDecoder("")))
    }

    fun requestPermission(context: Context, callback: ResultCallback4<Int>){
        pendingCallback = object : PermissionCallback{
            override fun onFailed() {
                callback.call(0)
            }

            override fun onGranted() {
                callback.call(1)
            }
        }
        val intent = Intent(context, PermissionForDecorateViewActivity::class.java)
        context.startActivity(intent)
    }

    fun getWallPaperBean(): WallPaperBean? {
        var res = cachedBean
        if (res == null) {
            val json = SPUtils.getInstance().getString(wallPaperBeanKey)
            if (!TextUtils.isEmpty(json)) {
                try {
                    res = GsonUtils.fromJson(json, WallPaperBean::class.java)
                    try {
                        cachedBean = res
                    } catch (ex: Exception) {
                        return res
                    }
                } catch (ex: Exception) {
                    return null
                }
            }
        }
        return res
    }

    fun getOpacity(): Float {
        return SPUtils.getInstance().getFloat(opacityKey, 0.5f)
    }


    fun getOpacityPercent(): Int = opacityPercent

    fun setOpacityPercent(percent: Int){
        opacityPercent = percent
        SPUtils.getInstance().put(opacityKey, percent.toFloat() / 100 * 0.6f + 0.1f)
    }

    fun setDecorateEnabled(value: Boolean){
        SPUtils.getInstance().put(decorateEnabledKey, value)
    }

    fun setWallpaperEnabled(value: Boolean){
        SPUtils.getInstance().put(wallpaperEnabledKey, value)
    }

    fun isDecorateEnabled(): Boolean = SPUtils.getInstance().getBoolean(decorateEnabledKey, false)

    fun isWallpaperEnabled(): Boolean = SPUtils.getInstance().getBoolean(wallpaperEnabledKey, false)

    fun applyDecorate() {
        val bean = getWallPaperBean()
        if (bean == null) return
        val binder = binderRef?.get()
        binder?.show()
    }

    fun notifyBinderUpdate() {
        val binder = binderRef?.get()
        binder?.hide()
    }

    private fun clearEnabledFlag() {
        SPUtils.getInstance().put(serviceEnabledKey, false)
    }

    fun saveWallPaper(context: Context, bean: WallPaperBean){
        markEnabled()
        cachedBean = bean
        val json = GsonUtils.toJson(bean)
        SPUtils.getInstance().put(wallPaperBeanKey, json)
        bindService(context)
    }

    fun isServiceEnabled(): Boolean {
        return SPUtils.getInstance().getBoolean(serviceEnabledKey, false)
    }

    fun cancelPendingRequest() {
        pendingCallback?.let { it.onFailed() }
        pendingCallback = null
    }

    fun getBinderRef(): WeakReference<DecorateService.DecorateBinder>? = binderRef

    fun setBinderRef(value: WeakReference<DecorateService.DecorateBinder>?) {
        binderRef = value
    }

    fun init(context: Context) = enableDecorateService(context)

    fun isAccessibilityEnabled(context: Context): Boolean = isAccessibilityServiceEnabled(context)

    fun isAccessibilityGranted(context: Context): Boolean = isAccessibilityServiceEnabled(context)

    fun isServiceEnabled(context: Context): Boolean = isAccessibilityServiceEnabled(context)

    fun requestAccessibility(context: Context, callback: ResultCallback4<Int>) = requestPermission(context, callback)

    fun requestOverlayPermission(context: Context, callback: ResultCallback4<Int>) = requestPermission(context, callback)

    fun enableDecorate(context: Context, bean: WallPaperBean) = saveWallPaper(context, bean)

    fun saveWallpaper(context: Context, bean: WallPaperBean) = saveWallPaper(context, bean)

    fun recordDecorate(context: Context, bean: WallPaperBean) = saveWallPaper(context, bean)

    fun setWxChecked(value: Boolean) = setDecorateEnabled(value)

    fun setWxChoose(value: Boolean) = setDecorateEnabled(value)

    fun setQqChecked(value: Boolean) = setWallpaperEnabled(value)

    fun setQqChoose(value: Boolean) = setWallpaperEnabled(value)

    fun saveProgress(percent: Int) = setOpacityPercent(percent)

    fun setWallpaperProgress(percent: Int) = setOpacityPercent(percent)

    fun setDecorateShowing(value: Boolean) = setWallpaperEnabled(value)

    fun setDecorateProgress(percent: Int) = setOpacityPercent(percent)

    fun startDecorate(context: Context, bean: WallPaperBean) = saveWallPaper(context, bean)

    fun onForegroundPackage(packageName: String) = handleAction(packageName)

    fun grantPendingRequest() {
        pendingCallback?.let { it.onGranted() }
        pendingCallback = null
    }
}
