/*
 * Shows a titled horizontal strip of effect thumbnails, filled from DesktopAudioWidgetHelper's
 * default effects, and reacts to taps on them. The inner adapter keeps a single highlighted
 * position. selectEffect sets that position by matching an existing config's name. A tap sets the
 * position, writes the tapped name into the config object last given to selectEffect, asks
 * DesktopAudioWidgetHelper to show the effect and then calls the listener. Until selectEffect has
 * been called, a tap still highlights and shows the effect but records the choice nowhere.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import unnamed.DesktopAudioWidgetHelper
import unnamed.StringDecoder

class SpecialEffectsSelectView @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    private val adapter = SpecialEffectsAdapter()
    private var selectedEffect: EditConfig.SpecialEffects? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_special_effects, this)
        // The title is one TextView holding four styled spans: a black, bold 14sp part followed by
        // three 12sp parts, each in its own colour.
        SpanUtils.with(findViewById<TextView>(R.id.tvTitle))
            .append(StringDecoder.decode("yI+Z2ay937qM0KKl"))
            .setForegroundColor(Color.BLACK).setBold()
            .setFontSize(14, true)
            .append(StringDecoder.decode("wo642Ku2"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgoICQ8OAA==")))
            .setFontSize(12, true)
            .append(StringDecoder.decode("xbyH1Lig3rGZ0IKD1Zqm0au72qym"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgEGcwBwfQ==")))
            .setFontSize(12, true)
            .append(StringDecoder.decode("wo65"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgoICQ8OAA==")))
            .setFontSize(12, true)
            .create()
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@SpecialEffectsSelectView.adapter
        }
        // Each default effect becomes an EditConfig.SpecialEffects that carries only its name and
        // image resource; an empty default list leaves the strip empty.
        val data = DesktopAudioWidgetHelper.getDefaultEffects().map {
            EditConfig.SpecialEffects(it.effectName, it.resId)
        }
        adapter.setList(ArrayList(data))
        // The steps run in order: highlight, write the name into the stored config, then call the
        // listener last so it sees the updated value.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            val effect = adapter.data[position]
            // Does nothing before selectEffect has stored a config; after that it changes that
            // same object, which the caller also holds.
            selectedEffect?.effectName = effect.effectName
            DesktopAudioWidgetHelper.requestOverlayAndShowEffect(context, effect.effectName)
            listener?.onEffectSelected()
        }
    }

    fun selectEffect(dataSpecialEffects: EditConfig.SpecialEffects) {
        selectedEffect = dataSpecialEffects
        // A name that is not in the list gives -1, which clears any highlight.
        val position = adapter.data.indexOfFirst {
            it.effectName == dataSpecialEffects.effectName
        }
        adapter.setSelectedPosition(position)
    }

    interface OnEffectSelectedListener {
        fun onEffectSelected()
    }

    var listener: OnEffectSelectedListener? = null

    inner class SpecialEffectsAdapter : BaseQuickAdapter<EditConfig.SpecialEffects, BaseViewHolder>(R.layout.item_widget_config_for_special_effects) {
        /**
         * Holds -1 while no item is highlighted.
         */
        private var selectedPosition = -1
        override fun convert(holder: BaseViewHolder, item: EditConfig.SpecialEffects) {
            holder.getView<ImageView>(com.valmenix.mmbz.R.id.ivCover).apply {
                setImageResource(item.resId)
                // Compares against the holder's current adapter position, so the highlight stays
                // with the row that is being bound.
                isSelected = (selectedPosition == holder.bindingAdapterPosition)
            }
        }

        /**
         * Any negative position is stored as -1, meaning nothing is highlighted.
         */
        fun setSelectedPosition(position: Int) {
            val lastSelectedPosition = selectedPosition
            selectedPosition = if (position >= 0) {
                position
            } else {
                -1
            }
            // Redraws the old row to drop its highlight and the new row to show it; for example,
            // moving from 2 to 5 refreshes rows 2 and 5.
            notifyItemChanged(lastSelectedPosition)
            if (position >= 0) {
                notifyItemChanged(position)
            }
        }
    }
}
