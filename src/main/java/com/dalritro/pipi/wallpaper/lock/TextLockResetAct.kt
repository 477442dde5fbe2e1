/*
 * Drives a screen where the user resets a text lock in steps held in the mode field: entering text
 * (0), drawing a line (1), and drawing it again to confirm (2). The Next button first shows a
 * forgot-password dialog, and only its confirming result switches the locker view to line drawing.
 * After that, state events from the TextLockerView advance the mode, show an error hint, or close
 * the screen on success. updateMode stores each mode change and reports it, and the view events
 * handled below are also sent to EventTracker2 under the same module and page names.
 */
package com.dalritro.pipi.wallpaper.lock

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.lock.dialog.PwdForgetDialog
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView
import kotlinx.android.synthetic.main.activity_text_lock_reset.*
import unnamed.EventTracker2
import unnamed.Popup
import unnamed.StringDecoder

/**
 * Activity whose layout comes from getLayoutId. Callers open it through Launcher.start or launch.
 */
class TextLockResetAct : BaseActivity() {

    companion object Launcher {
        /**
         * Alias of start, so both open the screen from the given context.
         */
        fun launch(context: Context) = start(context)

        fun start(context: Context) {
            context.startActivity(Intent(context, TextLockResetAct::class.java))
        }

        private fun onCloseClick(act: TextLockResetAct, view: View) {
            act.onBackPressed()
        }

        /**
         * Runs in the activity's scope through with(act), so the calls below resolve to act's
         * members. Nothing changes unless the dialog reports a confirming result.
         */
        private fun onNextClick(act: TextLockResetAct, view: View) = with(act) {

            // パスワードを忘れたダイアログを表示
            showPwdForgetDialog {

                // 線を描くモード
                updateMode(1)

                EventTracker2.trackEvent(
                    eventName = StringDecoder.decode("WlNcXUdXSFZH"),
                    params = EventTracker2.buildTrackParams(
                        module_name = StringDecoder.decode("yJGx1o2OCR0F"),
                        page_name = StringDecoder.decode("xZyO1oqY0ae004ai1Ka20Zew2pSD05W82JaU36yy0K2Jy5O4"),
                        banner_name = StringDecoder.decode("yomo1L+A3aiL0Jal"),
                        click_name = StringDecoder.decode("xbWa1L2e0JST07i8")
                    )
                )

                // Switching the view to line drawing here keeps it in step with mode 1, which was
                // set just above.
                findViewById<TextLockerView>(R.id.textLockView).changeMode(LockViewMode.DRAW_LINE)
                findViewById<TextView>(R.id.tvHintInfo).text = StringDecoder.decode("xZ2H1oyu3buD3pCO26Sw0q2G1ZS+")
                // This runs after initEvent attached the click listener, which turned clickability
                // on. Setting it false here stops the button from reopening the dialog while a
                // line is being drawn.
                findViewById<TextView>(R.id.tvNextSet).isClickable = false
            }
        }
    }

    // region data
    var mode = 0 // 現在のモード [0] テキストを入力 [1] 線を描く [2] 線を再度描く

    /**
     * updateMode reports this label as cell_name. A mode outside 0 to 2 falls to the else branch.
     */
    private val modeHint: String // 現在のモードの提示語
        get() = when (mode) {
            0 -> StringDecoder.decode("xbWa1Jms3Iq80KGq1JG5")
            2 -> StringDecoder.decode("yLS915uX34it07+b16uP0Zew")
            1 -> StringDecoder.decode("yomo1L+A3aiL0Jal")
            else -> ""
        }
    // endregion

    // region life cycle
    override fun getLayoutId() = R.layout.activity_text_lock_reset

    /**
     * Starts the locker view in text input, matching the default mode 0.
     */
    override fun initTitle() {
        super.initTitle()

        // [0] テキストを入力モード
        findViewById<TextLockerView>(R.id.textLockView).changeMode(LockViewMode.INPUT_TEXT)
    }

    override fun initEvent() {
        super.initEvent()

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onCloseClick(this, it)
        }
        findViewById<TextView>(R.id.tvNextSet).setOnClickListener {
            onNextClick(this, it)
        }

        // Reacts to the locker view's progress. Any state not listed is ignored.
        findViewById<TextLockerView>(R.id.textLockView).setLockViewStateChangeListener {

            when (it) {

                // Only the mode and its report change here, and the view itself is left as it is.
                LockViewState.FINISH_DRAW_LINE_FOR_FIRST -> {

                    updateMode(2) // 線を描く再入力モードに切り替え
                }

                // [2] クリック記録
                LockViewState.CLICK_TEXT_CELL -> {

                    EventTracker2.trackEvent(
                        eventName = StringDecoder.decode("WlNcXUdXSFZH"),
                        params = EventTracker2.buildTrackParams(
                            module_name = StringDecoder.decode("yJGx1o2OCR0F"),
                            page_name = StringDecoder.decode("xZyO1oqY0ae004ai1Ka20Zew2pSD05W82JaU36yy0K2Jy5O4"),
                            banner_name = StringDecoder.decode("yrCJ1LCN3qWy0Jal"),
                            click_name = StringDecoder.decode("yrCJ1LCN")
                        )
                    )
                }

                // [3] 2回目以降の描写状態 -エラーに描く
                LockViewState.ERROR_DRAW_LINE_FOR_SECOND -> {

                    EventTracker2.trackEvent(
                        eventName = StringDecoder.decode("WlNcXUdXSFZH"),
                        params = EventTracker2.buildTrackParams(
                            module_name = StringDecoder.decode("yJGx1o2OCR0F"),
                            page_name = StringDecoder.decode("xZyO1oqY0ae004ai1Ka20Zew2pSD05W82JaU36yy0K2Jy5O4"),
                            banner_name = StringDecoder.decode("yLS915uX34it07+b26So35mX"),
                            click_name = StringDecoder.decode("xbWa1L2e0JST07i8")
                        )
                    )

                    // tvHintInfo is the same view that onNextClick looks up by id, reached here
                    // through the synthetic property.
                    tvHintInfo.text = StringDecoder.decode("yYq+1Y+83p+U0Yy117iH0q2G1ZS+05W/1aG72YS/3ZmAyLS915uX34it07+b")
                    tvHintInfo.setTextColor(Color.parseColor(StringDecoder.decode("DnR2AgEFDg==")))
                }

                // [4] 2回目以降の描写状態 -完了
                LockViewState.FINISH_DRAW_LINE_FOR_SECOND -> {
                    EventTracker2.trackEvent(
                        eventName = StringDecoder.decode("WlNcXUdXSFZH"),
                        params = EventTracker2.buildTrackParams(
                            module_name = StringDecoder.decode("yJGx1o2OCR0F"),
                            page_name = StringDecoder.decode("xZyO1oqY0ae004ai1Ka20Zew2pSD05W82JaU36yy0K2Jy5O4"),
                            banner_name = StringDecoder.decode("yomo1L+A3rul072y"),
                            click_name = StringDecoder.decode("xbWa1L2e0JST07i8")
                        )
                    )

                    // On success, a short toast is shown and then onBackPressed leaves the screen,
                    // the same way the close button does.
                    ToastUtils.showShort(StringDecoder.decode("xZyO1oqY3rul072y"))
                    onBackPressed()
                }


                else -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Reports the current mode again each time the screen becomes visible, so a return to it
        // is logged with the user's current step. The mode itself is unchanged.
        updateMode(mode) // 現在のモードを更新
    }
    // endregion

    private fun updateMode(i: Int) {
        // The mode must be stored before tracking because modeHint reads it to pick the cell_name
        // label.
        mode = i

        EventTracker2.trackEvent(
            eventName = StringDecoder.decode("WlNcXUdXSFZH"),
            params = EventTracker2.buildTrackParams(
                module_name = StringDecoder.decode("yJGx1o2OCR0F"),
                page_name = StringDecoder.decode("xZyO1oqY0ae004ai1Ka20Zew2pSD05W82JaU36yy0K2Jy5O4"),
                cell_name = modeHint,
                click_name = StringDecoder.decode("y6mt1LK/")
            )
        )
    }

    private fun showPwdForgetDialog(callBack: () -> Unit) {

        Popup.Builder(this)
                .asCustom(PwdForgetDialog(this) {
                    // The dialog passes back an int. Only 1 runs callBack, and any other value
                    // leaves the screen as it is.
                    if (it == 1) {
                        callBack()
                    }
                }).show()
    }
}
