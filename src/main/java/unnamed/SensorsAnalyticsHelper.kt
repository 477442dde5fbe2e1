package unnamed

import android.content.Context
import android.text.TextUtils
import androidx.core.text.util.AESUtils
import com.blankj.utilcode.util.AppUtils
import com.brimelor.wallpaper.base.DeviceInformation
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import okhttp3.OkHttpClient
import org.json.JSONObject
import unnamed.StringDecoder.decode

/**
 *
 * Description:
 * 神策数据上报
 */

object SensorsAnalyticsHelper {
    // 是否初始化标志位
    private var sdkInitialized = false

    private val sensorsServerUrl = decode("")

    // 神策测试服务器
    private val debugServerUrl = decode("")

    // SP key
    private val prefsKey = decode("")

    /**
     * Description: Fragment 页面浏览自动上报
     */
    private fun trackAppViewScreen() {
        try {
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Description: 拼接上报地址并异步发送请求
     */
    internal fun reportOnce() {
        val buffer = StringBuffer()
        if (AppConfig.isDebug()) {
            buffer.append(decode(""))
        } else {
            buffer.append(decode(""))
        }
        buffer.append(decode(""))
            .append(decode(""))
            .append(AESUtils.encrypt(DeviceInformation.getDeviceId()))
            .append(decode("")).append(AppConfig.getChannel())
        val requestBuilder = ApiRequestBuilder(System.currentTimeMillis().toString())
        val url = buffer.toString()
        val request = requestBuilder.buildRequest(url)
        OkHttpClient.Builder().build().newCall(request).enqueue(ReportCallback())
    }

    /**
     * Description: 首次安装上报
     */
    private fun setUserProfile() {
        if (AppPreferences.getSpUtils().getBoolean(prefsKey, true)) {
            AppPreferences.getSpUtils().put(prefsKey, false)
            val profile = JSONObject().apply {
                put(decode(""), AppConfig.getChannel())
                put(decode(""), AppConfig.getAppId())
                put(decode(""), AppUtils.getAppName())
                put(decode(""), AppUtils.getAppVersionCode().toString())
                put(decode(""), AppUtils.getAppVersionCode())
                put(decode(""), decode(""))
            }
            SensorsDataAPI.sharedInstance().profileSetOnce(profile)
        }
    }

    private fun getDistinctId(): String = StringBuffer().apply {
        if (!TextUtils.isEmpty(AppCore.decodeText(AppConfig.getChannel()))) {
            append(AppCore.decodeText(AppConfig.getChannel()))
            append(DeviceInformation.getDeviceId())
        } else {
            append(AppConfig.getChannel())
            append(decode(""))
            append(DeviceInformation.getDeviceId())
        }
    }.toString()

    /**
     * Description: 注册所有事件都带有的属性
     */
    private fun trackBaseInfo() {
        val properties = JSONObject().apply {
            put(decode(""), AppConfig.getChannel())
            put(decode(""), AppConfig.getAppId())
            put(decode(""), AppConfig.getUserState())
            put(decode(""), AppConfig.getAppId())
            put(decode(""), false)
            put(decode(""), AppConfig.getChannel())
            put(decode(""), AppUtils.getAppVersionCode().toString())
            put(decode(""), AppUtils.getAppVersionCode())
            put(decode(""), 161)
        }
        registerSuperProperties2(properties)
    }

    private fun registerEventListener() {
        SensorsDataAPI.sharedInstance().addEventListener(FlushEventListener())
    }

    private fun identifyUser() {
        SensorsDataAPI.sharedInstance().identify(getDistinctId())
    }

    private fun registerTrackCallback() {
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(DailyTrackCallback())
    }

    fun registerSuperProperties2(jsonObject: JSONObject) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject)
    }

    /**
     * Description: SDK 初始化
     * @param context 上下文
     */
    fun init(context: Context) {
        // 如果未同意隐私协议，则不初始化
        if (!AppConfigManager.isAgreed()) {
            return
        }
        if (sdkInitialized) {
            return
        }
        sdkInitialized = true
        //初始化神策sdk
        val sensorsUrl = if (AppConfig.isDebug()) debugServerUrl else sensorsServerUrl
        val config = SAConfigOptions(sensorsUrl).apply {
            enableHeatMap(true)
            setAutoTrackEventType(11)
            enableLog(AppConfig.isDebug())
        }
        SensorsDataAPI.startWithConfigOptions(context, config)
        identifyUser()
        SensorsDataAPI.sharedInstance().enableLog(AppConfig.isDebug())
        // 首次安装上传事件
        setUserProfile()
        // 正常保存和上传事件的基础属性信息
        trackBaseInfo()
        // sensors监听埋点1秒后刷新
        registerEventListener()
        // 每日第一次打开app上传数据
        registerTrackCallback()
        // Fragment监听自动上报
        trackAppViewScreen()
        // 设备安装事件
        SensorsDataAPI.sharedInstance().trackInstallation(decode(""))
    }

}
