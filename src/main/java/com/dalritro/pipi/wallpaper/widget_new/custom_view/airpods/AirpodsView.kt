package com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsStyleEnum
import unnamed.LottieComposition
import unnamed.LottieCompositionFactory
import unnamed.StringDecoder

/**
 * Airpods样式View
 */
class AirpodsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var rootView: View? = null

    /**
     * 设置lottie动画
     */
    private fun setupLottie(view: LottieAnimationView, style: AirpodsStyleEnum, composition: LottieComposition) {
        view.imageAssetsFolder = StringDecoder.decode("") + style.resName + StringDecoder.decode("")
        view.setComposition(composition)
        view.progress = 0f
        view.playAnimation()
    }

    /**
     * 设置耳机电量
     */
    fun setBattery(value: Int, isCharging: Boolean) {
        rootView?.let { view ->
            val level = value * 100
            val battery = "$value%"
            val charging = if (isCharging) View.VISIBLE else View.GONE
            // battery
            view.findViewById<ImageView>(R.id.ivLeftBattery).drawable.level = level
            view.findViewById<ImageView>(R.id.ivRightBattery).drawable.level = level
            view.findViewById<ImageView>(R.id.ivCaseBattery).drawable.level = level
            // text
            view.findViewById<TextView>(R.id.tvLeftBattery).text = battery
            view.findViewById<TextView>(R.id.tvRightBattery).text = battery
            view.findViewById<TextView>(R.id.tvCaseBattery).text = battery
            // charging
            view.findViewById<ImageView>(R.id.ivLeftCharge).visibility = charging
            view.findViewById<ImageView>(R.id.ivRightCharge).visibility = charging
            view.findViewById<ImageView>(R.id.ivCaseCharge).visibility = charging
        }
    }

    /**
     * 设置耳机名称
     */
    fun setName(name: String) {
        rootView?.let { view ->
            view.findViewById<TextView>(R.id.tvName).text = name
        }
    }

    /**
     * 设置Airpods样式
     */
    fun setAirpodsStyle(style: String) {
        removeAllViews()
        val airpodsStyle = AirpodsStyleEnum.values().firstOrNull { it.widgetCode == style } ?: AirpodsStyleEnum.Xiao
        val view = LayoutInflater.from(context).inflate(R.layout.view_airpods_style_1, this)
        val animationView = view.findViewById<LottieAnimationView>(R.id.animationView)
        LottieCompositionFactory.fromAsset(context, StringDecoder.decode("") + airpodsStyle.resName + StringDecoder.decode("")).addListener { composition ->
            setupLottie(animationView, airpodsStyle, composition)
        }

        // 不同样式
        when (airpodsStyle) {
            AirpodsStyleEnum.Xiao -> {
                view.findViewById<ImageView>(R.id.ivLeft).setImageResource(R.mipmap.ic_airpods_style_xiao_l)
                view.findViewById<ImageView>(R.id.ivRight).setImageResource(R.mipmap.ic_airpods_style_xiao_r)
                view.findViewById<ImageView>(R.id.ivCase).setImageResource(R.mipmap.ic_airpods_style_xiao_case)
                // battery
                view.findViewById<ImageView>(R.id.ivLeftBattery).setImageResource(R.drawable.bg_airpods_style_xiao_battery)
                view.findViewById<ImageView>(R.id.ivRightBattery).setImageResource(R.drawable.bg_airpods_style_xiao_battery)
                view.findViewById<ImageView>(R.id.ivCaseBattery).setImageResource(R.drawable.bg_airpods_style_xiao_battery)
                // charging
                view.findViewById<ImageView>(R.id.ivLeftCharge).setImageResource(R.mipmap.ic_airpods_style_xiao_battery_charge)
                view.findViewById<ImageView>(R.id.ivRightCharge).setImageResource(R.mipmap.ic_airpods_style_xiao_battery_charge)
                view.findViewById<ImageView>(R.id.ivCaseCharge).setImageResource(R.mipmap.ic_airpods_style_xiao_battery_charge)
                // text
                val color = Color.parseColor(StringDecoder.decode(""))
                view.findViewById<TextView>(R.id.tvLeftBattery).setTextColor(color)
                view.findViewById<TextView>(R.id.tvRightBattery).setTextColor(color)
                view.findViewById<TextView>(R.id.tvCaseBattery).setTextColor(color)
                // name
                view.findViewById<TextView>(R.id.tvName).setTextColor(Color.WHITE)
            }
            AirpodsStyleEnum.Taikongren -> {
                view.findViewById<ImageView>(R.id.ivLeft).setImageResource(R.mipmap.ic_airpods_style_taikongren_l)
                view.findViewById<ImageView>(R.id.ivRight).setImageResource(R.mipmap.ic_airpods_style_taikongren_r)
                view.findViewById<ImageView>(R.id.ivCase).setImageResource(R.mipmap.ic_airpods_style_taikongren_case)
                // battery
                view.findViewById<ImageView>(R.id.ivLeftBattery).setImageResource(R.drawable.bg_airpods_style_taikongren_battery)
                view.findViewById<ImageView>(R.id.ivRightBattery).setImageResource(R.drawable.bg_airpods_style_taikongren_battery)
                view.findViewById<ImageView>(R.id.ivCaseBattery).setImageResource(R.drawable.bg_airpods_style_taikongren_battery)
                // charging
                view.findViewById<ImageView>(R.id.ivLeftCharge).setImageResource(R.mipmap.ic_airpods_style_taikongren_battery_charge)
                view.findViewById<ImageView>(R.id.ivRightCharge).setImageResource(R.mipmap.ic_airpods_style_taikongren_battery_charge)
                view.findViewById<ImageView>(R.id.ivCaseCharge).setImageResource(R.mipmap.ic_airpods_style_taikongren_battery_charge)
                // text
                val color = Color.parseColor(StringDecoder.decode(""))
                view.findViewById<TextView>(R.id.tvLeftBattery).setTextColor(color)
                view.findViewById<TextView>(R.id.tvRightBattery).setTextColor(color)
                view.findViewById<TextView>(R.id.tvCaseBattery).setTextColor(color)
                // name
                view.findViewById<TextView>(R.id.tvName).setTextColor(Color.WHITE)
            }
            else -> {

            }
        }
        // 缓存
        rootView = view
    }
}
