package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.airbnb.lottie.LottieCompositionFactory
import com.dalritro.pipi.wallpaper.pet.PetAnimLottie
import java.io.File
import java.io.FileInputStream
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.random.Random

/**
 * Walks a pet about its bounds: it picks a spot at random, plays the walking animation of the way it
 * heads (left, right, up or down) and moves there at an even pace, then picks the next spot.
 */
class PetAnimHelper(private val target: PetAnimTarget, private val random: Random = Random.Default) {
    private var moveAnimator: ValueAnimator? = null

    fun getMoveAnimator(): ValueAnimator? = moveAnimator

    fun startAnim() {
        moveAnimator?.cancel()
        val maxX = (target.getBorderWidth() - target.getPetWidth()).coerceAtLeast(0)
        val maxY = (target.getBorderHeight() - target.getPetHeight()).coerceAtLeast(0)
        val fromX = target.getCurX()
        val fromY = target.getCurY()
        val toX = random.nextInt(maxX + 1)
        val toY = random.nextInt(maxY + 1)
        playLottie(directionOf(toX - fromX, toY - fromY))
        val millis = (hypot((toX - fromX).toDouble(), (toY - fromY).toDouble()) / PIXELS_PER_SECOND * 1000).toLong()
        moveAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = millis.coerceAtLeast(MIN_MILLIS)
            interpolator = LinearInterpolator()
            addUpdateListener {
                val f = it.animatedValue as Float
                target.moveTo(fromX + ((toX - fromX) * f).toInt(), fromY + ((toY - fromY) * f).toInt())
            }
            addListener(object : AnimatorListenerAdapter() {
                private var cancelled = false
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) startAnim()
                }
            })
            start()
        }
    }

    private fun playLottie(lottie: PetAnimLottie) {
        val file = File(target.getLottiePath(lottie))
        if (!file.isFile) return
        LottieCompositionFactory.fromJsonInputStream(FileInputStream(file), file.path).addListener { composition ->
            target.getLottieView().apply {
                setComposition(composition)
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            }
        }
    }

    companion object {
        private const val PIXELS_PER_SECOND = 120.0
        private const val MIN_MILLIS = 500L

        /** The walking animation for a step of dx, dy: the larger of the two decides. */
        fun directionOf(dx: Int, dy: Int): PetAnimLottie = if (abs(dx) >= abs(dy)) {
            if (dx < 0) PetAnimLottie.LEFT_ANIM else PetAnimLottie.RIGHT_ANIM
        } else {
            if (dy < 0) PetAnimLottie.UP_ANIM else PetAnimLottie.DOWN_ANIM
        }
    }
}
