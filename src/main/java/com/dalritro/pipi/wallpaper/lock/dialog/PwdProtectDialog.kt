/*
 * Shows a full-screen popup around the secret protection view and turns its outcome into a
 * callback. Success passes 1 to setCallback and then dismisses. Closing only dismisses, so callers
 * never receive any other value.
 */
package com.dalritro.pipi.wallpaper.lock.dialog

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.lock.secret.TextLockSecretProtectionView

class PwdProtectDialog(
    mContext: Context,
    var setCallback: (result: Int) -> Unit
) : BaseFullScreenPopupView(mContext) {

    private fun setupProtectionView() {
        val protectionView = findViewById<TextLockSecretProtectionView>(R.id.pwdProtectView)
        protectionView.setSecretProtectionListener(object : TextLockSecretProtectionView.SecretProtectionListener {
            override fun onSuccess() {
                setCallback.invoke(1)
                dismiss()
            }

            override fun onClose() {
                dismiss()
            }
        })
    }

    override fun getImplLayoutId() = R.layout.dialog_pwd_protect

    override fun isDismissOnTouchOutside() = false

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate so that pwdProtectView is in the layout before the listener is
        // attached.
        setupProtectionView()
    }

}
