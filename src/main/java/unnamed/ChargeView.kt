package unnamed

import android.content.Context
import android.view.ViewGroup
import com.dalritro.pipi.wallpaper.charge.ChargeAnimType

/** One style of the charging animation overlay: its view, the battery level it shows, pause and release. */
interface ChargeView {
    fun getStyleType(): ChargeAnimType
    fun createView(context: Context): ViewGroup
    fun onAttach(context: Context)
    fun getRootView(): ViewGroup?
    fun updateBatteryInfo(level: Int)
    fun pause()
    fun release()
}
