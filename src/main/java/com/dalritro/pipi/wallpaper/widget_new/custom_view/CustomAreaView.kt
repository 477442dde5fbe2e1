package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Switch
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * The editor's weather area: a switch between the phone's location and the chosen area; the
 * listener hears the area and whether the switch changed.
 */
class CustomAreaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnLocationChangeListener {
        fun onLocationChanged(bean: LocationBean, switchChanged: Boolean)
    }

    private var listener: OnLocationChangeListener? = null
    private var config: EditConfig.CustomAreaWeather? = null
    private var binding = false
    private val switch = Switch(context)

    init {
        addView(switch)
        switch.setOnCheckedChangeListener { _, _ ->
            val bean = config?.locationBean ?: return@setOnCheckedChangeListener
            if (!binding) listener?.onLocationChanged(bean, true)
        }
    }

    fun bindConfig(config: EditConfig.CustomAreaWeather) {
        this.config = config
        binding = true
        switch.text = config.locationBean.cityAndDistrict()
        binding = false
    }

    fun setListener(listener: OnLocationChangeListener) {
        this.listener = listener
    }
}
