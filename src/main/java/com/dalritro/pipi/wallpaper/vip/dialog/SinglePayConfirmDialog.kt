package com.dalritro.pipi.wallpaper.vip.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.dalritro.pipi.wallpaper.base.enum_class.PayScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.FreeVipHelper
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.Executable2
import unnamed.LogHelper
import unnamed.PayCallback
import unnamed.PayOrder
import unnamed.StaticsEventUtils
import unnamed.StringDecoder

class SinglePayConfirmDialog(
    var mActivity: Activity, var scene: SinglePayDialog.Scene,
    var eventHelper: EventHelper, var commonCallBack: PayCallback<Int, Int>
) : BaseBottomPopupView(mActivity), Executable2, SinglePayDialog {

    private var productBean: VipProductBean? = null

    private var payType = PayType.ALI

    /** Run when the dialog is closed without paying. */
    private var closeCallback: (() -> Unit)? = null

    fun setCallback(callback: () -> Unit) = apply { closeCallback = callback }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_single_pay_confirm
    }

    override fun onShow() {
        super.onShow()
        execute()
    }

    public override fun onCreate() {
        super.onCreate()
    }

    override fun loadProduct() {
        val widgetItem = eventHelper.bean

        val payManager = PayManager

        payType = if (payManager.isAliInstalled()) PayType.ALI else PayType.WX

        if (widgetItem is BaseBean) {
            productBean = when (widgetItem.beanType) {
                BeanType.WALLPAPER_STATIC, BeanType.WALLPAPER_DYNAMIC -> {
                    payManager.getLastVipProduct()
                }

                BeanType.THEME -> payManager.getSinglePayProduct()

                else -> null
            }
        }

        if (null != widgetItem) {
            // the element argument is left at its default for the show event
            StaticsEventUtils.trackEvent(
                StringDecoder.decode(""),
                StaticsEventUtils.buildEventParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    beanType = getBeanTypeStr(widgetItem),
                    execId = widgetItem.execId,
                    extra = payTypeStr
                )
            )
        }
    }

    fun getBeanTypeStr(
        bean: BaseBean,
    ): String {
        var beanType = ""

        if (bean is BaseBean) {
            when (bean.beanType) {
                BeanType.WALLPAPER_STATIC -> {
                    beanType = StringDecoder.decode("")
                }

                BeanType.WALLPAPER_DYNAMIC -> {
                    beanType = StringDecoder.decode("")
                }

                BeanType.THEME -> {
                    beanType = StringDecoder.decode("")
                }

                else -> {}
            }
        }
        return beanType
    }

    override fun setListeners() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener(this@SinglePayConfirmDialog::onCloseClick)

        findViewById<TextView>(R.id.tvAgreementInfo).setOnClickListener(this::openAgreement)

        findViewById<LinearLayout>(R.id.llPay).setOnClickListener(this::startPay)
    }

    override fun onDismiss() {}

    override fun updatePayView() {
        if (payType == PayType.ALI) {
            findViewById<ImageView>(R.id.imgPayIcon).setImageResource(R.mipmap.ic_ali_pay)

            findViewById<TextView>(R.id.tvPayInfo).text = StringDecoder.decode("")
        } else {
            findViewById<ImageView>(R.id.imgPayIcon).setImageResource(R.mipmap.ic_wechat_pay)

            findViewById<TextView>(R.id.tvPayInfo).text = StringDecoder.decode("")
        }

        if (null != productBean) {
            findViewById<TextView>(R.id.tvPrice).text = StringDecoder.decode("") + productBean!!.showAmount
        }
    }

    private fun onCloseClick(v: View?) {
        val widgetItem = eventHelper.bean

        if (null != widgetItem) {
            StaticsEventUtils.trackEvent(
                StringDecoder.decode(""),
                StaticsEventUtils.buildEventParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    getBeanTypeStr(widgetItem),
                    widgetItem.execId,
                    extra = this.payTypeStr
                )
            )
        }

        dismiss()
        closeCallback?.invoke()
    }

    override fun execute() {
        super<Executable2>.execute()
    }

    val payTypeStr: String
        get() {
            return when (payType) {
                PayType.WX -> {
                    StringDecoder.decode("")
                }

                PayType.ALI -> {
                    StringDecoder.decode("")
                }

                else -> {
                    ""
                }
            }
        }

    private fun openAgreement(v: View) {
        val label = StringDecoder.decode("")
        val vipAgreementUrl = AppManager.vipAgreementUrl
        LogHelper.log(
            mActivity,
            StringDecoder.decode("") + vipAgreementUrl +
                StringDecoder.decode("") + label +
                StringDecoder.decode("")
        )
    }

    private fun startPay(v: View) {
        if (null == productBean) {
            ToastUtils.showShort(StringDecoder.decode(""))

            return
        }

        val widgetItem = eventHelper.bean

        if (null != widgetItem) {
            StaticsEventUtils.trackEvent(
                StringDecoder.decode(""),
                StaticsEventUtils.buildEventParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    getBeanTypeStr(widgetItem),
                    widgetItem.execId,
                    extra = payTypeStr
                )
            )
        }

        val payManager = PayManager

        payManager.startPay(PayOrder(mActivity, productBean!!).apply {
            callback = object : PayCallback<Int, Int> {
                override fun onSuccess(success: Int) {
                    reportFreeVip()

                    commonCallBack.onSuccess(0)

                    dismiss()
                }

                override fun onFailure(failure: Int) {}
            }

            payType = this@SinglePayConfirmDialog.payType

            this.eventHelper = this@SinglePayConfirmDialog.eventHelper

            this.eventHelper.payMode = payMode

            this.eventHelper.payScene = PayScene.SINGLE_PAY

            extra = getExtra()
        })
    }

    // order extra built from the bean's type and exec id, empty when either is missing
    private fun getExtra(): String {
        val widgetItem = this.eventHelper.bean

        if (widgetItem == null) return ""

        if (widgetItem is BaseBean) {
            val execId = widgetItem.execId

            val beanType = widgetItem.beanType

            return if (TextUtils.isEmpty(execId) || beanType == BeanType.NONE) {
                ""
            } else {
                PayOrder.buildExtra(beanType, execId)
            }
        }

        return ""
    }

    private fun reportFreeVip() {
        val widgetItem = this.eventHelper.bean

        if (widgetItem == null) return

        if (widgetItem is BaseBean) {
            val extra = widgetItem.execId

            val beanType = widgetItem.beanType

            FreeVipHelper.addUnlock(extra, beanType)
        }
    }
}
