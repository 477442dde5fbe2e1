/*
 * Shows a bottom popup with a text field and asks the user for a word. The button tap and the
 * keyboard's Done action both go through submitInput. Trimmed, non-empty input goes to callBack
 * and the popup closes. Empty input shows a toast and the popup stays open.
 */
package com.dalritro.pipi.wallpaper.textlock.dialog

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

/**
 * 用来编辑文字的Dialog
 */
class EditText4LockDialog(context: Context,
                          var callBack:(text: String) -> Unit)
    : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvLockDialog).setOnClickListener { submitInput() }
        // Only the Done action is consumed. Returning false for other actions lets the keyboard
        // handle them as usual.
        findViewById<EditText>(R.id.edtLockDialog).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitInput()
                    return true
                }
                return false
            }
        })
    }

    private fun submitInput() {
        // Trimming first means input made only of spaces counts as empty.
        val edt = findViewById<EditText>(R.id.edtLockDialog).text.toString().trim()

        if (!TextUtils.isEmpty(edt)) {
            // The callback runs before dismiss, so it still gets the text while the popup is
            // showing.
            callBack(edt)
            dismiss()
        } else {
            ToastUtils.showShort(StringDecoder.decode("xZ2H2Yml3baQ07Go156I"))
        }
    }

    /**
     * The layout given here must contain tvLockDialog and edtLockDialog, because onCreate looks
     * both of them up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edittext_for_lock
    }
}
