package com.dalritro.pipi.wallpaper.vip.dialog

import unnamed.ResultCallback2

class VipResultCallback(private val callback: () -> Unit) : ResultCallback2 {
    override fun onSuccess(result: Any?) {
        callback.invoke()
    }

    override fun onFailed() {

    }
}
