package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import unnamed.LottieCompositionFactory
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.utils.CustomAvatarEnum
import com.dalritro.pipi.wallpaper.widget_new.utils.DesktopAudioAvatarEnum
import com.dalritro.pipi.wallpaper.widget_new.utils.SpecialEffects
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

object DesktopAudioWidgetHelper {
    @JvmField
    val dailyCountKey: String = StringDecoder.decode("")

    private fun setupEffectAnimationForWindow(lottieView: com.airbnb.lottie.LottieAnimationView, effect: SpecialEffects, composition: com.airbnb.lottie.LottieComposition) {
        lottieView.setImageAssetsFolder(StringDecoder.decode("") + effect.folderName + StringDecoder.decode(""))
        lottieView.setComposition(composition)
        lottieView.setProgress(0f)
        lottieView.playAnimation()
    }

    // The stored value is "<count>-<timestamp>"; the count only applies on the day it was saved.
    fun getTodayCount(): Int {
        val data = AppPreferences.getPrefs().getString(dailyCountKey)
        val parts = data.split(StringDecoder.decode(""))
        if (parts.size >= 2) {
            val count = parts[0].toIntOrNull()
            val timestamp = parts[1].toLongOrNull()
            if (timestamp != null && TimeUtils.isToday(timestamp) && count != null) {
                return count
            }
        }
        return 0
    }

    fun playSpecialEffect(context: Context, effectContainer: View, effectName: String) {
        var effect: SpecialEffects? = null
        for (e in SpecialEffects.values()) {
            if (e.effectName == effectName) {
                effect = e
                break
            }
        }
        if (effect == null) {
            return
        }

        effectContainer.visibility = View.VISIBLE
        val lottieView = effectContainer.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.animationView)
        val foundEffect: SpecialEffects = effect
        LottieCompositionFactory.fromAsset(context, StringDecoder.decode("") + effect.folderName + StringDecoder.decode("")).addListener { composition ->
            setupEffectAnimation(lottieView, foundEffect, composition)
        }

        lottieView.addAnimatorListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator?) = Unit
            override fun onAnimationEnd(animation: android.animation.Animator?) = effectContainer.setVisibility(8)
            override fun onAnimationCancel(animation: android.animation.Animator?) = Unit
            override fun onAnimationRepeat(animation: android.animation.Animator?) = Unit
        })
    }

    private fun showSpecialEffect(context: Context, effectName: String) {
        var effect: SpecialEffects? = null
        for (e in SpecialEffects.values()) {
            if (e.effectName == effectName) {
                effect = e
                break
            }
        }
        if (effect == null) {
            return
        }

        val windowManager = context.getSystemService(StringDecoder.decode("")) as WindowManager
        val layoutParams = WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= 26) 2038 else 2002
            flags = 2951080
            format = 1
            width = ScreenUtils.getScreenWidth()
            height = ScreenUtils.getScreenHeight()
            gravity = 8388659
            x = 0
            y = 0
        }

        val view = LayoutInflater.from(context).inflate(R.layout.layout_widget_special_effects, null)
        val lottieView = view.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.animationView)

        val foundEffect: SpecialEffects = effect
        LottieCompositionFactory.fromAsset(context, StringDecoder.decode("") + effect.folderName + StringDecoder.decode("")).addListener { composition ->
            setupEffectAnimationForWindow(lottieView, foundEffect, composition)
        }

        // Once the animation finishes, the overlay window is taken down again.
        lottieView.addAnimatorListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationEnd(animation: android.animation.Animator?) {
                view.setVisibility(8)
                windowManager.removeView(view)
            }
            override fun onAnimationRepeat(animation: android.animation.Animator?) = Unit
            override fun onAnimationCancel(animation: android.animation.Animator?) = Unit
            override fun onAnimationStart(animation: android.animation.Animator?) = Unit
        })

        windowManager.addView(view, layoutParams)
    }

    fun loadAvatar(avatarView: android.widget.ImageView, avatar: DesktopAudioAvatarBean) {
        if (avatar.filePath.length > 0) {
            WidgetUtils.setImageFromPath(avatar.filePath, avatarView)
            return
        }

        if (avatar.resName.length > 0) {
            val resAvatar = findAvatarByResName(avatar.resName)
            if (resAvatar != null) {
                avatarView.setImageResource(resAvatar.resId)
            }
            return
        }

        avatarView.setImageDrawable(null)
    }

    fun requestOverlayAndShowMessage(context: Context, setting: EditConfig.DesktopAudioSetting) {
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    DesktopAudioWidgetHelper.showAudioMessageWindow(context, setting)
                }

                override fun onDenied() {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            })
        } else {
            DesktopAudioWidgetHelper.showAudioMessageWindow(context, setting)
        }
    }

    private fun setupEffectAnimation(lottieView: com.airbnb.lottie.LottieAnimationView, effect: SpecialEffects, composition: com.airbnb.lottie.LottieComposition) {
        lottieView.setImageAssetsFolder(StringDecoder.decode("") + effect.folderName + StringDecoder.decode(""))
        lottieView.setComposition(composition)
        lottieView.setProgress(0f)
        lottieView.playAnimation()
    }

    fun requestOverlayAndShowEffect(context: Context, effectName: String) {
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    DesktopAudioWidgetHelper.showSpecialEffect(context, effectName)
                }

                override fun onDenied() {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            })
        } else {
            DesktopAudioWidgetHelper.showSpecialEffect(context, effectName)
        }
    }

    private fun showAudioMessageWindow(context: Context, setting: EditConfig.DesktopAudioSetting) {
        val windowManager = context.getSystemService(StringDecoder.decode("")) as WindowManager
        val layoutParams = WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= 26) 2038 else 2002
            flags = 2951080
            windowAnimations = android.R.style.Animation_Translucent
            format = 1
            width = ScreenUtils.getScreenWidth()
            height = context.getDimensionPixelSize2(R.dimen.gkafdm)
            gravity = 8388659
            x = 0
            y = context.getDimensionPixelSize2(R.dimen.xf9o)
        }

        val view = LayoutInflater.from(context).inflate(R.layout.layout_widget_desktop_audio_message, null)
        val avatarImage = view.findViewById<android.widget.ImageView>(R.id.ivAvatar)
        val componentText = view.findViewById<android.widget.TextView>(R.id.tvComponentText)
        val messageText = view.findViewById<android.widget.TextView>(R.id.tvMessageText)

        loadAvatar(avatarImage, setting.avatar)
        componentText.text = setting.componentText
        messageText.text = setting.messageText
        windowManager.addView(view, layoutParams)
        // The message overlay is removed again after three seconds.
        Handler(Looper.getMainLooper()).postDelayed({
            DesktopAudioWidgetHelper.removeWindowView(windowManager, view)
        }, 3000L)
    }

    fun incrementTodayCount(): Int {
        val newCount = getTodayCount() + 1
        AppPreferences.getPrefs().put(dailyCountKey, "$newCount-${System.currentTimeMillis()}")
        return newCount
    }

    fun getDefaultEffects(): List<SpecialEffects> {
        return listOf(SpecialEffects.Buddha, SpecialEffects.Knock_Woodenfish, SpecialEffects.Purse)
    }

    fun findAvatarByResName(resName: String): DesktopAudioAvatarEnum? {
        for (avatar in DesktopAudioAvatarEnum.values()) {
            if (avatar.resName == resName) {
                return avatar
            }
        }
        return null
    }

    fun findCustomAvatarByResName(resName: String): CustomAvatarEnum? {
        for (avatar in CustomAvatarEnum.values()) {
            if (avatar.resName == resName) {
                return avatar
            }
        }
        return null
    }

    private fun removeWindowView(windowManager: WindowManager, view: View) {
        windowManager.removeView(view)
    }

}
