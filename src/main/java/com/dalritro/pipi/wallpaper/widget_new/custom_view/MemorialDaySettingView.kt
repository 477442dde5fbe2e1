package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import java.util.Calendar
import java.util.LinkedHashMap

import unnamed.StringDecoder
import unnamed.TimePickerBuilder

class MemorialDaySettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val rgCycleTime by lazy { findViewById<RadioGroup>(R.id.rgCycleTime) }
    private val tvTime by lazy { findViewById<TextView>(com.valmenix.mmbz.R.id.tvTime) }

    private var memorialDaySetting: EditConfig.MemorialDaySetting? = null

    private var cycleRadioId = R.id.rbNoRepeating

    private var listener: ChangeListener? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_detail_custom_memorial_day_setting, this)
        rgCycleTime.setOnCheckedChangeListener { group, checkedId ->
            val selectedId = group.checkedRadioButtonId
            if (selectedId != -1 && selectedId != cycleRadioId) {
                cycleRadioId = selectedId
                memorialDaySetting?.apply {
                    cycleTime = when (selectedId) {
                        R.id.rbPreYear -> {
                            1
                        }

                        R.id.rbPreMonth -> {
                            2
                        }

                        R.id.rbPreWeek -> {
                            3
                        }

                        else -> {
                            0
                        }
                    }
                }
                refreshTimeText()
                listener?.onDataChanged()
            }
        }
        findViewById<ConstraintLayout>(R.id.clTime).setOnClickListener {
            showTimePicker(context, it)
        }
    }

    private fun showTimePicker(context: Context, it: View) {
        val pvTime = TimePickerBuilder(context) { date, v ->
            memorialDaySetting?.apply {
                time = date.time
            }
            refreshTimeText()
            listener?.onDataChanged()
        }
            .setLayoutRes(R.layout.dialog_widget_custom_memorial_day_setting) { v ->
            }
            .setType(
                // 周期：0-不重复；1-一年；2-一月；3-一周
                when (cycleRadioId) {
                    R.id.rbNoRepeating -> booleanArrayOf(true, true, true, false, false, false)
                    R.id.rbPreYear -> booleanArrayOf(false, true, true, false, false, false)
                    else ->  booleanArrayOf(true, true, true, false, false, false)
                }
            )
            .setDate(Calendar.getInstance().also {
                it.timeInMillis = memorialDaySetting?.time ?: System.currentTimeMillis()
            })
            .isCyclic(true)
            .isCenterLabel(true)
            .setOutSideCancelable(false)
            .isDialog(true)
            .build()
        pvTime.findViewById(com.valmenix.mmbz.R.id.tvConfirm).setOnClickListener {
            pvTime.returnData()
            pvTime.dismiss()
        }
        pvTime.findViewById(com.valmenix.mmbz.R.id.bg).setOnClickListener {
            // consume clicks on the background
        }
        pvTime.dialog.window?.apply {
            setWindowAnimations(R.style.picker_view_slide_anim)
            setGravity(Gravity.BOTTOM)
            attributes.apply {
                width = ScreenUtils.getScreenWidth()
            }
        }
        pvTime.show()
    }

    fun getListener(): ChangeListener? = listener

    fun setListener(listener: ChangeListener?) {
        this.listener = listener
    }

    fun bindSetting(setting: EditConfig.MemorialDaySetting) {
        this.memorialDaySetting = setting
        rgCycleTime.clearCheck()
        cycleRadioId = when (setting.cycleTime) {
            1 -> {
                R.id.rbPreYear
            }

            2 -> {
                R.id.rbPreMonth
            }

            3 -> {
                R.id.rbPreWeek
            }

            else -> {
                R.id.rbNoRepeating
            }
        }
        rgCycleTime.check(cycleRadioId)
        refreshTimeText()
    }

    private fun refreshTimeText() {
        memorialDaySetting?.apply {
            tvTime.text = TimeUtils.millis2String(
                time,
                when (cycleTime) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> StringDecoder.decode("")
                }
            )
        }
    }

    interface ChangeListener {
        fun onDataChanged()
    }

    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = findViewById(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            }
        }
        return cachedView
    }

}
