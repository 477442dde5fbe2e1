/*
 * Shows a horizontal row of widget background choices and reports the one the user taps.
 * Construction only creates the adapter; inflating the layout, wiring the RecyclerView and filling
 * the list happen later in a posted block. A tap stores the row in the adapter's selectedPosition,
 * rebinds every row so only that row shows its check mark, sends an analytics event and calls the
 * ColorChosenListener. The type-3 row first goes through a permission request and an image picker
 * given aspectRatio, and continues only once a non-empty path comes back. selectColor lets the
 * caller set the highlighted row from a saved configuration without firing the listener.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WidgetUtils

class BackgroundColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The host receives the very entry object from the list, so after an image pick its filePath
     * is already filled in.
     */
    interface ColorChosenListener {
        fun onColorChosen(config: BackgroundColorChoose)
    }
    /**
     * Only one listener is held; with none set, taps still update the selection and send tracking.
     */
    private var listener: ColorChosenListener? = null

    private val adapter: BackgroundColorAdapter
    /**
     * The first constructor arguments run 0 to 23, the same as each entry's list position. Entries
     * built with 1 set resId and entries built with 0 set color, the fields the adapter reads for
     * item types 1 and 0.
     */
    private val colorChoices = arrayListOf(
        BackgroundColorChoose(0, -1),
        BackgroundColorChoose(1, 3),
        BackgroundColorChoose(2, 2),
        BackgroundColorChoose(3, 1).also {
            it.resId = R.mipmap.bg_widget_backgroud_1
        },
        BackgroundColorChoose(4, 1).also {
            it.resId = R.mipmap.bg_widget_backgroud_2
        },
        BackgroundColorChoose(5, 1).also {
            it.resId = R.mipmap.bg_widget_backgroud_3
        },
        BackgroundColorChoose(6, 1).also {
            it.resId = R.mipmap.bg_widget_backgroud_4
        },
        BackgroundColorChoose(7, 1).also {
            it.resId = R.mipmap.bg_widget_backgroud_5
        },
        BackgroundColorChoose(8, 0).also {
            // Each colour string goes to Color.parseColor when its row is bound, so it must decode
            // to a format parseColor accepts or binding throws IllegalArgumentException.
            it.color = StringDecoder.decode("""Dnd2BgMBCw==""")
        },
        BackgroundColorChoose(9, 0).also {
            it.color = StringDecoder.decode("""DnQCcAEBCw==""")
        },
        BackgroundColorChoose(10, 0).also {
            it.color = StringDecoder.decode("""DnRzdXUBAA==""")
        },
        BackgroundColorChoose(11, 0).also {
            it.color = StringDecoder.decode("""DgUDdQUDDA==""")
        },
        BackgroundColorChoose(12, 0).also {
            it.color = StringDecoder.decode("""DgR2dQN0fQ==""")
        },
        BackgroundColorChoose(13, 0).also {
            it.color = StringDecoder.decode("""DgcICHVyCQ==""")
        },
        BackgroundColorChoose(14, 0).also {
            it.color = StringDecoder.decode("""DgQHBg5wDw==""")
        },
        BackgroundColorChoose(15, 0).also {
            it.color = StringDecoder.decode("""DndyBnNzfA==""")
        },
        BackgroundColorChoose(16, 0).also {
            it.color = StringDecoder.decode("""DnF2BQYFeg==""")
        },
        BackgroundColorChoose(17, 0).also {
            it.color = StringDecoder.decode("""Dnd2cwQFfQ==""")
        },
        BackgroundColorChoose(18, 0).also {
            it.color = StringDecoder.decode("""DgcAcAEBfg==""")
        },
        BackgroundColorChoose(19, 0).also {
            it.color = StringDecoder.decode("""DgoDcwEFew==""")
        },
        BackgroundColorChoose(20, 0).also {
            it.color = StringDecoder.decode("""DgFyBnZyCA==""")
        },
        BackgroundColorChoose(21, 0).also {
            it.color = StringDecoder.decode("""DgRxBQ5yfg==""")
        },
        BackgroundColorChoose(22, 0).also {
            it.color = StringDecoder.decode("""DnByBwBwDw==""")
        },
        BackgroundColorChoose(23, 0).also {
            it.color = StringDecoder.decode("""DnN0cwJ0fA==""")
        }
    )

    /**
     * Recomputed from the dimension resource on every read, in whole pixels.
     */
    val layoutHeight: Int get() = context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_102)

    /**
     * A new params object is built on every read: full width, layoutHeight tall.
     */
    private val myLayoutParams: RelativeLayout.LayoutParams get() = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        layoutHeight
    )

    /**
     * Width and height handed to the image picker; stays 1:1 until updateAspectRatio supplies a
     * size.
     */
    var aspectRatio: Size = Size(1, 1)

    /**
     * post defers this block until construction has finished, which is why it can read adapter
     * even though adapter is assigned after the post call; running it directly here would touch
     * the property before assignment.
     */
    init {
        post {
            setupRecyclerView()
            initEvent()
            refreshColors()
        }

        adapter = BackgroundColorAdapter()
    }

    fun setListeners(listener: ColorChosenListener) {
        this.listener = listener
    }

    /**
     * A null size is ignored, so the previous ratio stays in effect.
     */
    fun updateAspectRatio(newSize: Size?) {
        if (newSize == null) return
        aspectRatio = newSize
    }

    private fun setupRecyclerView() {
        // Inflating with a null parent drops the layout root's own params; myLayoutParams sets the
        // size when the view is added below.
        val bottomView = LayoutInflater.from(context).inflate(
            R.layout.widget_detail_customization_background_color,
            null
        )
        this.addView(bottomView, myLayoutParams)

        // findViewById searches this view's children, so the RecyclerView is found only after the
        // addView above.
        val linearLayouManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayouManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun initEvent() {
        // The click position indexes adapter.data, which refreshColors filled with colorChoices.
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = this@BackgroundColorView.adapter.data[position]
            
            // Type 3 selects the row only after a non-empty path comes back; a denied permission
            // or an empty pick leaves the previous selection and calls nothing.
            if (data.itemType == 3) {
                // 选择自定义图片
                requestPickImage { filepath ->
                    if (!TextUtils.isEmpty(filepath)) {
                        Tag.i(StringDecoder.decode("""xbyH1Lig36mx0ayV17a90q2G1Lyx35qd1Y+zDBg=""") + filepath)
                        // The path is written onto the shared list entry, so it survives
                        // refreshColors and is what the listener receives.
                        data.filePath = filepath
                        this@BackgroundColorView.adapter.selectedPosition = position
                        this@BackgroundColorView.adapter.notifyDataSetChanged()
                        trackChoice(data)
                        listener?.onColorChosen(data)
                    }
                }
            } else {
                // 选择系统颜色或预设图片
                this@BackgroundColorView.adapter.selectedPosition = position
                // Rebinding every row is what clears the old check mark, since convert shows the
                // mark only where layoutPosition equals selectedPosition. Every type other than 3,
                // including -1 and 2, reaches this branch and notifies at once.
                this@BackgroundColorView.adapter.notifyDataSetChanged()
                
                trackChoice(data)
                listener?.onColorChosen(data)
            }
        }
    }

    private fun requestPickImage(onGetFilePath: (String) -> Unit) {
        // The permission request needs an Activity, taken from the top of the stack rather than
        // from this view's context.
        val topActivity = ActivityUtils.getTopActivity()
        PermissionHelper.requestPermission(topActivity, object : PermissionHelper.PermissionCallback {
            override fun onDenied() {
                // On denial only a short toast appears; onGetFilePath is never called.
                ToastUtils.showShort(StringDecoder.decode("""xZ2H1LK+3r290o2l152p0rSQ1ai13rSiHBHQopDXj7jTlrzXqo/Tvr/ctr7LuZnUh7nfiLHSjJvas73Rr5fWv6nfro8="""))
            }

            override fun onGranted() {
                // Asks for one image; aspectRatio is read when permission is granted, so a later
                // updateAspectRatio still applies.
                WidgetUtils.openImagePicker(
                    context,
                    1,
                    aspectRatio.width,
                    aspectRatio.height,
                    object : WidgetUtils.ImageSelectCallback {
                        override fun onImagesSelected(imagePaths: List<String>) {
                            // Only the first path is used; an empty list calls nothing.
                            imagePaths.firstOrNull()?.also { 
                                onGetFilePath(it)
                            }
                        }
                    }
                )
            }
        })
    }

    /**
     * Sends one analytics event per choice; the label depends only on item type, with types 2 and
     * 3 getting their own and every other type sharing the third.
     */
    private fun trackChoice(choice: BackgroundColorChoose) {
        // 根据类型确定事件标签
        val itemLabel = when(choice.itemType) {
            2 -> StringDecoder.decode("""xLK/16+4""")
            3 -> StringDecoder.decode("""yqmI1LG6""")
            else -> StringDecoder.decode("""xJCs2b6E3bOJ""")
        }
        
        // Each widget code falls back to an empty string when pendingUnlockInfo, its weak
        // reference or the referenced activity is null or already collected.
        EventTracker2.trackEvent(
            StringDecoder.decode("""XkdAVEVpT1pRUVJZQQ=="""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("""xYS11o2R34ix0oyb"""),
                StringDecoder.decode("""yom01YyA0ZKA36qP"""),
                StringDecoder.decode("""xbG8166Z"""),
                StringDecoder.decode("""yrCJ1LCN"""),
                null,
                itemLabel,
                0,
                WidgetDetailAct.pendingUnlockInfo?.weakAct?.get()?.getWidgetCodeOf() ?: "",
                null,
                null,
                WidgetDetailAct.pendingUnlockInfo?.widgetCode ?: ""
            )
        )
    }

    /**
     * Replaces the adapter's list with colorChoices; selectedPosition is untouched, so an existing
     * highlight stays on the same position.
     */
    fun refreshColors() {
        adapter.setList(colorChoices)
    }

    /**
     * Uses the saved index directly as an adapter position, so it depends on colorChoices order:
     * index 9 highlights the second colour entry. A negative index becomes -1, which matches no
     * row and clears the highlight.
     */
    fun selectColor(bg: EditConfig.BackgroundColor) {
        val pos = bg.backgroundColor.index
        if (pos >= 0) {
            adapter.selectedPosition = pos
            adapter.notifyDataSetChanged()
        } else {
            adapter.selectedPosition = -1
            adapter.notifyDataSetChanged()
        }
    }

    inner class BackgroundColorAdapter: BaseMultiItemQuickAdapter<BackgroundColorChoose, BaseViewHolder>() {
        /**
         * Starts at -1000 so no row's layoutPosition matches and nothing is marked until a tap or
         * selectColor.
         */
        var selectedPosition = -1000

        init {
            // Each itemType used in colorChoices is mapped here to its own row layout.
            addItemType(-1, R.layout.item_widget_config_for_backgroud_color_list_disable)
            addItemType(0, R.layout.item_widget_config_for_backgroud_color_list_type0)
            addItemType(1, R.layout.item_widget_config_for_backgroud_color_list_type1)
            addItemType(2, R.layout.item_widget_config_for_backgroud_color_list_type2)
            addItemType(3, R.layout.item_widget_config_for_backgroud_color_list_type3)
        }

        /**
         * Only types 0 and 1 show a selection mark; types 2 and 3 set fixed text, and -1 binds
         * nothing beyond its layout.
         */
        override fun convert(helper: BaseViewHolder, item: BackgroundColorChoose) {
            when(item.itemType) {
                0 -> {
                    helper.itemView.findViewById<ImageView>(R.id.colorImageView)
                        .setBackgroundColor(Color.parseColor(item.color))
                    
                    // Both branches set visibility because a recycled row keeps the value from the
                    // row it showed before.
                    if (selectedPosition == helper.layoutPosition) {
                        helper.itemView.findViewById<ImageView>(R.id.colorSelectlabel).visibility = View.VISIBLE
                    } else {
                        helper.itemView.findViewById<ImageView>(R.id.colorSelectlabel).visibility = View.GONE
                    }
                }
                1 -> {
                    helper.itemView.findViewById<ImageView>(R.id.colorImageView)
                        .setBackgroundResource(item.resId)

                    if (selectedPosition == helper.layoutPosition) {
                        helper.itemView.findViewById<ImageView>(R.id.colorSelectlabel).visibility = View.VISIBLE
                    } else {
                        helper.itemView.findViewById<ImageView>(R.id.colorSelectlabel).visibility = View.GONE
                    }
                }
                2 -> {
                    helper.itemView.findViewById<TextView>(R.id.tvColor)
                        .text = StringDecoder.decode("""xLK/16+4""")
                }
                3 -> {
                    // Hides the preview and shows a text label on a bordered drawable background.
                    helper.itemView.findViewById<ImageView>(R.id.imgPreView).visibility = View.GONE
                    helper.itemView.findViewById<TextView>(R.id.tvColor).text = StringDecoder.decode("""yKmO1r6x""")
                    helper.itemView.findViewById<TextView>(R.id.tvColor).background =
                        ContextCompat.getDrawable(context, R.drawable.bg_white_s1_black_c204)
                }
            }
        }

    }
}
