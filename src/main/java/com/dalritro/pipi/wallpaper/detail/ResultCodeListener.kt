/*
 * Maps each set-result outcome to an integer code for a single callback: success 1, error 2,
 * failed 3, cancel 4.
 */
package com.dalritro.pipi.wallpaper.detail

import unnamed.SetResultListener

class ResultCodeListener(private val callback: (Int) -> Unit) : SetResultListener {
    override fun onSuccess() {
        callback.invoke(1)
    }

    override fun onFailed() {
        callback.invoke(3)
    }

    override fun onCancel() {
        callback.invoke(4)
    }

    override fun onError() {
        callback.invoke(2)
    }
}
