package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

import unnamed.PopupBuilder

/**
 * 描述：使用多类分壁纸提示弹窗
 */
class MakeSure4UseMulticlassWallpaperDialog(
    var activity: Activity,
    var closeCallBack : (() -> Unit),
    var useCallback : (() -> Unit)
) : BaseCenterPopupView(activity) {

    companion object{
        fun show(
            activity: Activity,
            closeCallBack: () -> Unit,
            useCallback: () -> Unit
        ) {
            PopupBuilder.Builder(activity)
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .asCustom(
                    MakeSure4UseMulticlassWallpaperDialog(
                        activity,
                        closeCallBack,
                        useCallback,
                    )
                )
                .show()

        }
    }
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_make_sure_use_multiclass_wallpaper
    }
    override fun setupViews() {
        super.setupViews()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { v: View ->
            onUseCloseClick(this@MakeSure4UseMulticlassWallpaperDialog, v)
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { v: View ->
            onCancelClick(this@MakeSure4UseMulticlassWallpaperDialog, v)
        }
        findViewById<TextView>(R.id.tvApply).setOnClickListener { v: View ->
            onApplyClick(this@MakeSure4UseMulticlassWallpaperDialog, v)
        }
    }

    //应用
    private fun onApplyClick(dialog: MakeSure4UseMulticlassWallpaperDialog, view: View) {
        dialog.useCallback.invoke()
        dialog.dismiss()

    }

    //取消
    private fun onCancelClick(dialog: MakeSure4UseMulticlassWallpaperDialog, view: View) {
        dialog.closeCallBack.invoke()
        dialog.dismiss()
    }

    //关闭
    private fun onUseCloseClick(dialog: MakeSure4UseMulticlassWallpaperDialog, view: View) {
        dialog.closeCallBack.invoke()
        dialog.dismiss()
    }
}
