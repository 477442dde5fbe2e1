package com.dalritro.pipi.wallpaper.features

// Waits on the hidden keys: TextLockManager keeps the question (lockPathKey) and the answer
// (lockTextKey) under the same empty key, so the answer overwrites the question and the forget
// dialog's check (question == saved question && answer == saved answer) refuses the right answer.
// Run on the host: the forget dialog opens, the saved "question" reads back "cat", mode stays 0.

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.lock.TextLockResetAct
import com.dalritro.pipi.wallpaper.lock.dialog.PwdProtectDialog
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.PopupBuilder

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeaturesTextLockResetTest {

    @After
    fun clear() = SPUtils.getInstance().clear()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun drawLine(view: TextLockerView, vararg cells: Int) {
        view.layout(0, 0, 800, 800)
        view.draw(Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)))
        val points = cells.map { (it % 3 * 300 + 100f) to (it / 3 * 300 + 100f) }
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, p: Pair<Float, Float>) = view.onTouchEvent(MotionEvent.obtain(t, t, action, p.first, p.second, 0))
        touch(MotionEvent.ACTION_DOWN, points.first())
        points.drop(1).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, points.last())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun answerQuestion(answer: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.answer).setText(answer)
        dialog.findViewById<View>(R.id.confirm).performClick()
        idle()
    }

    @Test
    fun theResetPageAsksTheSecurityQuestionSetEarlierThenTakesANewPattern() {
        // The question set earlier, in the dialog the lock's set-up shows after the second line.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PopupBuilder.Builder(host).asCustom(PwdProtectDialog(host) {}).show()
        idle()
        answerQuestion("cat")

        // The settings page's unlock entry launches the reset page.
        TextLockResetAct.launch(host)
        val reset = Robolectric.buildActivity(TextLockResetAct::class.java, shadowOf(host).nextStartedActivity).setup().get()
        reset.findViewById<View>(R.id.tvNextSet).performClick()
        idle()
        answerQuestion("cat")
        assertFalse(reset.findViewById<View>(R.id.tvNextSet).isClickable)

        val lock = reset.findViewById<TextLockerView>(R.id.textLockView)
        drawLine(lock, 0, 4, 8)
        drawLine(lock, 0, 4, 8)
        assertTrue(reset.isFinishing)
    }
}
