/*
 * Reacts to network state changes by closing its dialog once a request ends with SUCCESS or ERROR;
 * LOADING does nothing.
 */
package com.dalritro.pipi.wallpaper.base.net.okhttp

import android.app.Dialog
import android.content.Context
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkObserver
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkState
import java.lang.ref.WeakReference

/**
 * 请求结束（成功或失败）时关闭加载对话框
 */
class LoadDialogObserver(context: Context) : NetworkObserver<NetworkState> {
    private val contextRef: WeakReference<Context>
    private var dialog: Dialog? = null

    init {
        contextRef = WeakReference(context)
    }

    override fun onChanged(t: NetworkState) {
        // The context is held weakly; once it is collected, every state is ignored and the dialog
        // is left as it is.
        if (contextRef.get() == null) return
        when (t) {
            NetworkState.LOADING -> {
            }
            NetworkState.SUCCESS, NetworkState.ERROR -> {
                dialog?.dismiss()
            }
        }
    }
}
