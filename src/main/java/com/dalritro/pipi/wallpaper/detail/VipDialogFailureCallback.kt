/*
 * Turns a status code into a pay outcome: 1 or 3 reports success and every other code reports
 * failure, both with 0.
 */
package com.dalritro.pipi.wallpaper.detail

import unnamed.PayCallback

class VipDialogFailureCallback(private val commonCallBack: PayCallback<Int, Int>) : (Int) -> Unit {
    override fun invoke(status: Int) {
        when (status) {
            1, 3 -> commonCallBack.onSuccess(0)
            else -> commonCallBack.onFailure(0)
        }
    }
}
