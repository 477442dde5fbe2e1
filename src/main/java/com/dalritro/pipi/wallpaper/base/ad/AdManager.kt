package com.dalritro.pipi.wallpaper.base.ad

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.ad.bean.AdBean
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.base.constants.Tag

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.AppConfig
import unnamed.AdShowController

import unnamed.MessageEvent
import unnamed.NetRequest.NetRequestListener
import unnamed.StringDecoder
import unnamed.WallpaperStatReporter

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object AdManager {

    const val MSG_REFRESH_AD = 4096

    data class ChanceCache(
        var chanceNum: Int = 0,
        var curDate: String = ""
    )

    var adEnabled = true

    var adCallback: AdShowController? = null

    var refreshInterval: Long = 60 * 60 * 1000L

    var adConfig: InnerAdConfigBean? = null
        @JvmName("adConfigValue") get

    fun getAdConfig(): InnerAdConfigBean? = adConfig
    fun getInnerAdConfig(): InnerAdConfigBean? = adConfig

    fun setInnerAdConfig(bean: InnerAdConfigBean?) {
        adConfig = bean
    }

    fun isAdEnabled() = adEnabled

    fun enableAd() {
        adEnabled = true
    }

    fun loadAdConfig() {
        WallpaperStatReporter().requestAdConfig(object : NetRequestListener {
            override fun onFailure2(json: JSONObject?) {
                Tag.logMessage(StringDecoder.decode(""))
            }

            override fun onSuccess(json: JSONObject?) {
                val adBean = json?.optString(StringDecoder.decode(""))?.let {
                    GsonUtils.fromJson(it, AdBean::class.java)
                }
                val adOpenState = adBean?.adOpenState ?: 1
                Tag.logMessage(StringDecoder.decode("") + adOpenState)
                if (adOpenState == 0) {
                    disableAd()
                    EventBus.getDefault().post(MessageEvent(false))
                } else if (adOpenState == 1) {
                    enableAd()
                    EventBus.getDefault().post(MessageEvent(true))
                }
            }
        })
    }

    fun canShowAd(): Boolean {
        return adEnabled && isAdAllowed();
    }

    private fun isAdAllowed(): Boolean {
        return true
    }

    fun checkDailyChance(): Boolean {
        val devicesUserInfo = AppManager.loadDevicesUserInfo()
        var allow = false
        if (devicesUserInfo != null) {
            Tag.printLog(StringDecoder.decode("") + devicesUserInfo.firstDay + " ")
            if (devicesUserInfo.firstDay) {
                allow = false
            } else {
                val string = SPUtils.getInstance().getString(StringDecoder.decode(""))
                if (!TextUtils.isEmpty(string)) {
                    val chance = GsonUtils.fromJson(string, ChanceCache::class.java)
                    if (chance.curDate == currentDate()) {
                        Tag.printLog(StringDecoder.decode(""))
                        return false
                    } else {
                        var chance = chance.chanceNum
                        Tag.printLog(StringDecoder.decode("") + chance)
                        allow = chance > 0
                        --chance
                        saveChance(if (chance > 0) chance else 0)
                    }

                } else {
                    Tag.printLog(StringDecoder.decode(""))
                    allow = true
                    saveChance(2)
                }
            }
        }
        return allow

    }

    private fun saveChance(chanceNum: Int) {
        val curDate = currentDate()
        val chanceRecord = ChanceCache(chanceNum, curDate)

        val recordStr = GsonUtils.toJson(chanceRecord)

        SPUtils.getInstance()
            .put(StringDecoder.decode(""), recordStr)
    }

    private fun currentDate(): String {
        val sdf = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
        val date = Date()
        return sdf.format(date)
    }

    fun disableAd() {
        adEnabled = false
    }

    fun showAdView() {
        val activity = ActivityUtils.getTopActivity() ?: return
        val ctView = activity.window.decorView as ViewGroup
        ctView.findViewById<ViewGroup>(R.id.clProgressRoot)?.let {
            ctView.removeView(it)
        }
        val adView = LayoutInflater.from(activity).inflate(R.layout.layout_ad_view, null)
        adView.findViewById<ConstraintLayout>(R.id.adVipEntry).setOnClickListener {
            onAdViewClick(it)
        }
        ctView.addView(adView)
    }

    private fun onAdViewClick(it: View): Unit {

    }

    var platformInfo: PlatformInfo? = null

    @Keep
    data class PlatformInfo(var specialChannelPromotionPlatform: String)

    fun fetchPlatformInfo(function: () -> Unit) {
        WallpaperStatReporter().requestPlatformInfo(object : NetRequestListener {
            override fun onFailure2(json: JSONObject?) {
                function.invoke()
            }

            override fun onSuccess(json: JSONObject?) {
                Tag.printLog(StringDecoder.decode("") + json?.toString())
                platformInfo = json?.optString(StringDecoder.decode(""))?.let { GsonUtils.fromJson(it, PlatformInfo::class.java) }
                function.invoke()
            }
        })
    }

    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            loadAdConfig()
            removeMessages(MSG_REFRESH_AD)
            sendEmptyMessageDelayed(MSG_REFRESH_AD, refreshInterval)
        }
    }

    fun startRefreshTimer() {
        handler.removeMessages(MSG_REFRESH_AD)
        handler.sendEmptyMessageDelayed(MSG_REFRESH_AD, refreshInterval)
        Tag.logMessage(StringDecoder.decode("") + refreshInterval + StringDecoder.decode(""))
    }

    /**
     * 是否是特殊渠道
     */
    fun isSpecialChannel(): Boolean {
        val channel = AppConfig.channel
        if (channel == null || platformInfo?.specialChannelPromotionPlatform == null) {
            return false
        }
        if (TextUtils.isEmpty(channel) || TextUtils.isEmpty(platformInfo?.specialChannelPromotionPlatform)) {
            return false
        }
        val strings =
            platformInfo!!.specialChannelPromotionPlatform.split(StringDecoder.decode(""))
        return strings.indexOf(channel) >= 0
    }
}
