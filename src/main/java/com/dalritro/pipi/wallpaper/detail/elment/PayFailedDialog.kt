/*
 * Shows a centered popup after a failed payment with a tvRetain text view and an imgClose icon,
 * and reports one exposure event and one click event per button through EventTracker. The init
 * block can replace the default event name and activity type with values from eventHelper, and
 * every tracked event reads those two fields. tvRetain sends 1 to callBack and imgClose sends 0,
 * so the caller can tell which control closed the popup.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.EventTracker
import unnamed.ResultCallback4 as ResultCallback
import unnamed.StringDecoder

/**
 * 支付失败弹窗
 */
class PayFailedDialog(context: Context,
    var callBack: ResultCallback<Int>,
    var vipProductBean: VipProductBean?,
    var eventHelper: EventHelper?,
) :
    BaseCenterPopupView(context) {

    /** 曝光与点击事件相关 */
    var eventName: String = StringDecoder.decode("XVNJ")
    var activityType: String = StringDecoder.decode("y6af1YyuCR0F")
    override fun initListeners() {
        super.initListeners()
        // The click event carries goods name, execId, pay mode and fromPage, and each falls back
        // to an empty string or to mode 1 when eventHelper, its nested fields or vipProductBean
        // are null.
        popupImplView.findViewById<TextView>(R.id.tvRetain).setOnClickListener {
                            val re = EventTracker
                            re.trackEvent(
                                eventName,
                                re.buildTrackParams(
                                    activityType = activityType,
                                    viewName = StringDecoder.decode("y6af1Yyu3ZeE3oOI14yI0Ze+"),
                                    popupName = StringDecoder.decode("xLW916GG3qea0oy1"),
                                    positionName = StringDecoder.decode("yrCJ1LCN"),
                                    goodsName = vipProductBean?.showGoodsName ?: "",
                                    execId =eventHelper?.bean?.execId ?: "",
                                    payMode = eventHelper?.payMode?.code ?: 1,
                                    fromPage = eventHelper?.fromPage ?: "",
                                )
                            )
            // callBack runs before dismiss, so the caller receives 1 while the popup is still
            // attached.
            callBack.call(1)
            dismiss()
        }
        // The close click sends fewer parameters than the retry click: only activityType,
        // viewName, popupName, positionName and fromPage.
        popupImplView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
                            val re = EventTracker
                            re.trackEvent(
                                eventName,
                                re.buildTrackParams(
                                    activityType = activityType,
                                    viewName = StringDecoder.decode("y6af1Yyu3ZeE3oOI14yI0Ze+"),
                                    popupName = StringDecoder.decode("yLeD2KCb"),
                                    positionName = StringDecoder.decode("yrCJ1LCN"),
                                    fromPage = eventHelper?.fromPage ?: "",
                                )
                            )
            // 0 marks closing without retrying, as opposed to the 1 sent by tvRetain.
            callBack.call(0)
            dismiss()
        }
    }

    /**
     * The exposure event is sent on each show and uses a positionName that differs from the one in
     * the click events, which keeps views apart from clicks in the tracking data.
     */
    override fun onShow() {
        super.onShow()
                            val re = EventTracker
                            re.trackEvent(
                            eventName,
                            re.buildTrackParams(
                                activityType = activityType,
                                  viewName = StringDecoder.decode("y6af1Yyu3ZeE3oOI14yI0Ze+"),
                                  positionName = StringDecoder.decode("y6mt1LK/"),
                                  goodsName = vipProductBean?.showGoodsName ?: "",
                                  execId = eventHelper?.bean?.execId ?: "",
                                  payMode = eventHelper?.payMode?.code ?: 1,
                                  fromPage = eventHelper?.fromPage ?: "",
                              )
                            )
    }


    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * after the defaults above and can overwrite them before any listener or onShow reads them.
     */
    init {
        // The elvis turns a null helper or a null name into an empty string, and TextUtils.isEmpty
        // then keeps the default, so only a non-empty value replaces it.
        if (!TextUtils.isEmpty(eventHelper?.eventName ?: "")){
            eventName = eventHelper?.eventName ?: ""
        }
        if (!TextUtils.isEmpty(eventHelper?.activityType ?: "")){
            activityType = eventHelper?.activityType ?: ""
        }
    }

    override fun getImplLayoutId(): Int        = R.layout.dialog_pay_failed

    /**
     * Caps the popup at screen width minus 64dp, which leaves 32dp on each side; for example, a
     * 1080 px screen at density 3 gives 1080 − 192 = 888 px.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)

}
