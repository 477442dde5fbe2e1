package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager

class StepBatteryViewBinder {

    fun bindViews(container: View) {
        val tvTodayStep = container.findViewById<TextView>(R.id.tvTodayStep)
        tvTodayStep.text = TodayStepStore.getTodayStep().toString()

        val ivBattery = container.findViewById<ImageView>(R.id.ivBattery)
        val tvBattery = container.findViewById<TextView>(R.id.tvBattery)
        val systemStorageStatus = NewAppWidgetManager.getMonitorStatus()

        ivBattery.setImageLevel(systemStorageStatus.storageIndex)
        tvBattery.text = "${systemStorageStatus.storageIndex}%"
    }
}
