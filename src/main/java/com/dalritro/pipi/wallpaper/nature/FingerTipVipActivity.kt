package com.dalritro.pipi.wallpaper.nature

import android.content.Context

/**
 * 指尖渠道的 VIP 页：与 nature 风格共用 NatureGrantVipAct
 */
object FingerTipVipActivity {
    fun start(context: Context) = NatureGrantVipAct.start(context)
}
