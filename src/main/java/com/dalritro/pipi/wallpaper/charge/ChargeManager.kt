package com.dalritro.pipi.wallpaper.charge

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.charge_theme.ChargeAnimBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.sound.ChargeSoundMgr
import java.lang.ref.WeakReference
import unnamed.CacheHelper
import unnamed.ChargeAnimHolder
import unnamed.ChargeConfig
import unnamed.ChargeView
import unnamed.LottieChargeAnim
import unnamed.StringDecoder
import unnamed.WallpaperChargeView

/**
 * 充电动画管理器。
 * 单例模式管理充电动画的生命周期，
 * 包括动画类型管理、电池状态监听和配置持久化。
 * 负责协调充电动画的开启/关闭、状态保存和视频/Lottie 切换。
 */
object ChargeManager {

    abstract class StateListener {
        abstract fun onStateChanged()
    }

    private var currentAnim: ChargeView? = null
    var applicationRef: WeakReference<Application>? = null
    var batteryReceiver: BroadcastReceiver? = null
    var binderRef: WeakReference<ChargeAnimServices.ChargeBinder>? = null
    var cachedWallPaper: WallPaperBean? = null
    var isCharging = false
    var isPluggedIn = false
    var stateListener: StateListener? = null

    private val binder: ChargeAnimServices.ChargeBinder?
        get() = binderRef?.get()

    // 关键存储键名由 StringDecoder 运行时解密
    private val wallPaperKey = StringDecoder.decode("")
    private val enabledKey = StringDecoder.decode("")
    private val autoPlayKey = StringDecoder.decode("")
    private val animTypeKey = StringDecoder.decode("")
    private val animBeanKey = StringDecoder.decode("")
    private val configKey = StringDecoder.decode("")

    private val animHolder = ChargeAnimHolder()

    fun pauseBinder() { binder?.show() }
    fun refreshBinder() { binder?.dismiss() }
    private fun setProgress(progress: Int) { currentAnim?.updateBatteryInfo(progress) }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Tag.printLog(StringDecoder.decode(""))
            binderRef = WeakReference(service as ChargeAnimServices.ChargeBinder)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            binderRef?.clear()
            Tag.printLog(StringDecoder.decode(""))
        }
    }

    /** 初始化动画管理器，设置电池监听和恢复状态 */
    fun init(application: Application) {
        applicationRef = WeakReference(application)
        animHolder.autoPlay = SPUtils.getInstance().getBoolean(autoPlayKey, false)
        val storedType = CacheHelper.getInt(animTypeKey)
        animHolder.animType =
            if (storedType == ChargeAnimType.VIDEO.code) ChargeAnimType.VIDEO else ChargeAnimType.LOTTIE
        initBatteryListener(application)
        if (isAnimActive()) {
            val hasData = if (getAnimType() == ChargeAnimType.VIDEO) loadWallPaper() != null
                          else getAnimBean() != null
            if (hasData) bindChargeService(application)
        }
    }

    /** 电池变化回调，更新动画进度 */
    fun onBatteryChanged(level: Int) { setProgress(level) }

    /** 根据类型创建充电动画实例 */
    private fun createAnim(type: ChargeAnimType): ChargeView = when (type) {
        ChargeAnimType.VIDEO -> WallpaperChargeView()
        ChargeAnimType.LOTTIE -> LottieChargeAnim()
    }

    /** 创建充电动画对应的容器视图 */
    fun createView(context: Context, type: ChargeAnimType): ViewGroup? {
        currentAnim = createAnim(type)
        return currentAnim?.createView(context)
    }

    /** 获取当前动画类型 */
    fun getAnimType(): ChargeAnimType = animHolder.animType

    /** 获取当前电量百分比 */
    fun getBatteryLevel(): Int {
        val bm = applicationRef?.get()?.getSystemService(
            StringDecoder.decode("")) as BatteryManager?
        return bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 50
    }

    /** 初始化电池充电状态监听器 */
    private fun initBatteryListener(application: Application) {
        batteryReceiver?.let { runCatching { application.unregisterReceiver(it) } }
        val filter = IntentFilter().apply {
            addAction(StringDecoder.decode(""))
            addAction(StringDecoder.decode(""))
            addAction(StringDecoder.decode(""))
            addAction(StringDecoder.decode(""))
            addAction(StringDecoder.decode(""))
            addAction(StringDecoder.decode(""))
            addAction(StringDecoder.decode(""))
            addAction(StringDecoder.decode(""))
        }

        batteryReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null) return
                when (intent.action) {
                    StringDecoder.decode("") -> {
                        isCharging = true
                        context?.let { ChargeSoundMgr.onChargeStart(it) }
                        if (isAnimActive()) {
                            val level = getBatteryLevel()
                            Tag.printLog(StringDecoder.decode("") + level + "%")
                            setProgress(level)
                            if (!isPluggedIn) pauseBinder()
                        }
                    }
                    StringDecoder.decode("") -> {
                        context?.let { ChargeSoundMgr.onChargeStop(it) }
                        release()
                    }
                    StringDecoder.decode("") -> {
                        if (!isAnimActive()) return
                        Tag.printLog(StringDecoder.decode(""))
                        if (isCharging && !isPluggedIn) pauseBinder()
                    }
                    StringDecoder.decode("") -> {
                        if (!isAnimActive()) return
                        isPluggedIn = true
                        Tag.printLog(StringDecoder.decode(""))
                        refreshBinder()
                    }
                    StringDecoder.decode("") -> {
                        if (!isAnimActive()) return
                        isPluggedIn = false
                        Tag.printLog(StringDecoder.decode(""))
                    }
                    StringDecoder.decode("") -> {
                        if (!isAnimActive()) return
                        if (isCharging) {
                            val level = intent.getIntExtra(StringDecoder.decode(""), -1)
                            val scale = intent.getIntExtra(StringDecoder.decode(""), -1)
                            if (level != -1 && scale != -1) {
                                val percent = ((level * 100).toFloat() / scale).toInt()
                                Tag.printLog(StringDecoder.decode("") + percent + "%")
                                setProgress(percent)
                            }
                        }
                    }
                }
            }
        }
        // From Android 13 a receiver of non-system actions must say whether other apps may send.
        if (Build.VERSION.SDK_INT >= 33) application.registerReceiver(batteryReceiver, filter, Context.RECEIVER_EXPORTED)
        else application.registerReceiver(batteryReceiver, filter)
    }

    /** 获取动画配置 Bean */
    fun getAnimBean(): ChargeAnimBean? =
        CacheHelper.getObject(animBeanKey, ChargeAnimBean::class.java)

    /** 保存 Lottie 动画配置 */
    fun saveAnimBean(bean: ChargeAnimBean) {
        updateAnimType(ChargeAnimType.LOTTIE)
        CacheHelper.putObject(animBeanKey, bean)
        setAutoPlay(true)
        ensureBound()
    }

    /** 加载保存的壁纸数据 */
    fun loadWallPaper(): WallPaperBean? {
        if (cachedWallPaper == null) {
            val json = SPUtils.getInstance().getString(wallPaperKey)
            if (!TextUtils.isEmpty(json)) {
                cachedWallPaper = try { GsonUtils.fromJson(json, WallPaperBean::class.java) }
                                  catch (e: Exception) { return null }
            }
        }
        return cachedWallPaper
    }

    /** 保存壁纸数据并启用视频动画 */
    fun saveWallPaper(bean: WallPaperBean) {
        updateAnimType(ChargeAnimType.VIDEO)
        cachedWallPaper = bean
        SPUtils.getInstance().put(wallPaperKey, GsonUtils.toJson(bean))
        setAutoPlay(true)
        ensureBound()
    }

    /** 保存充电动画配置 */
    fun saveConfig(config: ChargeConfig) {
        SPUtils.getInstance().put(configKey, GsonUtils.toJson(config))
    }

    /** 加载充电动画配置 */
    fun loadConfig(): ChargeConfig {
        val json = SPUtils.getInstance().getString(configKey)
        return if (TextUtils.isEmpty(json)) ChargeConfig() else GsonUtils.fromJson(json, ChargeConfig::class.java)
    }

    /** 打开视频充电动画的声音并保存设置 */
    fun enableVideoAnim() {
        val wallAnim = currentAnim as? WallpaperChargeView
        wallAnim?.setVolume(1f)
        SPUtils.getInstance().put(enabledKey, true)
    }

    /** 关闭视频充电动画的声音（设为静音）并保存设置 */
    fun disableVideoAnim() {
        val wallAnim = currentAnim as? WallpaperChargeView
        wallAnim?.setVolume(0f)
        SPUtils.getInstance().put(enabledKey, false)
    }

    /** 读取保存的视频动画声音设置 */
    fun isVideoAnimEnabled(): Boolean = SPUtils.getInstance().getBoolean(enabledKey, false)

    fun isEnabled(): Boolean = isVideoAnimEnabled()

    /** 绑定充电动画服务 */
    private fun bindChargeService(application: Application) {
        val intent = Intent(application, ChargeAnimServices::class.java)
        application.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /** 切换动画类型并保存 */
    private fun updateAnimType(type: ChargeAnimType) {
        animHolder.animType = type
        CacheHelper.putInt(animTypeKey, type.code)
    }

    /** 设置动画自动播放 */
    fun setAutoPlay(autoPlay: Boolean) {
        animHolder.autoPlay = autoPlay
        SPUtils.getInstance().put(autoPlayKey, autoPlay)
    }

    /** 动画是否自动播放的检查 */
    fun isAnimActive(): Boolean = animHolder.autoPlay

    /** 暂停并释放当前动画资源 */
    fun release() {
        isCharging = false
        currentAnim?.pause()
        refreshBinder()
        currentAnim?.release()
        currentAnim = null
    }

    /** 完全释放所有 ChargeManager 资源（广播、Service 连接等） */
    fun releaseAll() {
        batteryReceiver?.let { try { applicationRef?.get()?.unregisterReceiver(it) } catch (_: Exception) {} }
        batteryReceiver = null
        try { applicationRef?.get()?.unbindService(serviceConnection) } catch (_: Exception) {}
        currentAnim?.release()
        currentAnim = null
        binderRef?.clear()
        binderRef = null
        applicationRef?.clear()
        applicationRef = null
        stateListener = null
    }

    /** 尚未绑定时绑定充电动画服务 */
    private fun ensureBound() {
        applicationRef?.get()?.let { if (binderRef == null) bindChargeService(it) }
    }
}
