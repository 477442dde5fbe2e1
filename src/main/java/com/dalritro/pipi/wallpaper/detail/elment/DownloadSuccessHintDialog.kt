/*
 * Shows a centered popup after a download succeeds, with an optional hint line, two dismiss
 * buttons, an embedded flow ad and analytics events. Callers set the hint through withHintInfo
 * before the popup is created, because onCreate reads hintInfo only once. onCreate wires the views
 * and loads the ad, and onShow sends an exposure event each time the popup appears. belongType
 * chooses both the ad id and the item type sent with that event.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdContainer
import unnamed.AdShowController
import unnamed.EventTracker2
import unnamed.StringDecoder

class DownloadSuccessHintDialog(
    var myContext: Activity,
    var belongType: Int = 0,
    var wallPaperBean: WallPaperBean? = null
) :
    BaseCenterPopupView(myContext) {
    /**
     * An empty value hides the hint TextView; it must be set through withHintInfo before onCreate
     * runs.
     */
    var hintInfo = ""

    override fun onCreate() {
        super.onCreate()
        // Called once each time this popup is created, before any view setup, so it still runs if
        // the setup below throws.
        WallPaperModuleHelper.decrementCounter()
        // Any exception from the view lookups, listeners or ad setup is caught and ignored, and
        // the remaining steps in this block are skipped.
        try {
            if (TextUtils.isEmpty(hintInfo)) {
                popupImplView.findViewById<TextView>(R.id.tvDownloadHintInfo).visibility = View.GONE
            } else {
                popupImplView.findViewById<TextView>(R.id.tvDownloadHintInfo).visibility = View.VISIBLE
                popupImplView.findViewById<TextView>(R.id.tvDownloadHintInfo).text = hintInfo
            }
            // The confirm and close buttons send the same event with the same page and element
            // label, differ only in element name, and then dismiss.
            popupImplView.findViewById<TextView>(R.id.tvDownloadSure).setOnClickListener {
                EventTracker2.track(
                    StringDecoder.decode("WlNcXUdXSFZH"),
                    EventTracker2.buildTrackParams(
                        pageName = StringDecoder.decode("yJGx1o2OCR0F"),
                        pageLabel = StringDecoder.decode("yYq72YqL3rul072y14yI0Jyv"),
                        elementName = StringDecoder.decode("ypOe1Jms"),
                        elementLabel = StringDecoder.decode("yrCJ1LCN")
                    )
                )
                dismiss()
            }

            popupImplView.findViewById<ImageView>(R.id.imgDownloadClose).setOnClickListener {
                EventTracker2.track(
                    StringDecoder.decode("WlNcXUdXSFZH"),
                    EventTracker2.buildTrackParams(
                        pageName = StringDecoder.decode("yJGx1o2OCR0F"),
                        pageLabel = StringDecoder.decode("yYq72YqL3rul072y14yI0Jyv"),
                        elementName = StringDecoder.decode("yLeD2KCb"),
                        elementLabel = StringDecoder.decode("yrCJ1LCN")
                    )
                )
                dismiss()
            }
            // belongType 0 selects one decoded ad id and any other value selects the other. The
            // controller is built with forceShow and shown inside the flDownloadAd container.
            StringDecoder.decode(if (belongType == 0) "HgEAAQE=" else "HgEAAAU=").let { id ->
                AdShowController.AdShowControllerBuilder(
                    id,
                    StringDecoder.decode("yYq72YqL3rul072y14yI0Ze+bNGJlsuzn9eCt92KitOmpw=="),
                    AdType.FLOW
                )
                    .forceShow()
                    .setContainer(AdContainer().apply { attachTo(popupImplView.findViewById<FrameLayout>(R.id.flDownloadAd)) })
                    .build()
                    .show(myContext)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns this so the call can be chained after construction and before the popup is shown.
     */
    fun withHintInfo(hintInfo: String): DownloadSuccessHintDialog {
        this.hintInfo = hintInfo
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_download_success_hint
    }

    override fun onShow() {
        super.onShow()
        // A missing category, wallpaper bean or id falls back to an empty string. belongType 0 and
        // 1 map to two decoded item types, and any other value sends an empty one.
        EventTracker2.track(
            StringDecoder.decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                pageName = StringDecoder.decode("yJGx1o2OCR0F"),
                pageLabel = StringDecoder.decode("yYq72YqL3rul072y14yI0Jyv"),
                elementLabel = StringDecoder.decode("y6mt1LK/"),
                secondTabName = DetailPresenter.getCurrentCategory()?.name ?: "",
                resourceId = wallPaperBean?.id?.toString() ?: "",
                sex = AppManager.getSex(),
                itemType =
                when (belongType) {
                    0 -> StringDecoder.decode("yLiY17e3")
                    1 -> StringDecoder.decode("xK+p17e3")
                    else -> ""
                }
            )
        )
    }
}
