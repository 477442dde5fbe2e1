package com.dalritro.pipi.wallpaper.lock.parameter

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.lock.TextLockResetAct
import com.dalritro.pipi.wallpaper.lock.dialog.TextLockSelectAppDialog
import unnamed.AccessibilityHelper
import unnamed.EventTracker2
import unnamed.PopupBuilder
import unnamed.StringDecoder

/**
 * Describe: 应用锁参数页面
 */
class TextLockParameterView : RelativeLayout {

    private var activity: Activity? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        activity = context as Activity
        initViewTexts()
        initViewState()
        initListeners()
    }
    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        activity = context as Activity
        initViewTexts()
        initViewState()
        initListeners()
    }

    /**
     * 设置点击事件
     */
    private fun initListeners() {
        findViewById<View>(R.id.appLockSwitch).findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener { buttonView, isChecked ->
            onAppLockChanged(this@TextLockParameterView, buttonView, isChecked)
        }

        findViewById<View>(R.id.selectApp).setOnClickListener {
            openSelectAppDialog(this@TextLockParameterView,it)
        }

        findViewById<View>(R.id.lockSoundSwitch).findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener { buttonView, isChecked ->
            onLockSoundChanged(this@TextLockParameterView, buttonView, isChecked)
        }

        findViewById<View>(R.id.appUsePermission).setOnClickListener {
            onAppUsePermissionClick(this@TextLockParameterView, it)
        }

        findViewById<View>(R.id.windowPermission).setOnClickListener {
            onWindowPermissionClick(this@TextLockParameterView, it)
        }

        findViewById<View>(R.id.unlockSetting).setOnClickListener {
            onUnlockSettingClick(this@TextLockParameterView, it)
        }

        findViewById<View>(R.id.exemptDisturbTime).setOnClickListener {
            onExemptDisturbClick(this@TextLockParameterView, it)
        }
    }

    private fun initViewState() {
        findViewById<View>(R.id.appLockSwitch).findViewById<CheckBox>(R.id.checkBox).isChecked = TextLockManager.isLockEnabled()
        findViewById<View>(R.id.exemptDisturbTime).findViewById<TextView>(R.id.hint).text = TextLockManager.getLockedAppJson()
        findViewById<View>(R.id.lockSoundSwitch).findViewById<CheckBox>(R.id.checkBox).isChecked = TextLockManager.isPromptDone()
        refreshPermissionHints()
    }

    /** 初始化默认文案 */
    private fun initViewTexts() {
        LayoutInflater.from(context).inflate(R.layout.layout_text_lock_parameter, this, true)
        findViewById<View>(R.id.screenLockSwitch).findViewById<TextView>(R.id.title).text = StringDecoder.decode("")
        findViewById<View>(R.id.appLockSwitch).findViewById<TextView>(R.id.title).text = StringDecoder.decode("")
        findViewById<View>(R.id.selectApp).findViewById<TextView>(R.id.title).text = StringDecoder.decode("")
        findViewById<View>(R.id.lockSoundSwitch).findViewById<TextView>(R.id.title).text = StringDecoder.decode("")
        findViewById<View>(R.id.unlockSetting).findViewById<TextView>(R.id.title).text = StringDecoder.decode("")
        findViewById<View>(R.id.exemptDisturbTime).findViewById<TextView>(R.id.title).text = StringDecoder.decode("")
        findViewById<View>(R.id.appUsePermission).findViewById<TextView>(R.id.title).text = StringDecoder.decode("")
        findViewById<View>(R.id.appUsePermission).findViewById<TextView>(R.id.titleExplain).text = StringDecoder.decode("")
        findViewById<View>(R.id.windowPermission).findViewById<TextView>(R.id.title).text = StringDecoder.decode("")
        findViewById<View>(R.id.windowPermission).findViewById<TextView>(R.id.titleExplain).text = StringDecoder.decode("")
    }

    /**
     * @description: 点击关闭事件
     **/
    fun setCloseEvent(listeners: () -> Unit) {
        findViewById<ImageView>(R.id.close)?.setOnClickListener {
            listeners.invoke()
        }
    }

    /**
     * 更新权限状态
     */
    fun refreshPermissionHints() {
        if (TextLockManager.isAccessibilityServiceEnabled(context)) {
            findViewById<View>(R.id.appUsePermission)?.findViewById<TextView>(R.id.hint)?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<View>(R.id.appUsePermission)?.findViewById<TextView>(R.id.hint)?.text = StringDecoder.decode("")
        } else {
            findViewById<View>(R.id.appUsePermission)?.findViewById<TextView>(R.id.hint)?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<View>(R.id.appUsePermission)?.findViewById<TextView>(R.id.hint)?.text = StringDecoder.decode("")
        }

        if (TextLockManager.hasOverlayPermission()) {
            findViewById<View>(R.id.windowPermission)?.findViewById<TextView>(R.id.hint)?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<View>(R.id.windowPermission)?.findViewById<TextView>(R.id.hint)?.text = StringDecoder.decode("")
        } else {
            findViewById<View>(R.id.windowPermission)?.findViewById<TextView>(R.id.hint)?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<View>(R.id.windowPermission)?.findViewById<TextView>(R.id.hint)?.text = StringDecoder.decode("")
        }

        reportEvent("", StringDecoder.decode(""))
    }

    //region ******************************************************** 上报事件 ********************************************************

    private fun reportEvent(target: String, action: String = StringDecoder.decode("")) {
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                target,
                action
            )
        )
    }

    //endregion 上报事件

    //region ******************************************************** 点击事件作用 ********************************************************

    private fun openSelectAppDialog(view: TextLockParameterView, it: View) {
        view.reportEvent(StringDecoder.decode(""))
        val activity = view.activity ?: ActivityUtils.getTopActivity()
        PopupBuilder.Builder(view.context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(
                TextLockSelectAppDialog(
                activity,
                PageTag.LOCK_SETTING_PARAMETER
                ) { selectedApps ->
                    // 保存选中的包名
                    TextLockManager.savePackageNames(selectedApps)
                }
            )
            .show()
    }

    private fun onUnlockSettingClick(view: TextLockParameterView, it: View) {
        view.reportEvent(StringDecoder.decode(""))
        if (TextLockManager.isLockDone()) {
            TextLockResetAct.launch(view.context)
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    private fun onLockSoundChanged(view: TextLockParameterView, buttonView: CompoundButton?, isChecked: Boolean) {
        view.reportEvent(StringDecoder.decode(""))
        if (isChecked) {
            TextLockManager.markPromptDone()
        } else {
            TextLockManager.clearLockFlag()
        }
    }


    private fun onExemptDisturbClick(view: TextLockParameterView, it: View) {
        view.reportEvent(StringDecoder.decode(""))
        val activity = view.activity ?: ActivityUtils.getTopActivity()
        PopupBuilder.Builder(view.context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(TextLockExemptDisturbTimeDialog(activity) {
                val exemptoInterruptTime = it
                view.findViewById<View>(R.id.exemptDisturbTime)
                    .findViewById<TextView>(R.id.hint).text = exemptoInterruptTime.enumName.toString()
                with(TextLockManager){
                    setCooldown(exemptoInterruptTime.time)
                    saveLockedAppJson(exemptoInterruptTime.enumName)
                }

            })
            .show()
    }

    private fun onWindowPermissionClick(view: TextLockParameterView, it: View) {
        view.reportEvent(StringDecoder.decode(""))
        if (TextLockManager.hasOverlayPermission()) return
        PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {}
            override fun onDenied() {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        })
    }

    private fun onAppUsePermissionClick(view: TextLockParameterView, it: View) {
        view.reportEvent(StringDecoder.decode(""))
        if (TextLockManager.isAccessibilityServiceEnabled(view.context)) return
        AccessibilityHelper.openAccessibilitySettings(view.context)
    }

    private fun onAppLockChanged(view: TextLockParameterView, buttonView: CompoundButton?, isChecked: Boolean) {
        view.reportEvent(StringDecoder.decode(""))
        if (isChecked) {
            TextLockManager.enableLock()
        } else{
            TextLockManager.disableLock()
        }
    }

    //endregion 点击事件作用



}
