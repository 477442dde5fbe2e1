package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.enum_class.PayScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.base.expand.runOnMainThread
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.BaseVipProductAdapter
import com.dalritro.pipi.wallpaper.vip.PayTypeViewHelper
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import com.dalritro.pipi.wallpaper.vip.helper.Detain4ClickBackScene
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.BackPressGuard
import unnamed.EventTracker2
import unnamed.LogHelper
import unnamed.PayCallback
import unnamed.PayOrder
import unnamed.PopupBuilder
import unnamed.ResultCallback2
import unnamed.StringDecoder
import unnamed.AppConfigManager
import unnamed.VipPopupRecord

/**
 *    开通会员弹窗
 */
class OpenVipDialog(
    activity: Activity,
    t: PayCallback<Int, Int>? = null,
    helper: EventHelper? = null
) :
    BaseBottomPopupView(activity) {
    override fun findViewCached(viewId: Int): View? {
        return cache[viewId] ?: findViewById<View>(viewId)?.also {
            cache[viewId] = it // 如果找到了，存入缓存
        }
    }
    override fun clearViewCache() {
        cache.clear()
    }

    lateinit var payTypeViewHelper: PayTypeViewHelper
    private val cache = mutableMapOf<Int, View>()
    var mContext: Activity = activity
    var eventHelper: EventHelper? = helper
    var commonTypeCallBack: PayCallback<Int, Int>? = t

    private val aliPayHelper = AliPayHelper(mContext)

    var detain4ClickBackHelper = BackPressGuard(activity)

    var closeState = 0 // 0 点击遮罩或者直接系统返回关闭弹窗  1 点击关闭按钮  2 支付成功  3 支付失败

    companion object {
        private val vipPopupSpKey =
            StringDecoder.decode("")

        private fun getTodayDate(): String {
            val sdf = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            return sdf.format(Date())
        }

        fun shouldShowPopup(): Boolean {
            val currentUserInfo = AppManager.getUserInfo() ?: return true
            val vipPopupInfoJson = SPUtils.getInstance().getString(vipPopupSpKey)
            return if (!TextUtils.isEmpty(vipPopupInfoJson)) {
                val vipPopupInfo = GsonUtils.fromJson(vipPopupInfoJson, VipPopupRecord::class.java)
                val todayDate = getTodayDate()
                return if (vipPopupInfo.firstDay == currentUserInfo.firstDay && vipPopupInfo.date == todayDate) {
                    Tag.log(StringDecoder.decode("") + vipPopupInfo.count)
                    vipPopupInfo.count > 0
                } else {
                    Tag.log(StringDecoder.decode(""))
                    saveAndCheckPopup(currentUserInfo.firstDay)
                }
            } else {
                Tag.log(StringDecoder.decode(""))
                saveAndCheckPopup(currentUserInfo.firstDay)
            }
        }

        private fun saveAndCheckPopup(isNewUser: Boolean): Boolean {
            val popConfig = AdManager.getInnerAdConfig()
            val count = if (popConfig == null) 3 else popConfig.newUserVipPopCount
            val showCount = if (popConfig == null) 1 else popConfig.oldUserVipPopCount
            val currentCount = if (isNewUser) count else showCount
            val todayDate = getTodayDate()
            val newVipPopupInfo = VipPopupRecord(currentCount, todayDate, isNewUser)
            SPUtils.getInstance().put(vipPopupSpKey, GsonUtils.toJson(newVipPopupInfo))
            return currentCount > 0
        }
    }

    private fun getPayType(): PayType {
        return try {
            payTypeViewHelper.getSelectedPayType()
        } catch (e: Exception) {
            PayType.ALI
        }
    }

    val adapter by lazy {
        DialogVipProductAdapter()
    }

    private fun bindProduct(bd: VipProductBean) {
        if (!TextUtils.isEmpty(bd.goodsExtDoc)) {
            (findViewCached(R.id.tvProductInfo) as TextView).visibility =
                View.VISIBLE
            (findViewCached(R.id.tvProductInfo) as TextView).text =
                bd.goodsExtDoc
        } else {
            (findViewCached(R.id.tvProductInfo) as TextView).visibility =
                View.INVISIBLE
        }
        (findViewCached(R.id.tvVipRenew) as TextView).visibility = if (!PayManager.isSignProduct(bd)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        payTypeViewHelper.updateProduct(bd)
    }

    private fun initProductList() {
        PayManager.loadProducts {
            adapter.selectProduct(it, getPayType()) {
                bindProduct(it)
            }
        }
    }

    private fun startPay() {
        val mList = adapter.data
        if (adapter.selectedPosition < mList.size) {
            val vipProductBean = mList[adapter.selectedPosition]
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    vipProductBean.showGoodsName ?: "",
                    eventHelper?.bean?.execId ?: "",
                    beanType = eventHelper?.beanType ?: ""
                )
            )
            if (PayManager.isSignProduct(vipProductBean)) {
                aliPayHelper.bindSignProduct(vipProductBean)
            }
            val payManager = PayOrder(mContext, vipProductBean)
            payManager.setCallBack(object : PayCallback<Int, Int> {
                override fun onSuccess(t: Int) {
                    closeState = 2
                    dismiss() }
                override fun onFail(t: Int) {
                    closeState = 3
                    dismiss()
                }
            })
            payManager.setPayType(getPayType())
            eventHelper?.payScene = PayScene.PAY_DIALOG
            eventHelper?.payMode = payManager.payMode
            payManager.eventHelper = eventHelper
            payManager.setZfbListener(aliPayHelper)
            PayManager.startPay(payManager)
        }
    }

    private fun initPayTypeView() {
        val helper = PayTypeViewHelper(findViewCached(R.id.rlPayRoot)!!)
        helper.style(PayTypeViewHelper.Style.OPEN_VIP_DIALOG)
        helper.execute()
        payTypeViewHelper = helper
        bottomPopupContainer.findViewById<RecyclerView>(R.id.listVip)
            .layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bottomPopupContainer.findViewById<RecyclerView>(R.id.listVip).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val mList = adapter.data
            if (position < mList.size) {
                adapter.selectedPosition = position
                bindProduct(mList[position])
                adapter.notifyDataSetChanged()
            }
        }
        bottomPopupContainer.findViewById<LinearLayout>(R.id.llTimer).post {
            PayManager.setCountDownListener(object : PayManager.PayEventListener {
                override fun onPayEvent(hour: String, second: String) {
                    runOnMainThread {
                        try {
                            if (!TextUtils.isEmpty(hour) && !TextUtils.isEmpty(second)) {
                                bottomPopupContainer.findViewById<LinearLayout>(R.id.llTimer).visibility =
                                    View.VISIBLE
                                bottomPopupContainer.findViewById<TextView>(R.id.tvHour).text = hour
                                bottomPopupContainer.findViewById<TextView>(R.id.tvSecond).text =
                                    second
                            } else {
                                bottomPopupContainer.findViewById<LinearLayout>(R.id.llTimer).visibility =
                                    View.GONE
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            })
        }

        bottomPopupContainer.findViewById<TextView>(R.id.tvVipAgreement).setOnClickListener {
            val title = StringDecoder.decode("")
            val url = AppManager.getVipAgreementUrl()
            LogHelper.launch(
                    mContext, StringDecoder.decode("")
                    + url + StringDecoder.decode("") + title + StringDecoder.decode("")
            )
        }
    }

    private fun showLoginDialog() {
        PopupBuilder.Builder(context).setCancelable(false).asCustom(LoginDialog(context, object :
            ResultCallback2 {
            override fun onSuccess(any: Any?) {
                startPay()
            }

            override fun onFailed() {

            }
        })).show()
    }

    override fun onCreate() {
        super.onCreate()
        aliPayHelper.setPayListener(BaseVipActivity.getPayListener())
        aliPayHelper.setOnPaySuccess {
            closeState = 2
            dismiss()
        }
        initPayTypeView()
        initProductList()
        bottomPopupContainer.findViewById<TextView>(R.id.tvGrantVip).setOnClickListener {
            detain4ClickBackHelper.onPurchaseClick()
            val mList = adapter.data
            if (adapter.selectedPosition < mList.size) {
                val vipProductBean = mList[adapter.selectedPosition]
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        vipProductBean.showGoodsName ?: "",
                        eventHelper?.bean?.execId ?: "",
                        beanType = eventHelper?.beanType ?: ""
                    )
                )
            }
            if (adapter.data.size > 0) {
                if (AppConfigManager.needLogin() && !AppManager.isLogin()) {
                    showLoginDialog()
                } else {
                    startPay()
                }
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }
        findViewCached(R.id.tvVipRenew)!!.setOnClickListener {
            LogHelper.launch(
                context, StringDecoder.decode("")
                    + AppManager.getAutoPayAgreementUrl() + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
            )
        }
        findViewCached(R.id.imgClose)!!.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            onBackPressed()
        }
    }

    override fun onShow() {
        super.onShow()
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                actionType = StringDecoder.decode(""),
                execId = eventHelper?.bean?.execId ?: "",
                beanType = eventHelper?.beanType ?: ""
            )
        )
        val vipPopupInfoJson = SPUtils.getInstance().getString(vipPopupSpKey)
        if (!TextUtils.isEmpty(vipPopupInfoJson)) {
            val vipPopupInfo = GsonUtils.fromJson(vipPopupInfoJson, VipPopupRecord::class.java)
            var currentCount = vipPopupInfo.count - 1
            if (currentCount < 0) {
                currentCount = 0
            }
            vipPopupInfo.count = currentCount
            Tag.log(StringDecoder.decode("") + currentCount
                    + StringDecoder.decode("") + vipPopupInfo.firstDay)
            SPUtils.getInstance().put(vipPopupSpKey, GsonUtils.toJson(vipPopupInfo))
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        when (closeState) {
            1, 0 -> {
                commonTypeCallBack?.onFail(0)
                aliPayHelper.release()
            }

            2 -> {
                if (commonTypeCallBack == null) {
                    aliPayHelper.release()
                } else {
                    commonTypeCallBack?.onSuccess(0)
                    aliPayHelper.release()
                }
            }
            3 -> {
                commonTypeCallBack?.onFail(0)
                aliPayHelper.release()
            }

            else -> {
                aliPayHelper.release()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        detain4ClickBackHelper.onBackClick(eventHelper) {
            when (it) {
                Detain4ClickBackScene.CLOSE -> {
                    closeState = 1
                    dismiss()
                }

                Detain4ClickBackScene.PAY_FAIL -> {
                    closeState = 3
                    dismiss()
                }

                Detain4ClickBackScene.PAY_SUCCESSFUL -> {
                    closeState = 2
                    dismiss()
                }

                else -> {}
            }
        }
        return true
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_open_vip
    }

    class DialogVipProductAdapter :
        BaseVipProductAdapter(R.layout.item_dialog_vip_product_list_type1) {
        override fun convert(helper: BaseViewHolder, item: VipProductBean) {
            when (item.type) {
                1 -> {

                }

                2 -> {

                }
            }
            helper.itemView.findViewById<TextView>(R.id.tvVipListItemTime).text = item.showGoodsName.toString()
            helper.itemView.findViewById<TextView>(R.id.tvVipListItemPrice).text = item.showAmount.toString()
            helper.itemView.findViewById<TextView>(R.id.tvRealPrice).paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG
            try {
                helper.itemView.findViewById<TextView>(R.id.tvRealPrice).text =
                    StringDecoder.decode("") + ((
                            (if (null == item.showAmount) 0.0f else item.showAmount!!.toFloat())
                                    + if (null == item.discountAmount) 0.0f else if (null == item.discountAmount!!.amount) 0.0f else item.discountAmount!!.amount!!.toFloat()))
            } catch (e: Exception) {

            }
            helper.itemView.findViewById<TextView>(R.id.tvVipProductHint).visibility = View.GONE
            helper.itemView.findViewById<TextView>(R.id.tvDoc).visibility = View.GONE
            val position = helper.layoutPosition
            if (selectedPosition == position) {
                val doc = item.showDoc
                if (!TextUtils.isEmpty(doc)) {
                    helper.itemView.findViewById<TextView>(R.id.tvVipProductHint).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.tvDoc).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.tvDoc).text = doc
                    helper.itemView.findViewById<View>(R.id.vRoot).setBackgroundResource(R.mipmap.bg_vip_dialog_product_selected_type1)
                } else {
                    helper.itemView.findViewById<TextView>(R.id.tvDoc).visibility = View.GONE
                    helper.itemView.findViewById<View>(R.id.vRoot).setBackgroundResource(R.mipmap.bg_vip_dialog_product_selected)
                }
            } else {
                helper.itemView.findViewById<View>(R.id.vRoot).setBackgroundResource(R.mipmap.bg_vip_dialog_product_no_selected)
            }
        }
    }
}
