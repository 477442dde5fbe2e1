package com.dalritro.pipi.wallpaper.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews
import java.util.Collections
import java.util.HashMap
import unnamed.AdDisplayHelper
import unnamed.EventTracker2
import unnamed.RemoteViewsFactory
import unnamed.StringDecoder

/**
 * 动态小组件管理
 */
object Widget4DynamicWallpaperManager {

    @JvmField
    val beanKey = StringDecoder.decode("")
    @JvmField
    val idListKey = StringDecoder.decode("")
    private val remoteViewsMap = Collections.synchronizedMap(HashMap<Int, BaseRemoteViews>())

    private fun showGuideDialog(context: Context) {
        AdDisplayHelper.showGuide(context)
    }

    private fun saveWidgetId(id: Int) {
        val idStr = id.toString()
        val spUtils = SPUtils.getInstance()
        val listStr = spUtils.getString(idListKey)
        if (!TextUtils.isEmpty(listStr)) {
            val dataList =
                GsonUtils.fromJson<ArrayList<String>>(listStr, GsonUtils.getListType(String::class.java))
            if (dataList.contains(idStr)) {
                // 已经包含了
                return
            } else {
                dataList.add(idStr)
                val jsonStr = GsonUtils.toJson(dataList)
                SPUtils.getInstance().put(idListKey, jsonStr)
            }
        } else {
            // 没有任何数据
            val data = ArrayList<String>()
            data.add(idStr)
            val jsonStr = GsonUtils.toJson(data)
            SPUtils.getInstance().put(idListKey, jsonStr)
        }
    }

    /**
     * 恢复数据
     */
    private fun restoreWidgets(context: Context) {
        if (remoteViewsMap.isEmpty()) {
            val listStr = SPUtils.getInstance().getString(idListKey)
            Tag.logMessage(StringDecoder.decode("") + listStr)
            if (!TextUtils.isEmpty(listStr)) {
                val dataList =
                    GsonUtils.fromJson<ArrayList<String>>(listStr, GsonUtils.getListType(String::class.java))
                dataList.forEach { id ->
                    Tag.logMessage(StringDecoder.decode("") + id.toInt())
                    remoteViewsMap[id.toInt()] = RemoteViewsFactory.createDynamicRemoteViews(
                        context,
                        loadWidgetBean().apply {
                            appWidgetId = id.toInt()
                        }
                    )
                }
            }
        }
    }

    // add dynamicWidget (selected ROMs only)
    fun addWidgetByApp(context: Context, function: (resultCode: Int) -> Unit = {}) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (RomUtils.isHuawei() || RomUtils.isOppo() || StringDecoder.decode("") == RomUtils.getRomInfo().name)) {
            requestPinWidget(context, function)
        }
    }

    /**
     * 添加
     */
    private fun requestPinWidget(
        context: Context,
        function: (resultCode: Int) -> Unit
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager = context.getSystemService(AppWidgetManager::class.java)
            // 窗口小部件Receiver
            val myProvider = ComponentName(context, AppWidgetDynamicWallpaper::class.java)
            val checkSupport = appWidgetManager
                .isRequestPinAppWidgetSupported
            if (checkSupport) {
                val addWidgetRequestCode = AddWidgetRequestCode.PUSH
                // 创建窗口小部件添加成功的广播
                val successCallback = Intent().setPackage(context.packageName)
                    .setAction(StringDecoder.decode(""))
                    .putExtra(
                        StringDecoder.decode(""),
                        addWidgetRequestCode.code
                    )
                val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                    context,
                    addWidgetRequestCode.code,
                    successCallback,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
                // 请求启动窗口小部件添加
                appWidgetManager.requestPinAppWidget(myProvider, null, pendingIntent)
                // 发送自定义事件
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        actionContent = addWidgetRequestCode.des.toString()
                    )
                )
                function(200)
            }
        }
    }

    /**
     * 加载所有的动态小组件
     */
    fun initWidgets(context: Context) {
        // 恢复数据
        restoreWidgets(context)
    }

    fun getWidgetName(id: Int): String {
        return remoteViewsMap[id]?.widgetBean?.name ?: ""
    }

    fun removeWidget(id: Int) {
        remoteViewsMap.remove(id)
        val spUtils = SPUtils.getInstance()
        val listStr = spUtils.getString(idListKey)
        if (!TextUtils.isEmpty(listStr)) {
            val dataList =
                GsonUtils.fromJson<ArrayList<String>>(listStr, GsonUtils.getListType(String::class.java))
            val targetId = id.toString()
            if (dataList.contains(targetId)) {
                dataList.remove(targetId)
                val jsonStr = GsonUtils.toJson(dataList)
                SPUtils.getInstance().put(idListKey, jsonStr)
            }
        }
    }

    /**
     * 刷新
     */
    fun updateWidget(context: Context, bean: WidgetBean) {
        Tag.logMessage(StringDecoder.decode(""))
        // 存储数据
        saveWidgetBean(bean)
        if (remoteViewsMap.isNotEmpty()) {
            for (id in remoteViewsMap.keys) {
                Tag.logMessage(StringDecoder.decode("") + id)
                val value = remoteViewsMap[id] ?: continue
                Tag.logMessage(StringDecoder.decode("") + value.widgetBean)
                val widgetBean = value.widgetBean
                widgetBean.appWidgetId = id
                widgetBean.customBean = bean.customBean
                val widget = RemoteViewsFactory.createDynamicRemoteViews(context, widgetBean)
                widget.refresh()
                remoteViewsMap[id] = widget
            }
        }
    }

    /** Redraws every widget on the desktop (new server data for them). */
    fun refreshAll() = remoteViewsMap.values.forEach { it.refresh() }

    fun saveWidgetBean(bean: WidgetBean) {
        // 存储数据
        val jsonStr = GsonUtils.toJson(bean)
        SPUtils.getInstance().put(beanKey, jsonStr)
    }

    /**
     * 添加小组件
     */
    fun addWidget(context: Context, id: Int) {
        if (remoteViewsMap.containsKey(id)) {// 已经有数据了
            remoteViewsMap[id]?.refresh()
            return
        }

        val widgetBean = loadWidgetBean().apply {
            appWidgetId = id
        }
        Tag.logMessage(StringDecoder.decode("") + widgetBean.appWidgetId)
        val widget = RemoteViewsFactory.createDynamicRemoteViews(context, widgetBean)
        widget.refresh()
        remoteViewsMap[id] = widget

        // 存储id，用于之后恢复
        saveWidgetId(id)
    }

    /**
     * 读取bean
     */
    fun loadWidgetBean(): WidgetBean {
        var bean = WidgetBean()
        val jsonStr = SPUtils.getInstance().getString(beanKey)
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                bean = GsonUtils.fromJson(jsonStr, WidgetBean::class.java)
            } catch (e: Exception) {
                Tag.logMessage(StringDecoder.decode(""))
            }
        }
        return bean
    }
}
