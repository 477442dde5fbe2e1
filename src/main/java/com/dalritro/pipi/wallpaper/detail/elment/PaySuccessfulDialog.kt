/*
 * Shows a centered popup after a successful payment with a tvFinish text view and an imgClose
 * icon, and reports one exposure event and two click events through EventTracker. The init block
 * overrides the default event name and activity type with non-empty values from eventHelper before
 * any tracking reads them. Both buttons send 0 to callBack and then dismiss, so the callback alone
 * does not tell the caller which one was pressed.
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
 * 支付成功弹窗
 */
class PaySuccessfulDialog(context: Context,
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
        // The finish click sends pay mode and fromPage but omits goods name and execId, and pay
        // mode falls back to 1 when eventHelper or its payMode is null.
        popupImplView.findViewById<TextView>(R.id.tvFinish).setOnClickListener {
            val re = EventTracker
            re.trackEvent(
                eventName,
                re.buildTrackParams(
                    activityType = activityType,
                    viewName = StringDecoder.decode("y6af1Yyu3rul072y14yI0Ze+"),
                    popupName = StringDecoder.decode("ypOe1Jms"),
                    positionName = StringDecoder.decode("yrCJ1LCN"),
                    payMode = eventHelper?.payMode?.code ?: 1,
                    fromPage = eventHelper?.fromPage ?: "",
                )
            )
            // Sends the same 0 as the close icon, so only the tracking event tells the two exits
            // apart.
            callBack.call(0)
            dismiss()
        }
        // The close click sends only activityType, viewName, popupName, positionName and fromPage.
        popupImplView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            val re = EventTracker
            re.trackEvent(
                eventName,
                re.buildTrackParams(
                    activityType = activityType,
                    viewName = StringDecoder.decode("y6af1Yyu3rul072y14yI0Ze+"),
                    popupName = StringDecoder.decode("yLeD2KCb"),
                    positionName = StringDecoder.decode("yrCJ1LCN"),
                    fromPage = eventHelper?.fromPage ?: "",
                )
            )
            callBack.call(0)
            dismiss()
        }
    }

    /**
     * Unlike the failed-payment popup, this exposure event also sends payScene info, which falls
     * back to an empty string when it is absent.
     */
    override fun onShow() {
        super.onShow()
        val re = EventTracker
        re.trackEvent(
        eventName,
            re.buildTrackParams(
                activityType = activityType,
                viewName = StringDecoder.decode("y6af1Yyu3rul072y14yI0Ze+"),
                positionName = StringDecoder.decode("y6mt1LK/"),
                goodsName = vipProductBean?.showGoodsName ?: "",
                execId = eventHelper?.bean?.execId ?: "",
                payMode = eventHelper?.payMode?.code ?: 1,
                payScene = eventHelper?.payScene?.info ?: "",
                fromPage = eventHelper?.fromPage ?: "",
            )
        )
    }


    /**
     * Runs after the property defaults because of declaration order, and keeps each default when
     * the helper value is null or empty.
     */
    init {
        if (!TextUtils.isEmpty(eventHelper?.eventName ?: "")){
            eventName = eventHelper?.eventName ?: ""
        }
        if (!TextUtils.isEmpty(eventHelper?.activityType ?: "")){
            activityType = eventHelper?.activityType ?: ""
        }
    }
    override fun getImplLayoutId(): Int        = R.layout.dialog_pay_successful

    /**
     * Caps the width at screen width minus 64dp, the same rule as the failed-payment popup.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
}
