package unnamed

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

/**
 * 当前前台的 Activity。
 */
object ActivityHelper {
    @JvmStatic
    fun getCurrentActivity(): Activity? = ActivityUtils.getTopActivity()
}
