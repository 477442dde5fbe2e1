package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dalritro.pipi.wallpaper.charge.ChargeAnimType
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import java.lang.ref.WeakReference

/**
 * The Lottie charging animation: the saved theme's background, its animation looping, and its
 * charge text with the battery level.
 */
class LottieChargeAnim : ChargeView {
    private var rootRef: WeakReference<ViewGroup>? = null
    private var lottieView: LottieAnimationView? = null
    private var levelView: TextView? = null

    override fun getStyleType(): ChargeAnimType = ChargeAnimType.LOTTIE

    override fun createView(context: Context): ViewGroup {
        val bean = ChargeManager.getAnimBean()
        val root = FrameLayout(context).apply { setBackgroundColor(Color.BLACK) }
        val bg = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        root.addView(bg, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (!bean?.bgUrl.isNullOrEmpty()) ImageLoader.with(context).load(bean?.bgUrl).into(bg)
        val lottie = LottieAnimationView(context).apply { repeatCount = LottieDrawable.INFINITE }
        root.addView(lottie, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val text = TextView(context).apply { setTextColor(Color.WHITE); textSize = 28f; gravity = Gravity.CENTER }
        root.addView(text, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM).apply { bottomMargin = 160 })
        rootRef = WeakReference(root)
        lottieView = lottie
        levelView = text
        onAttach(context)
        return root
    }

    override fun onAttach(context: Context) {
        val path = ChargeManager.getAnimBean()?.lottieJsonUrl
        if (path.isNullOrEmpty()) return
        LottieCompositionFactory.fromAsset(context, path).addListener { composition ->
            lottieView?.setComposition(composition)
            lottieView?.playAnimation()
        }
    }

    override fun getRootView(): ViewGroup? = rootRef?.get()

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
        rootRef?.clear()
        rootRef = null
    }
}
