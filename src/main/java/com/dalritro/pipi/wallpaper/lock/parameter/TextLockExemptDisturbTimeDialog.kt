package com.dalritro.pipi.wallpaper.lock.parameter

import android.app.Activity
import android.view.View
import android.widget.RadioGroup
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView

/**
 * Picks how long an unlocked app stays free of the lock; the choice goes to callback and the
 * dialog closes.
 */
class TextLockExemptDisturbTimeDialog(
    activity: Activity,
    var callback: (ExemptDisturbTime) -> Unit
) : BaseBottomPopupView(activity) {

    /** Free time after an unlock; time is in milliseconds. */
    enum class ExemptDisturbTime(val time: Long) {
        MINUTE_1(60_000L), MINUTE_5(300_000L), MINUTE_10(600_000L), MINUTE_30(1_800_000L);

        val enumName: String get() = name
    }

    override fun getImplLayoutId() = R.layout.dialog_text_lock_exempt_disturb_time

    override fun onCreate() {
        super.onCreate()
        findViewById<RadioGroup>(R.id.rgExemptTime).setOnCheckedChangeListener { group, checkedId ->
            val index = group.indexOfChild(group.findViewById(checkedId))
            if (index >= 0) {
                callback.invoke(ExemptDisturbTime.values()[index])
                dismiss()
            }
        }
        findViewById<View>(R.id.imgClose).setOnClickListener { dismiss() }
    }
}
