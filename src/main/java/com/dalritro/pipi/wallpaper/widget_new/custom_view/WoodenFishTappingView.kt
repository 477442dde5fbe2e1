/*
 * Inflates a layout whose RadioGroup switches between manual and auto modes, and keeps the auto
 * flag of an EditConfig.WoodenFishTappingMethod in step with that choice. setMethod loads the
 * selection from the config and then stores the config. After that, each user change goes through
 * the checked-change listener into method.auto and then to the AutoModeListener. getCachedView
 * remembers the views it finds in viewCache until clearViewCache is called.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

class WoodenFishTappingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val radioGroup: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radioGroup) }
    private var checkedButtonId = R.id.rbManual
    private var method: EditConfig.WoodenFishTappingMethod? = null
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    var listener: AutoModeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_woodenfish_tapping_method, this)
        radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            val newCheckedButtonId = radioGroup.checkedRadioButtonId
            // An id of -1 comes from clearCheck(). The same-id check skips calls that do not
            // change the selection, so each real change updates method and listener only once.
            if (newCheckedButtonId == -1 || newCheckedButtonId == checkedButtonId) return@setOnCheckedChangeListener
            checkedButtonId = newCheckedButtonId
            method?.auto = newCheckedButtonId == R.id.rbAuto
            listener?.onAutoCheckedChanged(newCheckedButtonId == R.id.rbAuto)
        }

    }

    /**
     * 设置配置
     */
    fun setMethod(method: EditConfig.WoodenFishTappingMethod) {
        radioGroup.clearCheck()
        // checkedButtonId is set before check(), so the listener's guard returns early and loading
        // a config neither writes method.auto nor notifies listener.
        checkedButtonId = if (method.auto) R.id.rbAuto else R.id.rbManual
        radioGroup.check(checkedButtonId)
        this.method = method
    }

    /**
     * 清除View缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 查找View并使用缓存
     */
    fun <T : View> getCachedView(viewId: Int): T? {
        // A cached view is returned first; otherwise findViewById runs and only a non-null result
        // is cached, so a missing id is looked up again on every call. The cast to T is unchecked
        // here.
        return (viewCache[viewId] ?: findViewById<View>(viewId)?.also { viewCache[viewId] = it }) as T?
    }

    interface AutoModeListener {
        fun onAutoCheckedChanged(auto: Boolean)
    }
}
