/*
 * Shows an editable custom text item with its title and a "(length/maximum)" counter, and reports
 * edits to a TextChangeListener. bindCustomText stores the item, caps input length at its maximum
 * and fills the views. Each later edit is written straight back into that same bound object before
 * the listener receives it.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 自定义文本输入
 */
class CustomTextInputView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {
    /**
     * Null until bindCustomText runs, and the edit callback then mutates this caller-supplied
     * object in place.
     */
    private var customText: EditConfig.CustomText? = null
    private val tvTitle by lazy {
        findViewById<TextView>(com.valmenix.mmbz.R.id.tvTitle)
    }

    private val tvCount by lazy {
        findViewById<TextView>(R.id.tvCount)
    }

    private val etInput by lazy {
        findViewById<CustomEditText>(R.id.etInput)
    }

    //文本改变时的监听
    var listener: TextChangeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_custom_text, this)
        etInput.setOnTextChangeListener(object : CustomEditText.OnTextChangeListener{
            override fun onTextChanged2(text: String) {
                // Ignores text equal to what is already stored, so repeated unchanged text neither
                // refreshes the counter nor notifies the listener.
                if (customText?.text == text) {
                    return
                }
                customText?.text = text
                // Example: 3 characters with maximum 20 shows (3/20). Before any bind it shows
                // (n/0) and no listener call follows.
                tvCount.text = "(${text.length}/${customText?.maximum ?: 0})"
                customText?.let { listener?.onCustomTextChanged(it) }
            }
        })
    }

    fun bindCustomText(customText: EditConfig.CustomText) {
        this.customText = customText
        // Installed before setText so the length limit is already active when the initial text is
        // set.
        etInput.setFilters(arrayOf(InputFilter.LengthFilter(customText.maximum)))
        tvTitle.text = customText.title
        etInput.setText(customText.text)
        // Example: initial text "abc" with maximum 10 shows (3/10).
        tvCount.text = "(${customText.text.length}/${this.customText?.maximum ?: 0})"

    }

    interface TextChangeListener {
        fun onCustomTextChanged(customText: EditConfig.CustomText)
    }
}
