package unnamed

import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar

import java.util.Calendar

class StepCalendarBinder {
    fun bindView(view: View) {
        view.findViewById<TextView>(R.id.tvTodayStep).text =
            TodayStepStore.getTodayStep().toString()
        val tvMonthLast: TextView = view.findViewById<TextView>(R.id.tvMonthLast)
        val pbMonthLast: SimpleHorizontalProgressBar =
            view.findViewById<SimpleHorizontalProgressBar>(R.id.pbMonthLast)
        tvMonthLast.text = StringDecoder.decode("") + CalendarUtils.getRemainingDaysInMonth() + "天"
        pbMonthLast.progress = CalendarUtils.getMonthProgress()
        val tvDate: TextView = view.findViewById<TextView>(R.id.tvDate)
        val month: String = CalendarUtils.formatTwoDigits(TimeUtils.getValueByCalendarField(Calendar.MONTH) + 1)
        val day: String = CalendarUtils.formatTwoDigits(TimeUtils.getValueByCalendarField(Calendar.DAY_OF_MONTH))
        tvDate.text = month + StringDecoder.decode("") + day + "日"
    }
}
