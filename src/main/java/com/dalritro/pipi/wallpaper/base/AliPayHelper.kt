package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.PayCallback
import unnamed.StringDecoder

/**
 *
 * 方便使用的支付助手
 */
class AliPayHelper(var activity: Activity) {
    var vipProductBean: VipProductBean? = null
    var eventHelper: EventHelper? = null
    var aliPaySuccessfulAndClickSureCallBack: () -> Unit = {
    }
    private val observer by lazy {
        // 页面回到前台时检查支付结果
        object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                doPay()
            }
        }
    }

    private fun getLifecycleObserver(): LifecycleObserver {
        return observer
    }

    init {
        registerObserver()
    }

    fun setProduct(bean: VipProductBean?) {
        vipProductBean = bean
    }

    fun prepareProduct(bean: VipProductBean?) = setProduct(bean)

    fun bindSignProduct(bean: VipProductBean?) = setProduct(bean)

    fun bindEventHelper(helper: EventHelper?) {
        eventHelper = helper
    }

    fun attachEventHelper(helper: EventHelper?) = bindEventHelper(helper)

    fun setPayListener(helper: EventHelper?) = bindEventHelper(helper)

    fun setOnPaySuccess(callBack: () -> Unit) {
        aliPaySuccessfulAndClickSureCallBack = callBack
    }

    fun setOnBackCallback(callBack: () -> Unit) = setOnPaySuccess(callBack)

    fun setOnBackListener(callBack: () -> Unit) = setOnPaySuccess(callBack)

    fun setOnFinish(callBack: () -> Unit) = setOnPaySuccess(callBack)

    private fun doPay() {
        vipProductBean?.let {
            val payManager = PayManager
            if (payManager.isAliPayPending()) {
                Tag.log(StringDecoder.decode(""))
                payManager.setAliPayPending(false)
                payManager.checkAliPayResult(activity, it, eventHelper, object : PayCallback<Int, Int> {
                    override fun onSuccess(o: Int) {
                        handleSuccess(o)
                    }

                    override fun onFailure(o: Int) {
                        handleFailure(o)
                    }

                    fun handleSuccess(code: Int) {
                        aliPaySuccessfulAndClickSureCallBack.invoke()
                    }

                    fun handleFailure(code: Int) {
                    }
                })


            }
        }
    }

    fun registerObserver() {
        (activity as? AppCompatActivity)?.let {
            it.lifecycle.addObserver(getLifecycleObserver())
        }
    }

    fun release() {
        aliPaySuccessfulAndClickSureCallBack = {}
        vipProductBean = null
        (activity as? AppCompatActivity)?.let {
            it.lifecycle.removeObserver(getLifecycleObserver())
        }

    }
}
