package unnamed

import android.content.Context
import android.view.ViewGroup
import com.dalritro.pipi.wallpaper.charge.ChargeAnimType

/** A charging animation the ChargeAnimServices overlay shows: builds its view and follows the battery. */
interface ChargeView {
    fun getStyleType(): ChargeAnimType
    fun createView(context: Context): ViewGroup
    fun onAttach(context: Context)
    fun getRootView(): ViewGroup?
    fun updateBatteryInfo(level: Int)
    fun pause()
    fun release()
}
