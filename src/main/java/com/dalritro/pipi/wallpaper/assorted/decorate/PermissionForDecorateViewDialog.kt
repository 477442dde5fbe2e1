package com.dalritro.pipi.wallpaper.assorted.decorate

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.decorate.Course4DecorateAct
import unnamed.AccessibilityHelper
import unnamed.StatsReporter2
import unnamed.StringDecoder
import unnamed.Unit

/****
 * 美化权限引导组件
 * @param mContext Activity
 */
class PermissionForDecorateViewDialog(
    var mContext: Activity, val listener: () -> Unit
) : BaseBottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission_for_decorate_view
    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        this.updateAccessibleState()
        this.updateFloatState()
    }

    private fun updateAccessibleState(): Boolean {
        val granted = AccessibilityHelper.isAccessibilityEnabled(this.context)
        if (granted) {
            this@PermissionForDecorateViewDialog.findViewById<ConstraintLayout>(R.id.clAccessible)
                .setBackgroundResource(R.drawable.bg_white_c16)
            this@PermissionForDecorateViewDialog.findViewById<ImageView>(R.id.img21)
                .setImageResource(R.mipmap.ic_permission_decorate_accessible_black)
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tv21)
                .setTextColor(StringDecoder.decode("").toColorInt())
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tv22)
                .setTextColor(StringDecoder.decode("").toColorInt())
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tv22)
                .setText(StringDecoder.decode(""))
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tvAccessible)
                .setBackgroundResource(R.mipmap.ic_permission_decorate_grant)
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tvAccessible)
                .setText("")
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tvAccessible)
                .isClickable = false
        } else {
            this@PermissionForDecorateViewDialog.findViewById<ConstraintLayout>(R.id.clAccessible)
                .setBackgroundResource(R.drawable.bg_5687ff_c16)
            this@PermissionForDecorateViewDialog.findViewById<ImageView>(R.id.img21)
                .setImageResource(R.mipmap.ic_permission_decorate_accessible)
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tv21)
                .setTextColor(StringDecoder.decode("").toColorInt())
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tv22)
                .setTextColor(StringDecoder.decode("").toColorInt())

            val builder: SpannableStringBuilder = SpanUtils.with(this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tv22))
                .append(StringDecoder.decode(""))
                .append("【" + resources.getString(R.string.app_name) + "】")
                .setForegroundColor(StringDecoder.decode("").toColorInt())
                .append(StringDecoder.decode(""))
                .create()
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tv22).text = builder

            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tvAccessible)
                .setBackgroundResource(R.drawable.bg_white_c16)
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tvAccessible)
                .setText(StringDecoder.decode(""))
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tvAccessible)
                .isClickable = true
        }
        return granted
    }

    private fun updateFloatState(): Boolean {
        val granted = this.isFloatGranted()
        if (granted) {
            this@PermissionForDecorateViewDialog.findViewById<ConstraintLayout>(R.id.clFloat)
                .setBackgroundResource(R.drawable.bg_white_c16)
            this@PermissionForDecorateViewDialog.findViewById<ImageView>(R.id.img31)
                .setImageResource(R.mipmap.ic_permission_decorate_float_black)
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tv31)
                .setTextColor(StringDecoder.decode("").toColorInt())
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tv32)
                .setTextColor(StringDecoder.decode("").toColorInt())
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tv32)
                .setText(StringDecoder.decode(""))
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tvFloat)
                .setBackgroundResource(R.mipmap.ic_permission_decorate_grant)
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tvFloat).text = ""
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tvFloat)
                .isClickable = false
        } else {
            this@PermissionForDecorateViewDialog.findViewById<ConstraintLayout>(R.id.clFloat)
                .setBackgroundResource(R.drawable.bg_5687ff_c16)
            this@PermissionForDecorateViewDialog.findViewById<ImageView>(R.id.img31)
                .setImageResource(R.mipmap.ic_permission_decorate_float)
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tv31)
                .setTextColor(StringDecoder.decode("").toColorInt())
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tv32)
                .setTextColor(StringDecoder.decode("").toColorInt())
            val builder: SpannableStringBuilder = SpanUtils.with(this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tv32))
                .append(StringDecoder.decode(""))
                .append(resources.getString(R.string.app_name))
                .setForegroundColor(StringDecoder.decode("").toColorInt())
                .append(StringDecoder.decode(""))
                .create()
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tv32).text = builder

            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tvFloat)
                .setBackgroundResource(R.drawable.bg_white_c16)
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tvFloat)
                .setText(StringDecoder.decode(""))
            this@PermissionForDecorateViewDialog.findViewById<TextView>(R.id.tvFloat)
                .isClickable = true
        }
        return granted
    }

    companion object {


        private fun openCourse(dialog: PermissionForDecorateViewDialog, view: View) {
            dialog.mContext.startActivity(
                Intent(
                    dialog.mContext,
                    Course4DecorateAct::class.java
                )
            )
        }


        private fun onFloatClick(dialog: PermissionForDecorateViewDialog, view: View) {
            if (!dialog.isFloatGranted()) {
                StatsReporter2.markPendingAdShow()
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                })
            } else {
                if (AssortedDecorate.canDecorate(dialog.mContext)) dialog.dismiss()
            }
        }


        private fun onAccessibleClick(dialog: PermissionForDecorateViewDialog, view: View) {
            var hj = AccessibilityHelper
            if (!hj.isAccessibilityEnabled(dialog.mContext)) {
                StatsReporter2.markPendingAdShow()
                hj.openAccessibilitySettings(dialog.mContext)
            } else {
                if (AssortedDecorate.canDecorate(dialog.mContext)) dialog.dismiss()
            }
        }


        private fun onCloseClick(dialog: PermissionForDecorateViewDialog, view: View) {
            dialog.dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        if (AssortedDecorate.canDecorate(this.mContext)) {
            listener.invoke()
        }
    }

    override fun onCreate() {
        this.findViewById<TextView>(R.id.tvFloat).apply {
            this.setOnClickListener { v ->
                onFloatClick(this@PermissionForDecorateViewDialog, v)
            }
        }
        this.findViewById<TextView>(R.id.tvAccessible).apply {
            this.setOnClickListener { v ->
                onAccessibleClick(this@PermissionForDecorateViewDialog, v)
            }
        }
        this.findViewById<TextView>(R.id.tvCourse).apply {
            this.setOnClickListener { v -> openCourse(this@PermissionForDecorateViewDialog, v) }
        }
        this.findViewById<ImageView>(R.id.close).apply {
            this.setOnClickListener { v -> onCloseClick(this@PermissionForDecorateViewDialog, v) }
        }
    }

    private fun isFloatGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.isGrantedDrawOverlays()
        } else {
            true
        }
    }
}
