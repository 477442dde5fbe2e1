package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ABType
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import com.dalritro.pipi.wallpaper.vip.helper.Detain4ClickBackScene
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AbTestConfig as AbTestManager
import unnamed.AppConfigManager
import unnamed.BackPressGuard
import unnamed.Document
import unnamed.EventTracker
import unnamed.ImageLoader
import com.bumptech.glide.request.target.ViewTarget as ImageTarget
import unnamed.IntentHelper
import unnamed.LogHelper
import unnamed.NetRequest
import unnamed.PayCallback
import unnamed.PayOrder
import unnamed.PopupBuilder
import unnamed.PopupManager
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.VipChangeEvent
import unnamed.WallpaperStatReporter

/**
 * 会员信息
 */
class GrantVipAct : BaseVipActivity() {

    companion object Launcher {
        private var vipGranted = false
        fun isGranted(): Boolean = vipGranted

        fun setGranted(granted: Boolean) {
            vipGranted = granted
        }

        fun start(context: Context) {
            context.startActivity(Intent(context, GrantVipAct::class.java))
        }

        private fun startPayStatic(instance: GrantVipAct, clickBena: VipProductBean) {
            instance.startPay(clickBena)
        }

        private fun performPayStatic(instance: GrantVipAct, productBean: VipProductBean) {
            instance.updateProductInfo(productBean)
        }

        private fun setupBanner(instance: GrantVipAct) {
            instance.setupBanner()
        }
    }

    val adapter by lazy { VipProductAdapter() }
    lateinit var payTypeHelper: PayTypeViewHelper
    private val aliPayHelper = AliPayHelper(this)
    val vipBannerAdapter by lazy { VipBannerAdapter(this, arrayListOf()) }
    var lifecycleHelper: BackPressGuard = BackPressGuard(this)


    override fun getLayoutId(): Int = R.layout.activity_grant_vip

    override fun postData() {
        super.postData()
        PayManager.loadProducts { items -> this@GrantVipAct.performProductInfo(items) }
        refreshVipDate()
    }

    override fun initTitle() {
        super.initTitle()
        findViewById<TextView>(R.id.tvVipGrant).text = PayManager.agreeProxyText
        showUserInfo(AppManager.loadUserProfile())
        findViewById<RecyclerView>(R.id.listVip).apply {
            layoutManager = LinearLayoutManager(this@GrantVipAct, RecyclerView.HORIZONTAL, false)
            adapter = this@GrantVipAct.adapter
        }
    }

    override fun initData() {
        super.initData()
        payTypeHelper = PayTypeViewHelper(findViewById(R.id.rlPayRoot)).apply { execute() }
        aliPayHelper.apply {
            bindEventHelper(BaseVipActivity.eventHelper)
            setOnBackCallback { this@GrantVipAct.onBackPressed() }
        }
        loadBannerData()
    }

    override fun initListeners() {
        super.initListeners()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { onCloseClick(this, it) }
        adapter.setOnItemClickListener { adapterView, view, position ->
            onProductItemClick(this, adapterView, view, position)
        }
        findViewById<TextView>(R.id.tvVipGrant).setOnClickListener { onGrantClick(this, it) }
        findViewById<TextView>(R.id.tvVipAgreement).setOnClickListener { onAgreementClick(this, it) }
        findViewById<TextView>(R.id.tvVipRenew).setOnClickListener { onRenewClick(this, it) }
        findViewById<CheckBox>(R.id.cbAgree).setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreeChanged(buttonView, isChecked)
        }
    }

    private fun onCloseClick(instance: GrantVipAct, view: View) {
        instance.onBackPressed()
    }

    private fun onProductItemClick(
        instance: GrantVipAct,
        adapterP: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val productBean = instance.adapter.data[position]
        instance.updateProductInfo(productBean)
        instance.adapter.selectedPosition = position
        instance.adapter.notifyDataSetChanged()
    }

    private fun onGrantClick(instance: GrantVipAct, view: View) {
        instance.lifecycleHelper.prepare()
        if (!DebouncingUtils.isValid(instance.findViewById<TextView>(R.id.tvVipGrant), 1000L)) {
            return
        }
        var clickBena: VipProductBean? = null
        val products = instance.adapter.data
        if (instance.adapter.selectedPosition < products.size) {
            clickBena = products[instance.adapter.selectedPosition]
        }
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                clickBena?.showGoodsName ?: "", BaseVipActivity.eventHelper?.bean?.execId ?: "",
                instance.payTypeHelper.payType.code,
                fromPage = BaseVipActivity.eventHelper?.fromPage ?: ""
            )
        )
        val temp = clickBena ?: return
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        if (AppConfigManager.isEnabled() && !AppManager.hasUserProfile()) {
            // 需要先登录，登录成功后再发起支付
            PopupBuilder.Builder(instance)
                .setDismissOnTouchOutside(false)
                .asCustom(LoginDialog(instance).withCallback(object : LoginDialog.LoginSuccessCallback {
                    override fun onLoginSuccess() {
                        startPayStatic(instance, temp)
                    }
                })).show()
        } else {
            instance.startPay(temp)
        }
    }

    private fun startPay(selectedBean: VipProductBean) {
        val type = currentPayType()
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                selectedBean.showGoodsName ?: "",
                BaseVipActivity.eventHelper?.bean?.execId ?: "",
                type.code,
                fromPage = BaseVipActivity.eventHelper?.fromPage ?: ""
            )
        )
        if (PayManager.isSignProduct(selectedBean)) {
            aliPayHelper.setProduct(selectedBean)
        }
        PayOrder(this, selectedBean).apply {
            setPayCallback(object : PayCallback<Int, Int> {
                override fun onSuccess(code: Int) {
                    exitPage(0)
                }

                override fun onFailure(code: Int) {
                }
            })
            payType = type
            val helper = BaseVipActivity.eventHelper
            helper?.payMode = type
            eventHelper = helper
            setAliPayHelper(aliPayHelper)
            setAgreeBox(findViewById(R.id.cbAgree))
        }.also { PayManager.startPay(it) }
    }

    private fun currentPayType(): PayType = try {
        payTypeHelper.payType
    } catch (e: Exception) {
        PayType.ALI
    }

    private fun showUserInfo(profile: Document?) {
        var loader: ImageTarget<ImageView, Drawable>? = null
        profile?.details?.also {
            val img = it.key
            val name = it.version
            findViewById<TextView>(R.id.tvName).text = name ?: ""
            img?.also { url ->
                loader = ImageLoader.with(this).load(url).into(findViewById<CircleImageView>(R.id.imgPhoto))
            }
        }
        // 没有头像时显示默认名称
        loader ?: findViewById<TextView>(R.id.tvName).apply {
            text = StringDecoder.decode("")
        }
    }

    fun performProductInfo(source: ArrayList<VipProductBean>) {
        if (source.size == 0) {
            return
        }
        adapter.selectProduct(source, currentPayType()) { temp ->
            performPayStatic(this, temp)
        }
    }

    private fun updateProductInfo(productBean: VipProductBean) {
        if (!TextUtils.isEmpty(productBean.goodsExtDoc)) {
            findViewById<TextView>(R.id.tvProductInfo).apply {
                visibility = View.VISIBLE
                text = productBean.goodsExtDoc
            }
        } else {
            findViewById<TextView>(R.id.tvProductInfo).visibility = View.GONE
        }
        if (PayManager.isSignProduct(productBean) && AbTestManager.isAbEnabled(
                ABType.CHECK_IS_AGREE_PROXY,
                1
            )
        ) {
            findViewById<CheckBox>(R.id.cbAgree).visibility = View.VISIBLE
        } else {
            findViewById<CheckBox>(R.id.cbAgree).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tvVipRenew).apply {
            visibility = if (PayManager.isSignProduct(productBean)) View.VISIBLE else View.GONE
        }
        payTypeHelper.bindProduct(productBean)
    }

    private fun setupBanner() {
        findViewById<Banner<OpenVipBannerItemBean, VipBannerAdapter>>(R.id.openVipBanner).apply {
            visibility = View.VISIBLE
            addBannerLifecycleObserver(this@GrantVipAct)
                .setAdapter(vipBannerAdapter)
                .setOrientation(Banner.VERTICAL)
                .setIndicator(CircleIndicator(this@GrantVipAct), false)
        }.start()
    }

    private fun loadBannerData() {
        WallpaperStatReporter().fetchBanner(object : NetRequest.NetRequestListener {
            override fun onSuccess(json: JSONObject?) {
                json?.let {
                    GsonUtils.fromJson(
                        it.optString(StringDecoder.decode("")),
                        OpenVipBannerItemBeanGroup::class.java
                    )
                }?.lamps?.also {
                    vipBannerAdapter.addItems(it)
                    setupBanner(this@GrantVipAct)
                }
            }

            override fun onFailure(json: JSONObject?) {
            }
        })
    }

    private fun onAgreementClick(instance: GrantVipAct, clickView: View) {
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        val desc = StringDecoder.decode("")
        val url = AppManager.getVipAgreementUrl()
        LogHelper.log(
            instance,
            StringDecoder.decode("") + url +
                    StringDecoder.decode("") + desc +
                    StringDecoder.decode("")
        )
    }

    private fun onRenewClick(instance: GrantVipAct, clickView: View) {
        val desc = StringDecoder.decode("")
        val url = AppManager.getAutoPayAgreementUrl()
        LogHelper.log(
            instance,
            StringDecoder.decode("") + url +
                    StringDecoder.decode("") + desc +
                    StringDecoder.decode("")
        )
    }

    private fun onAgreeChanged(btView: CompoundButton, isChecked: Boolean) {
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(if (isChecked) "" else "")
            )
        )
    }

    override fun onStart() {
        super.onStart()
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                actionType = StringDecoder.decode(""),
                execId = BaseVipActivity.eventHelper?.bean?.execId ?: "",
                fromPage = BaseVipActivity.eventHelper?.fromPage ?: ""
            )
        )
    }

    override fun onBackPressed() {
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                fromPage = BaseVipActivity.eventHelper?.fromPage ?: ""
            )
        )
        // 返回时可能先弹出挽留弹窗，由其决定关闭页面还是按支付成功处理
        lifecycleHelper.handle(BaseVipActivity.eventHelper) {
            when (it) {
                Detain4ClickBackScene.CLOSE -> super.onBackPressed()
                Detain4ClickBackScene.PAY_SUCCESSFUL -> {
                    exitPage(0)
                }

                else -> {
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        aliPayHelper.release()
    }

    override fun exitPage(ret: Int) {
        PopupManager.dismissAll()
        WallPaperModuleHelper.getPopupRef()?.get()?.apply {
            dismiss()
        }
        EventBus.getDefault().post(VipChangeEvent())
        if (BaseVipActivity.eventHelper?.fromPage == StringDecoder.decode("")) {
            EventBus.getDefault().post(RefreshEvent())
        }
        checkAndFinish()
    }

    /**
     * 若启动意图要求，先显示提示并延迟一秒再关闭页面，否则直接关闭
     */
    private fun checkAndFinish() {
        if (IntentHelper.checkIntent(intent)) {
            AppManager.showProgress(StringDecoder.decode(""), activity = this)
            Handler(Looper.getMainLooper()).postDelayed({
                AppManager.hideProgress(this)
                super.onBackPressed()
            }, 1000)
        } else {
            super.onBackPressed()
        }
    }

    private fun refreshVipDate() {
        AppManager.attachListener(object : AppManager.ResultCallback {
            override fun onResult(code: Int) {
                if (AppManager.hasVipTypeOne()) {
                    AppManager.loadDevicesUserInfo()?.wallpaperVipDto?.wallpaperVipList?.forEach {
                        if (it.vipType == 1) {
                            findViewById<TextView>(R.id.tvDes)?.setText(it.vipDate ?: "")
                        }
                    }
                } else {
                    findViewById<TextView>(R.id.tvDes)?.setText(
                        StringDecoder.decode("")
                    )
                }
            }
        })
    }

}
