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

    private fun doPay() {
        vipProductBean?.let {
            val payManager = PayManager
            if (payManager.isAliPayPending()) {
                Tag.log(StringDecoder.decode(""))
                payManager.setAliPayPending(false)
                payManager.checkAliPayResult(activity, it, eventHelper, object : PayCallback {
                    override fun onSuccess(o: Any?) {
                        handleSuccess(o as Int)
                    }

                    override fun onFailure(o: Any?) {
                        handleFailure(o as Int)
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
