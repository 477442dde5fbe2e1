package com.dalritro.pipi.wallpaper

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.brimelor.wallpaper.networkv2.NetConfigHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandManager
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.ad.MainActivityAdManage
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import org.json.JSONObject
import unnamed.AccessibilityHelper
import unnamed.AdActivityTracker
import unnamed.AdLogger
import unnamed.AppConfig
import unnamed.AppConfigBean
import unnamed.AppConfigManager
import unnamed.AppHelper
import unnamed.CacheHelper
import unnamed.ConditionalRegistry
import unnamed.FeatureConfig
import unnamed.HeaderRegistry
import unnamed.HostConfig
import unnamed.PetOverlayManager
import unnamed.PushRegistrar
import unnamed.Router
import unnamed.SensorsAnalyticsHelper
import unnamed.StringDecoder
import unnamed.TaskScheduler

class MainApplication : Application() {

    /**
     * 主进程初始化
     */
    private fun initMainProcess() {
        val processName = AppHelper.getProcessName(this)
        if (processName != packageName) return

        // 初始化本地缓存库
        CacheHelper.init(this)
        // 初始化应用配置
        initAppConfig()
        // 初始化网络库
        NetConfigHelper.init(this)
        // 初始化App配置管理器
        AppConfigManager.init()
        // 初始化神策sdk
        SensorsAnalyticsHelper.init(this)
        // 初始化广告配置
        MainActivityAdManage.isAdEnabled()
        // 初始化push
        PushRegistrar.init(this)
        TaskScheduler.start()

        appInstance = this
        registerActivityLifecycleCallbacks(AdActivityTracker)
        registerHeadersCallback()

        // 初始化下载辅助器
        DownloadHelper.init(this)
        // 初始化充电管理器
        ChargeManager.init(this)
        // 初始化无障碍管理器
        AccessibilityHelper.init(this)
        // 初始化锁屏
        TextLockManager.rebindLockService(this)
        // 初始化路由器
        Router.init(this)

        PetOverlayManager.init(this@MainApplication)

        DesktopIslandManager.attach(this@MainApplication)

        registerConditionalCallback()
        initARouter()
        if (AppConfigManager.isAgreed()) {
            NewAppWidgetManager.init(applicationContext)
        }
        setupSmartRefresh()
    }

    private fun registerConditionalCallback() {
        if (AppConfig.isDebug()) {
            ConditionalRegistry.register(object : ConditionalRegistry.Callback {
                override fun isEnabled(): Boolean {
                    return AppConfigManager.isEnabled()
                }

                override fun isAgreed(): Boolean {
                    return AppConfigManager.isAgreed()
                }
            })
        }
    }

    private fun registerHeadersCallback() {
        HeaderRegistry.register(object : HeaderRegistry.Callback {
            override fun getHeaders(): JSONObject? {
                return if (!AppConfigManager.isAgreed()) {
                    null
                } else {
                    AppManager.buildReportJson()
                }
            }
        })
    }

    private fun initARouter() {
        if (AppConfig.isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
            ARouter.printStackTrace()
        }
        ARouter.init(this)
    }

    private fun setupSmartRefresh() {
        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            MaterialHeader(this)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(this)
        }
    }

    private fun initAppConfig() {
        val build = AppConfigBean.Builder()
            .setType(1)
            .setKey(StringDecoder.decode(""))
            .setValue("")
            .setExtra(StringDecoder.decode(""))
            .setTag("")
            .build()
        AppConfig.setConfig(instance, build)
    }

    private fun configureFeatures() {
        // 配置Features最先开始执行
        FeatureConfig.setDebug(false)
        FeatureConfig.setMainActivityName(MainActivity::class.java.canonicalName ?: StringDecoder.decode(""))
        FeatureConfig.setScheme(StringDecoder.decode(""))
        FeatureConfig.setVersionCode(161)
        FeatureConfig.setHost(StringDecoder.decode(""))
        FeatureConfig.setBaseUrl(StringDecoder.decode(""))
        FeatureConfig.setPackageName(StringDecoder.decode(""))
        FeatureConfig.setChannel("")
        FeatureConfig.setSecret("")
        FeatureConfig.setToken("")
        FeatureConfig.setAppKey("")
        FeatureConfig.setDeviceId("")
        FeatureConfig.setUserAgent("")
        FeatureConfig.setLanguage(StringDecoder.decode(""))
        FeatureConfig.setRegion(StringDecoder.decode(""))
        FeatureConfig.setTheme("")
        FeatureConfig.setLocale(StringDecoder.decode(""))
        FeatureConfig.setCountry("")
        FeatureConfig.setPlatform(StringDecoder.decode(""))
        FeatureConfig.setSalt(StringDecoder.decode(""))
        FeatureConfig.setSign(StringDecoder.decode(""))
    }

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        configureFeatures()
    }

    override fun onCreate() {
        super.onCreate()
        Tag.logMessage(StringDecoder.decode("") + System.currentTimeMillis())

        if (AppConfig.isDebug()) AdLogger.setLogEnabled(true)

        instance = this
        initMainProcess()
    }

    companion object {
        lateinit var mInstance: MainApplication

        var instance: MainApplication
            @JvmName("instanceValue") get() = mInstance
            @JvmName("putInstance") set(value) {
                mInstance = value
            }

        fun getInstance(): MainApplication = mInstance

        fun getContext(): Context = mInstance

        var appInstance: MainApplication? = null
    }
}
