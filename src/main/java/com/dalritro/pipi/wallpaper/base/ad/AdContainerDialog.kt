package com.dalritro.pipi.wallpaper.base.ad

import android.app.Activity
import android.widget.FrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import unnamed.AdContainer
import unnamed.AdShowController

class AdContainerDialog(activity: Activity) : BaseFullScreenPopupView(activity) {
    var mActivity:Activity

    init {
        mActivity = activity
    }
    var adHelper: AdShowController? = null

    fun setAdHelperNonNull(helper: AdShowController){
        adHelper = helper
    }

    override fun onCreate() {
        super.onCreate()

        val adContainer = AdContainer().apply {
            setContainerView(findViewById<FrameLayout>(R.id.flAdRoot))
        }
        adHelper?.loadAd(mActivity, adContainer)
    }

    override fun getImplLayoutId() = R.layout.dialog_open_screen_ad_container

}
