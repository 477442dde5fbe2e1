package com.dalritro.pipi.wallpaper.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.ResultCallback4 as ResultCallback

/**
 * One tab of ThemeBgView: the theme's still wallpapers (tab 0) or its video wallpapers (tab 1) in a
 * grid; a tap selects one and hands it to the callback.
 */
class ThemeBgItemFragment : Fragment() {

    private var tabIndex = 0
    private var themeBean: ThemeBean? = null
    private var callback: ResultCallback<ThemeWallpaperBean>? = null

    private val adapter = object : BaseQuickAdapter<ThemeWallpaperBean, BaseViewHolder>(R.layout.item_theme_bg_list) {
        var selected = -1

        override fun convert(holder: BaseViewHolder, item: ThemeWallpaperBean) {
            Glide.with(context).load(item.coverUrl ?: item.wpUrl).into(holder.getView<ImageView>(R.id.imgThemeBg))
            holder.getView<View>(R.id.imgSelected).visibility =
                if (holder.layoutPosition == selected) View.VISIBLE else View.GONE
        }
    }

    fun setTabIndex(index: Int) {
        tabIndex = index
    }

    fun setThemeBean(bean: ThemeBean) {
        themeBean = bean
    }

    fun setCallback(callback: ResultCallback<ThemeWallpaperBean>) {
        this.callback = callback
    }

    fun clearSelection() {
        adapter.selected = -1
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            id = R.id.rcvList
            layoutManager = GridLayoutManager(inflater.context, 3)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).adapter = adapter
        val video = tabIndex == 1
        adapter.setList(themeBean?.wps?.filter { (it.wpType == 0) == video })
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selected = position
            adapter.notifyDataSetChanged()
            callback?.call(adapter.data[position])
        }
    }
}
