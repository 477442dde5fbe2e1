/*
 * Collects a text suggestion from the user and submits it through HomePresenter.postSuggest. Input
 * is capped at 50 characters, with a live counter. The submit button's background shows whether
 * any text is present. On onSubmitSuccess the activity shows a toast and closes.
 */
package com.dalritro.pipi.wallpaper.home.act

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Toast

import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter

import kotlinx.android.synthetic.main.activity_suggest.*

import unnamed.StringDecoder
import unnamed.SuggestView

class SuggestAct : BaseActivity(), SuggestView {
    override fun initWidgets() {
        super.initWidgets()
        // presenter is lateinit and only assigned here, so the submit handler must not run before
        // initWidgets.
        presenter = HomePresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_suggest
    }

    lateinit var presenter: HomePresenter

    override fun onLoadError(error: Int) {
    }

    override fun initEvent() {
        super.initEvent()
        edtSuggestInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Text longer than 50 characters is cut to its first 50 and set back, which fires this
            // callback again with 50 characters; that second pass updates the counter. Example:
            // pasting 60 characters leaves 50, and the counter shows 50 followed by the decoded
            // suffix. The cursor moves to the end of the cut text.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (s.toString().length > 50) {
                    val newText = s.toString().subSequence(0, 50)
                    edtSuggestInput.setText(newText.toString())
                    edtSuggestInput.setSelection(newText.toString().length)
                } else {
                    tvSuggestNum.setText(text.length.toString() + StringDecoder.decode("AgcA"))
                }
                // Reads the field again rather than s, so the background matches the text after
                // any truncation.
                updateSubmitBackground(edtSuggestInput.text.toString())
            }
        })
        tvSuggestSubmit.setOnClickListener {
            val content = edtSuggestInput.text.toString()
            // Empty input shows a toast and sends nothing; any other text, including text made
            // only of spaces, is posted.
            when {
                TextUtils.isEmpty(content) -> {
                    ToastUtils.showShort(StringDecoder.decode("xZ2H2Yml3baQ0oqN1LOC0b+G1K+y0o6z14uP"))
                }
                else -> {
                    presenter.postSuggest(content)
                }
            }
        }
    }

    override fun initTitle() {
        super.initTitle()
        tvTitle.text = StringDecoder.decode("yoaQ16qm3by435Gl")
    }

    override fun onSubmitSuccess() {
        Toast.makeText(this, StringDecoder.decode("y72g1Y2S3rul072y"), Toast.LENGTH_SHORT).show()
        this.finish()

    }

    /**
     * Non-empty text gets bg_common_button_c24, and empty text gets the other background.
     */
    private fun updateSubmitBackground(text: String) {
        when (text.isNotEmpty()) {
            true -> {
                tvSuggestSubmit.setBackgroundResource(R.drawable.bg_common_button_c24)
            }
            else -> {
                tvSuggestSubmit.setBackgroundResource(R.drawable.bg_e6e6e6_c24)
            }
        }
    }
}
