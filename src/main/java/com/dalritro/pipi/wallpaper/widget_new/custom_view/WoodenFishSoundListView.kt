/*
 * Shows every WoodenFishSound name in a horizontal list and lets the user pick one.
 * SoundItemAdapter tracks a single selected row, which starts at 0, and colors it white. Tapping a
 * row moves that highlight, writes the name into the EditConfig.WoodenFishSound held from
 * setSelectedSound, and reports the name to the listener. setSelectedSound maps a sound to a row
 * by name, which relies on the list having the same order as WoodenFishSound.values().
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

class WoodenFishSoundListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private var selectedSound: EditConfig.WoodenFishSound? = null
    var listener: OnSoundSelectedListener? = null
    private val viewCache = mutableMapOf<Int, View>()
    private val adapter = SoundItemAdapter()

    init {
        // Inflation must come first, because the next lines cast the recyclerView lookup to a
        // non-null RecyclerView.
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_woodenfish_sound_list, this)

        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        (findCachedViewById(R.id.recyclerView) as RecyclerView).layoutManager = linearLayoutManager
        (findCachedViewById(R.id.recyclerView) as RecyclerView).adapter = adapter
        // Rows follow WoodenFishSound.values() order, so a row index equals the enum index that
        // setSelectedSound computes.
        adapter.setList(ArrayList<String>().apply { addAll(WoodenFishSound.values().map { it.soundName }) })
        adapter.setOnItemClickListener { _, _, index ->
            adapter.setSelectedPosition(index)
            val soundName = adapter.data[index]
            // Until setSelectedSound has been called, this is null and only the listener learns of
            // the choice.
            selectedSound?.soundName = soundName
            listener?.onSoundSelected(soundName)
        }
    }

    inner class SoundItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_widget_detail_woodenfish_sound, null,
    ) {
        private var selectedPosition = 0
        override fun convert(holder: BaseViewHolder, item: String) {
            val ivIcon = holder.getView<ImageView>(com.valmenix.mmbz.R.id.ivIcon)
            val tvName = holder.getView<TextView>(com.valmenix.mmbz.R.id.tvName)
            // The selected row gets white icon and text, and every other row gets black.
            if (holder.bindingAdapterPosition == selectedPosition) {
                holder.itemView.isSelected = true
                ivIcon.setColorFilter(Color.WHITE)
                tvName.setTextColor(Color.WHITE)
            } else {
                holder.itemView.isSelected = false
                ivIcon.setColorFilter(Color.BLACK)
                tvName.setTextColor(Color.BLACK)
            }
            tvName.text = item
        }

        fun setSelectedPosition(newPosition: Int) {
            val oldPosition = selectedPosition
            selectedPosition = newPosition
            // Refreshing both the old and the new row is enough to move the highlight; if the two
            // positions are equal, that row is refreshed twice.
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    fun setSelectedSound(sound: EditConfig.WoodenFishSound) {
        var position = -1
        // The return here only skips to the next element, so the position < 0 check is what keeps
        // the first match; for names A, B, C and sound B, position becomes 1.
        WoodenFishSound.values().forEachIndexed { index, s ->
            if (position < 0 && s.soundName == sound.soundName) {
                position = index
                return@forEachIndexed
            }
        }
        if (position >= 0) {
            adapter.setSelectedPosition(position)
        }
        // The sound is stored even when no row matches, so later taps still write into it.
        selectedSound = sound
    }

    fun interface OnSoundSelectedListener {
        fun onSoundSelected(soundName: String)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 实现：findViewById
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 清除缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 查找View，有缓存
     */
    fun findCachedViewById(id: Int): View? {
        // A missing id returns null without being cached; found views stay cached until
        // clearViewCache.
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }
}
