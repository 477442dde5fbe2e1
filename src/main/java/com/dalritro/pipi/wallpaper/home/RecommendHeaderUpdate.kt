/*
 * A no-argument function that hands the daily recommendation held in the Ref to the presenter's
 * view, cast to HomeListView2.
 */
package com.dalritro.pipi.wallpaper.home

import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendInfo

import kotlin.jvm.internal.Ref

import unnamed.HomeListView2
import unnamed.StringDecoder

class RecommendHeaderUpdate(val presenter : HomePresenter, val response : Ref.ObjectRef<HomeDayRecommendInfo>) : Function0<Unit> {
    override fun invoke() {
        // With no view attached it throws NullPointerException rather than skipping;
        // response.element must also be set, or !! throws.
        presenter.baseView ?: throw java.lang.NullPointerException(StringDecoder.decode("Q0dcXRdVWV1bWUMNUFURVFdLRxVCWA1cX18aWE1fWRZDVEJVEVRZVR1PUE9AHEBYR18WRFRaW11TQFRFGFBcWFMZRFxEVEVQWVBQRRllXV1UY1daeltCUl9UUVJS"))
        presenter.baseView?.let {
            (it as HomeListView2).onRecommendInfoLoaded(response.element!!)
        }
    }
}
