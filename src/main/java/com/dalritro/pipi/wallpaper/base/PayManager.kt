package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.yao.guang.base.services.function.FunctionInnerBuy
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.enum_class.PayScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.base.pay.dialog.AutoRenewalProxyDialog
import com.dalritro.pipi.wallpaper.base.pay.dialog.OpenAutoRenewalDialog
import com.dalritro.pipi.wallpaper.base.pay.dialog.PayFailedDetainDialog
import com.dalritro.pipi.wallpaper.base.pay.dialog.PaySuccessful4AutoRenewalDialog
import com.dalritro.pipi.wallpaper.detail.elment.MakeSureAgree4PayDialog
import com.dalritro.pipi.wallpaper.detail.elment.PayFailedDialog
import com.dalritro.pipi.wallpaper.detail.elment.PaySuccessfulDialog
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import java.util.Timer
import java.util.TimerTask
import org.json.JSONException
import org.json.JSONObject
import unnamed.AbTestConfig
import unnamed.Analytics
import unnamed.AppCore
import unnamed.Dialogs
import unnamed.PayCallback
import unnamed.PayOrder
import unnamed.StatsReporter2
import unnamed.StringDecoder
import unnamed.WallpaperStatReporter

/**
 * 支付入口：拉起支付、签约、支付结果弹窗以及倒计时通知。
 */
object PayManager {
    private var isPaying: Boolean = false
    private var singlePayProduct: VipProductBean? = null
    private var lastVipProduct: VipProductBean? = null
    private var payEventListener: PayEventListener? = null
    private var supportTitle: String = ""
    private var supportButtonText: String = ""
    private var pollTimer: Timer? = null
    private var countdownSeconds: Int = 0
    private val postLoginHandler: Handler by lazy { object : Handler() {} }
    private var buyResult: FunctionInnerBuy.BuyResult? = null

    // ==================== 支持信息 ====================

    fun getSupportTitle(): String = supportTitle

    fun setSupportTitle(title: String) {
        supportTitle = title
    }

    fun getSupportButtonText(): String = supportButtonText

    fun setSupportButtonText(text: String) {
        supportButtonText = text
    }

    fun initSupportInfo() = initInfo4SupportAuthorDialogButtonByVipProductList()

    fun initInfo4SupportAuthorDialogButtonByVipProductList() {
        supportTitle = ""
        supportButtonText = ""
        getProductList(callbackTrue = { list ->
            if (list.size > 0) {
                setSupportTitle(list[0].getShowGoodsName() ?: "")
                setSupportButtonText(list[0].getShowAmount() ?: "")
            }
        })
    }

    // ==================== 支付状态 ====================

    fun isPaying(): Boolean = isPaying

    fun isAliPayPending(): Boolean = isPaying()

    fun setAliPayPending(paying: Boolean) = setPaying(paying)

    fun setPaying(paying: Boolean) {
        isPaying = paying
    }

    fun isAliInstalled(): Boolean {
        return AppUtils.isAppInstalled(StringDecoder.decode(""))
    }

    // ==================== 支付宝订单查询 ====================

    fun checkAliPayResult(activity: Activity, bean: VipProductBean, helper: EventHelper?, t: PayCallback<Int, Int>?) =
        checkOrder4Ali(activity, bean, helper, t)

    @Throws(JSONException::class)
    fun checkOrder4Ali(activity: Activity, bean: VipProductBean, helper: EventHelper?, t: PayCallback<Int, Int>?) {
        val f = PayOrder(activity, bean)
        helper?.payMode = PayType.ALI
        f.setEventHelper(helper)
        val orderInfo = buyResult?.getOrderId()
        if (TextUtils.isEmpty(orderInfo)) return
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), orderInfo)
        WallpaperStatReporter().checkOrder(jsonObject, object : HttpCallback<Any>() {
            override fun dataOnSuccess(data: Any?) {
                buyResult = null
                if (isSignProduct(bean)) {
                    showAutoRenewalSuccessDialog(f) { t?.onSuccess(0) }
                } else {
                    showPaySuccessDialog(f) { t?.onSuccess(0) }
                }
            }
        })
    }

    // ==================== 协议/弹窗相关 ====================

    private fun shouldShowNotice(): Boolean {
        return !SPUtils.getInstance().getBoolean(StringDecoder.decode(""), false)
    }

    private fun markNoticeShown() {
        SPUtils.getInstance().put(StringDecoder.decode(""), true)
    }

    // ==================== 倒计时 ====================

    fun getCountdownSeconds(): Int = countdownSeconds

    fun setCountdownSeconds(seconds: Int) {
        countdownSeconds = seconds
    }

    private fun getMinutesText(seconds: Int): String {
        val text = seconds / 60
        return if (text < 10) StringDecoder.decode("") + text else text.toString()
    }

    private fun getSecondsText(seconds: Int): String {
        val text = seconds % 60
        return if (text < 10) StringDecoder.decode("") + text else text.toString()
    }

    fun setCountDownListener(listener: PayEventListener) = setPayEventListener(listener)

    fun setPayEventListener(listener: PayEventListener) {
        payEventListener = listener
        if (shouldShowNotice()) {
            countdownSeconds = 1800
            startCountdown()
        }
    }

    private fun startCountdown() {
        markNoticeShown()
        pollTimer?.cancel()
        pollTimer = Timer()
        pollTimer?.schedule(object : TimerTask() {
            override fun run() {
                if (countdownSeconds <= 0) {
                    cancel()
                    return
                }
                countdownSeconds--
                payEventListener?.onPayEvent(getMinutesText(countdownSeconds), getSecondsText(countdownSeconds))
            }
        }, 0, 1000)
    }

    fun clearPostLoginMessages() {
        postLoginHandler.removeCallbacksAndMessages(null)
    }

    // ==================== 商品数据 ====================

    fun getSinglePayProduct(): VipProductBean? = singlePayProduct

    fun setSinglePayProduct(vipProductBean: VipProductBean?) {
        singlePayProduct = vipProductBean
    }

    fun getLastVipProduct(): VipProductBean? = lastVipProduct

    fun setLastVipProduct(vipProductBean: VipProductBean?) {
        lastVipProduct = vipProductBean
    }

    private fun getPayGoodsId(vipProductBean: VipProductBean): String {
        val discountList = vipProductBean.getDiscountList()
        return if (discountList != null && discountList.size > 0) {
            discountList[0].getActualGoodsId()
        } else {
            vipProductBean.getShowGoodsId()
        }
    }

    private fun formatSeconds(totalSeconds: Int): String {
        val minute = totalSeconds / 60
        val minuteText = if (minute < 10) StringDecoder.decode("") + minute else minute.toString()
        val second = totalSeconds % 60
        val secondText = if (second < 10) StringDecoder.decode("") + second else second.toString()
        return "$minuteText:$secondText"
    }

    fun isSignProduct(vipProductBean: VipProductBean): Boolean {
        return vipProductBean.getCommodityProperty() == StringDecoder.decode("")
    }

    fun loadSinglePayProducts() = getVipProduct4SinglePay()

    fun getVipProduct4SinglePay() {
        getProductListByGroup(StringDecoder.decode(""), callbackTrue = { list ->
            if (list.size > 0) {
                setLastVipProduct(list[0])
            }
        })
        getProductListByGroup(StringDecoder.decode(""), callbackTrue = { list ->
            if (list.size > 0) {
                setSinglePayProduct(list[0])
            }
        })
    }

    fun loadProducts(callbackTrue: (ArrayList<VipProductBean>) -> Unit) = getProductList(callbackTrue = callbackTrue)

    fun getProductList(
        callbackFalse: () -> Unit = {},
        callbackTrue: (ArrayList<VipProductBean>) -> Unit = {}
    ) {
        val jsonObject = JSONObject()
        if (AppManager.needAliInstalledParam()) {
            jsonObject.put(StringDecoder.decode(""), isAliInstalled())
        }
        WallpaperStatReporter().getProductList(jsonObject, object : HttpCallback<ArrayList<VipProductBean>>() {
            override fun dataOnSuccess(data: ArrayList<VipProductBean>?) {
                if (data != null) callbackTrue(data) else callbackFalse()
            }
        })
    }

    fun getProductListByGroup(
        group: String,
        callbackFalse: () -> Unit = {},
        callbackTrue: (ArrayList<VipProductBean>) -> Unit = {}
    ) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), group)
        WallpaperStatReporter().getProductListByGroup(jsonObject, object : HttpCallback<ArrayList<VipProductBean>>() {
            override fun dataOnSuccess(data: ArrayList<VipProductBean>?) {
                if (data != null) callbackTrue(data) else callbackFalse()
            }
        })
    }

    // ==================== 远端配置与上报 ====================

    private fun requestPayConfig() {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""))
        jsonObject.put(StringDecoder.decode(""), 1)
        WallpaperStatReporter().requestPayConfig(jsonObject, object : HttpCallback<Any>() {
            override fun dataOnSuccess(data: Any?) {
            }
        })
    }

    private fun submitOrderInfo(vipProductBean: VipProductBean) {
        val showAmount = vipProductBean.getShowAmount()
        var goodsId = ""
        var discountId = ""
        val discountList = vipProductBean.getDiscountList()
        if (discountList != null && discountList.size > 0) {
            goodsId = discountList[0].getActualGoodsId()
            discountId = discountList[0].getDiscountId().toString()
        }
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), showAmount)
        jsonObject.put(StringDecoder.decode(""), goodsId)
        jsonObject.put(StringDecoder.decode(""), discountId)
        WallpaperStatReporter().uploadOrderInfo(jsonObject, object : HttpCallback<Any>() {
            override fun dataOnSuccess(data: Any?) {
            }
        })
    }

    private fun reportPayEvent(payStatus: String, goodsId: String, from: String?) {
        val reportType = if (from == PageTag.LAUNCH.des) StringDecoder.decode("") else StringDecoder.decode("")
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), payStatus)
        jsonObject.put(StringDecoder.decode(""), goodsId)
        jsonObject.put(StringDecoder.decode(""), reportType)
        WallpaperStatReporter().reportPayEvent(jsonObject, object : HttpCallback<Any>() {
            override fun dataOnSuccess(data: Any?) {
            }
        })
    }

    // ==================== 支付主流程 ====================

    fun checkIsAgreeProxy4Auto(f: PayOrder) {
        val activity = f.getActivity()
        val payAgreeCb = f.getAgreeCheckBox()
        if (payAgreeCb != null && !payAgreeCb.isChecked) {
            Dialogs.DialogBuilder(activity)
                .setDialog(MakeSureAgree4PayDialog(activity) {
                    payAgreeCb.isChecked = true
                    payBySignType(f)
                })
                .show()
        } else {
            payBySignType(f)
        }
    }

    fun startPay(f: PayOrder) {
        f.getActivity()
        val product = f.getProduct()
        val mEventHelper = f.getEventHelper()
        val eventName = mEventHelper?.eventName ?: ""
        if (TextUtils.isEmpty(eventName) && mEventHelper != null) {
            mEventHelper.eventName = StringDecoder.decode("")
        }
        val activityType = mEventHelper?.activityType ?: ""
        if (TextUtils.isEmpty(activityType) && mEventHelper != null) {
            mEventHelper.activityType = StringDecoder.decode("")
        }
        requestPayConfig()
        StatsReporter2.record()
        Tag.logMessage(StringDecoder.decode("") + f.getPayType().des)
        val signType = f.getPayType()
        if (signType == PayType.ALI) {
            if (!AppUtils.isAppInstalled(StringDecoder.decode(""))) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return
            }
        }
        StatsReporter2.record()
        if (isSignProduct(product)) {
            if (f.getPayType() == PayType.ALI) {
                if (AbTestConfig.isGroup(ABType.CHECK_IS_AGREE_PROXY, 0)) {
                    showAutoRenewalProxyDialog(f)
                } else if (AbTestConfig.isGroup(ABType.CHECK_IS_AGREE_PROXY, 1)) {
                    checkIsAgreeProxy4Auto(f)
                } else if (AbTestConfig.isGroup(ABType.CHECK_IS_AGREE_PROXY, 2)) {
                    payBySignType(f)
                } else {
                    showAutoRenewalProxyDialog(f)
                }
            } else {
                payBySignType(f)
            }
        } else {
            payNoAutoRenewal(f)
        }
    }

    private fun payBySignType(f: PayOrder) {
        val bean = f.getProduct()
        if (bean.getSignType() == 1) {
            val buy = AppCore.getInnerBuyService()
            if (buy != null) {
                buy.sign(getBuyRequest(f), { result ->
                    Tag.logMessage(StringDecoder.decode("") + result.getOrderId())
                    buyResult = result
                    isPaying = true
                }, {
                    Tag.logMessage(StringDecoder.decode(""))
                })
            }
        } else if (bean.getSignType() == 2 && f.getPayType() == PayType.ALI) {
            payNoAutoRenewal(f)
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    private fun getBuyRequest(f: PayOrder): FunctionInnerBuy.BuyRequest {
        val innerBuyReq = FunctionInnerBuy.BuyRequest()
        val goodsId = getPayGoodsId(f.getProduct())
        innerBuyReq.setGoodsId(goodsId)
        innerBuyReq.setCount(1)
        return innerBuyReq
    }

    private fun payWithInnerBuy(f: PayOrder) {
        val buy = AppCore.getInnerBuyService()
        if (buy != null) {
            buy.sign(getBuyRequest(f), { result ->
                Tag.logMessage(StringDecoder.decode("") + result.getOrderId())
                buyResult = result
                isPaying = true
            }, {
                Tag.logMessage(StringDecoder.decode(""))
            })
        }
    }

    private fun pay(f: PayOrder) {
        val activity = f.getActivity()
        val payType = f.getPayType()
        val product = f.getProduct()
        val eventHelper = f.getEventHelper()
        val commonCallBack = f.getCallback()
        val canShowDialog = f.canShowDialog()
        val buy = AppCore.getInnerBuyService()
        if (buy != null) {
            buy.pay(activity, payType.code, getBuyRequest(f), { result ->
                Tag.logMessage(StringDecoder.decode("") + result.getOrderId())
                Analytics.track(
                    eventHelper?.eventName ?: "",
                    Analytics.buildParams(
                        eventHelper?.activityType ?: "",
                        StringDecoder.decode(""),
                        buttonName = StringDecoder.decode(""),
                        goodsName = product.getShowGoodsName() ?: "",
                        execId = eventHelper?.bean?.execId ?: "",
                        payType = payType.code,
                        payScene = eventHelper?.payScene?.info ?: "",
                        fromPage = eventHelper?.fromPage ?: ""
                    )
                )
                submitOrderInfo(product)
                postLoginHandler.sendEmptyMessageDelayed(4096, 1000)
                if (isSignProduct(product) && canShowDialog && !AppManager.shouldSkipPayDialog()) {
                    f.setCanShowDialog(false)
                    checkSignStatus(product, {
                        Tag.logMessage(StringDecoder.decode(""))
                        showPaySuccessDialog(f) { commonCallBack?.onSuccess(0) }
                    }, {
                        Tag.logMessage(StringDecoder.decode(""))
                        checkAutoRenewal(f)
                    })
                } else {
                    showPaySuccessDialog(f) { commonCallBack?.onSuccess(0) }
                }
            }, { error ->
                Tag.logMessage(StringDecoder.decode(""))
                if (canShowDialog) {
                    f.setCanShowDialog(false)
                    if (isAliInstalled() && !AppManager.shouldSkipPayDialog()) {
                        f.getEventHelper()?.payScene = PayScene.PAY_FAILED_DETAIN_DIALOG
                        detainUser(f)
                    } else {
                        showPayFailedDialog(f) { i ->
                            if (i != 0) {
                                if (i == 1) {
                                    pay(f)
                                }
                            } else {
                                commonCallBack?.onFail(4)
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(StringDecoder.decode("") + error.getMsg())
                    commonCallBack?.onFail(3)
                }
            })
        }
    }

    private fun payNoAutoRenewal(f: PayOrder) {
        val product = f.getProduct()
        val activity = f.getActivity()
        val payType = f.getPayType()
        val eventHelper = f.getEventHelper()
        val canShowDialog = f.canShowDialog()
        val commonCallBack = f.getCallback()
        val goodsId = getPayGoodsId(product)
        val buy = AppCore.getInnerBuyService()
        if (buy != null) {
            buy.pay(activity, payType.code, getBuyRequest(f), { result ->
                Tag.logMessage(StringDecoder.decode("") + result.getOrderId())
                Analytics.track(
                    eventHelper?.eventName ?: "",
                    Analytics.buildParams(
                        eventHelper?.activityType ?: "",
                        StringDecoder.decode(""),
                        buttonName = StringDecoder.decode(""),
                        goodsName = product.getShowGoodsName() ?: "",
                        execId = eventHelper?.bean?.execId ?: "",
                        payScene = eventHelper?.payScene?.info ?: "",
                        fromPage = eventHelper?.fromPage ?: ""
                    )
                )
                submitOrderInfo(product)
                postLoginHandler.sendEmptyMessageDelayed(4096, 1000)
                showPaySuccessDialog(f) {
                    reportPayEvent(result.getOrderId(), goodsId, eventHelper?.fromPage)
                    commonCallBack?.onSuccess(0)
                }
            }, { error ->
                if (canShowDialog) {
                    showPayFailedDialog(f) { i ->
                        if (i != 0) {
                            if (i == 1) {
                                f.setCanShowDialog(false)
                                payNoAutoRenewal(f)
                            }
                        } else {
                            commonCallBack?.onFail(4)
                        }
                    }
                } else {
                    ToastUtils.showShort(StringDecoder.decode("") + error.getMsg())
                    commonCallBack?.onFail(3)
                }
            })
        }
    }

    private fun startPayFlow(f: PayOrder) {
        pay(f)
    }

    private fun notifyPayResult(f: PayOrder, payResult: Boolean) {
        val payCallback = f.getCallback()
        if (payResult) {
            ToastUtils.showShort(StringDecoder.decode(""))
            payCallback?.onSuccess(0)
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
            payCallback?.onFail(0)
        }
    }

    // 根据商品查询签约状态，未签约与已签约分别回调
    private fun checkSignStatus(bean: VipProductBean, function: () -> Unit, function1: () -> Unit) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), getPayGoodsId(bean))
        WallpaperStatReporter().checkSign(jsonObject, object : HttpCallback<Boolean>() {
            override fun dataOnSuccess(data: Boolean?) {
                if (data == true) function() else function1()
            }
        })
    }

    private fun checkAutoRenewal(f: PayOrder) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), true)
        WallpaperStatReporter().queryAutoRenewal(jsonObject, object : HttpCallback<Boolean>() {
            override fun dataOnSuccess(data: Boolean?) {
                if (data == true) {
                    showAutoRenewalSuccessDialog(f) { f.getCallback()?.onSuccess(0) }
                } else {
                    showOpenAutoRenewalDialog(f)
                }
            }
        })
    }

    // ==================== 支付方式文案 ====================

    val agreeProxyText: String
        get() = getSupportButtonTextValue()

    fun getSupportButtonTextValue(): String {
        return if (AbTestConfig.isGroup(ABType.CHECK_IS_AGREE_PROXY, 0)) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
    }

    // ==================== 挽留与弹窗 ====================

    fun detainUser(f: PayOrder, function: (Int) -> Unit = {}) {
        Tag.logMessage(StringDecoder.decode(""))
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), true)
        WallpaperStatReporter().getDetainInfo(jsonObject, object : HttpCallback<Any>() {
            override fun dataOnSuccess(data: Any?) {
                popDetainUserDialog(f, function)
            }
        })
    }

    private fun popDetainUserDialog(f: PayOrder, function: (Int) -> Unit = {}) {
        Tag.logMessage(StringDecoder.decode(""))
        Dialogs.DialogBuilder(f.getActivity())
            .setOutsideDismiss(false)
            .setDialog(PayFailedDetainDialog(f) { type -> function(type) })
            .show()
    }

    private fun showAutoRenewalProxyDialog(f: PayOrder) {
        val dialog = AutoRenewalProxyDialog(f) { if (it == 1) payBySignType(f) }
        Dialogs.DialogBuilder(f.getActivity())
            .setOutsideDismiss(false)
            .setDialog(dialog)
            .show()
    }

    private fun showOpenAutoRenewalDialog(f: PayOrder) {
        Dialogs.DialogBuilder(f.getActivity())
            .setOutsideDismiss(false)
            .setDialog(OpenAutoRenewalDialog(f) { payWithInnerBuy(f) })
            .show()
    }

    private fun showAutoRenewalSuccessDialog(f: PayOrder, function: () -> Unit) {
        Dialogs.DialogBuilder(f.getActivity())
            .setOutsideDismiss(false)
            .setDialog(PaySuccessful4AutoRenewalDialog(f) { function() })
            .show()
    }

    private fun showPaySuccessDialog(f: PayOrder, function: () -> Unit) {
        Dialogs.DialogBuilder(f.getActivity())
            .setOutsideDismiss(false)
            .setDialog(PaySuccessfulDialog(f.getActivity(), { function() }, f.getProduct(), f.getEventHelper()))
            .show()
    }

    private fun showPayFailedDialog(f: PayOrder, function: (Int) -> Unit) {
        Dialogs.DialogBuilder(f.getActivity())
            .setOutsideDismiss(false)
            .setDialog(PayFailedDialog(f.getActivity(), { type -> function(type) }, f.getProduct(), f.getEventHelper()))
            .show()
    }

    interface PayEventListener {
        fun onPayEvent(eventType: String, data: String)
    }
}
