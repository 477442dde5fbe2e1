/*
 * Moves a container view through a repeating cycle of six screen positions, alternating an instant
 * placement with an animated move. start5 stores the container and callback, then after 500 ms
 * makes the view visible and runs the first scheduleMove. Each scheduleMove queues a handler
 * message that reports the step to the callback and schedules the next move, so the loop continues
 * until stop clears the handler. index is the shared cursor into configs.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils

class BallFloater {

    data class BallStyle(
        val isTouch: Boolean,
        val x: Float,
        val y: Float,
        val radio: Float = 0.28f,
        val speed: Int = 11
    )

    private var duration = 500L

    /**
     * Positions are fractions of screen width and height. Each touch entry is followed by a
     * non-touch entry at the same point.
     */
    private val configs = arrayListOf(
        BallStyle(true, 0.3f, 0.33f, 0.2f, 15),
        BallStyle(false, 0.3f, 0.33f),

        BallStyle(true, 0.7f, 0.50f, 0.2f, 15),
        BallStyle(false, 0.7f, 0.50f),

        BallStyle(true, 0.3f, 0.67f, 0.2f, 15),
        BallStyle(false, 0.3f, 0.67f)
    )

    private var container: ViewGroup? = null
    private var callback: BallCallback? = null

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // A message with no obj throws here. The cast below expects the BallStyle that
            // scheduleMove attaches.
            val obj = msg.obj ?: throw NullPointerException(StringCodec.obf("Q0dcXRdVWV1bWUMNUFURVFdLRxVCWA1cX18aWE1fWRZDVEJVEVRZVR1PUE9AHEBYR18WRFRaW11TQFRFGExcQFVfckVRXVtGWUNQRBl5XUVSX2FZX1lGVl1XQmFFU05aUEF/SF5AVEUYeUZBWWNCR1NZdVNZXQ=="))
            val style = obj as BallStyle
            callback?.onStep(style)
            scheduleMove(duration)
        }
    }

    private var index = 0

    private fun scheduleMove(l: Long) {

        // Modulo wraps the ever-growing index. For example, index 7 selects configs[1].
        val start = configs[index % configs.size]
        index += 1
        val end = configs[index % configs.size]

        // touch steps jump straight to their position, the others animate towards the next style
        container?.let {
            if (start.isTouch) {
                it.x = computeX(start)
                it.y = computeY(start)
            } else {
                // The animation starts after the same delay l as the step message and heads toward
                // end, the next entry.
                it.postDelayed({
                    animateTo(it, this, end)
                }, l)
            }
        }

        // start travels as obj, so onStep receives the style of the step just taken.
        val message = handler.obtainMessage(4096, start)
        handler.sendMessageDelayed(message, l)
    }

    private fun computeX(style: BallStyle) = ScreenUtils.getScreenWidth().toFloat() * style.x

    private fun computeY(style: BallStyle) = ScreenUtils.getScreenHeight().toFloat() * style.y

    companion object {

        private fun showBall(container: ViewGroup, ball: BallFloater) {
            container.visibility = View.VISIBLE
            ball.scheduleMove(0)
        }

        private fun animateTo(container: ViewGroup, ball: BallFloater, style: BallStyle) {
            container.animate()
                .translationX(ball.computeX(style))
                .translationY(ball.computeY(style))
                .setDuration(ball.duration)
                .start()
        }

    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
        container?.visibility = View.GONE
    }

    /**
     * index is not reset, so a restart resumes the cycle where it left off.
     */
    fun start5(container: ViewGroup, callback: BallCallback) {
        this.container = container
        this.callback = callback
        handler.postDelayed({
            showBall(container, this)
        }, 500L)
    }

    interface BallCallback {
        fun onStep(style: BallStyle)
    }

}
