package unnamed

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.dalritro.pipi.wallpaper.pet.PetAnimLottie
import java.io.File
import java.io.FileInputStream
import kotlin.math.abs
import kotlin.random.Random

/**
 * Walks a pet: picks a random spot inside its border, plays the walking animation facing that
 * way and moves there; on arrival it walks on to the next spot.
 */
class PetAnimHelper(private val target: PetAnimTarget) {
    private var moveAnimator: ValueAnimator? = null

    fun getMoveAnimator(): ValueAnimator? = moveAnimator

    fun startAnim() {
        moveAnimator?.cancel()
        val maxX = target.getBorderWidth() - target.getPetWidth()
        val maxY = target.getBorderHeight() - target.getPetHeight()
        if (maxX <= 0 || maxY <= 0) return
        val fromX = target.getCurX()
        val fromY = target.getCurY()
        val toX = Random.nextInt(maxX)
        val toY = Random.nextInt(maxY)
        val dx = toX - fromX
        val dy = toY - fromY
        playLottie(
            if (abs(dx) >= abs(dy)) (if (dx >= 0) PetAnimLottie.RIGHT_ANIM else PetAnimLottie.LEFT_ANIM)
            else (if (dy >= 0) PetAnimLottie.DOWN_ANIM else PetAnimLottie.UP_ANIM)
        )
        moveAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            // About 100 px a second.
            duration = (Math.hypot(dx.toDouble(), dy.toDouble()) * 10).toLong().coerceAtLeast(500)
            interpolator = LinearInterpolator()
            var cancelled = false
            addUpdateListener {
                val f = it.animatedValue as Float
                target.moveTo(fromX + (dx * f).toInt(), fromY + (dy * f).toInt())
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: android.animation.Animator) {
                    cancelled = true
                    target.getLottieView().pauseAnimation()
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (!cancelled) startAnim()
                }
            })
            start()
        }
    }

    private fun playLottie(lottie: PetAnimLottie) {
        val path = target.getLottiePath(lottie)
        if (path.isEmpty() || !File(path).exists()) return
        val view = target.getLottieView()
        LottieCompositionFactory.fromJsonInputStream(FileInputStream(path), path).addListener {
            view.setComposition(it)
            view.repeatCount = LottieDrawable.INFINITE
            view.playAnimation()
        }
    }
}
