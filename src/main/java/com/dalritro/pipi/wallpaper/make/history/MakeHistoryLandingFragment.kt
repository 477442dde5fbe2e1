package com.dalritro.pipi.wallpaper.make.history

import android.util.Log
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.landing.LandingItemFragment
import unnamed.LandingView
import unnamed.StringDecoder

class MakeHistoryLandingFragment : LandingItemFragment(), LandingView {

  private var landingBean: LandingBean? = null

  override fun initViews() {
    super.initViews()
    presenter.setLandingView(this)
  }

  override fun onLandingLoaded(list: ArrayList<LandingBean>) {

    Log.e(StringDecoder.decode(""), StringDecoder.decode(""))

    val finalList = ArrayList<LandingBean>()
    list.forEach {
      it.elementGroup = landingBean!!.elementGroup
      finalList.add(it)
    }

    Log.e(StringDecoder.decode(""), StringDecoder.decode(""))

    super.onLandingLoaded(finalList)
  }

  override fun onBeanSelected(landingBean: LandingBean) {
    this.landingBean = landingBean
    presenter.loadLandingItems(page)
  }

  override fun onFirstShow() {
    landingBean?.let {
      presenter.loadLandingItems(page)
    } ?: run {
      presenter.loadLanding()
    }
  }


  override fun onDestroyView() {
    super.onDestroyView()
  }
}
