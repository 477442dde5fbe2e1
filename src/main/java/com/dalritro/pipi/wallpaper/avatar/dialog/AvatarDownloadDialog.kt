/*
 * Shows a centered popup that previews an avatar and offers a download button. The companion
 * object keeps a weak reference to the most recently shown dialog, so each show() closes the
 * previous one before showing a new one. bindViews loads the preview image, picks the card radius,
 * the button icon and the button background, and wires the close and download clicks. A download
 * tap reports a tracking event and then passes true to the caller's callback without closing the
 * dialog. onPopupShown reports a second event when the popup appears.
 */
package com.dalritro.pipi.wallpaper.avatar.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.ClickUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.avatar.AvatarBean
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import java.lang.ref.WeakReference
import unnamed.AppConfig
import unnamed.Dialogs
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.ResultCallback4
import unnamed.StringDecoder

@SuppressLint("ViewConstructor")
class AvatarDownloadDialog(
    context: Context,
    private val avatarBean: AvatarBean,
    private val eventHelper: EventHelper,
    private val radiusMode: Int, //0:圆角 1:正圆
    private val callback: ResultCallback4<Boolean>
) :
    BaseCenterPopupView(context) {

    companion object {
        /**
         * A weak reference, so this static field does not keep the dialog or its context alive; it
         * tracks only the last dialog shown.
         */
        private var currentInstance: WeakReference<AvatarDownloadDialog>? = null

        /**
         * 关闭当前实例
         */
        fun dismissCurrent() {
            // If the dialog has already been collected, get() returns null and nothing is
            // dismissed, but the field is still cleared below.
            currentInstance?.get()?.dismiss()
            currentInstance = null
        }

        /**
         * 显示弹窗：如果存在实例之前销毁掉
         */
        fun show(
            context: Context,
            avatarBean: AvatarBean,
            eventHelper: EventHelper,
            radiusMode: Int, //0:圆角 1:正圆
            callback: ResultCallback4<Boolean>
        ) {
            // This check is not strictly needed, because dismissCurrent already copes with a null
            // field.
            if (currentInstance != null) {
                dismissCurrent()
            }
            val newInstance = AvatarDownloadDialog(
                context,
                avatarBean,
                eventHelper,
                radiusMode,
                callback
            )
            Dialogs.Builder(context)
                .setCancelable(false)
                .setPopupView(newInstance)
                .show()
            // The reference is stored only after show(), so a later show() or dismissCurrent() can
            // close this dialog.
            currentInstance = WeakReference(newInstance)
        }
    }

    override fun bindViews() {
        super.bindViews()

        // Closing here never calls the callback, so the caller gets no false result.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        // Taps within 800 ms of the last accepted tap are ignored. The dialog stays open after a
        // tap; the caller has to close it, for example with dismissCurrent.
        ClickUtils.applySingleDebouncing(findViewById<AddWidgetButton>(R.id.btnDownload), 800L) {

            EventTracker2.report(
                StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.buildTrackParams(
                    actionValue = StringDecoder.decode("yJaE1LS53bmq3rSQ"),
                    spmValue = StringDecoder.decode("yYq72YqL3Y+M0Z26"),
                    previousSpmValue = StringDecoder.decode("xJmo14+z3Iu+3oqQ"),
                    typeValue = StringDecoder.decode("yrCJ1LCN"),
                    spmIdValue = eventHelper.objectId,
                    adContentId = eventHelper.bean?.execId ?: "",
                    enterForm = if (eventHelper.bean?.execVipFeatures == 1) {
                        // Uses eventHelper.bean; if the bean is null, the comparison is false and
                        // the else branch is taken.
                        StringDecoder.decode("e3tg")
                    } else {
                        StringDecoder.decode("yLe92YOP3YqK06an")
                    }
                )
            )

            // Runs only after the event is reported, and the callback only ever receives true.
            callback.call(true)
        }


        // A null previewImage is passed to the loader as an empty string.
        ImageLoader.with(context).load(avatarBean.previewImage ?: "").into(findViewById<ImageView>(R.id.ivAvatar))
        // radiusMode 0 uses the pipi_dp_12 dimension; any other value, not only 1, uses
        // pipi_dp_178.
        findViewById<CardView>(R.id.cdAvatar).radius = if (radiusMode == 0) {
            context.getDimensionPixelSize2(R.dimen.pipi_dp_12).toFloat()
        } else {
            context.getDimensionPixelSize2(R.dimen.pipi_dp_178).toFloat()
        }

        // The icon follows avatarBean.execVipFeatures, while the tracking events read
        // eventHelper.bean, so the two can disagree.
        findViewById<AddWidgetButton>(R.id.btnDownload).setIcon(
            if (avatarBean.execVipFeatures == 1) {
                R.mipmap.ic_avatar_vip_tag
            } else {
                R.mipmap.ic_avatar_ad_tag
            }
        )

        // There are three outcomes: channel not ready gives bg_common_button_c35; ready with a
        // matching channel code gives the mipmap background; ready with any other code gives the
        // nature drawable.
        findViewById<AddWidgetButton>(R.id.btnDownload).setBackgroundResource(
            if (AppManager.isChannelReady()) {
                val channelCode = AppConfig.getChannelCode()
                if (channelCode == StringDecoder.decode("HAIBAQYBDQ==")) {
                    R.mipmap.bg_dialog_avatar_fragment_btn_download
                } else {
                    R.drawable.bg_common_button_c35_nature
                }
            } else {
                R.drawable.bg_common_button_c35
            }
        )
    }

    override fun onPopupShown() {
        super.onPopupShown()

        // Uses the same action and spm values as the download tap but a different type value, and
        // sends no previous-spm value.
        EventTracker2.report(
            StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.buildTrackParams(
                actionValue = StringDecoder.decode("yJaE1LS53bmq3rSQ"),
                spmValue = StringDecoder.decode("yYq72YqL3Y+M0Z26"),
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
        return R.layout.dialog_avatar_download
    }
}
