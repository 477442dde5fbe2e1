/*
 * Renders an air-conditioner widget face from an AirConditionerWidgetState. The constructor
 * inflates the layout into this ConstraintLayout. bindState then switches the mode, wind-speed,
 * wind-direction and temperature children between visible and invisible and fills in their icons
 * and text. Each child is fetched through a per-instance id-to-view cache, so later calls reuse
 * the reference found first. updateBackground and setBackgroundAlpha style the ivBg image through
 * BackgroundColorHelper and BackgroundLevelHelper.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose

import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper

class AirConditionerControlView : ConstraintLayout {

    /**
     * Maps layout ids to found children. getOrPut treats a null result as absent, so an id that is
     * not found is searched again on every call, and the callers' !! then throws.
     */
    private val viewCache: MutableMap<Int?, View?> = HashMap()
    private fun <T : View> findCachedView(id: Int): T? {
        return viewCache.getOrPut(id) { findViewById<T>(id) } as T
    }

    /**
     * Drops every cached reference. This is needed if children are replaced after they were looked
     * up; otherwise later calls keep returning the earlier views.
     */
    fun clearViewCache(){ viewCache.clear() }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_widget_creativity_air_conditioner_control, this)
    }

    fun updateBackground(choose: BackgroundColorChoose) {
        // The lambda resets ivBg to a transparent image; when it runs is decided by
        // BackgroundColorHelper.
        BackgroundColorHelper.applyBackground(context, findCachedView(R.id.ivBg), choose) {
            findCachedView<ImageView>(R.id.ivBg)!!.setImageResource(android.R.color.transparent)
        }
    }

    fun setBackgroundAlpha(alpha: Int) {
        BackgroundLevelHelper.setLevel(findCachedView<android.widget.ImageView>(R.id.ivBg)!!, alpha)
    }

    fun bindState(state: AirConditionerWidgetState) {
        // Powered on: all seven children are made visible first, and the wind-direction pair may
        // be hidden again below, so this order must stay. For the mode icon, only mode 2 selects
        // hot, and every other value, for example 1 or 0, selects cold.
        if (state.state) {
            findCachedView<ImageView>(R.id.ivMode)!!.visibility = VISIBLE
            findCachedView<TextView>(R.id.tvWindSpeed)!!.visibility = VISIBLE
            findCachedView<ImageView>(R.id.ivWindSpeed)!!.visibility = VISIBLE
            findCachedView<TextView>(R.id.tvWindDirection)!!.visibility = VISIBLE
            findCachedView<ImageView>(R.id.ivWindDirection)!!.visibility = VISIBLE
            findCachedView<TextView>(R.id.tvTemperature)!!.visibility = VISIBLE
            findCachedView<TextView>(R.id.tvTemperature2)!!.visibility = VISIBLE

            //设置模式
            findCachedView<ImageView>(R.id.ivMode)!!.setImageResource(
                if (state.mode == 2) R.mipmap.ic_widget_creativity_air_conditioner_hot
                else R.mipmap.ic_widget_creativity_air_conditioner_cold
            )

            //风力大小
            findCachedView<ImageView>(R.id.ivWindSpeed)!!.setImageResource(
                when (state.windSpeed) {
                    // Any speed other than 2 or 3, for example 0 or 4, falls through to the speed1
                    // icon.
                    2 -> R.mipmap.ic_widget_creativity_air_conditioner_speed2
                    3 -> R.mipmap.ic_widget_creativity_air_conditioner_speed3
                    else -> R.mipmap.ic_widget_creativity_air_conditioner_speed1
                }
            )

            //风向上下
            val isUpDown = state.windDirection == 1
            // Only windDirection 1 shows the pair; a value of 0 sets both INVISIBLE, overriding
            // the VISIBLE set above.
            findCachedView<TextView>(R.id.tvWindDirection)!!.visibility = if (isUpDown) VISIBLE else INVISIBLE
            findCachedView<ImageView>(R.id.ivWindDirection)!!.visibility = if (isUpDown) VISIBLE else INVISIBLE

            //设置温度
            findCachedView<TextView>(R.id.tvTemperature)!!.text = "${state.temperature}"
        } else {
            // Powered off: INVISIBLE rather than GONE keeps each child's space, so the layout does
            // not shift. The icons and temperature text keep their last values and reappear as
            // they were on the next call with state on.
            findCachedView<ImageView>(R.id.ivMode)!!.visibility = INVISIBLE
            findCachedView<TextView>(R.id.tvWindSpeed)!!.visibility = INVISIBLE
            findCachedView<ImageView>(R.id.ivWindSpeed)!!.visibility = INVISIBLE
            findCachedView<TextView>(R.id.tvWindDirection)!!.visibility = INVISIBLE
            findCachedView<ImageView>(R.id.ivWindDirection)!!.visibility = INVISIBLE
            findCachedView<TextView>(R.id.tvTemperature)!!.visibility = INVISIBLE
            findCachedView<TextView>(R.id.tvTemperature2)!!.visibility = INVISIBLE
        }
    }
}
