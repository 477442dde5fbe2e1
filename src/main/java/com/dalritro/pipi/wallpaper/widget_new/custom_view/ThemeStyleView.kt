package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetTheme
import unnamed.StringDecoder

class ThemeStyleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    interface OnThemeSelectedListener {
        fun onThemeSelected(theme: WidgetTheme)
    }

    private var themeListener: OnThemeSelectedListener? = null
    private val adapter = ThemeStyleAdapter()
    inner class ThemeStyleAdapter() : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.widget_detail_customization_theme_style_item,
    ) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.itemView.findViewById<ImageView>(R.id.themeStyleImageView).setBackgroundColor(Color.parseColor(item))
        }
    }

    // Cache of looked-up child views by id
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    init {
        post { initialize() }
    }

    private fun initialize() {
        setupRecyclerView()
        bindItemClicks()
        loadThemes()
    }

    private fun setupRecyclerView() {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_customization_theme_style, this)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        (getCachedView(R.id.recyclerView) as RecyclerView).layoutManager = layoutManager
        (getCachedView(R.id.recyclerView) as RecyclerView).adapter = adapter
    }

    private fun bindItemClicks() {
        adapter.setOnItemClickListener { adapter, view, position ->
            // The first item maps to THEME1, any other to THEME2
            themeListener?.onThemeSelected(if (position == 0) WidgetTheme.THEME1 else WidgetTheme.THEME2)
        }
    }

    fun getLayoutHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_56)
    }

    fun setListeners(listener: OnThemeSelectedListener) {
        themeListener = listener
    }

    fun loadThemes() {
        adapter.setList(arrayListOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
        ))
    }

    fun getCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { view ->
            viewCache[id] = view
        }
    }

    fun clearCache() {
        viewCache.clear()
    }
}
