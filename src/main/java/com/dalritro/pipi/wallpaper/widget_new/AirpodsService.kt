package com.dalritro.pipi.wallpaper.widget_new

import android.app.Service
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.MyForegroundService
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsManager
import unnamed.StringDecoder

class AirpodsService : Service() {

    private val bluetoothReceiver=BluetoothConnectReceiver()
    override fun onCreate() {
        super.onCreate()
        MyForegroundService.start(this)
        //注册蓝牙监听
        val mainApplication=MainApplication.instance
        val intentFilter=IntentFilter()
        intentFilter.addAction(StringDecoder.decode(""))
        intentFilter.addAction(StringDecoder.decode(""))
        if (Build.VERSION.SDK_INT >= 33) mainApplication.registerReceiver(bluetoothReceiver, intentFilter, Context.RECEIVER_EXPORTED) else mainApplication.registerReceiver(bluetoothReceiver,intentFilter)
        Tag.logMessage(StringDecoder.decode(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        MainApplication.instance.unregisterReceiver(bluetoothReceiver)
        Tag.logMessage(StringDecoder.decode(""))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    inner class BluetoothConnectReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent!=null){
                when(intent.action){
                    StringDecoder.decode("")->{
                        val device=intent.getParcelableExtra<BluetoothDevice>(StringDecoder.decode(""))?:return
                        AirpodsManager.getInstance().onDeviceConnected(device)
                    }
                    StringDecoder.decode("")->{
                        AirpodsManager.getInstance().release()
                    }
                }
            }
        }
    }

}
