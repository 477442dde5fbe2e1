/*
 * Builds a secret-question panel for the text lock. In setup mode it saves a chosen question and
 * answer, and in verify mode it checks an entered pair against the saved one. The constructor
 * reads the mode, inflates the layout, then wires click handlers, so the mode must be known before
 * initListeners branches on it. The chosen question is kept as the tag of the issues TextView, and
 * both confirm handlers read it back. Results go to SecretProtectionListener, and each step is
 * reported through showMessage to EventTracker2.
 */
package com.dalritro.pipi.wallpaper.lock.secret

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import unnamed.EventTracker2
import unnamed.PopupBuilder
import unnamed.StringDecoder

class TextLockSecretProtectionView : RelativeLayout {

    interface SecretProtectionListener {
        fun onSuccess()
        fun onClose()
    }

    private var listener: SecretProtectionListener? = null

    fun setSecretProtectionListener(l: SecretProtectionListener) {
        this.listener = l
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        this.mContext = context
        // readAttributes must run before initListeners, because verifyMode decides which handlers
        // get attached; changing verifyMode afterwards does not rewire them.
        readAttributes(attrs)
        inflateLayout()
        initListeners()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        this.mContext = context
        readAttributes(attrs)
        inflateLayout()
        initListeners()
    }

    // 判断是设置模式还是验证模式
    private var verifyMode: Boolean = false
    private var mContext: Context? = null
    private fun readAttributes(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SecretProtectionView)
        // Only the first attribute of SecretProtectionView is read; if it is absent the panel
        // opens in setup mode.
        verifyMode = array.getBoolean(0, false)
    }

    /**
     * Each change to VISIBLE sends a tracking event; hiding the panel sends nothing.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            showMessage("", StringDecoder.decode("y6mt1LK/"))
        }
    }

    fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.layout_text_lock_secret_protection, this, true)
    }

    private fun initListeners() {
        // Picking a question updates both the shown key and the tag, then hides the popup; closing
        // the popup leaves the current selection unchanged.
        findViewById<IssuesPopLayout>(R.id.issuesPopLayout).listener = object : IssuesPopLayout.OnIssueSelectListener {
            override fun onIssueSelected(ie: IssuesEnum) {
                findViewById<TextView>(R.id.issues).text = ie.key
                findViewById<TextView>(R.id.issues).tag = ie
                findViewById<IssuesPopLayout>(R.id.issuesPopLayout).visibility = View.GONE
            }

            override fun onClose() {
                findViewById<IssuesPopLayout>(R.id.issuesPopLayout).visibility = View.GONE
            }
        }

        // 默认问题
        findViewById<TextView>(R.id.issues).text = IssuesEnum.issues_1.key
        // The tag holds the IssuesEnum itself and both confirm handlers cast it back, so anything
        // that writes this tag must store an IssuesEnum.
        findViewById<TextView>(R.id.issues).tag = IssuesEnum.issues_1
        findViewById<TextView>(R.id.issues).setOnClickListener {
            findViewById<IssuesPopLayout>(R.id.issuesPopLayout).visibility = View.VISIBLE
        }

        if (verifyMode) {
            findViewById<TextView>(R.id.confirm).setOnClickListener {
                val issue = findViewById<TextView>(R.id.issues)
                val issuePath = issue.tag as IssuesEnum
                // All spaces are removed, so "my cat" and "mycat" count as the same answer, and an
                // answer made only of spaces counts as empty.
                val answer = findViewById<EditText>(R.id.answer).text.toString().replace(" ", "")

                // 验证答案是不是空的
                if (TextUtils.isEmpty(answer)) {
                    showMessage(StringDecoder.decode("ypOe1Jms"), error = StringDecoder.decode("y66a1Jad3bWs"))
                    ToastUtils.showLong(StringDecoder.decode("xZ2H1Jad3bWs0Zq51JG5"))
                } else {
                    showMessage(StringDecoder.decode("ypOe1Jms"), error = StringDecoder.decode("yIWC1Jad3bWs"))
                    // 验证答案是不是一样的
                    if (issuePath.key == TextLockManager.getLockPath() && answer == TextLockManager.getLockText()) {
                        listener?.onSuccess()
                    } else {
                        ToastUtils.showLong(StringDecoder.decode("yp+k15a+0aes3piC"))
                    }
                }
            }
            // In verify mode closing only notifies the listener, with no confirmation dialog.
            findViewById<ImageView>(R.id.close).setOnClickListener {
                listener?.onClose()
            }
        } else {
            findViewById<TextView>(R.id.confirm).setOnClickListener {
                val issue = findViewById<TextView>(R.id.issues)
                val issuePath = issue.tag as IssuesEnum
                val answer = findViewById<EditText>(R.id.answer).text.toString().replace(" ", "")
                // 验证答案是不是空的
                if (TextUtils.isEmpty(answer)) {
                    showMessage(StringDecoder.decode("ypOe1Jms"), error = StringDecoder.decode("y66a1Jad3bWs"))
                    ToastUtils.showLong(StringDecoder.decode("xZ2H1Jad3bWs0Zq51JG5"))
                } else {
                    // 保存答案
                    TextLockManager.saveLockInfo(issuePath.key, answer)
                    showMessage(StringDecoder.decode("ypOe1Jms"), error = StringDecoder.decode("yIWC1Jad3bWs"))
                    // The answer is saved before onSuccess runs, so the listener can already read
                    // the new values from TextLockManager.
                    listener?.onSuccess()
                }
            }
            // In setup mode close hides the keyboard and opens a hint dialog that the back key or
            // an outside touch cannot dismiss; only its callback reaches dismissWithMessage and
            // onClose.
            findViewById<ImageView>(R.id.close).setOnClickListener {
                KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.answer))
                PopupBuilder.Builder(context)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(TextLockSecretProtectionHintDialog(ActivityUtils.getTopActivity()) {
                        dismissWithMessage()
                    })
                    .show()
            }
        }

        // A panel that starts out visible never passes through setVisibility, so this sends the
        // visible event once at construction.
        if (visibility == View.VISIBLE) {
            showMessage("", StringDecoder.decode("y6mt1LK/"))
        }
    }

    private fun dismissWithMessage() {
        showMessage(StringDecoder.decode("xY2k1Kyo"))
        listener?.onClose()
    }


    /**
     * message and error fall back to defaults when omitted; Kotlin's toString on a null value
     * yields the text "null" rather than throwing.
     */
    private fun showMessage(code: String?, message: String? = StringDecoder.decode("yrCJ1LCN"), error: String? = "") {
        EventTracker2.track(
            StringDecoder.decode("WVdIRWhaV1Be"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("y6S31Jqh0ae0Bxkd"),
                StringDecoder.decode("y6S31Jqh0ae005ir1o+s3qGW2peu"),
                code.toString(),
                message.toString(),
                error = error.toString()
            )
        )
    }

}
