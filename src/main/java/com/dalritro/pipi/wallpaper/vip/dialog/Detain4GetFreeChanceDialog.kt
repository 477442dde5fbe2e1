package com.dalritro.pipi.wallpaper.vip.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.vip.FreeVipHelper
import unnamed.AdListenerAdapter
import unnamed.AdShowController
import unnamed.AdShowController.AdShowControllerBuilder
import unnamed.DetainCallback
import unnamed.EventTracker2
import unnamed.StatsHelper
import unnamed.StringDecoder

/*
 * 挽留弹窗：观看激励视频累计进度，获取免费机会
 */
class Detain4GetFreeChanceDialog(
    var activity: Activity,
    var eventHelper: EventHelper?,
    var callback: DetainCallback?
) : BaseCenterPopupView(activity) {
    var dialogState = 0 //0：未解锁；1：已解锁
    var curPercent = 0 //当前进度
    val maxPercent: Int by lazy { FreeVipHelper.instance.getUnlockThreshold() } //最大进度

    override fun onCreate() {
        super.onCreate()
        eventHelper?.bean?.let { bean ->
            curPercent = FreeVipHelper.instance.findRecord(bean.execId, 1)?.playVideoCount ?: 0
            refreshUi()
        }

        findViewById<LinearLayout>(R.id.llUnlock).setOnClickListener { v ->
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    pageId = StringDecoder.decode(""),
                    moduleId = StringDecoder.decode(""),
                    buttonId = getButtonText(),
                    actionId = StringDecoder.decode(""),
                    objectId = getObjectIdText(),
                    funcType = getStateText(),
                    totalCount = maxPercent,
                    percent = percentage.toString() + "%",
                    isVipCard = eventHelper?.beanType ?: ""
                )
            )
            when (dialogState) {
                0 -> watchAdForChance()
                1 -> {
                    callback?.onUnlock()
                    dismiss()
                }
            }
        }

        findViewById<ImageView>(R.id.imgClose).setOnClickListener { v ->
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    pageId = StringDecoder.decode(""),
                    moduleId = StringDecoder.decode(""),
                    buttonId = StringDecoder.decode(""),
                    actionId = StringDecoder.decode(""),
                    objectId = getObjectIdText(),
                    funcType = getStateText(),
                    totalCount = maxPercent,
                    percent = percentage.toString() + "%",
                    isVipCard = eventHelper?.beanType ?: ""
                )
            )
            if (dialogState != 1) {
                callback?.onClose()
            }
            dismiss()
        }
    }

    private fun getButtonText(): String {
        return when {
            curPercent == 0 -> StringDecoder.decode("")
            curPercent == maxPercent -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }

    private fun getObjectIdText(): String {
        return when (eventHelper?.actionType) {
            0 -> StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            5 -> StringDecoder.decode("")
            else -> ""
        }
    }

    private val percentage: Int
        get() = if (maxPercent <= 0 || curPercent > maxPercent) 100 else (curPercent.toFloat() / maxPercent * 100).toInt()

    private fun getStateText(): String {
        return when {
            curPercent == 0 -> StringDecoder.decode("")
            curPercent == maxPercent -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_detain_for_get_free_chance
    }

    private fun refreshUi() {
        when (curPercent) {
            0 -> {
                findViewById<TextView>(R.id.tvTips).text = StringDecoder.decode("")
                findViewById<TextView>(R.id.tvTips2).text = StringDecoder.decode("")
                findViewById<TextView>(R.id.tvUnlock).text = StringDecoder.decode("")+ maxPercent+")"
                findViewById<ImageView>(R.id.ivUnlock).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.img_detain_4_get_free_chance_1)
            }
            maxPercent -> {
                findViewById<TextView>(R.id.tvTips).text = StringDecoder.decode("")
                findViewById<TextView>(R.id.tvTips2).text = StringDecoder.decode("")
                findViewById<TextView>(R.id.tvUnlock).text = StringDecoder.decode("")
                findViewById<ImageView>(R.id.ivUnlock).visibility = View.GONE
                findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.img_detain_4_get_free_chance_3)
                dialogState = 1
            }
            else -> {
                findViewById<TextView>(R.id.tvTips).text = StringDecoder.decode("")
                findViewById<TextView>(R.id.tvTips2).text = StringDecoder.decode("")
                findViewById<TextView>(R.id.tvUnlock).text = StringDecoder.decode("")+curPercent+"/" + maxPercent+")"
                findViewById<ImageView>(R.id.ivUnlock).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.img_detain_4_get_free_chance_2)
            }
        }

        val percent = percentage
        findViewById<TextView>(R.id.tvPercent).text = percent.toString()+"%"
        findViewById<ProgressBar>(R.id.progressBar).progress = percent

        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                pageId = StringDecoder.decode(""),
                moduleId = StringDecoder.decode(""),
                actionId = StringDecoder.decode(""),
                objectId = getObjectIdText(),
                funcType = getStateText(),
                totalCount = maxPercent,
                percent = percentage.toString() + "%",
                isVipCard = eventHelper?.beanType ?: ""
            )
        )
    }

    //保存当前进度
    private fun saveCurPercent(curPercent: Int) {
        eventHelper?.bean?.let { bean ->
            FreeVipHelper.instance.updateRecord(bean.execId, curPercent)
        }
    }

    //观看激励视频，累计进度
    private fun watchAdForChance() {
        StatsHelper.begin()
        AdShowControllerBuilder(AdTag.AD_44030)
            .forceShow()
            .setListener(object : AdListenerAdapter() {
                override fun onAdRewarded(t: AdShowController) {
                    curPercent += 1
                    saveCurPercent(curPercent)
                    refreshUi()
                }

                override fun onAdFailed(t: AdShowController) {
                    super.onAdFailed(t)
                    ToastUtils.showShort(StringDecoder.decode(""))
                }

                override fun onAdClosed(t: AdShowController) {
                    super.onAdClosed(t)
                    StatsHelper.end()
                }

                override fun onAdSkipped(t: AdShowController) {
                    super.onAdSkipped(t)
                    StatsHelper.end()
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            })
            .build()
            .show(activity)
    }
}
