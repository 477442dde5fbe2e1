/*
 * Binds each row of the app-picker list from a CustomizeQuickBean: the app icon and name, a
 * background colour chosen by beenSelected, and a category header shown only when firstPingYin is
 * set.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder.decode

class CustomizeQuickAppChooseAdapter : BaseQuickAdapter<CustomizeQuickBean, BaseViewHolder>(R.layout.item_customize_quick_choose_app_list, null) {
    override fun convert(holder: BaseViewHolder, bean: CustomizeQuickBean) {
        holder.itemView.findViewById<ImageView>(R.id.chooseAppListIcon).setImageDrawable(bean.appIcon)
        holder.itemView.findViewById<TextView>(R.id.chooseAppListName).text = bean.appName
        // Both branches set a colour so that a recycled row never keeps the selected background of
        // the item it showed before.
        if (bean.beenSelected) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.chooseAppListLayout).setBackgroundColor(Color.parseColor(decode("DnR2dQ9yAHcN")))
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.chooseAppListLayout).setBackgroundColor(Color.parseColor(decode("DnR2d3FwfnVz")))
        }

        // Only the row flagged as first for its pingYin value shows the header, so each group gets
        // one heading. The else branch hides the header and clears its text so a reused view drops
        // the old heading.
        if (bean.firstPingYin) {
            holder.itemView.findViewById<TextView>(R.id.chooseAppCategoryName).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.chooseAppCategoryName).text = bean.pingYin
        } else {
            holder.itemView.findViewById<TextView>(R.id.chooseAppCategoryName).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.chooseAppCategoryName).text = ""
        }
    }
}
