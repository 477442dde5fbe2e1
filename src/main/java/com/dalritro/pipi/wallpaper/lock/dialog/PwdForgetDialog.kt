package com.dalritro.pipi.wallpaper.lock.dialog

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.lock.secret.TextLockSecretProtectionView

/**
 * Forgotten pattern: the secret-protection view in verify mode; reports 1 through callback when the
 * saved question is answered right.
 */
class PwdForgetDialog(
    mContext: Context,
    var callback: (result: Int) -> Unit
) : BaseFullScreenPopupView(mContext) {

    override fun getImplLayoutId() = R.layout.dialog_pwd_forget

    override fun onCreate() {
        super.onCreate()
        findViewById<TextLockSecretProtectionView>(R.id.pwdProtectView)
            .setSecretProtectionListener(object : TextLockSecretProtectionView.SecretProtectionListener {
                override fun onSuccess() {
                    callback.invoke(1)
                    dismiss()
                }

                override fun onClose() {
                    dismiss()
                }
            })
    }
}
