package com.dalritro.pipi.wallpaper.launcher

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.ab.pipi.PiPiABEnum
import com.dalritro.pipi.wallpaper.base.ab.pipi.PiPiABManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.ad.bean.AdBean
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.base.appconfig.VideoRingtoneConfig
import com.dalritro.pipi.wallpaper.base.bean.MainTabBean
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.ad.MainActivityAdManage
import com.dalritro.pipi.wallpaper.push.PushNotificationCustomManager
import com.dalritro.pipi.wallpaper.recommend.day.DayRecommendActivity
import com.dalritro.pipi.wallpaper.vip.GrantVipAct
import com.dalritro.pipi.wallpaper.vip.GrantVipForLaunchAct
import com.dalritro.pipi.wallpaper.widget.Widget4DynamicWallpaperManager
import com.dalritro.pipi.wallpaper.widget.WidgetPopHelper
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import org.json.JSONObject
import unnamed.AbLoader
import unnamed.AdContainer
import unnamed.AdContainerHelper
import unnamed.AdListenerAdapter
import unnamed.AdShowController
import unnamed.AdShowController.AdShowControllerBuilder
import unnamed.AppConfigManager
import unnamed.AppCore
import unnamed.DeviceInitializer
import unnamed.IntentDispatcher
import unnamed.LaunchGuard
import unnamed.NetRequest.NetRequestListener
import unnamed.PageRecorder
import unnamed.PushRegistrar
import unnamed.ResultCallback4
import unnamed.Router
import unnamed.SensorsAnalyticsHelper
import unnamed.SourceCallback
import unnamed.SourceHelper
import unnamed.StartupTasks
import unnamed.StateListener
import unnamed.StringDecoder
import unnamed.TabBeanProvider
import unnamed.TargetIntentBuilder
import unnamed.TaskCleaner
import unnamed.ShortcutHandler
import unnamed.WallpaperStatReporter

class LauncherPresenter(var activity: MyLauncherActivity) {

    private var handled = false

    fun start() = sendMessage(LaunchMessage.INIT)

    fun release() {
        handler.removeCallbacksAndMessages(null)
    }

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                LaunchMessage.INIT.code -> initApp()
                LaunchMessage.REQUEST_AB_CODE.code -> loadAbCode()
                LaunchMessage.REQUEST_MAIN_TAB.code -> {
                    showWidgetPopIfNeeded()
                    loadMainTab()
                }
                LaunchMessage.REQUEST_AD_SWITCH.code -> loadAdSwitch()
                LaunchMessage.REQUEST_APP_CONFIG.code -> loadInnerAdConfig()
                LaunchMessage.REQUEST_PLATFORM_INFO.code -> loadPlatformInfo()
                LaunchMessage.REQUEST_USER_INFO.code -> loadUserInfo()
                LaunchMessage.REQUEST_VIDEO_RINGTONE_INFO.code -> loadVideoRingtoneConfig()
                LaunchMessage.EXECUTE_AD_AND_GO.code -> {
                    PayManager.initSupportInfo()
                    routeToNextPage()
                }
            }
        }
    }

    private fun loadUserInfo() {
        AppManager.attachListener(object : AppManager.ResultCallback {
            override fun onResult(hasAnyVip: Int) {
                Tag.LogWithTag(StringDecoder.decode("") + hasAnyVip)
                StartupTasks.runAfterStartup(object : StartupTasks.FinishListener {
                    override fun onFinish() {
                        sendMessage(LaunchMessage.REQUEST_VIDEO_RINGTONE_INFO)
                    }
                })
            }
        })
    }

    private fun routeToNextPage() {
        PageRecorder.setCurrent(activity)
        val manager = AppManager
        when {
            manager.hasVipTypeOne() -> goToMainPage()
            manager.isChannelReady() -> showLaunchAd { goToMainPage() }
            LaunchGuard.isUpsellDone() ->  showLaunchAd { goToMainPage() }
            !isNormalLaunch() -> showLaunchAd { goToMainPage() }
            manager.hasAnyVip() -> showLaunchAd { goToMainPage() }
            manager.isIapMode() -> goToGrantVipForLaunch()
            manager.isIaaMode() && !manager.isFirstDay() -> goToGrantVipForLaunch()
            else -> showLaunchAd { goToMainPage() }
        }
    }

    private fun initApp() {
        MainActivityAdManage.setAdEnabled(false)

        Widget4DynamicWallpaperManager.initWidgets(activity)
        AdContainerHelper.prepare()


        SensorsAnalyticsHelper.init(activity.application)
        DeviceInitializer.init()
        PushRegistrar.register(activity.applicationContext)


        IntentDispatcher.dispatch(activity.intent)
        val value = activity.intent.getStringExtra(StringDecoder.decode("")) ?: ""
        TabBeanProvider.setSource(value)
        AppConfigManager.refresh(object : ResultCallback4<Int> {
            override fun call(code: Int) {
                checkPrivacy {
                    PayManager.loadSinglePayProducts()
                    sendMessage(LaunchMessage.REQUEST_AB_CODE)
                }
            }
        })
        SourceHelper.setCallback(object : SourceCallback {
            override fun onResult(code: Int, msg: String?) {

                Tag.LogWithTag(StringDecoder.decode("") + code + StringDecoder.decode("") + msg)

            }
        })
        PiPiABManager.postAB(PiPiABEnum.All)

        NewAppWidgetManager.init(activity.applicationContext)
    }

    private fun showLaunchAd(onDone: () -> Unit) {

        AdShowControllerBuilder(AdTag.AD_11001).setListener(object : AdListenerAdapter() {

            var canInvoke = true

            override fun onAdClosed(controller: AdShowController) {
                if (canInvoke) {
                    onDone()
                }
            }

            override fun onAdFailed(controller: AdShowController) {
                if (canInvoke) {
                    onDone()
                }
            }

            override fun onAdSkipped(controller: AdShowController) {
                onDone()
            }

            override fun onAdLoaded(controller: AdShowController) {
                val pf = AdContainer()
                pf.attach(activity.findViewById<FrameLayout>(R.id.flLaunch4Ad))
                activity.findViewById<ConstraintLayout>(R.id.llLaunchAd).visibility = View.VISIBLE
                controller.loadAd(activity,pf)
            }

            override fun onAdError(controller: AdShowController) {
                onDone()
            }

            override fun onAdShown(controller: AdShowController) {
                super.onAdShown(controller)

            }

        }).build().show(activity)
    }

    /**
     * 加载AB配置信息
     */
    private fun loadAbCode() {
        AbLoader.load(object : ResultCallback4<Int> {
            override fun call(code: Int) {
                sendMessage(LaunchMessage.REQUEST_MAIN_TAB)
            }
        })
    }

    private fun loadAdSwitch() {
        WallpaperStatReporter().fetchAdSwitch(
            object : NetRequestListener {

                override fun onFailure2(jsonObject: JSONObject?) {

                    Tag.LogMessage(StringDecoder.decode(""))
                    sendMessage(LaunchMessage.REQUEST_APP_CONFIG)
                }

                override fun onSuccess(response: JSONObject?) {

                    val adBean = response?.let { GsonUtils.fromJson(response.optString(StringDecoder.decode("")), AdBean::class.java) }
                    val adOpenState = adBean?.adOpenState

                    Tag.LogMessage(StringDecoder.decode("") + adOpenState)
                    when (adOpenState ?: 1) {
                        0 -> {
                            AdManager.disableAd()
                        }
                        1 -> {
                            AdManager.enableAd()
                        }
                    }
                    //刷新配置信息
                    sendMessage(LaunchMessage.REQUEST_APP_CONFIG)

                }
            }
        )

        AdManager.startRefreshTimer()
    }

    private fun loadMainTab() {
        WallpaperStatReporter().fetchMainTab(object : NetRequestListener {
            override fun onFailure2(jsonObject: JSONObject?) {
                Tag.LogWithTag(StringDecoder.decode(""))
                //加载广告开关信息
                sendMessage(LaunchMessage.REQUEST_AD_SWITCH)
            }

            override fun onSuccess(response: JSONObject?) {
                val mainTabBean = response?.let {
                    GsonUtils.fromJson(response.optString(StringDecoder.decode("")), MainTabBean::class.java)
                }
                Tag.LogWithTag(StringDecoder.decode(""))
                AppManager.setMainTabBean(mainTabBean)
                //加载广告开关信息
                sendMessage(LaunchMessage.REQUEST_AD_SWITCH)
            }
        })
    }

    fun checkPrivacy(function: () -> Unit) {
        AppCore.requestCheck(activity, object : StateListener {
            override fun onReady() {
                function()
            }

            override fun onEnabledChanged(enable: Boolean) {
                if (!enable) {
                    function()
                }
            }

        })
    }

    /**
     * 加载内部广告配置信息
     */
    fun loadInnerAdConfig() {
        WallpaperStatReporter().fetchInnerAdConfig(object : NetRequestListener {
            override fun onFailure2(jsonObject: JSONObject?) {
                Tag.LogWithTag(StringDecoder.decode("") + jsonObject)
                sendMessage(LaunchMessage.REQUEST_PLATFORM_INFO)
            }

            override fun onSuccess(response: JSONObject?) {

                Tag.LogWithTag(StringDecoder.decode("") + response)
                val mensionConfigBean = response?.let {
                    GsonUtils.fromJson(response.optString(StringDecoder.decode("")), InnerAdConfigBean::class.java)
                }
                AdManager.setInnerAdConfig(mensionConfigBean)
                sendMessage(LaunchMessage.REQUEST_PLATFORM_INFO)
            }
        })
    }

    /**
     * 加载platform的平台信息
     */
    fun loadPlatformInfo() {
        AdManager.fetchPlatformInfo {
            sendMessage(LaunchMessage.REQUEST_USER_INFO)
        }
    }

    private fun loadVideoRingtoneConfig() {
        WallpaperStatReporter().fetchVideoRingtone(object : NetRequestListener {
            override fun onFailure2(jsonObject: JSONObject?) {

                Tag.LogMessage(StringDecoder.decode(""))
                sendMessage(LaunchMessage.EXECUTE_AD_AND_GO)
            }

            override fun onSuccess(response: JSONObject?) {

                response?.apply {
                    val config = GsonUtils.fromJson(response.optString(StringDecoder.decode("")), VideoRingtoneConfig::class.java)
                    if (null != config) {
                        AppManager.setRingtoneConfig(config)
                    }
                }
                sendMessage(LaunchMessage.EXECUTE_AD_AND_GO)
            }
        })
    }

    /**
     * 去引导购买
     */
    private fun goToGrantVipForLaunch() {
        if (!handled) {
            handled = true
            val eventHelper2 = EventHelper()
            eventHelper2.fromPage = PageTag.LAUNCH.des
            GrantVipForLaunchAct.start(activity, eventHelper2)
            LaunchGuard.markDone()
            activity.finish()
        }
    }

    private fun isNormalLaunch(): Boolean {

        return !StartupTasks.isReady() && !DayRecommendActivity.isDayRecommendIntent(activity.intent) && !PushNotificationCustomManager.isPushIntent(activity.intent)
                && !ShortcutHandler.isShortcutIntent(activity.intent)
                || Router.isRouteIntent(activity.intent)
    }


    private fun goToMainPage() {
        if (!handled) {
            handled = true
            val startupTasks = StartupTasks
            val appManager = AppManager
            if (appManager.isFirstLaunch() && startupTasks.isReady()) {
                startupTasks.handleStartup(activity)
            } else {
                val isDayRecommendIntent = DayRecommendActivity.isDayRecommendIntent(activity.intent)
                if (isDayRecommendIntent) {
                    DayRecommendActivity.launch(activity, true)
                } else if (PushNotificationCustomManager.isPushIntent(activity.intent)) {
                    //点击Notification会走这里
                    PushNotificationCustomManager.handleIntent(activity, activity.intent)
                } else if (ShortcutHandler.isShortcutIntent(activity.intent)) {
                    ShortcutHandler.handleShortcut(activity, activity.intent)
                } else {
                    if(Router.isRouteIntent(activity.intent)){
                        activity.startActivity(TargetIntentBuilder.build(activity,activity.intent.getIntExtra(StringDecoder.decode(""), 0)))
                    }else {
                        val isSetting =
                            activity.intent.getBooleanExtra(StringDecoder.decode(""), false)
                        val intent = Intent(activity, MainActivity::class.java).apply {
                            putExtra(StringDecoder.decode(""), isSetting)
                        }
                        activity.startActivity(intent)
                    }
                }
            }
            activity.finish()
        }
    }

    private fun openGrantVipPage(activity: MyLauncherActivity) {
        try {
            val eventHelper = EventHelper()
            eventHelper.fromPage = StringDecoder.decode("")
            BaseVipActivity.setEventHelper(eventHelper)
            val intent = Intent(activity, GrantVipAct::class.java).also {
                it.putExtra(StringDecoder.decode(""), true)
            }
            activity.startActivity(intent)
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendMessage(message: LaunchMessage) {
        handler.sendEmptyMessage(message.code)
    }

    private fun showWidgetPopIfNeeded() {
        TaskCleaner.reset()
        if (isNormalLaunch()) {
            WidgetPopHelper.show(activity)
        }
    }
}
