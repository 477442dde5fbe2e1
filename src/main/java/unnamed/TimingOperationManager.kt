package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.timing.operation.NotificationWidgetsBroadcast
import com.dalritro.pipi.wallpaper.timing.operation.OperationType
import com.dalritro.pipi.wallpaper.timing.operation.bean.BrandNewWallpapersInfo
import com.dalritro.pipi.wallpaper.timing.operation.bean.TimeWidgetsInfo
import org.json.JSONObject

object TimingOperationManager {
    // Track the last run times for each operation type
    // A successful request stores the current time, a failed one stores 0.
    private val lastRunTimes = mutableMapOf<OperationType, Long>()

    // TimeWidgetsInfo 数据
    private var timeWidgetsInfo: TimeWidgetsInfo? = null
    // IconTimeWidgets 图标
    private var iconTimeWidgetsInfo: TimeWidgetsInfo? = null
    // brandNewWallpapersInfo 信息数据
    private var brandNewWallpapersInfo: BrandNewWallpapersInfo? = null

    // dailyRecommendationInfo 信息数据
    private var dailyRecommendationInfo: BrandNewWallpapersInfo? = null

    private fun createPendingIntent(type: OperationType): PendingIntent {
        val intent = Intent().apply {
            action = App.getApplication().packageName + StringDecoder.decode("")
            putExtra(StringDecoder.decode(""), type.id)
            setClass(App.getContext(), NotificationWidgetsBroadcast::class.java)
        }
        return PendingIntent.getBroadcast(
            App.getContext(), type.requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * 由三个变量组成：
     * 1. 是否关闭上报
     * 2. 第一次处理(内存态)
     * 3. 是否失败(内存态)
     */
    private fun shouldSchedule(type: OperationType): Boolean {
        val isCloseReport = AppConfigManager.isEnabled()
        if (isCloseReport) return false

        val lastRunTime = lastRunTimes[type]
        when (type) {
            OperationType.brandNewWallpapers -> {
                return brandNewWallpapersInfo == null || (lastRunTime != null && lastRunTime == 0L)
            }

            OperationType.timeWidgets -> {
                return timeWidgetsInfo == null || (lastRunTime != null && lastRunTime == 0L)
            }
            OperationType.dailyRecommendation -> {
                return dailyRecommendationInfo == null || (lastRunTime != null && lastRunTime == 0L)
            }

            OperationType.iconTimeWidgets -> {
                return iconTimeWidgetsInfo == null || (lastRunTime != null && lastRunTime == 0L)
            }
        }
        return true
    }

    /**
     * 相关壁纸功能
     */
    fun requestBrandNewWallpapers() {
        val body = JSONObject()
        body.put(StringDecoder.decode(""), 0)
        WallpaperStatReporter().fetchBrandNewWallpapers(body, object : NetRequest.ResponseCallback {
            override fun onFailure2(response: JSONObject?) {
                lastRunTimes[OperationType.brandNewWallpapers] = 0
                scheduleAlarm(OperationType.brandNewWallpapers)
                Tag.log(StringDecoder.decode(""))
            }

            override fun onSuccess(response: JSONObject?) {
                // 更新时间戳
                lastRunTimes[OperationType.brandNewWallpapers] = System.currentTimeMillis()
                scheduleAlarm(OperationType.brandNewWallpapers)

                // 解析数据
                brandNewWallpapersInfo = response?.let {
                    GsonUtils.fromJson(it.optString(StringDecoder.decode("")), BrandNewWallpapersInfo::class.java)
                }
                brandNewWallpapersInfo?.let { bean ->
                    val tempArray = ArrayList<WallpaperItem>()
                    tempArray.addAll(bean.wps)
                    Tag.log(StringDecoder.decode(""))

                    val bgUrl = bean.bgUrl ?: ""
                    val bgColor = bean.bgColor ?: ""
                    WallpaperPrefs.saveWallpapers(tempArray, bgUrl, bgColor)
                }
            }
        })
    }

    /**
     * IconTimeWidgets数据的请求
     */
    fun requestIconTimeWidgets() {
        val body = JSONObject()
        body.put(StringDecoder.decode(""), 2)
        WallpaperStatReporter().fetchTimeWidgets(body, object : NetRequest.ResponseCallback {
            override fun onFailure2(response: JSONObject?) {
                val type = OperationType.iconTimeWidgets
                scheduleAlarm(type)
                lastRunTimes[type] = 0
            }

            override fun onSuccess(response: JSONObject?) {
                val type = OperationType.iconTimeWidgets
                // 重复
                scheduleAlarm(type)

                iconTimeWidgetsInfo = response?.let {
                    GsonUtils.fromJson(it.optString(StringDecoder.decode("SVNEUA==")), TimeWidgetsInfo::class.java)
                }
                response?.let {
                    val bean = GsonUtils.fromJson(it.optString(StringDecoder.decode("SVNEUA==")), TimeWidgetsInfo::class.java)
                    bean?.let { data ->
                        lastRunTimes[type] = System.currentTimeMillis()

                        IconTimeWidgetsUpdater.update(data)
                    }
                }
            }
        })
    }

    /**
     * 时间小组件处理流程: 请求处理
     */
    fun requestTimeWidgets() {
        val body = JSONObject()
        body.put(StringDecoder.decode(""), 1)
        WallpaperStatReporter().fetchTimeWidgets(body, object : NetRequest.ResponseCallback {
            override fun onFailure2(response: JSONObject?) {
                val type = OperationType.timeWidgets
                scheduleAlarm(type)
                lastRunTimes[type] = 0
            }

            override fun onSuccess(response: JSONObject?) {
                val type = OperationType.timeWidgets
                // 重复
                scheduleAlarm(type)
                timeWidgetsInfo = response?.let {
                    GsonUtils.fromJson(it.optString(StringDecoder.decode("SVNEUA==")), TimeWidgetsInfo::class.java)
                }
                response?.let {
                    val bean = GsonUtils.fromJson(it.optString(StringDecoder.decode("SVNEUA==")), TimeWidgetsInfo::class.java)
                    bean?.let { data ->
                        // 标记成功
                        lastRunTimes[type] = System.currentTimeMillis()
                        TimeWidgetsUpdater.update(data)
                    }
                }
            }
        })
    }

    fun start() = scheduleAllIfNeeded()

    fun refreshBrandNewWallpapers() = requestBrandNewWallpapers()

    fun refreshDailyRecommendation() = requestDailyRecommendation()

    fun refreshTimeWidgets() = requestTimeWidgets()

    fun refreshIconTimeWidgets() = requestIconTimeWidgets()

    fun getTimeWidgetsInfo(): TimeWidgetsInfo? = timeWidgetsInfo

    /**
     * 依次检查并按需请求各类操作
     */
    fun scheduleAllIfNeeded() {
        if (shouldSchedule(OperationType.brandNewWallpapers)) {
            requestBrandNewWallpapers()
        }
        if (shouldSchedule(OperationType.timeWidgets)) {
            requestTimeWidgets()
        }
        if (shouldSchedule(OperationType.iconTimeWidgets)) {
            requestIconTimeWidgets()
        }
        if (shouldSchedule(OperationType.dailyRecommendation)) {
            requestDailyRecommendation()
        }
    }

    /**
     *
     * 设置循环
     */
    fun scheduleAlarm(type: OperationType) {
        val triggerTime = System.currentTimeMillis() + type.interval

        val alarmManager = App.getApplication().getSystemService(StringDecoder.decode("")) as? AlarmManager ?: return
        val pending = createPendingIntent(type)
        alarmManager.cancel(pending)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pending)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pending)
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pending)
        }
    }

    fun requestDailyRecommendation() {
        WallpaperStatReporter().fetchDailyRecommendation(object : NetRequest.ResponseCallback{
            override fun onFailure2(response: JSONObject?) {
                val type = OperationType.dailyRecommendation
                scheduleAlarm(type)
                lastRunTimes[type] = 0
            }

            override fun onSuccess(response: JSONObject?) {
                lastRunTimes[OperationType.dailyRecommendation] = System.currentTimeMillis()
                scheduleAlarm(OperationType.dailyRecommendation)
                dailyRecommendationInfo = response?.let {
                    GsonUtils.fromJson(it.optString(StringDecoder.decode("SVNEUA==")), BrandNewWallpapersInfo::class.java)
                }
                val list = ArrayList<WallpaperItem>()
                list.addAll(dailyRecommendationInfo?.wps ?: return)
                DailyRecommendationUpdater.update(list)
            }
        })
    }
}
