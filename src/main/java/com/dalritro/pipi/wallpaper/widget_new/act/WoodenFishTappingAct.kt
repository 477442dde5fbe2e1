package com.dalritro.pipi.wallpaper.widget_new.act

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound
import kotlinx.android.synthetic.main.activity_woodenfish_tapping.*
import unnamed.EventTracker2
import unnamed.SoundPlayer
import unnamed.StringDecoder

class WoodenFishTappingAct : BaseActivity() {
    private var tapCount = 0
    private val soundPlayer = SoundPlayer()

    private var type = woodenFish22Type
    private var widgetCode: String = ""
    private var sound: WoodenFishSound = WoodenFishSound.Crisp
    private var text: String = StringDecoder.decode("")


    companion object IntentLauncher {
        @JvmField
        val woodenFish22Type: String = StringDecoder.decode("")
        @JvmField
        val woodenFish42Type: String = StringDecoder.decode("")

        @JvmField
        val extraKeyType: String = StringDecoder.decode("")
        @JvmField
        val extraKeyCode: String = StringDecoder.decode("")
        @JvmField
        val extraKeySound: String = StringDecoder.decode("")
        @JvmField
        val extraKeyText: String = StringDecoder.decode("")

        fun start(context: Context, code: String, sound: String, text: String) {
            val intent = Intent(context, WoodenFishTappingAct::class.java)
            intent.putExtra(extraKeyType, woodenFish22Type)
            intent.putExtra(extraKeyCode, code)
            intent.putExtra(extraKeySound, sound)
            intent.putExtra(extraKeyText, text)
            context.startActivity(intent)
        }

        fun createIntent(context: Context, code: String, sound: String, text: String): Intent {
            val intent = Intent(context, WoodenFishTappingAct::class.java)
            intent.putExtra(extraKeyType, woodenFish42Type)
            intent.putExtra(extraKeyCode, code)
            intent.putExtra(extraKeySound, sound)
            intent.putExtra(extraKeyText, text)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }


    private fun updateBackground() {
        if (widgetCode == WidgetType.Creativity_WoodenFish2_22.code
            || widgetCode == WidgetType.Creativity_WoodenFish2_42.code) {
            container.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            ivWoodenFish.setImageResource(R.mipmap.img_widget_wooden_fish2_22_1)
        } else {
            container.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            ivWoodenFish.setImageResource(R.mipmap.img_widget_wooden_fish_22_1)
        }
    }

    private fun showWaves() {
        val wave = View(this)
        wave.setBackgroundResource(R.drawable.bg_woodenfish_tapping_waves)

        val size = getDimensionPixelSize2(R.dimen.pipi_dp_460)

        wave.layoutParams = FrameLayout.LayoutParams(size, size).apply {
            gravity = Gravity.CENTER
        }

        flWavesContainer.addView(wave)

        // 动画参数
        val alphaAnim = ObjectAnimator.ofFloat(wave, StringDecoder.decode(""), 1f, 0f)

        val scaleXAnim = ObjectAnimator.ofFloat(wave, StringDecoder.decode(""), 0f, 1f)
        val scaleYAnim = ObjectAnimator.ofFloat(wave, StringDecoder.decode(""), 0f, 1f)

        val animSet = AnimatorSet().apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(scaleXAnim, scaleYAnim, alphaAnim)
        }

        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                flWavesContainer.removeView(wave)
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })

        animSet.start()
    }

    private fun showFloatingText() {
        val floatingText = AppCompatTextView(this)

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
        floatingText.layoutParams = params
        floatingText.text = text
        floatingText.setTextColor(Color.parseColor(StringDecoder.decode("")))
        floatingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)

        flWoodenFishText.addView(floatingText)

        val translateY = ObjectAnimator.ofFloat(
            floatingText,
            StringDecoder.decode(""),
            0f,
            -flWoodenFishText.height * 1f
        )

        val fadeOut = ObjectAnimator.ofFloat(floatingText, StringDecoder.decode(""), 1f, 0f)

        val animatorSet = AnimatorSet().apply {
            duration = 300
            startDelay = 150
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(translateY, fadeOut)
        }

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                flWoodenFishText.removeView(floatingText)
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })

        animatorSet.start()
    }

    private fun onWoodenFishClick(act: WoodenFishTappingAct, view: View) {
        act.soundPlayer.play(act, act.sound)

        val animScale = AnimationUtils.loadAnimation(act, R.anim.widget_creativity_wooden_fish_scale)
        act.flWoodenFish.startAnimation(animScale)

        act.showWaves()

        act.showFloatingText()

        act.tapCount++
    }

    private fun closeOnClick(act: WoodenFishTappingAct, view: View) {
        act.finish()
    }

    override fun initTitle() {
        super.initTitle()

        this.ivClose.setOnClickListener { view -> closeOnClick(this, view) }

        this.flWoodenFish.setOnClickListener { view -> onWoodenFishClick(this, view) }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_woodenfish_tapping
    }


    private fun readIntent(intent: Intent) {
        val type = intent.getStringExtra(extraKeyType) ?: ""
        val code = intent.getStringExtra(extraKeyCode) ?: ""
        val sound = intent.getStringExtra(extraKeySound) ?: ""
        val text = intent.getStringExtra(extraKeyText) ?: ""

        this.type = type
        this.widgetCode = code
        this.sound = WoodenFishSound.values().find { it.soundName == sound }
            ?: WoodenFishSound.Crisp
        this.text = text

        updateBackground()
    }

    override fun initWidgets() {
        val intent = intent
        readIntent(intent)

        // report opening of the page
        EventTracker2.report(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                typeName = if (this.type == woodenFish22Type) StringDecoder.decode("") else
                    if (this.type == woodenFish42Type) StringDecoder.decode("") else "",
                code = widgetCode
            )
        )
    }


    // report leaving of the page together with the tap count
    override fun onDestroy() {
        EventTracker2.report(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = tapCount.toString(),
                typeName = if (this.type == woodenFish22Type) StringDecoder.decode("") else
                    if (this.type == woodenFish42Type) StringDecoder.decode("") else "",
                code = widgetCode
            )
        )
        super.onDestroy()
    }

}
