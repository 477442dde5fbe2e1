package com.valmenix.mmbz.nature

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.view.BLTextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.PayTypeViewHelper
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DimenUtils
import unnamed.Document
import unnamed.LoginEvent
import unnamed.LogHelper as PageRouter
import unnamed.PayCallback
import unnamed.PayConfig
import unnamed.PayOrder
import unnamed.PopupFactory
import unnamed.EventTracker as StatTracker
import unnamed.StringDecoder
import unnamed.UserInfoEvent
import unnamed.loadRoundedImage

@Route(path = "/nature/VipActivity")
class MMGrantVipAct : BaseVipActivity() {

    private val aliPayHelper = AliPayHelper(this)
    lateinit var payTypeHelper: PayTypeViewHelper
    val adapter: RenewalVipProductAdapter by lazy { RenewalVipProductAdapter() }

    private fun loadSavedUser() {
        val cached = SPUtils.getInstance().getString(StringDecoder.decode(""))
        if (!TextUtils.isEmpty(cached)) {
            val userInfo =
                GsonUtils.fromJson<Document>(cached, Document::class.java)
            Tag.defaultMessageTag(StringDecoder.decode("") + userInfo)
            AppManager.setUserProfile(userInfo)
            showUserInfo(userInfo)
        }
    }

    private fun onProductItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val productAdapter = adapter as RenewalVipProductAdapter
        productAdapter.selectedPosition = position
        val products = productAdapter.data
        if (position < products.size) {
            updateProductInfo(products[position])
        }
        productAdapter.notifyDataSetChanged()
    }

    private fun startPay(bean: VipProductBean) {
        if (PayManager.isSignProduct(bean)) {
            aliPayHelper.setProduct(bean)
        }
        val payOrder = PayOrder(this, bean)
        payOrder.setCallback(object : PayCallback<Int, Int> {
            override fun onSuccess(data: Int) {
                exitPage(0)
            }

            override fun onFailure(data: Int) {
            }
        })
        payOrder.setPayType(getPayType())
        val eventHelper = helperHolder.eventHelper
        eventHelper?.let {
            it.payMode = payOrder.payMode
        }
        payOrder.eventHelper = eventHelper
        payOrder.setAliPayHelper(aliPayHelper)
        PayManager.startPay(payOrder)
    }

    // Reports the click, then pays for the selected product, asking for a login first when required
    private fun onVipGrantClick(view: View) {
        if (!DebouncingUtils.isValid(findViewById<BLTextView>(R.id.tvVipGrant), 1000L)) {
            return
        }
        var selected: VipProductBean? = null
        val products = adapter.data
        if (adapter.selectedPosition < products.size) {
            selected = products[adapter.selectedPosition]
        }
        StatTracker.report(
            StringDecoder.decode(""),
            StatTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                selected?.showGoodsName ?: "",
                helperHolder.eventHelper?.bean?.execId ?: "",
                fromPage = helperHolder.eventHelper?.fromPage ?: ""
            )
        )
        if (selected == null) {
            return
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        if (PayConfig.isLoginRequired() && !AppManager.isLoggedIn()) {
            PopupFactory.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(LoginDialog(this).setOnLoginListener(object : LoginDialog.OnLoginListener {
                    override fun onLoginSuccess() {
                        startPay(selected!!)
                    }
                }))
                .show()
        } else {
            startPay(selected!!)
        }
    }

    private fun onAgreementClick(view: View) {
        StatTracker.report(
            StringDecoder.decode(""),
            StatTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        val extra = StringDecoder.decode("")
        val agreementUrl = AppManager.getVipAgreementUrl()
        PageRouter.navigate(
            this,
            StringDecoder.decode("") + agreementUrl +
                StringDecoder.decode("") + extra +
                StringDecoder.decode("")
        )
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun showUserInfo(user: Document?) {
        findViewById<TextView>(R.id.tv_nickname).text =
            user?.details?.version ?: ""
        findViewById<ImageView>(R.id.iv_avatar).loadRoundedImage(
            user?.details?.key ?: "",
            DimenUtils.dpToPx(100, this)
        )
    }

    private fun onLoginClick(view: View) {
        if (!AppManager.isLoggedIn()) {
            PopupFactory.Builder(this)
                .asCustom(LoginDialog(this))
                .show()
        }
    }

    private fun getPayType(): PayType {
        try {
            return payTypeHelper.getPayType()
        } catch (e: Exception) {
        }
        return PayType.ALI
    }

    private fun updateProductInfo(bean: VipProductBean) {
        val info = bean.goodsExtDoc
        if (!TextUtils.isEmpty(info)) {
            findViewById<TextView>(R.id.tvProductInfo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvProductInfo).text = info
        } else {
            findViewById<TextView>(R.id.tvProductInfo).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tvVipRenew).visibility =
            if (PayManager.isSignProduct(bean)) View.VISIBLE else View.GONE
        payTypeHelper.bindProduct(bean)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        aliPayHelper.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        if (event.isSuccess) {
            showUserInfo(event.loginRequest)
        }
    }

    override fun setListeners() {
        super.setListeners()
        findViewById<TextView>(R.id.tv_nickname)
            .setOnClickListener { view ->
                this.onLoginClick(view)
            }
        findViewById<ImageView>(R.id.iv_btn_back)
            .setOnClickListener { view ->
                this.onBackClick(view)
            }
        adapter.setOnItemClickListener { adapter, view, position ->
            this.onProductItemClicked(
                adapter,
                view,
                position
            )
        }
        findViewById<BLTextView>(R.id.tvVipGrant)
            .setOnClickListener { view ->
                this.onVipGrantClick(view)
            }
        findViewById<TextView>(R.id.tvVipAgreement)
            .setOnClickListener { view ->
                this.onAgreementClick(view)
            }
    }

    override fun initData() {
        super.initData()
        PayManager.loadProducts { products -> showVipProducts(products) }
    }

    fun showVipProducts(products: ArrayList<VipProductBean>) {
        if (products.size == 0) {
            return
        }
        adapter.selectProduct(products, getPayType()) { bean ->
            this.updateProductInfo(
                bean
            )
        }
    }

    override fun initTitle() {
        super.initTitle()
        findViewById<RecyclerView>(R.id.listVip)
            .setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        findViewById<RecyclerView>(R.id.listVip)
            .setAdapter(adapter)
        findViewById<RecyclerView>(R.id.listVip)
            .addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect[0, 0, DimenUtils.dpToPx(8, this@MMGrantVipAct)] = 0
                }
            })
    }

    override fun initWidgets() {
        super.initWidgets()
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.tv_no_vip_tip).visibility =
            if (AppManager.hasAnyVip()) View.GONE else View.VISIBLE
        AppManager.refreshAppMode()
        loadSavedUser()

        payTypeHelper = PayTypeViewHelper(findViewById(R.id.rlPayRoot))
        payTypeHelper.setStyle(PayTypeViewHelper.Style.NATURE)
        payTypeHelper.execute()
        aliPayHelper.bindEventHelper(helperHolder.eventHelper)
        aliPayHelper.setOnFinish {
            onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserInfoEvent) {
        val userInfo = event.getUserInfo()
        if (userInfo != null) {
            userInfo.vip
        }
    }

    override fun getLayoutId(): Int = com.valmenix.mmbz.R.layout.mm_activity_grant_vip
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MMGrantVipAct::class.java)
            context.startActivity(intent)
        }
    }
}
