/*
 * Edit panel for an air-conditioner widget that turns clicks into calls on an
 * AirConditionerEditListener. bindConfig stores the EditConfig.AirConditioner and reflects its
 * control and effect flags in the UI. Until bindConfig is called, the effect and open handlers
 * return without doing anything. The effect checkbox writes into that same config object before
 * notifying the listener. The overlay button asks for the draw-over-other-apps permission on API
 * 23 and above.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.blankj.utilcode.util.PermissionUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

class AirConditionerEditView : ConstraintLayout {

    //region ViewBinding简易替代方案
    private val viewCache: MutableMap<Int?, View?> = HashMap()
    private fun <T : View> findCachedView(id: Int): T? {
        return viewCache.getOrPut(id) { findViewById<T>(id) } as T
    }

    fun clearViewCache(){ viewCache.clear()}
    //endregion

    var listener: AirConditionerEditListener? = null
    /**
     * Shared with the caller of bindConfig; onEffectChanged changes its effect field in place.
     */
    private var config: EditConfig.AirConditioner? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_air_conditioner, this)
        // Below API 23 (M) the overlay button is removed with GONE, matching the version check
        // inside requestOverlayPermission.
        findCachedView<TextView>(R.id.tvFloat)!!.visibility = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) GONE else VISIBLE
        findCachedView<TextView>(R.id.tvFloat)!!.setOnClickListener { requestOverlayPermission(it) }
        findCachedView<CheckBox>(R.id.cbEffect)!!.setOnCheckedChangeListener { buttonView, isChecked -> onEffectChanged(this@AirConditionerEditView, buttonView, isChecked) }
        findCachedView<TextView>(R.id.tvOpen)!!.setOnClickListener { onOpenClick(this@AirConditionerEditView, it) }
        findCachedView<TextView>(R.id.tvPreview)!!.setOnClickListener { onPreviewClick(this@AirConditionerEditView, it) }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun requestOverlayPermission(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
            }

            override fun onDenied() {
            }
        })}
    }

    private fun onPreviewClick(view: AirConditionerEditView, v: View?) {
        view.listener?.onPreview()
    }

    private fun onEffectChanged(view: AirConditionerEditView, buttonView: CompoundButton?, isChecked: Boolean) {
        val conditioner = view.config ?: return
        // In control mode the effect group is hidden, so checkbox changes are ignored here.
        if (conditioner.control) return
        // Skips echoes: when bindConfig sets isChecked to the stored effect, this listener fires
        // with an equal value and returns here, so only real changes reach the listener.
        if (conditioner.effect == isChecked) return
        conditioner.effect = isChecked
        view.listener?.onEffectChanged(isChecked)
    }

    private fun onOpenClick(view: AirConditionerEditView, v: View) {
        val conditioner = view.config ?: return
        // A control value of true routes the click to onControlClick, and false routes it to
        // onOpenClick.
        if (conditioner.control) view.listener?.onControlClick() else view.listener?.onOpenClick()
    }

    fun bindConfig(conditioner: EditConfig.AirConditioner) {
        // The config is stored before the checkbox is touched, so the change callback that setting
        // isChecked triggers sees the new config.
        config = conditioner
        findCachedView<Group>(R.id.gpEffect)!!.visibility = if (conditioner.control) GONE else VISIBLE
        findCachedView<CheckBox>(R.id.cbEffect)!!.isChecked = conditioner.effect
    }

    interface AirConditionerEditListener {
        fun onOpenClick()
        fun onControlClick()
        fun onEffectChanged(isEffect: Boolean)

        fun onPreview()
    }
}
