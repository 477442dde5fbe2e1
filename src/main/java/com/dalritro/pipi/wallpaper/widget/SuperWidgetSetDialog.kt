/*
 * A bottom popup that offers close, set-wallpaper and set-widget actions and reports each tap to
 * the caller through clickCallback as 0, 100 or 200. initViews runs the base setup, then initData,
 * setupViews, setClickListeners and loadData in that order. Only setClickListeners does any work
 * here. Only the close button dismisses the popup itself, so for the other two codes the caller
 * decides what happens next.
 */
package com.dalritro.pipi.wallpaper.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import unnamed.Executable2
import unnamed.ResultCallback4 as ResultCallback
import unnamed.StringDecoder

/**
 * 超级组件设置弹窗
 * 显示设置壁纸和设置组件两个选项
 *
 * @param context 上下文
 * @param clickCallback 点击回调，参数为：0-关闭，100-设置壁纸，200-设置组件
 */
@SuppressLint("ViewConstructor")
class SuperWidgetSetDialog(
    context: Context,
    private val clickCallback: ResultCallback<Int>
) : BaseBottomPopupView(context), Executable2 {

    override fun getImplLayoutId(): Int = R.layout.dialog_super_widget_set

    public override fun onCreate() = super.onCreate()

    override fun initViews() {
        super.initViews()
        initData()
        setupViews()
        setClickListeners()
        loadData()
    }

    override fun initData() {
    }

    override fun setupViews() {
    }

    override fun setClickListeners() {
        //关闭弹窗
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // The callback runs before dismiss, so the caller receives 0 while the popup is still
            // showing.
            clickCallback.call(0)
            dismiss()
        }
        //设置壁纸
        findViewById<TextView>(R.id.tvSetWallpaper).setOnClickListener {
            // The popup stays open on this tap; the caller can dismiss it or call
            // updateSetWallpaperButton to disable the button.
            clickCallback.call(100)
        }
        //设置组件
        findViewById<TextView>(R.id.tvSetWidget).setOnClickListener {
            clickCallback.call(200)
        }
    }

    override fun loadData() {
        
    }

    /**
     * 更新壁纸设置按钮状态
     */
    fun updateSetWallpaperButton() {
        // The safe call skips the update if the view lookup returns null.
        findViewById<TextView>(R.id.tvSetWallpaper)?.apply {
            // setOnClickListener turns clickable back on, so calling this before setClickListeners
            // would leave the button clickable.
            isClickable = false
            text = StringDecoder.decode("yIWC2ZmI346b")
            setBackgroundResource(R.drawable.bg_f4f5f6_c35)
            setTextColor(Color.parseColor(StringDecoder.decode("DnNxcAB3Dg==")))
        }
    }


}
