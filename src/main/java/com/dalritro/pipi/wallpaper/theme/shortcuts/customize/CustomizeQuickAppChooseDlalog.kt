package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager

/**
 * Lists the installed apps not yet on the customize page; the one tapped goes back to the row at
 * layPosition through AppSelectListener.
 */
class CustomizeQuickAppChooseDlalog(
    private val activity: Activity,
    private val layPosition: Int,
    private val usedPackNames: List<String>,
    private val listener: AppSelectListener
) : BaseBottomPopupView(activity) {

    interface AppSelectListener {
        fun onAppSelected(layPosition: Int, bean: CustomizeQuickBean)
    }

    override fun getImplLayoutId() = R.layout.dialog_customize_quick_app_choose

    override fun onCreate() {
        super.onCreate()
        val adapter = object : BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.item_customize_quick_app_choose) {
            override fun convert(holder: BaseViewHolder, item: AppInfoBean) {
                holder.getView<ImageView>(R.id.imgAppIcon).setImageDrawable(item.icon)
                holder.getView<TextView>(R.id.tvAppName).text = item.label
            }
        }
        findViewById<RecyclerView>(R.id.rcvList).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        adapter.setList(ShortcutsManager.getInstallableApps(activity).filter { it.packageName !in usedPackNames })
        adapter.setOnItemClickListener { _, _, position ->
            val app = adapter.data[position]
            listener.onAppSelected(layPosition, CustomizeQuickBean().apply {
                appName = app.label
                appIcon = app.icon
                appPackName = app.packageName
                beenSelected = true
            })
            dismiss()
        }
        findViewById<View>(R.id.imgClose).setOnClickListener { dismiss() }
    }
}
