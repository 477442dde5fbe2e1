/*
 * Failure callback run as a no-argument function: it shows a short toast, then hides the adapter's
 * progress.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.blankj.utilcode.util.ToastUtils
import unnamed.StringDecoder

class BaseDetailAdapterOnError(private val adapter: BaseDetailAdapter) : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort(StringDecoder.decode("yYq72YqL3ZeE3oOI"))
        adapter.hideProgress()
    }
}
