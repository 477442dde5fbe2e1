/*
 * Reports its content to one listener only after typing pauses for 300 ms, and skips text set
 * through its own setText(String). Each edit restarts the delay, and the listener gets the text as
 * it is when the delay ends, not the text of the edit that started it.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    /**
     * True only while setText(String) runs, because the watcher fires synchronously inside
     * super.setText.
     */
    private var ignoreTextChange = false

    interface OnTextChangeListener {
        fun onTextChanged2(text: String)
    }

    private var textChangeListener: OnTextChangeListener? = null

    private val delayedNotifyRunnable = Runnable { notifyTextChanged() }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Removing and reposting the runnable restarts the 300 ms wait, so a burst of
                // edits yields one call.
                if (s == null || ignoreTextChange) return
                removeCallbacks(delayedNotifyRunnable)
                postDelayed(delayedNotifyRunnable, 300)
            }
        })
    }

    private fun notifyTextChanged() {
        // 添加非空校验
        val text = text?.toString() ?: return
        textChangeListener?.onTextChanged2(text)
    }

    fun setOnTextChangeListener(listener: OnTextChangeListener) {
        textChangeListener = listener
    }

    fun setText(text: String) {
        ignoreTextChange = true
        super.setText(text)
        ignoreTextChange = false
    }
}
