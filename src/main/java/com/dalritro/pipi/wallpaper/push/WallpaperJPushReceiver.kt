package com.dalritro.pipi.wallpaper.push

import android.content.Context
import android.content.Intent

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.dalritro.pipi.wallpaper.base.constants.Tag

import org.json.JSONException

import unnamed.CustomMessageHandler
import unnamed.PushRegistrar
import unnamed.StringDecoder

/**
 * 开发者可以通过 extending JPushMessageReceiver 实现。 开发者可以处理：
 * 用户注册事件
 * 推送消息事件
 * 推送通知事件
 * 推送命令事件
 */
class WallpaperJPushReceiver : JPushMessageReceiver() {

    /**
     * 接收到推送下来的自定义消息，交给消息处理器处理。
     */
    @Throws(JSONException::class)
    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        if (context == null) {
            return
        }
        if (customMessage == null) {
            return
        }
        Tag.print(StringDecoder.decode("") + customMessage)
        CustomMessageHandler.handleMessage(context,customMessage)

    }

    /**
     * 获取到设备的 Registration Id 后，触发该回调。
     *
     * @param context        上下文对象
     * @param registrationId 获取到的Registration Id
     */
    override fun onRegister(context: Context?, registrationId: String?) {
        Tag.log(StringDecoder.decode("") + registrationId)

        PushRegistrar.register(registrationId!!)
    }

    /**
     * 点击通知栏扩展（多功能）按钮后回调此方法。
     */
    override fun onMultiActionClicked(context: Context?, intent: Intent?) {
        Tag.log(StringDecoder.decode(""))
    }

    /**
     * notificationMessage: 服务器端传过来的推送消息
     * 收到服务器下发的通知时回调此方法。
     */
    override fun onNotifyMessageArrived(context: Context?, notificationMessage: NotificationMessage?) {

        Tag.log(StringDecoder.decode(""))
    }

    /**
     * 当用户点击通知时，触发此回调。
     */
    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        Tag.log(StringDecoder.decode(""))

    }

    /**
     * 应用执行服务器端发来的整型命令时，执行此方法。
     *
     * @param context   上下文对象
     * @param cmdMessage 命令消息
     */
    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        Tag.log(StringDecoder.decode("") + cmdMessage?.cmd)
    }
}
