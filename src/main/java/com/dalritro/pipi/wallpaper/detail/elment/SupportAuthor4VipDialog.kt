package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import de.hdodenhof.circleimageview.CircleImageView
import java.lang.ref.WeakReference
import unnamed.DetailNavigator
import unnamed.ImageLoader
import unnamed.Analytics
import unnamed.StringDecoder

class SupportAuthor4VipDialog(
    var mContext: Context,
    var eventHelper: EventHelper
) : BaseBottomPopupView(mContext) {
    override fun onCreate() {
        super.onCreate()
        WallPaperModuleHelper.setPopupRef(WeakReference(this))
        val imgClose: ImageView = findViewById(R.id.imgClose)
        val imgAuthorPhoto: CircleImageView = findViewById(R.id.imgAuthorPhoto)
        val tvGrantVip: TextView = findViewById(R.id.tvGrantVip)
        imgClose.setOnClickListener {
            Analytics.track(
                StringDecoder.decode(""),
                Analytics.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            dismiss()
        }
        eventHelper.bean?.execAuthorPhoto?.headUrl?.let {
            ImageLoader.with(context)
                .load(it)
                .placeholder(R.mipmap.img_dialog_author)
                .into(imgAuthorPhoto)
        }
        tvGrantVip.setOnClickListener {
            Analytics.track(
                StringDecoder.decode(""),
                Analytics.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            DetailNavigator.navigateToVip(mContext, eventHelper)
        }

    }

    override fun onShown() {
        super.onShown()
        Analytics.track(
            StringDecoder.decode(""),
            Analytics.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                execId = eventHelper.bean?.execId ?: ""
            )
        )
    }

    override fun onDetachedFromWindow2() {
        super.onDetachedFromWindow2()
        WallPaperModuleHelper.setPopupRef(null)
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_support_author_for_vip
    }

}
