/*
 * Bottom popup that points the user to search. onCreate wires two controls: the close icon only
 * dismisses, and the go-search text opens SearchActivity and then dismisses. Every click and every
 * showing is reported through EventTracker2 before anything else happens.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.search.SearchActivity
import unnamed.EventTracker2
import unnamed.StringDecoder

class SearchGuideDialog(context: Context) : BaseBottomPopupView(context) {

    var mContext: Context = context


    /**
     * Private extension on its own class, so it acts like a member method; the event is sent
     * before dismiss is called.
     */
    private fun SearchGuideDialog.onCloseClick(it: View) {
        EventTracker2.trackEvent(
            StringDecoder.decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("y6Ks1oOU3Y+g05iR"),
                StringDecoder.decode("yLeD2KCb"),
                StringDecoder.decode("yrCJ1LCN")
            )
        )
        dismiss()
    }

    private fun SearchGuideDialog.onSearchClick(it: View) {
        EventTracker2.trackEvent(
            StringDecoder.decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("y6Ks1oOU3Y+g05iR"),
                StringDecoder.decode("yLyL16eq34eX"),
                StringDecoder.decode("yrCJ1LCN")
            )
        )
        // Launched from mContext, the context passed to the constructor, before the popup is
        // dismissed.
        mContext.startActivity(Intent(mContext, SearchActivity::class.java))
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onCloseClick(it)
        }

        findViewById<TextView>(R.id.tvGoSearch).setOnClickListener {
            onSearchClick(it)
        }
    }

    /**
     * Reported after the base class's onShow, with null in the third argument, where the click
     * events pass a value.
     */
    override fun onShow() {
        super.onShow()
        EventTracker2.trackEvent(
            StringDecoder.decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("y6Ks1oOU3Y+g05iR"),
                null,
                StringDecoder.decode("y6mt1LK/")
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_search_guide
    }
}
