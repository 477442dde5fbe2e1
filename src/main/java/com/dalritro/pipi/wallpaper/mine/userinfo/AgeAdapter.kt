/*
 * Adapter for a list of age strings that binds each string into a row's text view and tracks which
 * row is highlighted. updateSelection restyles the old row and the new row by looking up their
 * views, then remembers the new position for the next call.
 */
package com.dalritro.pipi.wallpaper.mine.userinfo

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

class AgeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_gender_list,null) {

    /**
     * Row index that updateSelection treats as currently highlighted; it starts at 0, so the first
     * call restores the default look on row 0 before highlighting the tapped row.
     */
    private var selectedPosition = 0

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateSelection(position: Int) {
        // getViewByPosition can return null when the row has no view bound, and the safe calls
        // then skip that row.
        getViewByPosition(selectedPosition, R.id.item_gender_checked_imag)?.visibility = View.GONE
        getViewByPosition(selectedPosition, com.valmenix.mmbz.R.id.age)?.background = context.getDrawable(R.drawable.bg_f8f9fa_c16)

        getViewByPosition(position, R.id.item_gender_checked_imag)?.visibility = View.VISIBLE
        getViewByPosition(position, com.valmenix.mmbz.R.id.age)?.background = context.getDrawable(R.drawable.bg_1afae14d_c16)

        // Stored only after both rows are restyled, so the next call clears this row.
        selectedPosition = position
    }

    override fun convert(
        helper: BaseViewHolder,
        item: String
    ) {
        helper.itemView.findViewById<TextView>(R.id.age).text = item
    }

}
