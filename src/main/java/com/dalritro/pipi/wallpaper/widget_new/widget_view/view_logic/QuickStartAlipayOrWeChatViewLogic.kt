/*
 * Inflates and fills the quick-start widget for the Alipay and WeChat payment apps in three sizes.
 * createView picks the layout from the widget code: 42, 44, or the 22 layout for every other code.
 * bindViews must run on that inflated view before updateTextColor. It fills the textViews field
 * that updateTextColor loops over, and it sets icons and decoded titles for the chosen size and
 * app. Both background methods act on the ivBg view and do nothing if the layout has none.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils

/**
 * 快捷支付（支付宝/微信）组件 ViewLogic
 *
 * 职责拆分：
 * - createView：仅负责实例化布局
 * - bindViews：负责静态绑定（文案、图标等）与收集文本控件
 * - updateTextColor：应用文字颜色
 * - updateBackground：应用背景色
 * - updateBackgroundImage：更新背景图片
 */
class QuickStartAlipayOrWeChatViewLogic {

    /**
     * Only bindViews adds to this list and nothing shown clears it. It stays empty until bindViews
     * runs.
     */
    private val textViews: MutableList<TextView> = mutableListOf()

    /**
     * 创建具体布局实例
     */
    fun createView(context: Context, widgetCodeSource: WidgetConfigEntity): View {
        // Both apps share one layout per size. The 22 codes and any unknown code reach the else
        // branch. The view is inflated with no parent, so no parent layout params are applied.
        val view = when (widgetCodeSource.code) {
            WidgetType.Quick_Start_Alipay_42.code,
            WidgetType.Quick_Start_WeChat_42.code -> {
                LayoutInflater.from(context)
                    .inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_quick_start_alipay_or_wechat_42, null)
            }
            WidgetType.Quick_Start_Alipay_44.code,
            WidgetType.Quick_Start_WeChat_44.code -> {
                LayoutInflater.from(context)
                    .inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_quick_start_alipay_or_wechat_44, null)
            }
            else -> {
                LayoutInflater.from(context)
                    .inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_quick_start_alipay_or_wechat_22, null)
            }
        }
        return view
    }

    /**
     * 应用文字颜色
     */
    fun updateTextColor(remoteViews: View, bean: ColorBean) {
        // Loops over the views gathered by bindViews rather than searching remoteViews, so before
        // bindViews this does nothing. The fallback colour is white.
        for (tv in textViews) {
            TextColorHelper.applyTextColor(tv, bean) { tv.setTextColor(Color.WHITE) }
        }
    }

    /**
     * 更新整体背景
     */
    fun updateBackground(
        remoteViews: View,
        colorChoose: BackgroundColorChoose,
        defaultBackground: BackgroundColorChoose
    ) {
        // The lookup is nullable so that layouts without ivBg return early instead of throwing.
        val ivBg: ImageView? = remoteViews.findViewById(R.id.ivBg)
        if (ivBg == null) return

        // 默认背景色作为兜底
        BackgroundColorHelper.applyBackgroundColor(
            remoteViews.context,
            ivBg,
            colorChoose
        ) {
            // The fallback parses defaultBackground.color with Color.parseColor, which throws
            // IllegalArgumentException for a string it cannot parse.
            ivBg.setBackgroundColor(Color.parseColor(defaultBackground.color))
        }
    }

    /**
     * 更新背景图片
     */
    fun updateBackgroundImage(remoteViews: View, levelResId: Int) {
        val ivBg: ImageView? = remoteViews.findViewById(R.id.ivBg)
        // Like updateBackground, this skips layouts without ivBg.
        ivBg?.let { BackgroundLevelHelper.applyLevel(it, levelResId) }
    }

    /**
     * 静态绑定：图标、文案等 + 收集文本控件
     */
    fun bindViews(context: Context, remoteViews: View, widgetCodeSource: WidgetConfigEntity) {
        // 收集文本控件，用于统一着色
        WidgetUtils.collectTextViews(remoteViews, textViews)

        // This dispatch matches the one in createView, so the bind step must get the same widget
        // code that chose the layout.
        when (widgetCodeSource.code) {
            WidgetType.Quick_Start_Alipay_42.code,
            WidgetType.Quick_Start_WeChat_42.code -> {
                bindLayout42(context, remoteViews, widgetCodeSource)
            }
            WidgetType.Quick_Start_Alipay_44.code,
            WidgetType.Quick_Start_WeChat_44.code -> {
                bindLayout44(context, remoteViews, widgetCodeSource)
            }
            else -> {
                bindLayout22(context, remoteViews, widgetCodeSource)
            }
        }
    }

    /**
     * This branch handles every code that is not a 42 or 44 code. Only Quick_Start_Alipay_22 gets
     * the Alipay assets, and all other codes get the WeChat ones.
     */
    private fun bindLayout22(context: Context, remoteViews: View, widgetCodeSource: WidgetConfigEntity) {
        val ivIcon = remoteViews.findViewById<ImageView>(R.id.ivIcon)
        val ivLogo = remoteViews.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivLogo)
        val tvTitle = remoteViews.findViewById<TextView>(R.id.tvTitle)
        if (widgetCodeSource.code == WidgetType.Quick_Start_Alipay_22.code) {
            ivIcon.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_alipay_scan)
            ivLogo.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.img_widget_quick_start_alipay_icon)
            // The title text is decoded at runtime by StringDecoder instead of being read from a
            // string resource.
            tvTitle.text = StringDecoder.decode("y6af1Yyu3Z2o0L6G1oix0b+T")
        } else {
            ivIcon.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_scan)
            ivLogo.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.img_widget_quick_start_wechat_icon)
            tvTitle.text = StringDecoder.decode("yIye1YiX3rqe0o+t1Lma")
        }
    }

    /**
     * The 42 layout keeps whatever its XML sets when inflated.
     */
    private fun bindLayout42(context: Context, remoteViews: View, widgetCodeSource: WidgetConfigEntity) {
        // 42 尺寸无需额外绑定
    }

    /**
     * The 4x4 layout has three icon and title pairs: ivIcon/tvTitle, ivIcon2/tvTitle2 and
     * ivIcon3/tvTitle3. The ids come from two different R classes.
     */
    private fun bindLayout44(context: Context, remoteViews: View, widgetCodeSource: WidgetConfigEntity) {
        val ivScan = remoteViews.findViewById<ImageView>(R.id.ivIcon)
        val ivLogo = remoteViews.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivLogo)
        val tvScanTitle = remoteViews.findViewById<TextView>(R.id.tvTitle)

        val ivCode = remoteViews.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivIcon2)
        val tvCodeTitle = remoteViews.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvTitle2)

        val ivPay = remoteViews.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivIcon3)
        val tvPayTitle = remoteViews.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvTitle3)

        // Only Quick_Start_Alipay_44 takes the first branch; every other code reaching here gets
        // the WeChat assets.
        if (widgetCodeSource.code == WidgetType.Quick_Start_Alipay_44.code) {
            // 支付宝 4x4
            ivScan.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_alipay_scan)
            ivLogo.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.img_widget_quick_start_alipay_icon)
            // This is the same decoded string as the 2x2 Alipay title, so both sizes share the
            // first label.
            tvScanTitle.text = StringDecoder.decode("y6af1Yyu3Z2o0L6G1oix0b+T")

            ivCode.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_payment)
            tvCodeTitle.text = StringDecoder.decode("yIye1YiX3Iit0JuT1ZCw")

            ivPay.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_alipay_payment)
            tvPayTitle.text = StringDecoder.decode("y6af1Yyu35O0")
        } else {
            // 微信 4x4
            ivScan.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_scan)
            ivLogo.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.img_widget_quick_start_wechat_icon)
            // This is the same decoded string as the 2x2 WeChat title.
            tvScanTitle.text = StringDecoder.decode("yIye1YiX3rqe0o+t1Lma")

            ivCode.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_buscode)
            tvCodeTitle.text = StringDecoder.decode("yYuo2YqQ35O0")

            ivPay.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_payment)
            tvPayTitle.text = StringDecoder.decode("yIye1YiX3Iit0JuT1ZCw")
        }
    }
}
