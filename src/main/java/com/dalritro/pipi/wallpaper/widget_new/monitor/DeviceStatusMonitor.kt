package com.dalritro.pipi.wallpaper.widget_new.monitor

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import com.dalritro.pipi.wallpaper.MainApplication
import org.greenrobot.eventbus.EventBus
import unnamed.DeviceStatusEvent
import unnamed.StorageState
import unnamed.StringDecoder

internal class DeviceStatusMonitor {

    private val pendingActions = hashSetOf<String>()

    private var status = StorageState()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val notifyRunnable by lazy {
        Runnable {
            EventBus.getDefault().post(
                DeviceStatusEvent(
                    ArrayList(pendingActions)
                ).also {
                    pendingActions.clear()
                }
            )
        }
    }

    private fun startPhoneStateListener(context: Context) {
        val phoneState = context.getSystemService(StringDecoder.decode("")) as? TelephonyManager ?: return
        // 初始化网络状态
        val dataEnabled = try {
            (TelephonyManager::class.java
                .getDeclaredMethod(StringDecoder.decode(""))
                .invoke(phoneState) as? Boolean) ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        status.isRunning = dataEnabled
        // 添加移动网络状态监控
        phoneState.listen(object : PhoneStateListener() {
            override fun onDataConnectionStateChanged(state: Int) {
                super.onDataConnectionStateChanged(state)
                if (state == TelephonyManager.DATA_DISCONNECTED || state == TelephonyManager.DATA_CONNECTED) {
                    val dataEnabled = try {
                        (TelephonyManager::class.java
                            .getDeclaredMethod(StringDecoder.decode(""))
                            .invoke(phoneState) as? Boolean) ?: false
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    status.isRunning = dataEnabled
                    postUpdate(PHONE_STATE_KEY)
                }
            }
        }, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE)
    }

    fun register(context: Context) {
        timeChangeReceiver.register(context)
        batteryChangeReceiver.register(context)
        brightnessObserver.register(context)
        wifiReceiver.register(context)
        bluetoothReceiver.register(context)
        startPhoneStateListener(context)
    }

    fun copyStatus() = status.copy()

    private val brightnessObserver = object :
        ContentObserver(Handler(Looper.getMainLooper())) {

        val maxBrightness = MainApplication.instance.let {
            val resources = it.applicationContext.resources
            val max_brightness_id = resources.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            if (max_brightness_id == 0) 0 else resources.getInteger(max_brightness_id)
        }

        private fun readBrightness() = try {
            Settings.System.getInt(
                MainApplication.instance.contentResolver,
                StringDecoder.decode("")
            ).let {
                if (maxBrightness > 0) {
                    (it / (maxBrightness.toFloat()) * 100).toInt()
                } else {
                    it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            status.pageCount = readBrightness()
            postUpdate(BRIGHTNESS_KEY)
        }

        fun register(context: Context) {
            status.pageCount = readBrightness()
            context.contentResolver.registerContentObserver(
                Settings.System.getUriFor(StringDecoder.decode("")),
                true,
                this
            )
        }
    }

    private val wifiReceiver = object : BroadcastReceiver() {

        fun register(context: Context) {
            val wifiManager = (context.applicationContext.getSystemService(StringDecoder.decode("")) as? WifiManager)
            status.isDebug = wifiManager?.isWifiEnabled == true
            val intentFilter = IntentFilter()
            intentFilter.addAction(StringDecoder.decode(""))
            if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(this, intentFilter, Context.RECEIVER_EXPORTED) else context.registerReceiver(this, intentFilter)
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            context ?: return
            intent ?: return
            kotlin.run {
                if (intent.action == StringDecoder.decode("")) {
                    var refresh = true
                    val wifiState = intent.getIntExtra(StringDecoder.decode(""), WifiManager.WIFI_STATE_DISABLED)
                    when (wifiState) {
                        WifiManager.WIFI_STATE_ENABLED -> status.isDebug = true
                        WifiManager.WIFI_STATE_DISABLED -> status.isDebug = false
                        else -> refresh = false
                    }
                    if (refresh) {
                        postUpdate(WIFI_KEY)
                    }
                }
            }
        }
    }

    private val bluetoothReceiver = object : BroadcastReceiver() {
        fun register(context: Context) {
            status.isLocked = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
            val intentFilter = IntentFilter()
            intentFilter.addAction(StringDecoder.decode(""))
            if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(this, intentFilter, Context.RECEIVER_EXPORTED) else context.registerReceiver(this, intentFilter)
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            kotlin.run {
                if (StringDecoder.decode("") == intent.action) {
                    var refresh = false
                    val state = intent.getIntExtra(StringDecoder.decode(""), Int.MIN_VALUE)
                    when (state) {
                        BluetoothAdapter.STATE_ON -> {
                            status.isLocked = true
                            refresh = true
                        }

                        BluetoothAdapter.STATE_OFF -> {
                            status.isLocked = false
                            refresh = true
                        }
                    }
                    if (refresh) {
                        postUpdate(BLUETOOTH_KEY)
                    }
                }
            }
        }
    }

    private val batteryChangeReceiver = object : BroadcastReceiver() {

        fun register(context: Context) {
            val batteryManager = context.getSystemService(StringDecoder.decode("")) as? BatteryManager
            val battery = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0
            status.refreshStorage(battery)
            val intentFilter = IntentFilter(StringDecoder.decode(""))
            if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(this, intentFilter, Context.RECEIVER_EXPORTED) else context.registerReceiver(this, intentFilter)
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            context ?: return
            intent ?: return
            if (intent.action == StringDecoder.decode("")) {
                val battery = intent.getIntExtra(StringDecoder.decode(""), 0) * 100 /
                        intent.getIntExtra(StringDecoder.decode(""), 0)
                status.refreshStorage(battery)
                postUpdate(BATTERY_KEY)
            } else {
                Log.d(StringDecoder.decode(""), intent.action.toString())
            }
        }
    }

    private val timeChangeReceiver = object : BroadcastReceiver() {

        fun register(context: Context) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(StringDecoder.decode(""))
            intentFilter.addAction(StringDecoder.decode(""))
            intentFilter.addAction(StringDecoder.decode(""))
            intentFilter.addAction(StringDecoder.decode(""))
            if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(this, intentFilter, Context.RECEIVER_EXPORTED) else context.registerReceiver(this, intentFilter)
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            context ?: return
            intent ?: return
            kotlin.run {
                when (intent.action) {
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("") -> {
                        postUpdate(TIME_KEY)
                    }

                    StringDecoder.decode("") -> {
                        postUpdate(TIME_SET_KEY)
                    }
                }
            }
        }
    }

    fun postUpdate(key: String) {
        pendingActions += key
        mainHandler.removeCallbacks(notifyRunnable)
        mainHandler.postDelayed(notifyRunnable, PENDING_DELAY_MILLIS)
    }

    fun notifyChange() {
        postUpdate(NOTIFY_KEY)
    }

    companion object {

        @JvmField
        val UNUSED_KEY = StringDecoder.decode("")
        @JvmField
        val BATTERY_KEY = StringDecoder.decode("")
        @JvmField
        val BRIGHTNESS_KEY = StringDecoder.decode("")
        @JvmField
        val WIFI_KEY = StringDecoder.decode("")
        @JvmField
        val PHONE_STATE_KEY = StringDecoder.decode("")
        @JvmField
        val BLUETOOTH_KEY = StringDecoder.decode("")
        @JvmField
        val TIME_KEY = StringDecoder.decode("")
        @JvmField
        val TIME_SET_KEY = StringDecoder.decode("")
        @JvmField
        val NOTIFY_KEY = StringDecoder.decode("")

        private const val PENDING_DELAY_MILLIS = 500L
    }
}
