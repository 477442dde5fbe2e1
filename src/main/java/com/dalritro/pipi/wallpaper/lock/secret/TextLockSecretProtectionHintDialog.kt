/*
 * Shows a bottom popup that asks whether to continue or quit a protection setup, and reports each
 * interaction through EventTracker2. onCreate reports an opening event and wires three buttons.
 * Every button dismisses the popup, and only quitting calls the listeners callback. Child views
 * come from a per-instance id cache that backs the base class's findViewCached and clearViewCache
 * overrides.
 */
package com.dalritro.pipi.wallpaper.lock.secret

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView

import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 文字锁密保提示弹窗
 * 用于提示用户是否继续密保设置
 */
class TextLockSecretProtectionHintDialog(mContext: Activity, val listeners: Function0<Unit>) : BaseBottomPopupView(mContext) {

    /**
     * 关闭按钮点击回调
     */
    private fun onCloseClick() {
        dismiss()
    }

    /**
     * 继续设置按钮点击回调
     */
    private fun onGoOnSettingClick() {
        // Continuing only records the choice and dismisses, so the caller is not notified.
        reportEvent(StringDecoder.decode("yomX1oyb0J2L0YqD"))
        dismiss()
    }

    /**
     * 退出设置按钮点击回调
     */
    private fun onQuitSettingClick() {
        reportEvent(StringDecoder.decode("xLKw1LCM0J2L0YqD"))
        // The callback runs before dismiss, so the caller acts while the popup is still showing.
        listeners.invoke()
        dismiss()
    }

    override fun onCreate() {
        // Unlike the button events, this call passes its own page name instead of the default one.
        reportEvent("", StringDecoder.decode("y6mt1LK/"))

        // 设置关闭按钮点击事件
        close.setOnClickListener { onCloseClick() }
        // 设置继续设置按钮点击事件
        goOnSetting.setOnClickListener { onGoOnSettingClick() }
        // 设置退出设置按钮点击事件
        quitSetting.setOnClickListener { onQuitSettingClick() }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_text_lock_secret_protection_hint

    /**
     * Both parameters are nullable, and toString on a null String? gives the text "null", so a
     * null argument is sent as that text instead of throwing.
     */
    private fun reportEvent(
        type: String?,
        pageName: String? = StringDecoder.decode("yrCJ1LCN")
    ) {
        // Every report shares the first two decoded arguments, and only type and pageName vary
        // between calls.
        EventTracker2.track(
            StringDecoder.decode("WVdIRWhaV1Be"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("y6S31Jqh0ae0Bxkd"),
                StringDecoder.decode("yJ221Yir0J2L0YqD1L+h0JKC1omP0Iel"),
                type.toString(),
                pageName.toString()
            )
        )
    }

    /**
 * 查找缓存的视图（内部实现，不对外暴露）
 * @param resId 资源ID
 * @return 缓存的View或null
 */
override fun findViewCached(resId: Int): View? {
        // A found view is stored and reused; a null result is looked up again on the next call.
        return viewCache109.getOrPut(resId) {
            findViewById(resId)
        }
    }

    /**
     * 清理所有缓存的视图
     */
    override fun clearViewCache() {
        viewCache109.clear()
    }

    /** 视图缓存Map，用于优化findViewById性能 */
    private val viewCache109 = mutableMapOf<Int, View?>()

    /**
     * These casts throw if the id is missing from dialog_text_lock_secret_protection_hint.
     */
    private val close: ImageView
        get() = findViewCached(R.id.close) as ImageView

    private val goOnSetting: TextView
        get() = findViewCached(R.id.goOnSetting) as TextView

    private val quitSetting: TextView
        get() = findViewCached(R.id.quitSetting) as TextView

}
