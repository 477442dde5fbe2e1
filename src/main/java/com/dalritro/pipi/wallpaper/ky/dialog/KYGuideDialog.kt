/*
 * Full-screen guide overlay built from the guide_ku_yin layout. A tap anywhere on the content
 * dismisses it. A tap on the video image opens WebViewActivity through the constructor context,
 * then dismisses.
 */
package com.dalritro.pipi.wallpaper.ky.dialog

import android.content.Context

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.web.WebViewActivity
import kotlinx.android.synthetic.main.guide_ku_yin.view.*

class KYGuideDialog(var mContext: Context) : BaseFullScreenPopupView(mContext) {

    var isShowAd4GuideDismiss = true

    override fun onCreate() {
        super.onCreate()
        contentView.setOnClickListener {
            dismiss()
        }

        // The activity is started before dismiss(), so both actions happen from one tap.
        imgVideo.setOnClickListener {
            WebViewActivity.start(mContext)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.guide_ku_yin
    }


    // 关闭回调接口
    interface CloseListener {
        fun close()
    }
}
