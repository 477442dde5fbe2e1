/*
 * Shows a centered login popup whose initView styles the login button and wires the agreement row,
 * close icon and agreement links, sending a tracking event when the dialog is set up and on each
 * tracked click. Pressing login calls doLogin at once if the agreement box is checked, or first
 * opens a ConfirmAgreementDialog whose callback does the same. doLogin hands off to
 * AppCore.initPushService, and its onLoginResult callback saves the profile, posts a LoginEvent
 * and notifies loginSuccessCallBack and commonCallBack. Callers attach the success listener
 * through any of the chaining setters before showing the dialog.
 */
package com.dalritro.pipi.wallpaper.mine.elment

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.noober.background.drawable.DrawableCreator
import com.yao.guang.base.beans.UserInfo
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.constants.Tag
import org.greenrobot.eventbus.EventBus
import unnamed.AdActivityTracker
import unnamed.AppCore
import unnamed.Document
import unnamed.DimenUtils
import unnamed.EventTracker2
import unnamed.LoginEvent
import unnamed.PopupBuilder
import unnamed.ProfileNavigator
import unnamed.PushInitCallback
import unnamed.ResultCallback2
import unnamed.ResultCallback4
import unnamed.StringDecoder

/**
 * 调用说明：登录框
 */
class LoginDialog(
    context: Context,
    var commonCallBack: ResultCallback2? = null
) : BaseCenterPopupView(context) {

    /**
     * Stays null unless a chaining setter is called, in which case a successful login simply skips
     * it; it is invoked only on a level-0 result.
     */
    var loginSuccessCallBack: LoginSuccessCallback? = null
    /**
     * Holds the constructor context, which is used for the nested confirm dialog, the agreement
     * pages, the success toast and push init.
     */
    var mContext: Context = context

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_login
    }

    override fun initView() {
        super.initView()
        // The rounded 24dp background in the theme color is applied only when the channel is
        // ready; otherwise the layout's own background for vLogin stays.
        if (AppManager.isChannelReady) {
            findViewById<View>(R.id.vLogin).background = DrawableCreator.Builder()
                .setCornersRadius(DimenUtils.dpToPx(24, context).toFloat())
                .setSolidColor(ColorUtils.getColor(R.color.theme_color_nature))
                .build()
        }
        // Fires once per initView call, before any click, so it records the dialog being set up
        // rather than a user action.
        EventTracker2.track(
            StringDecoder.decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("yquL1Iqj"),
                null,
                StringDecoder.decode("y6mt1LK/")
            )
        )
        // The whole row acts as a larger touch target for the checkbox; the click is tracked
        // before the toggle.
        findViewById<RelativeLayout>(R.id.rlSwitch)
            .setOnClickListener { EventTracker2.track(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("yquL1Iqj"),
                    StringDecoder.decode("yLmO2Le/3b663pmD"),
                    StringDecoder.decode("yrCJ1LCN")
                )
            );
                // Reads and writes the same view, so each tap flips the current state whatever it
                // was.
                findViewById<CheckBox>(R.id.cbAgree).isChecked = !findViewById<CheckBox>(R.id.cbAgree).isChecked
            }
        findViewById<View>(R.id.vLogin)
            .setOnClickListener {

                EventTracker2.track(
                    StringDecoder.decode("WlNcXUdXSFZH"),
                    EventTracker2.buildTrackParams(
                        StringDecoder.decode("yJGx1o2OCR0F"),
                        StringDecoder.decode("yquL1Iqj"),
                         StringDecoder.decode("yIye1YiX36qO04q4"),
                        StringDecoder.decode("yrCJ1LCN")
                    )
                )
                // Login is started and the dialog closed right away; the result arrives later
                // through onLoginResult, so success or failure handling runs after the popup is
                // gone.
                if (findViewById<CheckBox>(R.id.cbAgree).isChecked) {
                    doLogin()
                    dismiss()
                } else {
                    EventTracker2.track(
                        StringDecoder.decode("WlNcXUdXSFZH"),
                        EventTracker2.buildTrackParams(
                            StringDecoder.decode("yJGx1o2OCR0F"),
                            StringDecoder.decode("yKK817O53b663pmD1L+h0JKC"),
                            null,
                            StringDecoder.decode("y6mt1LK/")
                        )
                    )
                    // Agreement not accepted yet: ask for it, then log in once confirmed
                    PopupBuilder.Builder(mContext)
                        .asCustom(ConfirmAgreementDialog(mContext, object : ResultCallback4<Int> {
                            // The Int passed by the confirmation dialog is ignored; any call to
                            // this callback proceeds with login.
                            override fun call(result: Int) {
                                doLogin()
                                dismiss()
                            }
                        }))
                        .show()
                }
            }

        // Closing here triggers neither callback, so commonCallBack hears nothing when the user
        // backs out.
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {  dismiss() }
        findViewById<TextView>(R.id.tvAgreement)
            .setOnClickListener {
                ProfileNavigator.openUserAgreement(mContext)
            }
        findViewById<TextView>(R.id.tvAgreement2)
            .setOnClickListener {
                ProfileNavigator.openPrivacyPolicy(mContext)
            }
    }

    /**
     * Marks an ad show as pending before starting push init; the outcome is delivered through the
     * PushInitCallback methods rather than returned.
     */
    private fun doLogin() {
        AdActivityTracker.markPendingAdShow()
        AppCore.initPushService(mContext, object : PushInitCallback {
            override fun onUserInfo(userInfo: UserInfo?) {
                // Only logs; a null userInfo makes the safe call yield null, which string
                // concatenation renders as the text "null".
                Tag.logMessage(StringDecoder.decode("QV1XWFl1WV9ZVFZOWRA=") + userInfo?.toString())
            }

            override fun onLoginResult(loginInfo: Document?) {
                if(loginInfo != null) {
                    // Only level 0 counts as success; any other level shows loginInfo.path as a
                    // toast and reports failure. A null loginInfo also reports failure through
                    // commonCallBack.
                    if (loginInfo.level == 0) {
                        Tag.logMessage(StringDecoder.decode("yIye1YiX36qO04q41Lih0ryn3ImsF1hBVUNeWF5c2oqtDQ==") + loginInfo)
                        // Order on success is: save the profile, toast, post LoginEvent with true,
                        // call the listener, track, then call commonCallBack.
                        AppManager.setUserProfile(loginInfo)
                        Toast.makeText(mContext, StringDecoder.decode("yquL1Iqj3rul072y"), Toast.LENGTH_SHORT).show()
                        EventBus.getDefault().post(LoginEvent(loginInfo, true))
                        loginSuccessCallBack?.onLoginSuccess()
                        EventTracker2.track(
                            StringDecoder.decode("WlNcXUdXSFZH"),
                            EventTracker2.buildTrackParams(
                                StringDecoder.decode("yJGx1o2OCR0F"),
                                StringDecoder.decode("yquL1Iqj"),
                                StringDecoder.decode("yquL1Iqj3rul072y"),
                                StringDecoder.decode("xbWa1L2e0JST07i8")
                            )
                        )
                        // No data is passed to onSuccess; code that needs the login details can
                        // get them from the LoginEvent posted above.
                        commonCallBack?.onSuccess(null)
                    } else {
                        // The path field of the result is shown as the toast text for a failed
                        // login.
                        ToastUtils.showShort(loginInfo.path)
                        commonCallBack?.onFailed()
                    }
                } else {
                    commonCallBack?.onFailed()
                }
            }
        })
    }

    /**
     * Screen width minus 48dp leaves a 24dp margin on each side, e.g. a 1080px screen at density 3
     * gives 1080 − 144 = 936px.
     */
    override fun getPopupWidth(): Int = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)

    /**
     * Matches the popup width, so the popup cannot grow past those margins.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)

    /**
     * Returns this so the setter can be chained when building the dialog.
     */
    fun withLoginSuccessCallBack(call: LoginSuccessCallback): LoginDialog {
        loginSuccessCallBack = call
        return this@LoginDialog
    }

    /**
     * This and the next two setters all write the same field, so the last one called wins.
     */
    fun withCallback(call: LoginSuccessCallback): LoginDialog = withLoginSuccessCallBack(call)

    fun setOnLoginSuccess(call: LoginSuccessCallback): LoginDialog = withLoginSuccessCallBack(call)

    fun setOnLoginListener(call: OnLoginListener): LoginDialog = withLoginSuccessCallBack(call)

    /**
     * Adds no methods; because it extends LoginSuccessCallback, setOnLoginListener can pass it
     * straight through.
     */
    interface OnLoginListener : LoginSuccessCallback

    interface LoginSuccessCallback {
        fun onLoginSuccess()
    }
}
