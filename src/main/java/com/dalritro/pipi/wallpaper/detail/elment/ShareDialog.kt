package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.ShareManager
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

class ShareDialog(
    var mContext: Context,
    var belongType: Int = 0,
    var wallPaperBean: WallPaperBean? = null
) : BaseBottomPopupView(mContext) {
    override fun onCreate() {
        super.onCreate()
        val imgShareWxChat: ImageView = findViewById(R.id.imgShareWxChat)
        val imgShareWxFriends: ImageView = findViewById(R.id.imgShareWxFriends)
        val tvCancel: TextView = findViewById(R.id.tvCancel)
        imgShareWxChat.setOnClickListener {
            ShareManager.shareWebpage(mContext, 0)
        }
        imgShareWxFriends.setOnClickListener {
            ShareManager.shareWebpage(mContext, 1)
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onDetachedFromWindow2() {
        super.onDetachedFromWindow2()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }

}
