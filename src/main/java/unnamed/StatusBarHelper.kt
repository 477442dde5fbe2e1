package unnamed

import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import java.lang.reflect.Field
import java.lang.reflect.Method

object StatusBarHelper {
    private const val NO_FLAGS = 0
    private var layoutFlagsField: Field? = null
    private var windowSetterMethod: Method? = null

    private fun setWindowFlag(
        params: WindowManager.LayoutParams,
        flagName: String, enable: Boolean
    ): Boolean {
        try {
            val flag = params.javaClass.getDeclaredField(flagName)
            flag.setAccessible(true)
            val bits = flag.getInt(params)
            val allLayoutParams =
                params.javaClass.getDeclaredField(y52.想想想想畅转转玩玩转(""))
            allLayoutParams.setAccessible(true)
            val all = allLayoutParams.getInt(params)
            var current: Int
            if (enable) {
                current = bits or all // Add flag bits
            } else {
                current = all and bits.inv() // Remove flag bits
            }
            if (current != all) {
                allLayoutParams.setInt(params, current)
                return true
            }
        } catch (e: Exception) {
            Log.e(y52.想想想想畅转转玩玩转(""), y52.想想想想畅转转玩玩转(""))
        }
        return false
    }

    private fun setSystemUiFlag(view: View, enable: Boolean): Boolean {
        val flags = view.systemUiVisibility
        val newFlags: Int
        if (enable) {
            newFlags = flags or NO_FLAGS
        } else {
            newFlags = flags and NO_FLAGS.inv()
        }
        if (newFlags != flags) {
            view.systemUiVisibility = newFlags
        }
        return true
    }

    private fun applyLayoutFlags(window: Window, flags: Int) {
        val params = window.attributes
        val layoutFlagsField = layoutFlagsField
        if (layoutFlagsField != null) {
            try {
                val oldFlags = layoutFlagsField.getInt(params)
                if (oldFlags != flags) {
                    layoutFlagsField.set(params, flags)
                    window.setAttributes(params)
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }

    private fun setLightStatusBarFlag(window: Window, enable: Boolean): Boolean {
        var result = true
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val params = window.attributes
            result = setWindowFlag(params, y52.想想想想畅转转玩玩转(""), enable)
        } else {
            val view = window.decorView
            applyLayoutFlags(window, NO_FLAGS)
            result = setSystemUiFlag(view, enable)
        }
        return result
    }

    /**
     * 返回是否成功设置
     */
    fun setLightStatusBar(activity: Activity, enable: Boolean): Boolean {
        var result = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                windowSetterMethod =
                    Activity::class.java.getMethod(y52.想想想想畅转转玩玩转(""), Boolean::class.javaPrimitiveType)
            } catch (e: NoSuchMethodException) {
                Log.e(y52.想想想想畅转转玩玩转(""), y52.想想想想畅转转玩玩转(""))
                windowSetterMethod = null
            }

            try {
                layoutFlagsField =
                    WindowManager.LayoutParams::class.java.getField(y52.想想想想畅转转玩玩转(""))
            } catch (e: NoSuchFieldException) {
                Log.e(y52.想想想想畅转转玩玩转(""), y52.想想想想畅转转玩玩转(""))
                return false
            }

            if (windowSetterMethod != null) {
                try {
                    windowSetterMethod?.invoke(activity, enable)
                    result = true
                } catch (e: Exception) {
                    Log.e(y52.想想想想畅转转玩玩转(""), y52.想想想想畅转转玩玩转(""))
                }
            } else {
                val window = activity.getWindow()
                result = setLightStatusBarFlag(window, enable)
            }
        }
        return result
    }
}
