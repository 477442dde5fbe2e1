package unnamed

import android.app.ActivityManager
import android.content.Context

/** The device's RAM, in bytes, as ActivityManager reports it. */
object MemoryInfo {
    private fun read(context: Context) = ActivityManager.MemoryInfo().also {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
    }

    @JvmStatic
    fun getTotalRamMemory(context: Context): Long = read(context).totalMem

    @JvmStatic
    fun getAvailableRamMemory(context: Context): Long = read(context).availMem
}
