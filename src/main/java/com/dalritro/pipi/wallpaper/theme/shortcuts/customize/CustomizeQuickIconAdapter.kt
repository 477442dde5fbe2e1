/*
 * Binds the editable shortcut rows, each pairing an original app picked in a chooser dialog with a
 * themed icon and label. The user sets the icon through the image picker and the label through a
 * rename dialog. Dialog and picker results may change the row's item in place, then go to
 * AdapterListener.onItemUpdate or onItemClear with the row position, and the listener handles any
 * refresh. setActivity must be called before any click, because the dialogs, the permission
 * request and the picker all use the stored activity.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.dalritro.pipi.wallpaper.R
import unnamed.AdapterListener
import unnamed.AppPreferences
import unnamed.EventTracker2
import unnamed.PermissionRequester
import unnamed.PictureSelectionCallback
import unnamed.PictureSelectorHelper
import unnamed.PopupBuilder
import unnamed.StringDecoder.decode

class CustomizeQuickIconAdapter(val listener: AdapterListener) : BaseQuickAdapter<CustomizeQuickBean, BaseViewHolder>(R.layout.item_user_customize_quick_icon_list, null), CustomizeQuickAppChooseDlalog.AppSelectListener, EditAppNameDialog.AppNameCallback {

    /**
     * Null until setActivity is called, and used only to host popups, the permission request and
     * the image picker.
     */
    private var activity: Activity? = null

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    override fun convert(holder: BaseViewHolder, bean: CustomizeQuickBean) {
        bindIcons(holder, bean)
        bindClickListeners(holder, bean)
    }

    /**
     * 绑定应用图标和名称数据
     */
    private fun bindIcons(holder: BaseViewHolder, bean: CustomizeQuickBean) {
        // Each row starts from placeholder icons and a hidden clear button. Rows are recycled, and
        // the checks below overwrite these only when the bean has the matching value.
        holder.itemView.findViewById<ImageView>(R.id.themeAppIcon).setImageResource(R.mipmap.customize_quick_original_app_icon)
        holder.itemView.findViewById<ImageView>(R.id.originalAppIcon).setImageResource(R.mipmap.customize_quick_original_app_icon)
        holder.itemView.findViewById<ImageView>(R.id.originalAppClear).visibility = View.GONE

        if (bean.themeAppIcon != null) {
            holder.itemView.findViewById<ImageView>(R.id.themeAppIcon).setImageBitmap(bean.themeAppIcon)
        }
        if (!TextUtils.isEmpty(bean.themeAppName)) {
            SpanUtils.with(holder.itemView.findViewById<TextView>(R.id.themeAppName))
                .append(bean.themeAppName)
                .setUnderline()
                .create()
        }
        if (bean.appIcon != null) {
            holder.itemView.findViewById<ImageView>(R.id.originalAppIcon).setImageDrawable(bean.appIcon)
        }
        if (!TextUtils.isEmpty(bean.appName)) {
            holder.itemView.findViewById<TextView>(R.id.originalAppName).text = bean.appName
        }
        // The clear button appears only once an app has been chosen, meaning appPackName is
        // non-empty.
        if (!TextUtils.isEmpty(bean.appPackName)) {
            holder.itemView.findViewById<ImageView>(R.id.originalAppClear).visibility = View.VISIBLE
        }
    }

    /**
     * 绑定单击监听事件
     */
    private fun bindClickListeners(holder: BaseViewHolder, bean: CustomizeQuickBean) {
        // The original app can be picked only on an empty row. A filled row has its listener
        // removed so that a reused view cannot reopen the chooser.
        if (TextUtils.isEmpty(bean.appPackName)) {
            holder.itemView.findViewById<ImageView>(R.id.originalAppIcon).setOnClickListener {
                onOriginalAppIconClick(holder, it)
            }
        } else {
            holder.itemView.findViewById<ImageView>(R.id.originalAppIcon).setOnClickListener(null)
        }
        // The listeners read holder.layoutPosition when clicked, not when bound, so the position
        // passed on stays current if rows move.
        holder.itemView.findViewById<ImageView>(R.id.themeAppIcon).setOnClickListener { onThemeAppIconClick(bean, holder, it) }
        holder.itemView.findViewById<TextView>(R.id.themeAppName).setOnClickListener { onThemeAppNameClick(bean, holder, it) }
        holder.itemView.findViewById<ImageView>(R.id.originalAppClear).setOnClickListener { onOriginalAppClearClick(holder, it) }
    }

    /**
     * 原始图标清除点击监听事件
     */
    private fun onOriginalAppClearClick(holder: BaseViewHolder, it: View) {
        // The listener decides how to empty the row at this position. The adapter does not change
        // its data here.
        listener.onItemClear(holder.layoutPosition)
    }

    /**
     * 主题图标名称点击监听事件
     */
    private fun onThemeAppNameClick(bean: CustomizeQuickBean, holder: BaseViewHolder, it: View) {
        // Theme edits need a chosen app first. A row without a package name gets a toast and no
        // dialog.
        if (TextUtils.isEmpty(bean.appPackName)) {
            ToastUtils.showShort(decode("xZ2H14CN3bmV07my16uP0Za/"))
            return
        }
        // The dialog receives the row position and the current themed name, and reports the new
        // name back through onAppNameChanged on this adapter.
        PopupBuilder.Builder(activity!!)
            .dismissOnTouchOutside(false)
            .asCustom(
                EditAppNameDialog(
                    activity!!,
                    holder.layoutPosition,
                    bean.themeAppName,
                    this
                )
            )
            .show()
    }

    /**
     * 主题图标点击监听事件
     */
    private fun onThemeAppIconClick(bean: CustomizeQuickBean, holder: BaseViewHolder, it: View) {
        if (TextUtils.isEmpty(bean.appPackName)) {
            ToastUtils.showShort(decode("xZ2H14CN3bmV07my16uP0Za/"))
            return
        }
        pickThemeIcon(holder.layoutPosition)
    }

    /**
     * 原始图标点击监听事件
     */
    private fun onOriginalAppIconClick(holder: BaseViewHolder, it: View) {
        // Collects the package names already used across all rows so the chooser gets them. For
        // example, rows holding packages a and b plus one empty row give [a, b].
        val thisPackNameList: ArrayList<String> = ArrayList()
        for (bean in data) {
            if (!TextUtils.isEmpty(bean.appPackName))
                thisPackNameList.add(bean.appPackName!!)
        }
        EventTracker2.trackEvent(decode("WVpVXFI="), EventTracker2.buildTrackParams(decode("yYqL2JWu3aiL0JeqAB4B"), decode("xbWa1Jms3Iq806yT1JC2"), decode("yLyv1KyI3pOy"), decode("yrCJ1LCN")))
        // The chooser gets the row position and the used package list, and its result returns
        // through onAppSelected.
        PopupBuilder.Builder(activity!!)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .asCustom(CustomizeQuickAppChooseDlalog(activity!!, holder.layoutPosition, thisPackNameList, this))
            .show()
    }

    /**
     * APP 图标名称修改回调
     */
    override fun onAppNameChanged(layPosition: Int, appName: String) {
        // The position comes back from the dialog unchanged. The item is updated in place and then
        // handed to the listener.
        val item = getItem(layPosition)
        item.themeAppName = appName
        listener.onItemUpdate(layPosition, item)
    }

    /**
     * APP 选择回调
     */
    override fun onAppSelected(layPosition: Int, bean: CustomizeQuickBean) {
        // The bean built by the chooser is passed on as it is. This adapter does not store it in
        // its own data.
        listener.onItemUpdate(layPosition, bean)
    }

    /**
     * 挑选主题图标
     */
    private fun pickThemeIcon(position: Int) {
        // Permission is requested before the picker opens. If it is denied, nothing happens.
        PermissionRequester.requestPermission(activity!!, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                EventTracker2.trackEvent(decode("WVpVXFI="), EventTracker2.buildTrackParams(decode("yYqL2JWu3aiL0JeqAB4B"), decode("xbWa1Jms3Iq806yT1JC2"), decode("y6SA1KyI3pOy"), decode("yrCJ1LCN")))
                PictureSelectorHelper.pickImage(activity!!, object : PictureSelectionCallback<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        var item = getItem(position)
                        // Only the first picked image is used. It is loaded from its available
                        // path, with a size argument of 16dp converted to pixels.
                        item.themeAppIcon = AppPreferences.loadBitmap(result!![0].availablePath, ConvertUtils.dp2px(16f))
                        listener.onItemUpdate(position, item)
                    }

                    // Cancelling leaves the row's icon unchanged.
                    override fun onCancel() {}
                })
            }

            override fun onDenied() {}
        })
    }
}
