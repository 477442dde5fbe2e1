/*
 * Provides a button view that switches between an icon-and-text row and a Lottie loading
 * animation. The init block inflates the layout, applies optional XML attributes to the icon and
 * text, then shows the button state. showButton and showLoading flip the enabled state and swap
 * the row's and the animation's visibility, so only one of them is visible. A separate map caches
 * findViewById lookups by id.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R
import kotlin.jvm.JvmOverloads

class AddWidgetButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Lazy lookups first run after the inflate in init, so the child views already exist when they
     * resolve.
     */
    private val llButton: LinearLayout by lazy { findViewById(R.id.llButton) }
    private val ivIcon: ImageView by lazy { findViewById(com.valmenix.mmbz.R.id.ivIcon) }
    private val tvText: TextView by lazy { findViewById(com.valmenix.mmbz.R.id.tvText) }
    private val laLoading: LottieAnimationView by lazy { findViewById(R.id.laLoading) }

    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_add_button, this)

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.AddWidgetButton).let {
                // Styleable indices: 0 = text color, 1 = icon, 2 = icon visibility, 3 = text
                val text = it.getString(3) ?: ""
                val icon = it.getResourceId(1, R.mipmap.icon_play_widget_detail)
                // The stored integer is used directly as a View visibility constant.
                val isIconVisible = it.getInt(2, View.VISIBLE)
                val textColor = it.getColor(0, Color.WHITE)

                ivIcon.visibility = isIconVisible
                tvText.setTextColor(textColor)
                setText(text)
                setIcon(icon)

                // The TypedArray is recycled only after every attribute has been read.
                it.recycle()
            }
        }

        // Runs even without attrs, so every instance starts enabled with the loading animation
        // hidden.
        showButton()
    }

    fun setIcon(resId: Int) {
        ivIcon.setImageResource(resId)
    }
    fun setIconVisible(visibility: Int) {
        ivIcon.visibility = visibility
    }
    fun setText(text: String) {
        tvText.text = text
    }

    /**
     * 显示按钮
     */
    fun showButton() {
        isEnabled = true
        llButton.visibility = View.VISIBLE
        laLoading.visibility = View.GONE
    }

    /**
     * 显示加载
     */
    fun showLoading() {
        isEnabled = false
        llButton.visibility = View.GONE
        laLoading.visibility = View.VISIBLE
    }

    /**
     * 清空控件缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 查找并缓存控件
     */
    fun findCachedView(id: Int): View? {
        // Only non-null results are cached, so an id with no matching view is looked up again on
        // each call until clearViewCache empties the map.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

}
