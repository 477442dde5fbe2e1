/*
 * Shows a bottom popup that previews one sound and applies it to one or more sound slots, such as
 * charging, messaging apps, ringtone and alarm. The slots come from the sound bean and are shown
 * as a checkable list, backed by an ordered set that is never left empty by taps. A lazily created
 * MediaPlayer handles preview, and its state lives in two flags read by the play button. The Set
 * button goes straight to download when the user has VIP or has earned a reward in this dialog.
 * Otherwise it first offers a choice between a VIP purchase and a rewarded ad.
 */
package com.dalritro.pipi.wallpaper.sound.dialog

import android.app.Activity
import android.media.MediaPlayer
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.charge_theme.dialog_set.ChargeThemeSetDialog
import com.dalritro.pipi.wallpaper.charge_theme.dialog_set.SetType
import com.dalritro.pipi.wallpaper.databinding.DialogSoundSetBinding
import com.dalritro.pipi.wallpaper.databinding.LayoutItemSoundSetTypeBinding
import com.dalritro.pipi.wallpaper.sound.SoundSetGuideActivity
import com.dalritro.pipi.wallpaper.sound.SoundSettingHelper
import com.dalritro.pipi.wallpaper.sound.enums.SoundType
import com.dalritro.pipi.wallpaper.sound.list.SoundBean
import com.dalritro.pipi.wallpaper.vip.dialog.NewOpenVipDialog
import unnamed.AdListenerAdapter
import unnamed.AdShowController
import unnamed.DimenUtils
import unnamed.EventTracker2
import unnamed.PopupBuilder
import unnamed.SoundDownloadCallback
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.VipCallback
import unnamed.loadRoundedImage

/**
 * The popup must be shown through show(), which wraps it in a PopupBuilder; onShow binds the
 * views, so methods touching binding depend on onShow having run.
 */
class SoundSetDialog(
    private val activity: FragmentActivity,
    private val soundBean: SoundBean
) : BaseBottomPopupView(activity) {

    /**
     * Uses a linked set, so taps never add a slot twice and the joined description in onClickSet
     * follows the order in which slots were picked.
     */
    private val selectedTypes: MutableSet<SoundType> = linkedSetOf()
    /**
     * mapNotNull drops any name in the bean that SoundType.fromName does not recognise, so an
     * unknown slot name is neither listed nor selectable.
     */
    private val types: List<SoundType> = soundBean.types.mapNotNull { SoundType.fromName(it) }

    private lateinit var binding: DialogSoundSetBinding
    /**
     * Stays null until the first play tap; releasePlayer sets it back to null, so the next play
     * builds a new player.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var isPlaying = false
    private var isPrepared = false
    /**
     * Set only by a completed rewarded ad; it lasts for this dialog instance, so later Set taps
     * skip the unlock choice.
     */
    private var rewardUnlocked = false

    /**
     * Pre-selects the first known slot so a download has a target; with no known slots the set
     * stays empty, and downloadSelectedTypes then shows its toast.
     */
    init {
        if (types.isNotEmpty()) {
            selectedTypes.add(types.first())
        }
    }

    companion object {
        fun show(activity: FragmentActivity, bean: SoundBean) {
            PopupBuilder.Builder(activity)
                .asCustom(SoundSetDialog(activity, bean))
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_sound_set

    override fun onShow() {
        super.onShow()
        trackEvent("", StringDecoder.decode(""))
        // Must run before the click listeners below, because they and the playback callbacks all
        // read binding.
        binding = DialogSoundSetBinding.bind(findViewById(R.id.csl_sound_set_root))

        soundBean.thumbUrl
        binding.ivThumb.loadRoundedImage(soundBean.thumbUrl.trim(), DimenUtils.dp(10, activity))
        binding.btnSet.setOnClickListener { onClickSet() }
        binding.tvName.text = soundBean.name
        binding.tvDes.text = soundBean.des
        setupTypeList()
        initPlayerViews()
        binding.btnPlay.setOnClickListener { togglePlayback() }
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    private fun setupTypeList() {
        binding.typeList.linear()
            .divider {
                setDivider(DimenUtils.dp(8, activity))
                orientation = DividerOrientation.VERTICAL
            }
            .setup {
                addType<SoundType>(R.layout.layout_item_sound_set_type)
                // Toggles the tapped slot but refuses to remove the last selected one, so the set
                // stays non-empty; notifyItemChanged then reruns onBind, which redraws the check
                // from selectedTypes.
                R.id.ll_type.onClick {
                    val type: SoundType = getModel()
                    if (selectedTypes.contains(type)) {
                        if (selectedTypes.size > 1) {
                            selectedTypes.remove(type)
                        }else{
                            ToastHelper.show(StringDecoder.decode(""))
                        }
                    } else {
                        selectedTypes.add(type)
                    }
                    notifyItemChanged(adapterPosition)
                    initPlayerViews()
                }
                // The check state is read from selectedTypes on every bind rather than stored on
                // the item, so the set is the single source of truth.
                onBind {
                    val type: SoundType = getModel()
                    val viewBinding = LayoutItemSoundSetTypeBinding.bind(itemView)
                    viewBinding.tvTypeName.text = type.typeName
                    viewBinding.ivIcon.setImageResource(getTypeIconRes(type))
                    viewBinding.ivCheck.isSelected = selectedTypes.contains(type)
                }
            }
            .models = types
    }

    private fun togglePlayback() {
        if (isPlaying) {
            pausePlayback()
        } else {
            startPlayback()
        }
    }

    /**
     * The first tap creates the player and calls prepareAsync, and the prepared listener starts
     * playback. A tap that comes while preparation is still pending does nothing, because
     * isPrepared is still false.
     */
    private fun startPlayback() {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        val existing = mediaPlayer
        if (existing == null) {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(soundBean.resourceUrl)
                setOnPreparedListener {
                    this@SoundSetDialog.isPrepared = true
                    start()
                    this@SoundSetDialog.isPlaying = true
                    updatePlayButton()
                }
                // Rewinds and pauses at the end so the next tap on play restarts the sound from
                // the beginning through the prepared branch.
                setOnCompletionListener {
                    this@SoundSetDialog.isPlaying = false
                    updatePlayButton()
                    mediaPlayer?.seekTo(0)
                    mediaPlayer?.pause()
                }
                prepareAsync()
            }
        } else if (isPrepared) {
            existing.start()
            isPlaying = true
            updatePlayButton()
        }
    }

    private fun pausePlayback() {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        // pause is only called while the player reports it is playing, yet the flag and button are
        // reset in every case.
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        isPlaying = false
        updatePlayButton()
    }

    private fun initPlayerViews() {
    }

    private fun updatePlayButton() {
        binding.btnPlay.isSelected = isPlaying
    }

    /**
     * Runs from onDestroy; clearing both flags lets a later startPlayback treat the player as
     * absent and prepare a new one.
     */
    private fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
        isPlaying = false
        isPrepared = false
    }

    private fun onClickSet() {
        val selectedDesc = selectedTypes.joinToString(StringDecoder.decode("")) { it.typeName }
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), selectedDesc)
        // Either condition skips the unlock dialog; otherwise ChargeThemeSetDialog reports the
        // user's choice as a SetType.
        if (AppManager.hasAnyVip() || rewardUnlocked) {
            downloadSelectedTypes()
        } else {
            trackPageEvent("", StringDecoder.decode(""))
            ChargeThemeSetDialog.show(activity, true) { type ->
                when (type) {
                    SetType.vipUnlock -> {
                        trackPageEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        EventHelper().let {
                            showVipDialog(activity, it) { state ->
                                if (state == 1 || state == 3) {
                                    //开通或者取消
                                    downloadSelectedTypes()
                                }
                            }
                        }
                    }

                    SetType.watchAd -> {
                        trackPageEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        // Downloading in this branch happens in onRewarded; closing or failing the
                        // ad only dismisses the progress.
                        showRewardAd(activity)
                    }

                    SetType.cancel -> {
                        trackPageEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Starts one setSoundByType call per selected slot and counts the results in the closure.
     * onDownloadResult runs once, when the last callback arrives. For example, with three slots,
     * two successes and one failure, the third callback sees 2 + 1 == 3 and reports a partial
     * result.
     */
    private fun downloadSelectedTypes() {
        if (selectedTypes.isEmpty()) {
            ToastHelper.show(StringDecoder.decode(""))
            return
        }
        val total = selectedTypes.size
        var success = 0
        var failed = 0
        val failedNames = mutableListOf<String>()
        selectedTypes.forEach { type ->
            SoundSettingHelper.setSoundByType(
                binding.root.context,
                type,
                soundBean.resourceUrl,
                soundBean.name,
                object : SoundDownloadCallback {
                    override fun onResult(ok: Boolean, id: String) {
                        if (ok) success++ else {
                            failed++
                            failedNames.add(type.typeName)
                        }
                        if (success + failed == total) {
                            onDownloadResult(success, failed, failedNames)
                        }
                    }
                }
            )
        }
    }

    /**
     * Chooses among three messages: all succeeded (with the count only when more than one
     * succeeded), all failed, or mixed (with both counts). Whatever the outcome, it then opens the
     * guide when the wallpaper helper says setup is not complete.
     */
    private fun onDownloadResult(success: Int, failed: Int, failedNames: List<String>) {
        if (failed == 0) {
            trackPageEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            if (success > 1) {
                ToastHelper.show(
                    StringDecoder.decode("") + success + StringDecoder.decode("")
                )
            } else {
                ToastHelper.show(StringDecoder.decode(""))
            }
        } else if (success == 0) {
            ToastHelper.show(StringDecoder.decode(""))
        } else {
            trackPageEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            ToastHelper.show(
                StringDecoder.decode("") + success + StringDecoder.decode("") +
                    failed + StringDecoder.decode("")
            )
        }
        if (!SoundSetGuideActivity.wallpaperHelper.isFullySet(context)) {
            SoundSetGuideActivity.wallpaperHelper.openGuide(context)
        }
    }

    private fun showRewardAd(activity: Activity) {
        // The progress shown here is dismissed only in onAdFailed and onAdClosed.
        AppManager.showProgress(msg = StringDecoder.decode(""), showType = 1)
        val adController = AdShowController.AdShowControllerBuilder(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            AdType.MOTIVATIONAL
        ).forceShow().setListener(object : AdListenerAdapter() {
            override fun onAdShow(controller: AdShowController) {
                EventTracker2.report(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        "", StringDecoder.decode(""), soundBean.name
                    )
                )
            }

            override fun onAdFailed(controller: AdShowController) {
                AppManager.dismissProgress()
                ToastUtils.showShort(StringDecoder.decode(""))
            }

            override fun onAdClosed(controller: AdShowController) {
                AppManager.dismissProgress()
            }

            // The flag is set before downloading, so a later Set tap downloads directly without
            // showing another ad.
            override fun onRewarded(controller: AdShowController) {
                rewardUnlocked = true
                EventTracker2.report(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""), soundBean.name
                    )
                )
                downloadSelectedTypes()
            }
        }).build()
        adController.show(activity)
    }

    /**
     * 会员弹窗
     */
    private fun showVipDialog(activity: Activity, eventHelper: EventHelper, call: ((type: Int) -> Unit)) {
        // setCancelable(false) keeps the VIP popup from being dismissed from outside. The result
        // then reaches the caller only through the VipCallback codes: 1 success, 2 failed, 3
        // cancelled, 4 denied.
        val builder = PopupBuilder.Builder(activity)
            .setCancelable(false)
        val vipDialog = NewOpenVipDialog.Builder(activity)
        vipDialog.setEventHelper(eventHelper)
        vipDialog.setCallback(object : VipCallback {
            override fun onSuccess() {
                call.invoke(1)
            }

            override fun onCancelled() {
                call.invoke(3)
            }

            override fun onDenied() {
                call.invoke(4)
            }

            override fun onFailed() {
                call.invoke(2)
            }
        })
        builder.asCustom(vipDialog.build()).show()
    }

    /**
     * Supplies the row icon for onBind, with one mipmap per slot type.
     */
    private fun getTypeIconRes(type: SoundType): Int = when (type) {
        SoundType.charging -> R.mipmap.ic_sound_type_charging
        SoundType.chargeDisconnect -> R.mipmap.ic_sound_type_charge_disconnect
        SoundType.wechat -> R.mipmap.ic_sound_type_wechat
        SoundType.qq -> R.mipmap.ic_sound_type_qq
        SoundType.ringtone -> R.mipmap.ic_sound_type_ringtone
        SoundType.alarm -> R.mipmap.ic_sound_type_alarm
    }

    /**
     * Reports an event tagged with the sound name; a null extra is sent as an empty remark.
     */
    fun trackEvent(btnText: String, des: String, extra: String? = null) {
        EventTracker2.report(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                btnText, des, contentName = soundBean.name, remark = extra ?: ""
            )
        )
    }

    /**
     * Same report as trackEvent but without a remark field.
     */
    private fun trackPageEvent(btnText: String, des: String, extra: String? = null) {
        EventTracker2.report(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                btnText, des, contentName = soundBean.name
            )
        )
    }

    override fun dismiss() {
        super.dismiss()
    }
}
