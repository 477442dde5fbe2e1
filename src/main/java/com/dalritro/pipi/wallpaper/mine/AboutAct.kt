/*
 * Builds the About screen, which shows the app version and name and offers rows for a disclaimer,
 * the user agreement and the privacy policy. The user agreement and policy rows hand off to
 * ProfileNavigator, and the disclaimer row logs its URL and title. Taps on the logo are counted
 * only when AppConfig reports the app as unlocked and tvDevicesId is not showing. A handler on the
 * main looper sets the count back to zero 500 ms after the last tap.
 */
package com.dalritro.pipi.wallpaper.mine

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import unnamed.AppConfig
import unnamed.LogHelper
import unnamed.ProfileNavigator
import unnamed.StringDecoder

/**
 * @des 关于页
 */
class AboutAct : BaseActivity() {
    /**
     * Counts the logo taps in the current burst, and it is reset only by the handler below.
     */
    var clickCount = 0
    /**
     * Each message reaching handleMessage resets the count, whatever its what value.
     */
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            clickCount = 0
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun initTitle() {
        super.initTitle()
        findViewById<TextView>(R.id.tvTitle).text = StringDecoder.decode("yLeD1Y243ruk0oyB")
        // The version text is a decoded prefix followed by the version name that AppUtils reads
        // from the package.
        findViewById<TextView>(R.id.tvAboutVersion).text = StringDecoder.decode("Ww==") + AppUtils.getAppVersionName()
        findViewById<TextView>(R.id.tvAboutName).text = getString(R.string.app_name)
    }

    override fun initListeners() {
        super.initListeners()
        /**
         * 免责声明
         */
        findViewById<RelativeLayout>(R.id.rlAboutDisclaimer).setOnClickListener { v ->
            val title = StringDecoder.decode("yLe92YOV3ZCF0K+j")
            // The URL comes from AppManager, and the row only passes a message built from that URL
            // and the title to LogHelper.
            val url = AppManager.getDisclaimerUrl()
            LogHelper.log(this, StringDecoder.decode("VhBESEdTGgkXQVJPRFlUQBQUEUVXRUxfEgtMFFBHWFpiX14SCxU=") + url + StringDecoder.decode("Dx4SRl5CUHtQV1MPCERDQlMUEUFfQ0FXEgs=") + title + StringDecoder.decode("UE8="))
        }
        /**
         * 用户协议
         */
        findViewById<RelativeLayout>(R.id.rlAboutUserAgreement).setOnClickListener { v ->
            ProfileNavigator.openUserAgreement(this@AboutAct)
        }
        /**
         * 隐私政策
         */
        findViewById<RelativeLayout>(R.id.rlAboutPolicy).setOnClickListener { v ->
            ProfileNavigator.openPolicy(this@AboutAct)
        }
        /* 点击计数，500ms 内无后续点击则重置 */
        findViewById<ImageView>(R.id.imgAboutLogo).setOnClickListener { v ->
            if (!AppConfig.isUnlocked()) return@setOnClickListener
            // Taps are ignored once tvDevicesId is visible, so the count stops growing.
            if (findViewById<TextView>(R.id.tvDevicesId).visibility == View.VISIBLE) return@setOnClickListener
            // Cancelling any pending reset before counting means only the last tap's 500 ms timer
            // survives; for example, three taps 200 ms apart give a count of 3, which resets 500
            // ms after the third tap.
            handler.removeCallbacksAndMessages(null)
            clickCount += 1
            handler.sendEmptyMessageDelayed(4096, 500)
        }
    }
}
