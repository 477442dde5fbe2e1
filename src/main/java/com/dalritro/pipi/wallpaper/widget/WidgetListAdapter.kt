package com.dalritro.pipi.wallpaper.widget

import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.RomUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.tutoria.ThemeSetupTutorialDialog
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.LoadMoreModule
import unnamed.PopupBuilder
import unnamed.ResultCallback4
import unnamed.Router
import unnamed.StringDecoder

class WidgetListAdapter(
    var position: Int = -1,
    var callback: ResultCallback4<Int>? = null,
    var theme: ThemeBean? = null,
    var widgetInfo: WidgetInfoBean? = null
) : BaseQuickAdapter<WidgetBean, BaseViewHolder>(R.layout.item_widget_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: WidgetBean) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.tvWidgetName).text =
                item.name ?: StringDecoder.decode("")
            item.previewUrl?.let {
                ImageLoader.with(this@WidgetListAdapter.context).load(it)
                    .into(findViewById<ImageView>(R.id.imgWidgetPre))
            }
            findViewById<TextView>(R.id.tvAddWidget).setOnClickListener {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        keyword = theme?.id?.toString() ?: ""
                    )
                )
                if (theme == null && widgetInfo == null) {
                    //无主题主体
                    EventTracker2.track(
                        StringDecoder.decode(""),
                        EventTracker2.buildTrackParams(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            keyword = "${item.colNum}*${item.rowNum}",
                            widgetCode = item.code ?: ""
                        )
                    )
                }
                if (position != -1) {
                    Router.addWidgetAt(this@WidgetListAdapter.context, position, item)
                    callback?.call(300)
                } else {
                    if (widgetInfo != null) {
                        EventTracker2.track(
                            StringDecoder.decode(""),
                            EventTracker2.buildTrackParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                keyword = item.code ?: "",
                                resourceId = widgetInfo?.subWidgets?.joinToString(
                                    StringDecoder.decode("")
                                ) { it.widgetCode ?: "" } ?: "",
                                widgetCode = widgetInfo?.widgetCode ?: ""
                            )
                        )
                    }
                    addWidgetByRom(item)
                }
            }
        }
    }

    private fun addWidgetWithCallback(item: WidgetBean) {
        Router.addWidget(context, item, callback)
    }

    // Only some ROMs support pinning widgets directly; others get the setup tutorial
    private fun addWidgetByRom(item: WidgetBean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (RomUtils.isHuawei()
                || RomUtils.isOppo()
                || RomUtils.getRomInfo().name == StringDecoder.decode("")
            ) {
                addWidgetWithCallback(item)
            } else {
                showTutorialDialog()
            }
        } else {
            showTutorialDialog()
        }
    }

    private fun showTutorialDialog() {
        PopupBuilder.Builder(context)
            .asCustom(ThemeSetupTutorialDialog(context))
            .show()
    }
}
