/*
 * Treats status 1 or 3 as success and reports onSuccess(0); any other status only writes a log
 * line, so the pay callback gets no answer.
 */
package com.dalritro.pipi.wallpaper.detail

import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.PayCallback
import unnamed.StringDecoder

class VipDialogLogCallback(private val commonCallBack: PayCallback<Int, Int>) : (Int) -> Unit {
    override fun invoke(status: Int) {
        when (status) {
            1, 3 -> {
                commonCallBack.onSuccess(0)
            }
            else -> Tag.printLog(StringDecoder.decode("xK+u2bCc37eD37Ci1aq1QV9I1pa30JeKHNWPu92Ptd+3t9aMq9KnoNWigN61idanmtCNstKevA=="))
        }
    }
}
