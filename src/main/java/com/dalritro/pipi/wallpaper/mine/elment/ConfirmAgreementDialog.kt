package com.dalritro.pipi.wallpaper.mine.elment

import android.content.Context
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.ProfileNavigator
import unnamed.ResultCallback4

/**
 * Asked by LoginDialog when the agreement box is not ticked: agree (callback 1, then login) or cancel.
 */
class ConfirmAgreementDialog(
    context: Context,
    private val callback: ResultCallback4<Int>
) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_dialog_confirm_agreement

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvAgreement).setOnClickListener { ProfileNavigator.openUserAgreement(context) }
        findViewById<TextView>(R.id.tvAgreement2).setOnClickListener { ProfileNavigator.openPrivacyPolicy(context) }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvAgree).setOnClickListener {
            dismiss()
            callback.call(1)
        }
    }
}
