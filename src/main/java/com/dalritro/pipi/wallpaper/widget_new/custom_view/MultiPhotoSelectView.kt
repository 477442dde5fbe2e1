/*
 * Shows a vertical list of photo groups; each row holds a horizontal strip that starts with an
 * "add" tile and is followed by that group's chosen photos. bindConfig must run first: it stores
 * the EditConfig.MultiPhotoSelect and feeds its photos list to the outer adapter, so a row's
 * position doubles as an index into that list. Picking and deleting update the row's strip, its
 * count label and the stored config list, then tell the SelectedListener which row changed. Aspect
 * ratios, looked up by row position, set the crop ratio passed to the image picker.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoBean
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoListBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.ImageLoader
import unnamed.StringDecoder
import unnamed.WidgetUtils

class MultiPhotoSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * listIndex is the row's position in the outer list. photoIndex counts only real photos, with
     * the add tile left out.
     */
    interface SelectedListener {
        fun onPhotoClick(listIndex: Int, photoIndex: Int)
        fun onPhotoDeleted(listIndex: Int)
    }

    var selectedListener: SelectedListener? = null

    private val adapter = MultiPhotoSelectAdapter()
    /**
     * Stays null until bindConfig is called, and while it is null removePhotoOf and addPhotoOf
     * return without doing anything.
     */
    private var selectConfig:EditConfig.MultiPhotoSelect? = null
    /**
     * Indexed by row position. A row with no entry here is cropped 1:1.
     */
    var aspectRatios = mutableListOf<Size>()

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_mutli_photo_select, this)
        findViewById<RecyclerView>(R.id.rvMultiPhotos).apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@MultiPhotoSelectView.adapter
        }
    }

    /**
     * Removes the bean by equality from the config's list for that row. Any index outside the
     * list, including -1 for a detached holder, is ignored.
     */
    private fun removePhotoOf(listIndex: Int, bean: MultiPhotoBean) {
        val mutiPhoto = selectConfig ?: return
        if(listIndex >=0 && listIndex <mutiPhoto.photos.size){
            mutiPhoto.photos[listIndex].photos.remove(bean)
        }
    }

    private fun addPhotoOf(
        listIndex: Int,
        photos: List<MultiPhotoBean>
    ) {
        val mutiPhoto = selectConfig ?: return
        if(listIndex >=0 && listIndex <mutiPhoto.photos.size){
            mutiPhoto.photos[listIndex].photos.addAll(photos)
        }
    }

    /**
     * Replaces the contents in place instead of assigning a new list.
     */
    fun replaceAspectRatios(list:List<Size>){
        aspectRatios.clear()
        aspectRatios.addAll(list)
    }

    /**
     * The rows follow the order of mutiPhoto.photos, which is what lets the row position act as
     * listIndex.
     */
    fun bindConfig(mutiPhoto:EditConfig.MultiPhotoSelect){
        this@MultiPhotoSelectView.selectConfig = mutiPhoto
        adapter.setNewData(mutiPhoto.photos)
    }

    // ================================ InnerAdapter ================================ //

    inner class MultiPhotoSelectAdapter :
        BaseQuickAdapter<MultiPhotoListBean, BaseViewHolder>(
            R.layout.item_widget_detail_mutli_photo_select_list
        ) {

        /**
         * The right-hand title for each row position. It is filled only when there are 2 or 3
         * rows, so with any other row count every row gets an empty title.
         */
        private val titles = mutableListOf<String>()

        /**
         * The titles are rebuilt before super.setNewData so that the convert calls it triggers
         * read the new titles.
         */
        override fun setNewData(data: MutableList<MultiPhotoListBean>?) {
            titles.clear()
            if (data?.size == 3) {
                titles.add(StringDecoder.decode("yY+91oqY3Iu1FmzIhZbViZFl"))
                titles.add(StringDecoder.decode("yY+91oqY3Im5FmzJip3ViZFl"))
                titles.add(StringDecoder.decode("yY+91oqY3Iu8FmzIvYPViZFl"))
            } else if (data?.size == 2) {
                titles.add(StringDecoder.decode("yY+91oqY3Iu1FmzIhZbViZFl"))
                titles.add(StringDecoder.decode("yY+91oqY3Im5FmzIvYPViZFl"))
            }
            super.setNewData(data)
        }

        /**
         * Each bind creates a fresh inner adapter and fresh listeners for the row, so nothing
         * carries over from the item the holder showed before.
         */
        override fun convert(holder: BaseViewHolder, item: MultiPhotoListBean) {
            val tvTitle = holder.getView<TextView>(com.valmenix.mmbz.R.id.tvTitle)
            val tvRightTitle = holder.getView<TextView>(R.id.tvRightTitle)
            val rightTitle: String =
                if (holder.bindingAdapterPosition < titles.size) titles[holder.bindingAdapterPosition] else ""
            tvTitle.text = StringDecoder.decode("xLK517yf3aiL0b6q")
            tvRightTitle.text = rightTitle
            val tvSubTitle = holder.getView<TextView>(com.valmenix.mmbz.R.id.tvSubTitle)
            val rvItemList = holder.getView<RecyclerView>(R.id.rvItemList)
            rvItemList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val photoAdapter = PhotoSelectAdapter()
            rvItemList.adapter = photoAdapter
            // Index 0 is always the add tile (itemType 1), so photo tiles are one position ahead
            // of item.photos. For example, tapping index 2 reports photoIndex 1.
            photoAdapter.setOnItemClickListener { _, _, index ->
                val bean = photoAdapter.getItem(index)
                if (bean is MultiPhotoBean) {
                    // The position is read at click time rather than at bind time, so it follows
                    // any move of the row.
                    val absIndex = holder.bindingAdapterPosition
                    when (bean.itemType) {
                        1 -> {
                            pickPhotos(tvSubTitle, absIndex, item, photoAdapter)
                        }
                        else -> {
                            selectedListener?.apply {
                                onPhotoClick(absIndex, index - 1)
                            }
                        }
                    }
                }
            }
            photoAdapter.deleteListener = object : PhotoSelectAdapter.OnDeleteListener {
                override fun onItemDelete(adapter: BaseQuickAdapter<*, *>, index: Int) {
                    // The index comes from bindingAdapterPosition and can be -1, so it is
                    // bounds-checked first.
                    if (index < 0 || index >= adapter.data.size) return
                    val bean = (adapter.getItem(index)) as? MultiPhotoBean ?: return
                    // The strip's list is separate from item.photos (see listPhotos below). That
                    // is why the bean is removed here and again from the config by removePhotoOf.
                    adapter.removeAt(index)
                    tvSubTitle.updateCountText(item, photoAdapter)
                    val bindingIndex = holder.bindingAdapterPosition
                    removePhotoOf(bindingIndex, bean)
                    selectedListener?.apply {
                        onPhotoDeleted(bindingIndex)
                    }
                }
            }

            // the first entry is the "add" tile, followed by the selected photos
            val listPhotos = mutableListOf(MultiPhotoBean(itemType = 1)).apply {
                addAll(item.photos)
            }
            photoAdapter.setNewData(listPhotos)
            tvSubTitle.updateCountText(item, photoAdapter)
        }

        private fun TextView.updateCountText(item: MultiPhotoListBean, adapter: PhotoSelectAdapter) {
            // Subtracts the add tile from the count. With the add tile plus 2 photos and maxNum 4,
            // the label reads "2/4". The clamp shows 0 if the strip is empty.
            text =
                "${(adapter.data.size - 1).takeIf { it >= 0 } ?: 0}/${item.maxNum}"
        }

        private fun pickPhotos(
            tvSubTitle: TextView,
            absIndex: Int,
            item: MultiPhotoListBean,
            adapter: PhotoSelectAdapter
        ) {
            // Gives the number of free slots. With maxNum 5 and 3 photos (data size 4), count is 2
            // and the picker is capped at 2.
            val count = item.maxNum - (adapter.data.size - 1)
            if (count <= 0) return
            if (adapter.data.size >= item.maxNum + 1) return
            var ratioW = 1f
            var ratioH = 1f
            // The row position picks the crop ratio. Without a matching entry, both sides stay 1.
            if (aspectRatios.size > absIndex) {
                val sz = aspectRatios[absIndex]
                ratioW = sz.width * 1f
                ratioH = sz.height * 1f
            }
            WidgetUtils.openImagePicker(
                context,
                count,
                ratioW,
                ratioH,
                object : WidgetUtils.ImageSelectCallback {
                    override fun onImagesSelected(imagePaths: List<String>) {
                        // Each returned path becomes a bean. The same beans are appended to the
                        // strip after the existing tiles and to the config's row list.
                        val appendPhotos = imagePaths.mapTo(mutableListOf()) { MultiPhotoBean(it) }
                        adapter.addData(appendPhotos)
                        tvSubTitle.updateCountText(item, adapter)
                        addPhotoOf(absIndex, appendPhotos)
                        // The row index is reported through onPhotoDeleted, the same callback used
                        // after a removal.
                        selectedListener?.apply {
                            onPhotoDeleted(absIndex)
                        }
                    }
                }
            )
        }
    }


    /**
     * Type 0 tiles show a photo with a delete button. Type 1 is the add tile: it gets no binding
     * here, and its taps reach the outer adapter's item click listener.
     */
    class PhotoSelectAdapter() : BaseMultiItemQuickAdapter<MultiPhotoBean, BaseViewHolder>() {

        var deleteListener: OnDeleteListener? = null

        init {
            // These type ids must match the itemType values the outer adapter checks and creates
            // (1 for the add tile).
            addItemType(0, R.layout.item_widget_detail_multi_photo_selected)
            addItemType(1, R.layout.item_widget_detail_multi_photo_selected_add)
        }

        interface OnDeleteListener {
            fun onItemDelete(adapter: BaseQuickAdapter<*, *>, index: Int)
        }

        override fun convert(holder: BaseViewHolder, item: MultiPhotoBean) {
            when (item.itemType) {
                0 -> {
                    holder.getView<ImageView>(R.id.ivPhoto).apply {
                        ImageLoader.with(this@PhotoSelectAdapter.context).load(item.fileUrl).into(this)
                    }
                    holder.getView<ImageView>(R.id.ivDelete).apply {
                        setOnClickListener {
                            // With no deleteListener set, tapping delete does nothing.
                            val lis =deleteListener ?: return@setOnClickListener
                            // The position is taken when the tap happens, so it matches the tile's
                            // current place after earlier removals.
                            lis.onItemDelete(this@PhotoSelectAdapter, holder.bindingAdapterPosition)
                        }
                    }
                }
            }
        }
    }
}
