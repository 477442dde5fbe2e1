package com.dalritro.pipi.wallpaper.nature

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.PayTypeViewHelper
import com.dalritro.pipi.wallpaper.vip.VipBannerAdapter
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import kotlinx.android.synthetic.main.activity_grant_vip_nature.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigManager
import unnamed.Document
import unnamed.EventTracker2
import unnamed.LoginEvent
import unnamed.LogHelper
import unnamed.PayCallback
import unnamed.PayOrder
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.UserInfoEvent

class NatureGrantVipAct : BaseVipActivity() {
    private val aliPayHelper = AliPayHelper(this)
    val productAdapter: NatureVipProductAdapter by lazy { NatureVipProductAdapter() }
    val bannerAdapter: VipBannerAdapter by lazy {
        VipBannerAdapter(
            this,
            arrayListOf()
        )
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, NatureGrantVipAct::class.java))
        }
    }

    lateinit var payTypeHelper: PayTypeViewHelper
    override fun getLayoutId(): Int {
        return R.layout.activity_grant_vip_nature
    }

    override fun bindListeners() {
        super.bindListeners()

        imgClose.setOnClickListener {
            onBackPressed()
        }

        productAdapter.setOnItemClickListener { adapter, view, position ->
            val vipAdapter = adapter as NatureVipProductAdapter
            vipAdapter.selectedPosition = position
            val products = vipAdapter.getProducts()
            if (position < products.size) {
                val vipProductBean = products[position]
                updateProductInfo(vipProductBean)
            }
            vipAdapter.notifyDataSetChanged()
        }

        tvVipGrant.setOnClickListener {

            if (DebouncingUtils.isValid(tvVipGrant, 1000)  // 1s内只能点击一次
            ) {
                var bean: VipProductBean? = null
                val products = productAdapter.getProducts()
                val selectedPosition = productAdapter.selectedPosition
                if (selectedPosition < products.size) {
                    bean = products.get(selectedPosition)
                }
                val title = (bean?.showGoodsName) ?: ""
                val execId = BaseVipActivity.eventHelper?.bean?.execId ?: ""
                val fromPage = BaseVipActivity.eventHelper?.fromPage ?: ""
                EventTracker2.trackEvent(StringDecoder.decode(""), EventTracker2.buildTrackParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    title,
                    execId,
                    0,
                    null,
                    fromPage
                ))
                if (bean != null) {
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                        return@setOnClickListener
                    }
                    if (AppConfigManager.isEnabled() && !AppManager.hasUserProfile()) {
                        PopupBuilder.Builder(this)
                            .setCancelable(false)
                            .asCustom(
                                LoginDialog(this).setOnLoginSuccess(object :
                                    LoginDialog.LoginSuccessCallback {
                                    override fun onLoginSuccess() {
                                        doPay(bean!!)
                                    }
                                })
                            )
                            .show()
                    } else {
                        doPay(bean)
                    }
                }
            }
        }

        tvVipAgreement.setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            val title = StringDecoder.decode("")
            val url: String = AppManager.getVipAgreementUrl()
            LogHelper.openUrl(this, StringDecoder.decode("") + url + StringDecoder.decode("") + title + StringDecoder.decode(""))
        }

        clUserInfo.setOnClickListener {
            if (!AppManager.hasUserProfile()) PopupBuilder.Builder(this).asCustom(
                LoginDialog(this)
            ).show()
        }
    }

    override fun initData() {
        super.initData()
        PayManager.loadProducts { products ->
            showProductList(
                products
            )
        }
    }

    fun showProductList(products: ArrayList<VipProductBean>) {
        if (products.size == 0) {
            return
        }
        productAdapter.selectProduct(products, getPayType()) { p ->
            updateProductInfo(p)
        }
    }

    override fun initTitle() {
        super.initTitle()
        val devicesUserInfo = AppManager.loadDevicesUserInfo()
        if (devicesUserInfo != null) {
            val devicesUserWallpaperVipInfo = devicesUserInfo.wallpaperVipDto
            if (devicesUserWallpaperVipInfo != null) {
                val wallpaperVipList = devicesUserWallpaperVipInfo.wallpaperVipList
            }
        }
        listVip.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        listVip.setAdapter(productAdapter)
    }

    override fun initWidgets() {
        super.initWidgets()
        EventBus.getDefault().register(this)
        tv_no_vip_tip.visibility = if (AppManager.hasAnyVip()) View.GONE else View.VISIBLE
        AppManager.fetchRemoteConfig()
        restoreSavedUser()


        val payTypeViewHelper = PayTypeViewHelper(rlPayRoot)
        payTypeViewHelper.setStyle(PayTypeViewHelper.Style.NATURE)
        payTypeViewHelper.execute()
        payTypeHelper = payTypeViewHelper
        aliPayHelper.attachEventHelper(BaseVipActivity.eventHelper)
        aliPayHelper.setOnBackListener { onBackPressed() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(loginEvent: LoginEvent) {
        val isSuccess = loginEvent.isSuccess
        if (isSuccess) {
            updateNickName(loginEvent.document)
        }
    }

    private fun restoreSavedUser() {
        val saveData: String = SPUtils.getInstance().getString(StringDecoder.decode(""))
        if (!TextUtils.isEmpty(saveData)) {
            val document: Document? = GsonUtils.fromJson(saveData, Document::class.java)
            Tag.logWithTag(StringDecoder.decode("") + document)
            AppManager.setUserProfile(document)
            updateNickName(document)
        }
    }

    private fun updateNickName(user: Document?) {
        tvVipNickName.setText(user?.details?.version ?: "")
    }

    private fun getPayType(): PayType {
        return try {
            payTypeHelper.payType
        } catch (e: Exception) {
            PayType.ALI
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        aliPayHelper.release()
    }

    private fun doPay(bean: VipProductBean) {
        if (PayManager.isSignProduct(bean)) {
            aliPayHelper.prepareProduct(bean)
        }
        val order = PayOrder(this, bean)
        order.setCallback(object : PayCallback<Int, Int> {
            override fun onSuccess(data: Int) {
                exitPage(0)
            }

            override fun onFailure(msg: Int) {
            }
        })
        order.payType = getPayType()
        val eventHelper = BaseVipActivity.eventHelper
        if (eventHelper != null) {
            eventHelper.payMode = order.payType
        }
        order.setEventHelper(eventHelper)
        order.setAliPayHelper(aliPayHelper)
        PayManager.startPay(order)
    }

    private fun updateProductInfo(product: VipProductBean) {
        val goodsExtDoc: String? = product.goodsExtDoc
        if (!TextUtils.isEmpty(goodsExtDoc)) {
            tvProductInfo.setVisibility(View.VISIBLE)
            tvProductInfo.setText(goodsExtDoc)
        } else {
            tvProductInfo.setVisibility(View.GONE)
        }
        tvVipRenew.visibility = if (PayManager.isSignProduct(product)) View.VISIBLE else View.GONE
        payTypeHelper.bindProduct(product)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(userInfoEvent: UserInfoEvent) {
        val info = userInfoEvent.info
        if (info != null) {
            val isVip = info.vip
        }
    }

}
