package com.dalritro.pipi.wallpaper.sound

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.entity.LocalMedia
import com.noober.background.drawable.DrawableCreator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseVBActivity
import com.dalritro.pipi.wallpaper.databinding.ActivitySoundSetGuideBinding
import com.dalritro.pipi.wallpaper.sound.wp.SoundWpService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.RomUtils
import unnamed.EventTracker2
import com.luck.picture.lib.config.SelectMimeType
import unnamed.MediaPathProvider
import unnamed.PictureSelectionCallback
import unnamed.PictureSelector
import unnamed.StringDecoder
import unnamed.ToastHelper

class SoundSetGuideActivity :
    BaseVBActivity<ActivitySoundSetGuideBinding, ViewModel>() {

    companion object WallpaperHelper {
        val wallpaperHelper get() = WallpaperHelper
        /**
         * 启动音效设置引导页
         */
        fun openGuide(context: Context) {
            context.startActivity(Intent(context, SoundSetGuideActivity::class.java))
        }

        fun isFullySet(context: Context): Boolean {
            val notifMgr = NotificationSoundMgr.isNotificationListenerEnabled(context)
            val wallpaperSet = isCurrentWallpaper(context)
            return notifMgr && wallpaperSet
        }

        private fun isCurrentWallpaper(context: Context): Boolean {
            val wm = WallpaperManager.getInstance(context)
            return wm?.wallpaperInfo?.packageName == context.packageName
        }
    }

    lateinit var enabledDrawable: Drawable
    lateinit var disabledDrawable: Drawable

    var soundSetPending = false
    var notificationSetPending = false

    override fun initView(savedInstanceState: Bundle?) {
        reportEvent("", StringDecoder.decode(""))

        binding.ivBtnBack.setOnClickListener { onCloseClick(it) }
        binding.tvBtnReset.setOnClickListener { resetAllSounds(it) }

        enabledDrawable = DrawableCreator.Builder()
            .setSolidColor(Color.parseColor(StringDecoder.decode("")))
            .setCornersRadius(100f)
            .build()
        disabledDrawable = DrawableCreator.Builder()
            .setSolidColor(Color.parseColor(StringDecoder.decode("")))
            .setCornersRadius(100f)
            .build()

        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                refreshState()
                scheduleDelayedCheck()
            }
        })
    }

    // ========== 状态刷新 ==========

    private fun scheduleDelayedCheck() {
        if (!RomUtils.isVivo()) return
        lifecycleScope.launch {
            delay(1500)
            refreshState()
        }
    }

    private fun refreshState() {
        val charge = NotificationSoundMgr.isNotificationListenerEnabled(this)
        val wp = isCurrentWallpaper(this)

        if (soundSetPending && wp) {
            soundSetPending = false
            reportEvent(StringDecoder.decode(""),
                StringDecoder.decode(""))
        }
        if (notificationSetPending && charge) {
            notificationSetPending = false
            reportEvent(StringDecoder.decode(""),
                StringDecoder.decode(""))
        }
        // 两项都设置完成 → 顶部图标变成成功样式
        if (charge && wp) {
            binding.ivHeadImg.setImageResource(R.mipmap.img_activity_sound_set_guide_success)
            binding.tvTip.visibility = View.GONE
            binding.ivOneLastStep.visibility = View.GONE
        }
        updateChargeItem(charge)
        updateNotificationItem(wp)
    }

    private fun updateChargeItem(enabled: Boolean) {
        binding.tvBtnNotification.apply {
            background = if (enabled) enabledDrawable else disabledDrawable
            text = StringDecoder.decode(if (enabled) "" else "")
            if (!enabled) {
                binding.tvBtnNotification.setOnClickListener { onNotificationSetClick(it) }
            }
        }
    }

    private fun updateNotificationItem(enabled: Boolean) {
        binding.tvBtnSetWp.apply {
            background = if (enabled) enabledDrawable else disabledDrawable
            text = StringDecoder.decode(if (enabled) "" else "")
            if (!enabled) {
                binding.tvBtnSetWp.setOnClickListener { onSoundSetClick(it) }
            }
        }
    }

    // ========== 事件处理 ==========

    private fun resetAllSounds(view: View) {
        ChargeSoundMgr.resetAllSounds()
        NotificationSoundMgr.resetAllSounds()
        ToastHelper.show(StringDecoder.decode(""))
    }

    private fun onSoundSetClick(view: View) {
        reportEvent(StringDecoder.decode(""),
            StringDecoder.decode(""))
        soundSetPending = true

        requestSoundPicker()
    }

    private fun onNotificationSetClick(view: View) {
        reportEvent(StringDecoder.decode(""),
            StringDecoder.decode(""))
        notificationSetPending = true
        NotificationSoundMgr.openSoundSettings(this)
    }

    private fun onCloseClick(view: View) {
        reportEvent(StringDecoder.decode(""),
            StringDecoder.decode(""))
        finish()
    }

    /**
     * 打开音频选择器
     */
    private fun requestSoundPicker() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofAudio())
            .setSelectionMode(1)
            .isPreviewImage(false)
            .isDisplayCamera(true)
            .setSelectMaxFileSize(20480)
            .setMaxSelectNum(1)
            .setImageEngine(MediaPathProvider.getSelectionCache())
            .forResult(object : PictureSelectionCallback<LocalMedia> {
                override fun onResult(list: ArrayList<LocalMedia>?) {
                    if (list.isNullOrEmpty()) return
                    val selectedMedia = list.first()
                    val mediaPath =
                        selectedMedia.realPath ?: selectedMedia.path ?: selectedMedia.availablePath
                    if (mediaPath.isNullOrEmpty()) {
                        ToastHelper.show(StringDecoder.decode(""))
                        return
                    }
                    SoundWpService.cacheImageAndSetWallpaper(this@SoundSetGuideActivity, mediaPath)
                }

                override fun onCancel() {}
            })
    }

    fun reportEvent(event: String, eventValue: String) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                event, eventValue
            )
        )
    }
}
