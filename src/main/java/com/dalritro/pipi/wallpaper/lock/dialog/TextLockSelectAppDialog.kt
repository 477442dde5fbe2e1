/*
 * Bottom popup where the user picks apps from a four-column grid. onCreate wires the list, buttons
 * and item toggling, shows a progress view, then calls fetchAppData. fetchAppData loads
 * installable apps on a background pool, pre-marks those TextLockManager already records, and
 * hands the list back on the main thread to fill the adapter. Selection lives in each
 * AppInfoBean's select flag, which the adapter both renders and flips. Confirm passes the selected
 * beans to listener and dismisses.
 */
package com.dalritro.pipi.wallpaper.lock.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.expand.runOnCachedPool
import com.dalritro.pipi.wallpaper.base.expand.runOnMainThread
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import unnamed.AdapterModuleProvider
import unnamed.EmptyFooterView
import unnamed.StringDecoder

class TextLockSelectAppDialog(
    var mContext: Context,
    val pageTag: PageTag,
    val listener: (ArrayList<AppInfoBean>) -> Unit
) : BaseBottomPopupView(mContext) {

    private val adapter = SelectAppAdapter()

    override fun getImplLayoutId(): Int = R.layout.dialog_text_lock_select_app

    override fun onCreate() {
        // Decoded on each onCreate and handed to the load-more footer view.
        val noLoadHint: String = StringDecoder.decode("ABLWuabSg5/TrpjLrrnUjaPfiYrRrakSHQ==")
        // 列表初始化
        findViewById<RecyclerView>(R.id.appListRecyclerView).run {
            layoutManager = GridLayoutManager(mContext.applicationContext, 4)
            adapter = this@TextLockSelectAppDialog.adapter
        }
        adapter.loadMoreModule.run {
            loadMoreView = EmptyFooterView(mContext.applicationContext, noLoadHint)
            preLoadNumber = 20
        }
        // 关闭按钮
        findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
        // 确定按钮
        findViewById<TextView>(R.id.confirm).setOnClickListener {
            // Walks every item, so results keep adapter order and can be empty; listener is still
            // invoked with an empty list.
            val results = arrayListOf<AppInfoBean>()
            adapter.data.forEach {
                if (it.select) {
                    results.add(it)
                }
            }
            listener.invoke(results)
            dismiss()
        }

        // 条目选择
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]
            // Only the bean changes here; rebinding that one row lets convert redraw the checkbox
            // from the flag.
            data.select = !data.select
            adapter.notifyItemChanged(position)
        }

        // Stays visible until fetchAppData's callback hides it and fills the list.
        findViewById<ConstraintLayout>(R.id.clProgress).visibility = View.VISIBLE
        fetchAppData {
            findViewById<ConstraintLayout>(R.id.clProgress).visibility = View.GONE
            adapter.setList(it)
        }
    }

    fun fetchAppData(callBack: (List<AppInfoBean>) -> Unit) {
        runOnCachedPool {
            // Runs on the cached pool, keeping the app scan off the main thread.
            val appList: List<AppInfoBean> = ShortcutsManager.getInstallableApps(mContext.applicationContext)
            val selectedAppList = arrayListOf<String>()
            // The settings page starts from the locked package names; any other page starts from
            // the packageName of each stored app entry, skipping this if that list is null.
            if (pageTag == PageTag.LOCK_SETTING_PARAMETER) {
                TextLockManager.getLockedPackages().forEach {
                    selectedAppList.add(it)
                }
            } else {
                TextLockManager.getAppList()?.forEach {
                    selectedAppList.add(it.packageName)
                }
            }
            // With selected ["a"] and apps "a" and "b", only "a" gets select=true; "b" keeps
            // whatever flag it already had.
            if (selectedAppList.size > 0) {
                appList.forEach {
                    if (selectedAppList.contains(it.packageName)) {
                        it.select = true
                    }
                }
            }
            // Returned on the main thread because the callback touches views and the adapter.
            runOnMainThread {
                callBack.invoke(appList)
            }
        }
    }

    inner class SelectAppAdapter : BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.dialog_text_lock_select_app_item), AdapterModuleProvider {
        override fun convert(holder: BaseViewHolder, item: AppInfoBean) {
            holder.itemView.findViewById<ImageView>(R.id.appIconImage).setImageDrawable(item.icon)
            holder.itemView.findViewById<TextView>(R.id.appName).text = item.label
            // Set from item.select on every bind, so recycled rows never keep a stale tick.
            holder.itemView.findViewById<CheckBox>(R.id.selectedCheckBox).isChecked = item.select
        }
    }
}
