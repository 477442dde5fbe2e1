package unnamed

import android.content.Context
import android.text.TextUtils
import cn.jiguang.api.JCoreInterface
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.dalritro.pipi.wallpaper.base.constants.Tag
import org.json.JSONObject

/**
 * 推送注册器
 */
object PushRegistrar {
    fun init(context: Context) = initPush(context)

    fun register(context: Context) = initPush(context)

    fun register(pushRegistrationID: String) = reportEvent(pushRegistrationID)

    /**
     * 初始化推送
     */
    fun initPush(context: Context) {
        // 开启极光推送
        JCollectionAuth.setAuth(context, true)

        //关闭实时位置上报sdk功能
        JCoreInterface.setImLBSEnable(context, false)

        // Set debug mode
        JPushInterface.setDebugMode(AppConfig.isDebug())
        // Do init
        JPushInterface.init(context.applicationContext)

        val pushRegistrationID = JPushInterface.getRegistrationID(context)

        // 也许我们有记录了
        val hasRecord =
            AppPreferences.storage().getBoolean(
                StringDecoder.decode(""), false
            )

        // 调试
        Tag.printLog(StringDecoder.decode("") + pushRegistrationID)

        // 清空应用角标
        JPushInterface.setBadgeNumber(context.applicationContext, 0)

        // 一个本地状态 用于表示设备是否已被注册
        if (!TextUtils.isEmpty(pushRegistrationID) && !hasRecord) {
            reportEvent(pushRegistrationID)
        }
    }

    /**
     * Requests the tags of this device and passes an empty set to [function] on success.
     */
    fun queryTags(context: Context, function: (MutableSet<String>) -> Unit) {
        val pushRegistrationID = JPushInterface.getRegistrationID(context)
        if (TextUtils.isEmpty(pushRegistrationID)) return

        WallpaperStatReporter().requestTags(object : NetRequest.ResponseCallback {
            override fun onSuccess(response: JSONObject?) {
                Tag.printLog(
                   StringDecoder.decode("")
                )
                function(mutableSetOf())
            }

            override fun onFailure2(response: JSONObject?) {

            }

        })
    }

    /**
     * Revokes the collection authorization and disables auto wakeup
     */
    fun disablePush(context: Context) {
        JCollectionAuth.setAuth(
            context,
            false
        )
        JCollectionAuth.enableAutoWakeup(
            context,
            false
        )
    }

    fun addTag(context: Context, tag: String) {
        JPushInterface.addTags(context, 1, mutableSetOf(tag))
    }

    /**
     * 向已注册的 ID 添加标签
     */
    fun addTags(context: Context, set: Set<String>) {
        JPushInterface.addTags(context, 1, set)
    }

    /**
     * 上报推送注册 ID
     */
    fun reportEvent(pushRegistrationID: String, registerSource: String = "") {
        val json = JSONObject()
        json.put(StringDecoder.decode(""), pushRegistrationID)
        json.put(
            StringDecoder.decode(""),
            registerSource
        )

        WallpaperStatReporter().uploadRegistration(json, object : NetRequest.ResponseCallback {
            override fun onSuccess(response: JSONObject?) {
                Tag.printLog(
                   StringDecoder.decode("")
                )
                AppPreferences.storage().put(StringDecoder.decode(""), true)
            }

            override fun onFailure2(response: JSONObject?) {

            }

        })
    }
}
