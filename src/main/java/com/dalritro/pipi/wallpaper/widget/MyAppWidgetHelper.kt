package com.dalritro.pipi.wallpaper.widget

import android.app.Application
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.text.format.Formatter
import android.widget.RemoteViews
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.expand.runOnMainThread
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.TimeZone
import unnamed.LunarCalendar
import unnamed.StringDecoder
import unnamed.WidgetConfig

/**
 * 统一调度小组件的更新逻辑
 * */
object MyAppWidgetHelper {

    private val storageKey = StringDecoder.decode("")
    var appContextRef: WeakReference<Context>? = null

    private fun loadConfig(): WidgetConfig {
        val spUtils = SPUtils.getInstance()
        val string = spUtils.getString(storageKey)
        return if (!TextUtils.isEmpty(string)) {
            GsonUtils.fromJson(string, WidgetConfig::class.java)
        } else {
            WidgetConfig()
        }
    }

    fun isMobileDataAvailable(): Boolean {
        return PhoneUtils.isSimCardReady() && NetworkUtils.getMobileDataEnabled()
    }

    fun getDaysLeftInYear(): Int {
        val calendar = Calendar.getInstance()
        val timeZone = TimeZone.getTimeZone(StringDecoder.decode(""))
        calendar.timeZone = timeZone

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val lunar = LunarCalendar.solarToLunar(year, month, day)
        val lunarYear = lunar[0]
        val lunarMonth = lunar[1]
        val lunarDay = lunar[2]

        val daysInCurrentMonth = LunarCalendar.getDaysInMonth(lunarYear, lunarMonth, lunar[3] == 1)
        var daysLeft = daysInCurrentMonth - lunarDay
        // A leap month follows the regular month of its number; a year without one adds 0.
        if (lunar[3] == 0) daysLeft += LunarCalendar.getDaysInMonth(lunarYear, lunarMonth, true)
        for (m in lunarMonth + 1..12) {
            daysLeft += LunarCalendar.getDaysInMonth(lunarYear, m) + LunarCalendar.getDaysInMonth(lunarYear, m, true)
        }

        return daysLeft
    }

    fun getAvailableStorageSize(): String? {
        var formatted: String? = ""
        try {
            val path = Environment.getExternalStorageDirectory().path
            val stat = StatFs(path)
            val blockSize = stat.blockSizeLong
            val availableBlocks = stat.availableBlocksLong
            formatted = Formatter.formatFileSize(appContextRef?.get()!!, blockSize * availableBlocks)
        } catch (_: Exception) {
        }
        return formatted
    }

    fun refreshState() {
    }

    fun isWifiEnabled(): Boolean {
        return NetworkUtils.getWifiEnabled()
    }

    fun initialize(app: Application) {
        appContextRef = WeakReference(app)
        refreshState()
    }

    /**
     * 获取当前电池电量百分比
     */
    fun getBatteryLevel(): Int {
        var level = 0
        if (appContextRef == null) return level
        val batteryStatus = appContextRef?.get()
            ?.registerReceiver(null, IntentFilter(StringDecoder.decode("")))
        val batteryLevel = batteryStatus?.getIntExtra(StringDecoder.decode(""), 0) ?: 0
        val batteryScale =
            batteryStatus?.getIntExtra(StringDecoder.decode(""), 100) ?: 100
        level = batteryLevel * 100 / batteryScale
        return level
    }

    fun getStorageUsedPercent(): Int {
        var usedPercent = 0
        try {
            val path = Environment.getExternalStorageDirectory().path
            val stat = StatFs(path)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            val availableBlocks = stat.availableBlocksLong

            usedPercent = ((totalBlocks.toDouble() - availableBlocks) / totalBlocks.toDouble() * 100).toInt()
        } catch (_: Exception) {}
        return usedPercent
    }

    fun getLunarDate(): String {
        // 获取当前系统日期
        val calendar = Calendar.getInstance()
        val timeZone = TimeZone.getTimeZone(StringDecoder.decode(""))
        calendar.timeZone = timeZone

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val lunar = LunarCalendar.solarToLunar(year, month, day)
        val lunarYear = lunar[0]
        val lunarMonth = lunar[1]
        val lunarDay = lunar[2]

        return StringDecoder.decode("").plus(LunarCalendar.getLunarMonthName(lunarMonth, false))
            .plus(LunarCalendar.getLunarDayName(lunarDay))
    }

    fun isBluetoothEnabled(): Boolean {
        return BluetoothAdapter.getDefaultAdapter().isEnabled
    }

    /**
     * 给指定的 RemoteViews 设置跳转启动器点击意图
     */
    fun bindClickIntent(
        context: Context,
        widgetId: Int,
        action: String,
        requestCode: Int,
        views: RemoteViews,
        targetViewId: Int
    ) {
        val intent = Intent(context, MyLauncherActivity::class.java).apply {
            putExtra(StringDecoder.decode(""), widgetId)
            putExtra(StringDecoder.decode(""), action)
        }

        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        val pendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            flags
        )

        views.setOnClickPendingIntent(targetViewId, pendingIntent)
    }

    /**
     * 添加新的小组件 ID 到持久化列表中
     */
    fun addWidgetId(widgetId: Int) {
        val config = loadConfig()
        config.widgetIds.add(widgetId)
        SPUtils.getInstance().put(storageKey, GsonUtils.toJson(config))
    }

    /**
     * 从持久化列表中移除一个已销毁的小组件 ID
     */
    fun removeWidgetId(widgetId: Int) {
        val config = loadConfig()
        config.widgetIds.remove(widgetId)
        SPUtils.getInstance().put(storageKey, GsonUtils.toJson(config))
    }

    fun getDeviceModel(): String {
        val model = DeviceUtils.getModel()
        return model
    }

    fun updateAppWidgetByTimer() {
        runOnMainThread {
            appContextRef?.get()?.let {
                Tag.defaultMessageTag(StringDecoder.decode(""))
                // 依次刷新 1 到 8 号小组件
                for (currentWidget in 1..8) {
                    updateWidget(it, currentWidget)
                }
            }
        }
    }

    fun updateWidget(it: Context, widgetId: Int) {
        when (widgetId) {
            1 -> {
                AppWidget1.update(it)
            }

            2 -> {
                AppWidget2.updateWidget(it)
            }

            3 -> {
                AppWidget3.updateWidget(it)
            }

            4 -> {
                AppWidget4.updateWidget(it)
            }

            5 -> {
                AppWidget5.refresh(it)
            }

            6 -> {
                AppWidget6.refresh(it)
            }

            7 -> {
                AppWidget7.refresh(it)
            }

            8 -> {
                AppWidget8.refresh(it)
            }

            else -> {}
        }
    }
}
