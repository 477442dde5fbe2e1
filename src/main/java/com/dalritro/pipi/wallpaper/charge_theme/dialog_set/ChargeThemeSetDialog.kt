package com.dalritro.pipi.wallpaper.charge_theme.dialog_set

import android.content.Context

import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.databinding.DialogChargeThemeSetBinding

import unnamed.PopupFactory

/**
 * 充电主题设置弹窗
 */
class ChargeThemeSetDialog(context: Context, private val soundSet:Boolean = false, private val onResult: (SetType) -> Unit) : BaseCenterPopupView(context) {

    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        val viewBinding = DialogChargeThemeSetBinding.bind(popupImplView)

        if (soundSet){
            viewBinding.ivBackground.setImageResource(R.mipmap.bg_dialog_sound_set)
        }

        viewBinding.btnCancel.setOnClickListener {
            onResult(SetType.cancel)
            dismiss()
        }
        viewBinding.btnWatchAd.setOnClickListener {
            onResult(SetType.watchAd)
            dismiss()
        }
        viewBinding.btnVipUnlock.setOnClickListener {
            onResult(SetType.vipUnlock)
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_charge_theme_set


    companion object{
        fun show(context: Context, soundSet: Boolean, onResult: (SetType) -> Unit) {
            PopupFactory.Builder(context)
                    .asCustom(ChargeThemeSetDialog(context, soundSet ,onResult))
                    .show()
        }
    }
}
