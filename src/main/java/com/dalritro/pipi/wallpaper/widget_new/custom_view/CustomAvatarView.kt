/*
 * Shows a horizontal list of avatar choices and a title for a widget editor, and writes the user's
 * pick into a shared EditConfig.CustomAvatar. setAvatar must run first: it stores the config,
 * loads the list and highlights the row that matches the config's current customAvatarBean. A tap
 * is routed by item type in handleItemClick. That method changes the config's bean, moves the
 * highlight in AvatarAdapter and then hands the same config object to the listener.
 * updatePreviewSize supplies the width and height that are passed to the image picker.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import kotlinx.android.synthetic.main.widget_detail_custom_avatar.view.*
import unnamed.ImageLoader
import unnamed.WidgetUtils

/**
 * 小组件编辑 - 自定义头像布局
 */
class CustomAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Null until setAvatar runs; while it is null, taps still move the highlight but change
     * nothing and notify no one.
     */
    private var avatarConfig: EditConfig.CustomAvatar? = null
    private val avatarAdapter = AvatarAdapter()
    /**
     * Stays 1x1 until updatePreviewSize is called; these dimensions are passed to the picker when
     * a type 0 row is tapped.
     */
    private var previewSize = Size(1,1)

    var listener: OnAvatarSelectListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_avatar, this)
        rvAvatar.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvAvatar.adapter = avatarAdapter

        // Looks up the bean by the tapped row's adapter position, so the position must index into
        // the adapter's current data.
        avatarAdapter.setOnItemClickListener { adapter, view, position ->
            val item = avatarAdapter.data[position]
            handleItemClick(adapter, view, position, item)
        }
    }

    private fun handleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
        item: CustomAvatarBean
    ) {
        // Type -1 calls disable on the bean, type 0 opens the picker for one image, and type 1
        // selects the tapped item's resName; any other type does nothing.
        when (item.itemType) {
            -1 -> {
                avatarConfig?.customAvatarBean?.disable()
                avatarAdapter.setSelectedPosition(position)
                dispatchAvatarSelected()
            }

            0 -> {
                // Selection and notification happen only inside the callback, so an empty result
                // leaves both the config and the highlight unchanged.
                WidgetUtils.openImagePicker(context, 1, previewSize.width, previewSize.height,object : WidgetUtils.ImageSelectCallback {
                    override fun onImagesSelected(paths: List<String>) {
                        if (paths.isNotEmpty()){
                            avatarConfig?.customAvatarBean?.picture(paths[0])
                            avatarAdapter.setSelectedPosition(position)
                            dispatchAvatarSelected()
                        }
                    }
                })
            }

            1 -> {
                avatarConfig?.customAvatarBean?.otherResource(item.resName)
                avatarAdapter.setSelectedPosition(position)
                dispatchAvatarSelected()
            }
        }
    }

    /**
     * Passes the config object itself, as handleItemClick has just changed it in place.
     */
    private fun dispatchAvatarSelected() {
        val config = avatarConfig ?: return
        listener?.onAvatarSelected(config)
    }

    fun updatePreviewSize(size: Size) {
        previewSize = size
    }

    /**
     * Replaces the list and restores the highlight; if no row matches the config's bean, row 0 is
     * highlighted, e.g. for a type 1 bean whose resName is absent from avatarList.
     */
    fun setAvatar(config: EditConfig.CustomAvatar, avatarList: ArrayList<CustomAvatarBean>) {
        this.avatarConfig = config
        avatarAdapter.setNewData(avatarList)
        // 找到对应的索引
        val index = avatarAdapter.data.indexOfFirst { it.isSameItem(config.customAvatarBean) }
        var sp = 0
        if (index >= 0) {
            sp =  index
        }
        avatarAdapter.setSelectedPosition(sp)
        tvTitle.text = config.title
    }

    /**
     * Types -1 and 0 match on type alone, so any picture bean matches the first type 0 row
     * whatever its path; type 1 also needs an equal resName.
     */
    private fun CustomAvatarBean.isSameItem(other: CustomAvatarBean): Boolean {
        return when {
            this.itemType == -1 &&
                    other.itemType == -1 -> true
            this.itemType == 0 &&
                    other.itemType == 0 -> true
            this.itemType == 1 &&
                    other.itemType == 1 -> this.resName == other.resName

            else -> false
        }
    }

    interface OnAvatarSelectListener {
        fun onAvatarSelected(config: EditConfig.CustomAvatar)
    }

    /**
     * Keeps one highlighted position; the highlight views are shown or hidden only for type 1
     * rows.
     */
    class AvatarAdapter :
        BaseMultiItemQuickAdapter<CustomAvatarBean, BaseViewHolder>() {

        /**
         * -1 means nothing is highlighted, and setSelectedPosition skips the redraw for negative
         * values.
         */
        private var selectedPosition = -1

        init {
            addItemType(
                -1,
                R.layout.item_widget_config_for_desktop_audio_avatar_disable
            )
            addItemType(
                0,
                R.layout.item_widget_config_for_desktop_audio_avatar_picture
            )
            addItemType(
                1,
                R.layout.item_widget_config_for_desktop_audio_avatar
            )
        }

        /**
         * Only type 1 rows are bound here, and a non-empty filePath wins over resName; with both
         * empty the image is cleared so that a recycled view does not keep an old picture.
         */
        override fun convert(helper: BaseViewHolder, item: CustomAvatarBean) {
            when (item.itemType) {
                1-> {
                    val imageView = helper.itemView.findViewById<ImageView>(R.id.ivAvatar)
                    if (item.filePath.isNotEmpty() == true) {
                        ImageLoader.with(context).load(item.filePath).into(imageView)
                    } else if (item.resName.isNotEmpty() == true) {
                        ImageLoader.with(context).load(item.resId).into(imageView)
                    } else {
                        imageView.setImageDrawable(null)
                    }
                    // Uses layoutPosition, so the highlight follows the row as it is placed when
                    // bound.
                    if (selectedPosition == helper.layoutPosition){
                        helper.itemView.findViewById<View>(R.id.vSelected).visibility = VISIBLE
                        helper.itemView.findViewById<ImageView>(R.id.ivSelected).visibility = VISIBLE
                    }else{
                        helper.itemView.findViewById<View>(R.id.vSelected).visibility = GONE
                        helper.itemView.findViewById<ImageView>(R.id.ivSelected).visibility = GONE
                    }
                }
            }
        }

        /**
         * Redraws only the old and new rows rather than the whole list; e.g. moving from 2 to 5
         * notifies row 2, then row 5.
         */
        fun setSelectedPosition(position: Int) {
            val prePosition = selectedPosition
            selectedPosition = position
            if (prePosition >= 0) notifyItemChanged(prePosition)
            if (position >= 0) notifyItemChanged(position)
        }
    }
}
