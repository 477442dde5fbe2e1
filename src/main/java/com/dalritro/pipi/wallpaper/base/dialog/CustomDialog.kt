/*
 * A centred popup that shows a title, an optional message and two buttons, each of which reports a
 * result code and then closes the dialog. onCreate binds the constructor texts to the views of
 * layout_custom_dialog. It finds those views through a per-instance id-to-view map, which
 * findCachedViewById fills on first lookup and clearViewCache empties. The cancel button reports 1
 * and the exit button reports 0. An empty button text keeps whatever text the layout provides.
 */
package com.dalritro.pipi.wallpaper.base.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.ResultCallback4

/**
 *
 * desc   :自定义对话框
 *
 */

@SuppressLint("ViewConstructor")
class CustomDialog(
    activity: Activity,
    private val title: String,
    private val message: String,
    private val cancelText: String = "",
    private val exitText: String = "",
    private val callback: ResultCallback4<Int>
) : BaseCenterPopupView(activity) {
    @JvmField
    var cachedViews: MutableMap<Int, View> = mutableMapOf()

    override fun getMaxWidth(): Int {
        // The width cap is the screen width minus 32dp on each side, so a 360dp wide screen allows
        // 296dp.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun onCreate() {
        super.onCreate()
        (findCachedViewById(R.id.tvTitle) as TextView).text = title
        // The message is declared non-null, so this check only catches an empty string. An empty
        // message hides its view instead of leaving a blank gap.
        if (message.isNullOrEmpty()) {
            (findCachedViewById(R.id.tvMessage) as TextView).visibility = View.GONE
        } else {
            (findCachedViewById(R.id.tvMessage) as TextView).text = message
        }

        if (cancelText.isNotEmpty()) {
            (findCachedViewById(R.id.tvCancel) as TextView).text = cancelText
        }
        (findCachedViewById(R.id.tvCancel) as TextView).setOnClickListener {
            // The callback runs before dismiss, so the caller receives the result while the dialog
            // is still showing.
            callback.call(1)
            dismiss()
        }

        if (exitText.isNotEmpty()) {
            (findCachedViewById(R.id.tvExit) as TextView).text = exitText
        }

        (findCachedViewById(R.id.tvExit) as TextView).setOnClickListener {
            callback.call(0)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_custom_dialog
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }

    override fun findCachedViewById(viewId: Int): View? {
        var view = cachedViews[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            if (view != null) {
                cachedViews[viewId] = view
            }
        }
        return view
    }

}
