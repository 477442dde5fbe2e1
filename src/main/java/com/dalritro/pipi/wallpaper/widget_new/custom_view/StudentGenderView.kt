/*
 * A two-button picker that maps the boy button to 0 and the other button to 1, and reports user
 * changes through the listener. checkedId remembers the last known choice so that only real
 * changes are reported. selectGender updates checkedId before it checks the button, so setting a
 * value from code stays silent.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioGroup

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

class StudentGenderView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    // Resolved lazily on its first use in init, after the layout has been inflated, so the lookup
    // finds the view.
    private val radioGroup by lazy { findViewById<RadioGroup>(R.id.radioGroup) }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_student_gender_select, this)
        // Ignores the -1 that clearCheck produces and any repeat of the stored id; for example,
        // selectGender(1) stores rbGril first, so its check call matches and nothing is reported.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (group.checkedRadioButtonId != -1 &&
                group.checkedRadioButtonId != this.checkedId
            ) {
                this.checkedId = group.checkedRadioButtonId
                listener?.onGenderSelected(
                    if (this.checkedId == R.id.rbBoy) {
                        0
                    } else {
                        1
                    }
                )
            }
        }
    }

    interface OnGenderSelectedListener {
        fun onGenderSelected(gender: Int)
    }

    var listener: OnGenderSelectedListener? = null

    // Starts at rbBoy, so tapping the boy button before any other choice reports nothing.
    private var checkedId: Int = R.id.rbBoy

    fun selectGender(genderSelect: EditConfig.StudentGender) {
        radioGroup.clearCheck()
        checkedId = if (genderSelect.gender == 0) {
            R.id.rbBoy
        } else {
            R.id.rbGril
        }
        radioGroup.check(checkedId)
    }
}
