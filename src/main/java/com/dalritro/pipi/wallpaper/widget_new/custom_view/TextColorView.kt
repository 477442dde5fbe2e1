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
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.EventTracker2
import unnamed.StringDecoder

class TextColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    interface OnColorSelectedListener {
        fun onColorSelected(color: ColorBean)
    }

    private var colorListener: OnColorSelectedListener? = null
    // The first entry is the "disabled" option, the rest are selectable colors
    private val colors = arrayListOf(
        ColorBean(Color.parseColor(StringDecoder.decode("")), true),
        ColorBean(Color.parseColor(StringDecoder.decode(""))),
        ColorBean(Color.parseColor(StringDecoder.decode(""))),
        ColorBean(Color.parseColor(StringDecoder.decode(""))),
        ColorBean(Color.parseColor(StringDecoder.decode(""))),
        ColorBean(Color.parseColor(StringDecoder.decode(""))),
        ColorBean(Color.parseColor(StringDecoder.decode(""))),
        ColorBean(Color.parseColor(StringDecoder.decode(""))),
        ColorBean(Color.parseColor(StringDecoder.decode(""))),
        ColorBean(Color.parseColor(StringDecoder.decode(""))),
        ColorBean(Color.parseColor(StringDecoder.decode(""))),
        ColorBean(Color.parseColor(StringDecoder.decode(""))),
        ColorBean(Color.parseColor(StringDecoder.decode(""))),
        ColorBean(Color.parseColor(StringDecoder.decode(""))),
        ColorBean(Color.parseColor(StringDecoder.decode(""))),
        ColorBean(Color.parseColor(StringDecoder.decode(""))),
        ColorBean(Color.parseColor(StringDecoder.decode("")))
    )

    private val adapter = ColorAdapter()
    inner class ColorAdapter() : BaseQuickAdapter<ColorBean, BaseViewHolder>(
        R.layout.widget_detail_customization_text_color_item,
    ) {
        private var selectedPosition = -1000

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
        }

        fun getSelectedPosition(): Int {
            return selectedPosition
        }

        override fun convert(holder: BaseViewHolder, item: ColorBean) {
            if (selectedPosition == holder.layoutPosition && !item.disable) {
                holder.itemView.findViewById<CircleImageView>(R.id.colorSelectAble).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<CircleImageView>(R.id.colorSelectAble).visibility = View.GONE
            }
            if (item.disable) {
                holder.itemView.findViewById<ImageView>(R.id.colorImageView).setBackgroundResource(
                    R.mipmap.img_widget_config_disable)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.colorImageView).setBackgroundColor(item.color)
            }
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
        loadColors()
    }

    private fun setupRecyclerView() {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_customization_text_color, this)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        (getCachedView(R.id.recyclerView) as RecyclerView).layoutManager = layoutManager
        (getCachedView(R.id.recyclerView) as RecyclerView).adapter = adapter
    }

    private fun bindItemClicks() {
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            adapter.notifyDataSetChanged()
            // Report the color selection together with the current widget info
            val eventName = StringDecoder.decode("")
            val eventParams = EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                widgetTypeName = (WidgetDetailAct.launcher.pendingUnlockInfo?.let { it.weakAct?.get()?.let{
                    act ->
                    act.getActWidgetCode()
                }} ?: ""),
                widgetCode = (WidgetDetailAct.launcher.pendingUnlockInfo?.widgetCode ?: ""),
            )
            EventTracker2.trackEvent(eventName, eventParams)
            colorListener?.onColorSelected(adapter.data[position])
        }
    }

    fun getLayoutHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_102)
    }

    fun setListeners(listener: OnColorSelectedListener) {
        colorListener = listener
    }

    fun loadColors() {
        adapter.setList(colors)
    }

    fun selectTextColor(textColor: EditConfig.TextColor) {
        val selectedPosition = colors.indexOfFirst { it.color == textColor.textColor.color }
        if (selectedPosition >= 0 && !textColor.textColor.disable) {
            adapter.setSelectedPosition(selectedPosition)
            adapter.notifyDataSetChanged()
        } else {
            adapter.setSelectedPosition(-1)
            adapter.notifyDataSetChanged()
        }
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
