package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.magic.MagicPreviewActicity
import org.greenrobot.eventbus.EventBus
import unnamed.AdContainer
import unnamed.AdShowController
import unnamed.ChannelConfigProvider
import unnamed.DeviceIdentityProvider
import unnamed.EventReporter2
import unnamed.EventTracker2
import unnamed.ExecInfo
import unnamed.IntentPageTagHelper
import unnamed.ReportEvent
import unnamed.StringDecoder
import unnamed.ToggleEvent
import unnamed.WallpaperStateEvent

class SettingSuccessfulDialog constructor(
        var activity: Activity,
        var sceneType: SetSuccessScene, var callback: CloseCallback? = null, var bean: ExecInfo? = null
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.layout_dialog_setting_callback

    private val popupView get() = this

    var closeState = 0  // 0 关闭时回调 close；1 已打开多壁纸，关闭时不回调

    override fun dismiss() {
        super.dismiss()
        if(closeState ==0){
            callback?.close()
        }
    }

    override fun onCreate() {
        super.onCreate()

        when (sceneType) {
            SetSuccessScene.CHARGE_ANIM -> {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        channelId = StringDecoder.decode(""),
                    pageName = StringDecoder.decode(""),
                    actionType = StringDecoder.decode(""),
                    fromScene = bean?.execId ?: "",
                    phoneNum = StringDecoder.decode("")
                    )
                )
            }

            SetSuccessScene.TEXT_LOCK -> {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        channelId = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        fromScene = bean?.execId ?: "",
                        portraitOrLandscape = IntentPageTagHelper.tagFor(activity).info,
                    )
                )
            }
            SetSuccessScene.MULTICLASS_WALLPAPER -> {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        channelId = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                    )
                )
            }
            else -> {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        channelId = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        fromScene = bean?.execId ?: "",
                        landmark = AppManager.getSex(),
                        categoryName = DetailPresenter.DetailLauncher.category?.name ?: "",
                        portraitOrLandscape = IntentPageTagHelper.tagFor(activity).info,
                        phoneNum = sceneType.info
                    )
                )
                val id = when (sceneType.code) {
                    0 -> {
                        DeviceIdentityProvider.getSecondaryId()
                    }
                    1 -> {
                        DeviceIdentityProvider.getTertiaryId()
                    }
                    3 -> {
                        DeviceIdentityProvider.getQuaternaryId()
                    }
                    7 -> {
                        DeviceIdentityProvider.getQuinaryId()
                    }
                    8 -> {
                        DeviceIdentityProvider.getPrimaryId()
                    }
                    else -> DeviceIdentityProvider.getDefaultId()
                }
                val event = ReportEvent(
                    execId = bean?.execId ?: "",
                    id, ChannelConfigProvider.getChannel()
                ).apply {
                    categoryId =
                        if (sceneType == SetSuccessScene.DYNAMIC_WALLPAPER || sceneType == SetSuccessScene.STATIC_WALLPAPER) (DetailPresenter.DetailLauncher.category?.id ?: "").toString() else if (sceneType == SetSuccessScene.MAGIC_WALLPAPER) MagicPreviewActicity.launcher.category?.code
                                ?: "" else if (sceneType == SetSuccessScene.GRAVITY_WALLPAPER) LandingPreviewActivity.launcher.category?.code
                                ?: "" else ""
                    firstDayFlag = AppManager.getFirstDayFlag().toString()
                    sex = AppManager.getSex().toString()
                }
                EventReporter2.report(event)
            }
        }

        try {

            when (sceneType) {
                SetSuccessScene.CHARGE_ANIM -> {
                    findViewById<ConstraintLayout>(R.id.llSetCallVoiceSwitch).visibility =
                        View.VISIBLE
                    popupView.findViewById<TextView>(R.id.tvVoiceHint).text =
                        StringDecoder.decode("")
                    updateVoiceSwitch(ChargeManager.isEnabled())
                    popupView.findViewById<TextView>(R.id.tvHint).visibility = View.VISIBLE
                    SpanUtils.with(popupView.findViewById(R.id.tvHint))
                        .append(StringDecoder.decode(""))
                        .setForegroundColor(
                            Color.parseColor(
                                StringDecoder.decode(
                                    ""
                                )
                            )
                        )
                        .append(StringDecoder.decode(""))
                        .setForegroundColor(
                            Color.parseColor(
                                StringDecoder.decode(
                                    ""
                                )
                            )
                        )
                        .append(StringDecoder.decode(""))
                        .setForegroundColor(
                            Color.parseColor(
                                StringDecoder.decode(
                                    ""
                                )
                            )
                        )
                        .create()
                }
                SetSuccessScene.TEXT_LOCK, SetSuccessScene.STATIC_WALLPAPER -> {
                    findViewById<ConstraintLayout>(R.id.llSetCallVoiceSwitch).visibility =
                        View.VISIBLE
                    popupView.findViewById<TextView>(R.id.tvVoiceHint).text =
                        StringDecoder.decode("")
                    updateVoiceSwitch(TextLockManager.isPromptDone())
                }
                SetSuccessScene.DYNAMIC_WALLPAPER -> {
                    findViewById<ConstraintLayout>(R.id.llSetCallVoiceSwitch).visibility =
                        View.VISIBLE
                    popupView.findViewById<TextView>(R.id.tvVoiceHint).text =
                        StringDecoder.decode("")
                    updateVoiceSwitch(!WallPaperModuleHelper.isTipEnabled())
                    findViewById<ConstraintLayout>(R.id.clMulti).visibility = View.VISIBLE
                }
                else -> {
                    findViewById<ConstraintLayout>(R.id.llSetCallVoiceSwitch).visibility =
                        View.GONE
                }
            }

            popupView.findViewById<TextView>(R.id.tvSetCallSure).setOnClickListener {
                onSureClick(this, it)
            }
            popupView.findViewById<FrameLayout>(R.id.flOpenVoice).setOnClickListener {
                onOpenVoiceClick(this, it)
            }
            popupView.findViewById<FrameLayout>(R.id.flCloseVoice).setOnClickListener {
                onCloseVoiceClick(this, it)
            }
            popupView.findViewById<ImageView>(R.id.imgSettingClose).setOnClickListener {
                onSettingCloseClick(this, it)
            }
            findViewById<TextView>(R.id.tvSetMulticlass).setOnClickListener {
                onMulticlassClick(this, it)
            }
            val adCode = when (sceneType) {
                SetSuccessScene.CHARGE_ANIM, SetSuccessScene.DYNAMIC_WALLPAPER, SetSuccessScene.WALLPAPER_3D -> StringDecoder.decode("")
                SetSuccessScene.TEXT_LOCK -> AdTag.AD_33032.adCode
                SetSuccessScene.MULTICLASS_WALLPAPER -> AdTag.AD_33034.adCode
                else -> StringDecoder.decode("")
            }
            val controller = AdShowController.AdShowControllerBuilder(
                adCode,
                StringDecoder.decode(""),
                AdType.FLOW
            ).forceShow().setContainer(AdContainer().apply { attach(popupView.findViewById<FrameLayout>(R.id.flAd)) }).build()
            controller.show(activity)
        } catch (e: Exception) {
        }
    }




    private fun onSureClick(view: SettingSuccessfulDialog, v: View) {
        when (view.sceneType) {
            SetSuccessScene.CHARGE_ANIM -> {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        channelId = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        blockName = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                    )
                )
            }
            SetSuccessScene.TEXT_LOCK -> {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        channelId = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        blockName = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                    )
                )
            }
            SetSuccessScene.MULTICLASS_WALLPAPER -> {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        channelId = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        blockName = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                    )
                )
            }
            else -> {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        channelId = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        blockName = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        phoneNum = view.sceneType.info
                    )
                )
            }
        }
        view.dismiss()
    }

    private fun onOpenVoiceClick(view: SettingSuccessfulDialog, v: View) {
        view.updateVoiceSwitch(true)
        when (view.sceneType) {
            SetSuccessScene.TEXT_LOCK -> {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        channelId = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        blockName = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                    )
                )
                TextLockManager.markPromptDone()
            }
            SetSuccessScene.CHARGE_ANIM -> {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        channelId = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        blockName = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                    )
                )
                ChargeManager.enableVideoAnim()
                EventBus.getDefault().post(ToggleEvent(true))
            }
            SetSuccessScene.DYNAMIC_WALLPAPER -> {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        channelId = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        blockName = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                    )
                )
                WallPaperModuleHelper.setDetain(false)
                EventBus.getDefault().post(WallpaperStateEvent())
            }
            else -> {
            }
        }
    }

    private fun onCloseVoiceClick(view: SettingSuccessfulDialog, v: View) {
        view.updateVoiceSwitch(false)
        when (view.sceneType) {
            SetSuccessScene.CHARGE_ANIM -> {
                ChargeManager.disableVideoAnim()
                EventBus.getDefault().post(ToggleEvent(false))
            }
            SetSuccessScene.DYNAMIC_WALLPAPER -> {
                WallPaperModuleHelper.setDetain(true)
                EventBus.getDefault().post(WallpaperStateEvent())
            }
            else -> {
            }
        }
    }

    private fun onSettingCloseClick(view: SettingSuccessfulDialog, v: View) {
        when (view.sceneType) {
            SetSuccessScene.CHARGE_ANIM -> {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        channelId = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        blockName = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                    )
                )
            }
            SetSuccessScene.TEXT_LOCK -> {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        channelId = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        blockName = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                    )
                )
            }
            SetSuccessScene.MULTICLASS_WALLPAPER -> {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        channelId = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        blockName = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                    )
                )
            }
            else -> {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        channelId = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        blockName = StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        phoneNum = view.sceneType.info
                    )
                )
            }
        }
        view.dismiss()
    }

    private fun onMulticlassClick(view: SettingSuccessfulDialog, v: View) {
        if (view.bean is WallPaperBean) {
            if (view.sceneType == SetSuccessScene.DYNAMIC_WALLPAPER) {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        channelId = StringDecoder.decode(""),
                    pageName = StringDecoder.decode(""),
                    blockName = StringDecoder.decode(""),
                    actionType = StringDecoder.decode("")
                    )
                )
                view.closeState = 1
                view.dismiss()
                MulticlassWallpaperAct.setDestroyCallback {
                    view.callback?.close()
                }
                MulticlassWallpaperAct.openMulticlass(view.activity, view.bean as WallPaperBean)
            }
        }
    }

    private fun updateVoiceSwitch(open: Boolean) {
        if (open) {
            findViewById<TextView>(R.id.tv21).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
            findViewById<TextView>(R.id.tv22).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.bg_common_button
                )
            )

            findViewById<ImageView>(R.id.img21).setImageResource(R.mipmap.ic_voice_close)
            findViewById<ImageView>(R.id.img22).setImageResource(R.mipmap.ic_voice_open_green)

            popupView.findViewById<FrameLayout>(R.id.flOpenVoice)
                .setBackgroundResource(R.drawable.bg_white_c12_s1_28d4cf)
            popupView.findViewById<FrameLayout>(R.id.flCloseVoice)
                .setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
        } else {
            findViewById<TextView>(R.id.tv21).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.bg_common_button
                )
            )
            findViewById<TextView>(R.id.tv22).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )

            findViewById<ImageView>(R.id.img21).setImageResource(R.mipmap.ic_voice_close_green)
            findViewById<ImageView>(R.id.img22).setImageResource(R.mipmap.ic_voice_open)

            popupView.findViewById<FrameLayout>(R.id.flOpenVoice)
                .setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
            popupView.findViewById<FrameLayout>(R.id.flCloseVoice)
                .setBackgroundResource(R.drawable.bg_white_c12_s1_28d4cf)
        }
    }

    fun interface CloseCallback {
        fun close()
    }

    interface CloseListener : CloseCallback
}
