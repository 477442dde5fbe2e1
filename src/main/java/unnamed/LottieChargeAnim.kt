package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.dalritro.pipi.wallpaper.charge.ChargeAnimType
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import java.lang.ref.WeakReference

/** The charging theme style (ChargeManager.getAnimBean): its background, its Lottie animation and its text with the battery level. */
class LottieChargeAnim : ChargeView {
    private var rootViewRef: WeakReference<ViewGroup>? = null
    private var lottieView: LottieAnimationView? = null
    private var levelView: TextView? = null

    override fun getStyleType(): ChargeAnimType = ChargeAnimType.LOTTIE

    override fun createView(context: Context): ViewGroup {
        val bean = ChargeManager.getAnimBean()
        val root = FrameLayout(context).apply { setBackgroundColor(Color.BLACK) }
        val match = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val background = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        root.addView(background, match)
        if (!bean?.bgUrl.isNullOrEmpty()) Glide.with(context).load(bean?.bgUrl).into(background)
        val lottie = LottieAnimationView(context).apply { repeatCount = -1 }
        root.addView(lottie, match)
        val level = TextView(context).apply {
            setTextColor(Color.WHITE)
            textSize = 28f
            gravity = Gravity.CENTER
        }
        root.addView(level, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        rootViewRef = WeakReference(root)
        lottieView = lottie
        levelView = level
        onAttach(context)
        return root
    }

    override fun onAttach(context: Context) {
        val url = ChargeManager.getAnimBean()?.lottieJsonUrl
        if (url.isNullOrEmpty()) return
        LottieCompositionFactory.fromUrl(context, url).addListener { composition ->
            lottieView?.apply {
                setComposition(composition)
                playAnimation()
            }
        }
    }

    override fun getRootView(): ViewGroup? = rootViewRef?.get()

    override fun updateBatteryInfo(level: Int) {
        levelView?.text = (ChargeManager.getAnimBean()?.chargeText ?: "") + level + "%"
    }

    override fun pause() {
        lottieView?.pauseAnimation()
    }

    override fun release() {
        lottieView?.cancelAnimation()
        lottieView = null
        levelView = null
        rootViewRef?.clear()
        rootViewRef = null
    }
}
