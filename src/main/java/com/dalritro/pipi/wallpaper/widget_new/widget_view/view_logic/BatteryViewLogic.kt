/*
 * Builds and refreshes the preview view of a battery widget, with the layout chosen by the
 * widget's code. createView inflates the layout, fixes its size, and stores both the view and the
 * config that later calls read. updateBattery writes the monitored storageIndex into text, image
 * levels or a progress bar. The color and level methods change the background or text only for the
 * codes they list, and pass a fallback for when the helpers do not apply a color.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.BatteryCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar

import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetConfigEntity

/**
 * widgetInfo is replaced by createView, so the code checks below follow the most recently created
 * view.
 */
class BatteryViewLogic(private var widgetInfo: WidgetConfigEntity) {

    /**
     * Stays null until createView runs, so every update method does nothing before that.
     */
    var widgetView: View? = null

    /*** 更新电量 */
    fun updateBattery() {
        val view = widgetView ?: return
        // storageIndex is used directly as both the shown percentage and the drawable level.
        val status = NewAppWidgetManager.instance.monitorStatus
        when (widgetInfo.code) {
            // These three layouts show text with a percent sign and use the same number as the
            // image level, so 45 gives "45%" and level 45.
            WidgetType.XPanel_Strange_Face.code, WidgetType.XPanel_Panda.code, WidgetType.XPanel_Mlik_TEA_BEAR_22.code -> {
                view.findViewById<TextView>(com.valmenix.mmbz.R.id.tvBattery).text = "${status.storageIndex}%"
                view.findViewById<ImageView>(R.id.ivStatus).setImageLevel(status.storageIndex)
            }

            WidgetType.XPanel_Pill.code -> {
                // The pill shows the bare number without a percent sign.
                view.findViewById<TextView>(com.valmenix.mmbz.R.id.tvBattery).text = "${status.storageIndex}"
                val gressBar = view.findViewById<SimpleHorizontalProgressBar>(com.valmenix.mmbz.R.id.pbBattery)
                // Values below 20 use the second drawable, so 19 takes progress2 and 20 takes
                // progress1.
                gressBar.progressBarDrawable =
                    if (status.storageIndex < 20) ContextCompat.getDrawable(
                        view.context,
                        R.drawable.bg_widget_power_pill_progress2
                    ) else ContextCompat.getDrawable(view.context, R.drawable.bg_widget_power_pill_progress1)
                gressBar.setProgress(status.storageIndex)
            }

            // The expression layouts have no text and only change an image level.
            WidgetType.XPanel_Expression_12.code, WidgetType.XPanel_Expression_21.code -> {
                view.findViewById<ImageView>(R.id.appBar1).setImageLevel(status.storageIndex)
            }
        }
    }


    /*** 创建view */
    fun createView(context: Context , widget: WidgetConfigEntity):View{
        // Any other code gets an empty FrameLayout, so updateBattery matches no branch for it.
        val views = when (widget.code) {
            WidgetType.XPanel_Strange_Face.code -> LayoutInflater.from(context)
                .inflate(R.layout.view_widget_strange_face_power_22_1, null)
            WidgetType.XPanel_Panda.code -> LayoutInflater.from(context)
                .inflate(R.layout.view_widget_panda_power_22_1, null)
            WidgetType.XPanel_Pill.code -> LayoutInflater.from(context)
                .inflate(R.layout.view_widget_power_pill_22, null)
            WidgetType.XPanel_Expression_12.code -> LayoutInflater.from(context)
                .inflate(R.layout.view_widget_expression_battery_12_1, null)
            WidgetType.XPanel_Expression_21.code -> LayoutInflater.from(context)
                .inflate(R.layout.view_widget_expression_battery_21_1, null)
            WidgetType.XPanel_Mlik_TEA_BEAR_22.code -> LayoutInflater.from(context)
                .inflate(R.layout.view_widget_mlik_tea_bear_battery_22, null)
            else -> FrameLayout(context)
        }
        // The same dimension is used for width and height, so the preview is square.
        val width = context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_140)
        views.layoutParams = ViewGroup.LayoutParams(width, width)
        // Both fields must be set before the update methods are called, because they read from
        // them.
        this.widgetView = views
        this.widgetInfo = widget
        return views
    }


    /*** 更新背景颜色 */
    fun updateBackgroundColor(colorBean: BackgroundColorChoose) {
        // Strange_Face and Panda are not in this list, so their background is never recolored.
        if (!listOf(WidgetType.XPanel_Pill.code, WidgetType.XPanel_Expression_12.code, WidgetType.XPanel_Expression_21.code,WidgetType.XPanel_Mlik_TEA_BEAR_22.code).contains(widgetInfo.code)) {
            return
        }
        val context = widgetView?.context ?: return
        val ivBg = widgetView?.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg) ?: return
        // In the fallback, the pill and the milk-tea bear get their own background images back,
        // and every other listed code gets a transparent background.
        BackgroundColorHelper.setBackgroundColor(context, ivBg, colorBean, doNotSetColor = {
            if (widgetInfo.code == WidgetType.XPanel_Pill.code) {
                ivBg.setBackgroundResource(R.mipmap.bg_widget_power_pill_22_3)
            }else if (widgetInfo.code == WidgetType.XPanel_Mlik_TEA_BEAR_22.code){
                ivBg.setBackgroundResource(R.mipmap.bg_widget_milk_tea_bear_22_1)
            } else {
                ivBg.setBackgroundResource(android.R.color.transparent)
            }

        })
    }


    /*** 更新文字颜色 */
    fun updateTextColor(colorBean: ColorBean) {
        val textView = widgetView?.findViewById<TextView>(com.valmenix.mmbz.R.id.tvBattery)
        val textPreView = widgetView?.findViewById<TextView>(R.id.tvPre)
        // Gives the default color for tvBattery when the chosen color is not applied.
        val config = BatteryCustomConfig.forCode(widgetInfo.code)
        textView?.let {
            TextColorHelper.setTextColor(it, colorBean, doNotSetColor = {
                it.setTextColor(config.textColor.color)
            })
        }

        // Runs only if the layout has a tvPre view; when it does not, findViewById gives null and
        // this block is skipped.
        textPreView?.let {
            TextColorHelper.setTextColor(it, colorBean, doNotSetColor = {
                when(widgetInfo.code){
                    // The milk-tea bear uses a different fixed fallback color from all other
                    // codes.
                    WidgetType.XPanel_Mlik_TEA_BEAR_22.code -> it.setTextColor(Color.parseColor(StringDecoder.decode("DgUJCQcOCA==")))
                    else -> it .setTextColor(Color.parseColor(StringDecoder.decode("DgIAAQcGCA==")))
                }
            })
        }
    }


    /*** 更新背景 level */
    fun updateBackgroundLevel(level: Int) {
        // The pill is left out here, so it gets background colors but no background level.
        if (!listOf(
                WidgetType.XPanel_Expression_12.code,
                WidgetType.XPanel_Expression_21.code,
                WidgetType.XPanel_Mlik_TEA_BEAR_22.code
            ).contains(widgetInfo.code)) {
            return
        }
        val ivBg = widgetView?.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg) ?: return
        BackgroundLevelHelper.setBackgroundLevel(ivBg,level)
    }

}
