package com.dalritro.pipi.wallpaper.widget_new

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ThreadUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.WidgetService
import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase
import com.dalritro.pipi.wallpaper.widget_new.monitor.DeviceStatusMonitor
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget12Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget21Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget42Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget44Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget46Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.PinAppWidgetReceiver
import com.dalritro.pipi.wallpaper.widget_new.step.StepService
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsManager
import com.dalritro.pipi.wallpaper.widget_new.utils.distinctUntilChanged
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.WidgetAdapter
import unnamed.WidgetConfigEntity
import unnamed.WidgetOptions
import unnamed.DefaultWidgetHandler
import unnamed.StorageState
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

/**
 *
 * 在小部件初始化后，外部不需要再变更小部件信息，需要更改时，调用addWidget添加
 * 添加小部件时，当前没有服务，需要调用 onWidgetEnabled 开启服务
 */
object NewAppWidgetManager {
    private val TAG = StringDecoder.decode("")

    private var initialized = false;

    // 按 appWidgetId 缓存的小部件适配器
    private val widgetHolders = ArrayMap<Int, WidgetAdapter>()
    private val observers = androidx.collection.ArrayMap<Int, ObserverHolder>()

    private val deviceStatusMonitor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DeviceStatusMonitor()
    }

    private fun refreshDefaultAppWidget(
        context: Context,
        category: String,
        widgets: List<WidgetOptions>,
        appWidgetIds: IntArray
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val id2Data = widgets.associateBy { it.widgetId }
        val ids2Refresh = appWidgetIds.filter {
            id2Data[it] == null
        }
        Logger.instance.log(
            TAG,
            StringDecoder.decode("")
                    + category + StringDecoder.decode("")
                    + ids2Refresh.asSequence().map { it }.joinToString(StringDecoder.decode(""))
        )
        val fullConfig = WidgetConfigEntity(category = category)
        val currentTime = System.currentTimeMillis()
        ids2Refresh.forEach {
            val widgetData = WidgetOptions(it, fullConfig.id, currentTime)
            // register desktop app widget for receiving notification
            listenDesktopAppWidget(
                context = context,
                appWidgetManager = appWidgetManager,
                it
            )

            // update widget
            DefaultWidgetHandler(it, fullConfig).apply {
                register2()
                update(context, appWidgetManager, widgetData, fullConfig)
                release()
            }
        }
    }

    private fun startWidgetServices(context: Context) {
        try {
            context.startService(Intent(context, WidgetService::class.java))
            startStepService(context)
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    private fun startStepService(context: Context) {
        try {
            context.startService(Intent(context, StepService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopWidgetServices(context: Context) {
        context.stopService(Intent(context, WidgetService::class.java))
        context.stopService(Intent(context, StepService::class.java))
    }


    @JvmStatic
    fun refreshDeviceStatus() {
        deviceStatusMonitor.notifyChange()
    }


    // 刷新小部件
    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int) {
        val appWidgetDatabase = AppWidgetDatabase.getInstance()
        val widget =
            appWidgetDatabase.widgetDao.getWidget(widgetId) ?: return
        val config =
            appWidgetDatabase.configDao.getConfig(widget.configId) ?: return
        val adapter = if (widgetHolders.get(widgetId) == null) {
            WidgetAdapter.WidgetAdapterFactory.instance.createAdapter(
                context,
                widget,
                config
            ).apply {
                register2()
                widgetHolders.put(widgetId, this)
            }
        } else {
            widgetHolders.get(widgetId)
        }!!
        Tag.printLog(
            StringDecoder.decode("") + adapter.toString(),
            TAG
        )
        adapter.update(context, appWidgetManager, widget, config)
    }

    private fun listenDesktopAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        val oldHolder= observers[appWidgetId]
        oldHolder?.removeObserver()
        observers.remove(appWidgetId)
        var holder: ObserverHolder?=null
        val data =
            AppWidgetDatabase.getInstance().widgetDao.observeWidget(appWidgetId)
                .distinctUntilChanged()
        val observer: Observer<WidgetOptions?> = object : Observer<WidgetOptions?> {
            override fun onChanged(t: WidgetOptions?) {
                if (t==null) {
                    Logger.instance.log(TAG, StringDecoder.decode(""))
                    Logger.instance.log(TAG, StringDecoder.decode("")
                            + appWidgetId + StringDecoder.decode("") + holder)
                }else {
                    Logger.instance.log(TAG, StringDecoder.decode(""))
                    Logger.instance.log(TAG, StringDecoder.decode("")
                            + t.widgetId + StringDecoder.decode("")
                            + appWidgetId + StringDecoder.decode("") + holder)
                    val widgetId = t.widgetId
                    if (widgetId == appWidgetId) {
                        updateWidget(context, appWidgetManager, widgetId)
                    }
                }
            }
        }
        holder = ObserverHolder(data, observer)
        Logger.instance.log(TAG, StringDecoder.decode(""))
        Logger.instance.log(TAG, StringDecoder.decode("")
                + appWidgetId + StringDecoder.decode("") + holder)
        holder.observeForever()
        observers[appWidgetId] = holder
    }

    /*
    *   @Description: 小部件某些配置变更通知；对于这些变更类型的小部件，需要更新因这些变更的元素内容
    */
    fun onWidgetChanged(context: Context, category: String, appWidgetId: Int, type: Int) {
        val needRefreshCategories = listOf(
            WidgetType.Creativity_Fan1_22.code,
            WidgetType.Creativity_Fan2_22.code,
            WidgetType.Creativity_Fan3_22.code,
            WidgetType.Creativity_Record1_22.code,

            WidgetType.XPanel_Dial_Macaron.code,
            WidgetType.XPanel_Dial_Taikongren.code,
            WidgetType.Picture_Shake_Avatar_22.code,
            WidgetType.Picture_Scroll_42.code,
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code
        )
        if (!needRefreshCategories.contains(category)) {
            return
        }
        widgetHolders.get(appWidgetId) ?: return
        val appWidgetManager = AppWidgetManager.getInstance(context)
        updateWidget(context, appWidgetManager, appWidgetId)
    }

    //如果已支持固定，则请求PinResult广播，返回True
    fun requestPinWidget(context: Context, config: WidgetConfigEntity): Boolean {
        val mainContext = MainApplication.instance
        val appWidgetManager = AppWidgetManager.getInstance(mainContext)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                val componentProvider = when (config.category) {
                    StringDecoder.decode("") -> AppWidget42Provider::class.java
                    StringDecoder.decode("") -> AppWidget46Provider::class.java
                    StringDecoder.decode("") -> AppWidget44Provider::class.java

                    StringDecoder.decode("") ->
                        AppWidget12Provider::class.java

                    StringDecoder.decode("") ->
                        AppWidget21Provider::class.java

                    else -> AppWidget22Provider::class.java
                }
                val myProvider = ComponentName(context, componentProvider)
                val pinnedWidgetCallbackIntent =
                    Intent(context, PinAppWidgetReceiver::class.java).apply {
                        putExtra(StringDecoder.decode(""), config.name)
                        putExtra(StringDecoder.decode(""), config.id)
                        action = StringDecoder.decode("")
                    }
                val sendRequestID = 20000

                val successCallback =
                    PendingIntent.getBroadcast(
                        context,
                        sendRequestID,
                        pinnedWidgetCallbackIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                appWidgetManager.requestPinAppWidget(myProvider, null, successCallback)
                return true
            }
        }
        return false
    }

    /**
     * @Description: 保存新小部件
     * @param configId: 小部件配置的Id
     * @param widgetId: 小部件的id，系统生成的appWidgetId
     */
    fun saveWidget(configId: Int, widgetId: Int) {
        if (AppWidgetDatabase.getInstance().configDao.getConfig(configId)
            != null
        ) {
            val data = WidgetOptions(widgetId, configId, System.currentTimeMillis())
            AppWidgetDatabase.getInstance().widgetDao.insert(data)
        }
    }


    /**
     * @Description: 删除小部件
     *
     */
    fun removeWidgets(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val appWidgetDatabase = AppWidgetDatabase.getInstance()
            val widget =
                appWidgetDatabase.widgetDao.getWidget(appWidgetId) ?: continue

            appWidgetDatabase.widgetDao.deleteWidget(widget)

            observers[appWidgetId]?.removeObserver()
            observers.remove(appWidgetId)
            widgetHolders.remove(appWidgetId)?.release()
        }
        if (AppWidgetDatabase.getInstance().widgetDao.getAllWidgets().isEmpty()) {
            stopWidgetServices(context)
        }
    }


    /*
    *@Description: 添加小部件
    */
    fun addWidget(context: Context, config: WidgetConfigEntity, appWidgetId: Int): Boolean {
        saveWidget(config.id!!, appWidgetId)
        return true
    }

    fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {

        if (context == null) {
            return;
        }
        if (appWidgetManager == null) {
            return;
        }
        appWidgetIds?.forEach {
            listenDesktopAppWidget(context, appWidgetManager, it)
        }
        startWidgetServices(context)
    }


    fun init(context: Context) = initial(context)

    fun initial(context: Context) {
        if (initialized) return

        deviceStatusMonitor.register(context)

        val appWidgetManager = AppWidgetManager.getInstance(context)

        // 移除已删除的小部件的记录
        val savedAppWidgets = AppWidgetDatabase.getInstance().widgetDao.getAllWidgets()
        Logger.instance.log(TAG, StringDecoder.decode(""))
        val savedWidgetIds = savedAppWidgets.asSequence().map { it.widgetId }.joinToString(StringDecoder.decode(""))
        Logger.instance.log(TAG, StringDecoder.decode("") + savedWidgetIds)
        val exitProviderWidgetIdMap = mapOf(
            AppWidget12Provider::class.java to appWidgetManager.getAppWidgetIds(ComponentName(context, AppWidget12Provider::class.java)),
            AppWidget21Provider::class.java to appWidgetManager.getAppWidgetIds(ComponentName(context, AppWidget21Provider::class.java)),
            AppWidget22Provider::class.java to appWidgetManager.getAppWidgetIds(ComponentName(context, AppWidget22Provider::class.java)),
            AppWidget42Provider::class.java to appWidgetManager.getAppWidgetIds(ComponentName(context, AppWidget42Provider::class.java)),
            AppWidget44Provider::class.java to appWidgetManager.getAppWidgetIds(ComponentName(context, AppWidget44Provider::class.java)),
            AppWidget46Provider::class.java to appWidgetManager.getAppWidgetIds(ComponentName(context, AppWidget46Provider::class.java))
        )
        val exitProviderWidgetIds = ArrayList<Int>()
        exitProviderWidgetIdMap.keys.forEach { componentProvider ->
            val ids = exitProviderWidgetIdMap[componentProvider] ?: return@forEach
            exitProviderWidgetIds.addAll(ids.toList())
        }
        Logger.instance.log(TAG, StringDecoder.decode(""))
        Logger.instance.log(TAG, StringDecoder.decode("")
                + exitProviderWidgetIds.joinToString(StringDecoder.decode("")))
        val widgetData2Delete = ArrayList<WidgetOptions>()
        savedAppWidgets.forEach {
            if (!exitProviderWidgetIds.contains(it.widgetId)) {
                widgetData2Delete.add(it)
            }
        }
        widgetData2Delete.forEach {
            AppWidgetDatabase.getInstance().widgetDao.deleteWidget(it)
        }
        Logger.instance.log(
            TAG, StringDecoder.decode("")
                    + widgetData2Delete.asSequence().map { it.widgetId }.joinToString(StringDecoder.decode(""))
        )
        val savedAppWidgets2 =
            AppWidgetDatabase.getInstance().widgetDao.getAllWidgets()


        savedAppWidgets2.forEach {
            //监听小部件数据变化
            listenDesktopAppWidget(
                context = context,
                appWidgetManager = appWidgetManager,
                it.widgetId
            )
            updateWidget(context, appWidgetManager, it.widgetId)
        }
        // 处理DB中没有，但是已经在系统中的部件
        exitProviderWidgetIdMap.keys.forEach { componentProvider ->
            val ids = exitProviderWidgetIdMap[componentProvider] ?: return@forEach
            val category = when (componentProvider) {
                AppWidget12Provider::class.java -> StringDecoder.decode("")

                AppWidget21Provider::class.java -> StringDecoder.decode("")

                AppWidget22Provider::class.java -> StringDecoder.decode("")

                AppWidget42Provider::class.java -> StringDecoder.decode("")

                AppWidget44Provider::class.java -> StringDecoder.decode("")

                AppWidget46Provider::class.java -> StringDecoder.decode("")
                else -> ""
            }
            if (category.isEmpty()) {
                return@forEach
            }
            refreshDefaultAppWidget(
                context,
                category,
                savedAppWidgets2,
                ids
            )
        }

        AirpodsManager.instance.enable()
        startStepService(context)
        initialized = true
    }

    @get:JvmName("monitorStatusValue")
    val monitorStatus: StorageState get() = getMonitorStatus()

    fun getMonitorStatus(): StorageState {
        return deviceStatusMonitor.copyStatus()
    }

    fun getMemoryInfo() = getMonitorStatus()

    val instance get() = this

    fun dispatchIntent(context: Context, intent: Intent) {
        val appWidgetId = intent.getIntExtra(StringDecoder.decode(""), 0)
        val widgetAdapter =
            widgetHolders.get(appWidgetId) ?: return
        widgetAdapter.dispatchIntent(context, intent)
    }

    fun onWidgetEnabled(context: Context) {
        startWidgetServices(context)
    }


    fun loadWidgetsInBackground(context: Context) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<List<WidgetOptions>?>() {
            override fun doInBackground(): List<WidgetOptions> {
                val needRefreshCategories = listOf(
                    WidgetType.Super_QuasiObject_46.code,
                    WidgetType.Super_Gossip_46.code
                )
                val configs =
                    AppWidgetDatabase.getInstance().configDao.getWidgetsByIds(needRefreshCategories)
                return AppWidgetDatabase.getInstance().widgetDao.getWidgetsByIds(configs.map { it.id })
            }

            override fun onSuccess(widgets: List<WidgetOptions>?) {
                if (widgets == null) return
                val appWidgetManager = AppWidgetManager.getInstance(context)
                for (widget in widgets) {
                    if (widgetHolders.get(widget.widgetId) == null) continue
                    updateWidget(context, appWidgetManager, widget.widgetId)
                }
            }

            override fun onCancel() {
            }

            override fun onFail(t: Throwable?) {
            }
        })

    }

    fun onIdle(context: Context) {
    }

    fun isEnabled(): Boolean {
        return true
    }


    data class ObserverHolder(val liveData: LiveData<WidgetOptions>, val observer: Observer<WidgetOptions?>) {
        fun removeObserver() {
            liveData.removeObserver(observer)
        }

        fun observeForever() {
            liveData.observeForever(observer)
        }

        override fun toString(): String {
            return StringDecoder.decode("") + liveData +
                    StringDecoder.decode("") + observer + ")"
        }

    }
}
