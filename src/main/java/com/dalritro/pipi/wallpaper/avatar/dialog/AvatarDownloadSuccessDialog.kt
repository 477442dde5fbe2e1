/*
 * Shows a centered popup after an avatar download, with a close icon and a confirm button that
 * both only dismiss it. The confirm button's background depends on whether the app channel is
 * ready. When the popup appears, it reports one tracking event built from the given EventHelper.
 */
package com.dalritro.pipi.wallpaper.avatar.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import unnamed.EventTracker2
import unnamed.StringDecoder

class AvatarDownloadSuccessDialog(
    context: Context,
    private val eventHelper: EventHelper
) :
    BaseCenterPopupView(context) {

    override fun bindViews() {

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        // Confirming does the same as closing; no result is passed back to any caller.
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }

        // Ready channels get the nature button drawable; otherwise the plain c35 drawable is used.
        findViewById<TextView>(R.id.tvConfirm).setBackgroundResource(
            if (AppManager.isChannelReady()) R.drawable.bg_common_button_c35_nature else R.drawable.bg_common_button_c35
        )
    }

    override fun onPopupShown() {
        super.onPopupShown()

        // The enterForm value depends on eventHelper.bean; a null bean falls through to the
        // non-VIP branch, and adContentId becomes empty.
        EventTracker2.report(
            StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.buildTrackParams(
                actionValue = StringDecoder.decode("yJaE1LS53bmq3rSQ"),
                spmValue = StringDecoder.decode("yY2t1Jqu3rul072y14yI0Jyv"),
                typeValue = StringDecoder.decode("y6mt1LK/"),
                spmIdValue = eventHelper.objectId,
                adContentId = eventHelper.bean?.execId ?: "",
                enterForm = if (eventHelper.bean?.execVipFeatures == 1) {
                    StringDecoder.decode("e3tg")
                } else {
                    StringDecoder.decode("yLe92YOP3YqK06an")
                }
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_avatar_download_success
    }
}
