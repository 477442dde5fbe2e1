package com.dalritro.pipi.wallpaper.theme.shortcuts

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.NullIcon4ThemeAct
import java.lang.ref.WeakReference
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import unnamed.StringDecoder
import unnamed.ShortcutsFinishedEvent

object ShortcutsManager {

    private var contextRef: WeakReference<Context>? = null
    private var pendingBeans: MutableList<AppInfoBean> = Collections.synchronizedList(ArrayList())

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // No pin callback arrived in time; tell the user
            contextRef?.get()?.let {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }
    }

    private val pinShortcutAction: String =
        StringDecoder.decode("")

    var installPermission: String =
        StringDecoder.decode("")

    private val filter: IntentFilter by lazy {
        IntentFilter().apply {
            addAction(pinShortcutAction)
        }
    }

    private val receiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                handler.removeCallbacksAndMessages(null)
                if (!processNext()) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    EventBus.getDefault().post(ShortcutsFinishedEvent())
                }
            }
        }
    }

    fun register(context: Context) {
        contextRef = WeakReference(context)
        // From Android 13 a receiver of the app's own actions must be registered as not exported.
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(receiver, filter)
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(receiver)
        contextRef = null
    }

    fun setPendingBeans(beans: List<AppInfoBean>) {
        pendingBeans.clear()
        pendingBeans.addAll(beans)
        scheduleNext()
    }

    fun enqueueShortcut(bean: AppInfoBean) {
        pendingBeans.clear()
        pendingBeans.add(bean)
        scheduleNext()
    }

    fun getInstallableApps(context: Context): List<AppInfoBean> {
        val result = mutableListOf<AppInfoBean>()
        val pm = context.packageManager
        val packageInfos = pm.getInstalledPackages(0)

        for (info in packageInfos) {
            val appInfo = info.applicationInfo
            if ((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                if (pm.getLaunchIntentForPackage(appInfo.packageName) == null) continue
            }

            val packageInfo = pm.getPackageInfo(
                info.applicationInfo.packageName,
                PackageManager.GET_PERMISSIONS
            )

            var hasPermission = false
            if (Build.VERSION.SDK_INT < 26) {
                packageInfo.requestedPermissions?.forEach { permission ->
                    if (installPermission == permission) {
                        hasPermission = true
                    }
                }
            } else {
                hasPermission = true
            }

            if (hasPermission) {
                val label = pm.getApplicationLabel(info.applicationInfo).toString()
                val packageName = info.applicationInfo.packageName
                val icon = info.applicationInfo.loadIcon(pm)
                result.add(AppInfoBean(label, packageName, icon = icon))
            }
        }
        return result
    }

    private fun scheduleNext() {
        if (!processNext()) {
            ToastUtils.showShort(StringDecoder.decode(""))
            EventBus.getDefault().post(ShortcutsFinishedEvent())
            return
        }
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(0x1000, 1500)
    }

    fun processNext(): Boolean {
        return contextRef?.get()?.let {
            val added = pendingBeans.size > 0
            if (added) {
                val bean = pendingBeans[0]
                pendingBeans.removeAt(0)
                createPinShortcut(it, bean)
            }
            added
        } ?: false
    }

    private fun createPinShortcut(context: Context, bean: AppInfoBean) {
        val activityName = findLauncherActivity(context, bean.packageName)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)!!

            if (shortcutManager.isRequestPinShortcutSupported) {
                val intent = Intent(context, ShortcutsTransitAct::class.java).apply {
                    action = StringDecoder.decode("")
                    addCategory(StringDecoder.decode(""))
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(StringDecoder.decode(""), bean.packageName)
                    putExtra(StringDecoder.decode(""), activityName)
                }

                val builder = ShortcutInfo.Builder(
                    context,
                    bean.themeId.toString() + bean.packageName
                ).setShortLabel(bean.label.toString())

                if (!RomUtils.isVivo()) {
                    builder.setActivity(ComponentName(context, NullIcon4ThemeAct::class.java))
                }

                val shortcutInfo = builder
                    .setIcon(Icon.createWithBitmap(ConvertUtils.drawable2Bitmap(bean.icon)))
                    .setIntent(intent)
                    .build()

                val pinnedShortcutCallbackIntent = PendingIntent.getBroadcast(
                    context, 1000, Intent(pinShortcutAction), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                shortcutManager.requestPinShortcut(
                    shortcutInfo, pinnedShortcutCallbackIntent.intentSender
                )
            }
        } else {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                val intent = Intent().apply {
                    action = StringDecoder.decode("")
                    setClassName(bean.packageName, activityName)
                    addCategory(StringDecoder.decode(""))
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(StringDecoder.decode(""), false)
                }

                val shortcutInfo = ShortcutInfoCompat.Builder(
                    context,
                    bean.themeId.toString() + bean.packageName
                )
                    .setShortLabel(" ${bean.label} ")
                    .setActivity(ComponentName(context, NullIcon4ThemeAct::class.java))
                    .setIcon(IconCompat.createWithBitmap(ConvertUtils.drawable2Bitmap(bean.icon)))
                    .setIntent(intent)
                    .build()

                val shortcutCallbackIntent = PendingIntent.getBroadcast(
                    context, 1000, Intent(pinShortcutAction), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                try {
                    ShortcutManagerCompat.requestPinShortcut(
                        context, shortcutInfo, shortcutCallbackIntent.intentSender
                    )
                } catch (_: Exception) {
                    // Pin requests are best effort
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    fun findLauncherActivity(context: Context, packageName: String): String {
        var activity = ""
        try {
            val intent = Intent().apply {
                action = StringDecoder.decode("")
                addCategory(StringDecoder.decode(""))
            }
            context.packageManager
                .queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
                .forEach {
                    if (TextUtils.equals(it.activityInfo.packageName, packageName)) {
                        activity = it.activityInfo.name
                    }
                }
        } catch (_: Exception) {
        }
        return activity
    }
}
