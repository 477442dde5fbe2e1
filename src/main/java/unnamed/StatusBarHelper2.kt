package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.RomUtils
import java.lang.reflect.Field

object StatusBarHelper2 {
    private var statusBarHeight = 0

    fun setStatusBarTranslucent(activity: Activity?) {
        var uiOptions: Int
        lateinit var window: Window

        if (activity != null && activity.getWindow().also { window = it } != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.getDecorView().setSystemUiVisibility(uiOptions)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(Color.BLACK)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    fun setStatusBarColor(activity: Activity?, color: Int) {
        var uiOptions: Int
        lateinit var window: Window

        if (activity != null && activity.getWindow().also { window = it } != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                uiOptions = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE))
                window.getDecorView().setSystemUiVisibility(uiOptions)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(color)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    fun setDialogTranslucent(dialog: Dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = dialog.getWindow()!!
            val uiOptions: Int =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.getDecorView().setSystemUiVisibility(uiOptions)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(Color.TRANSPARENT)
        } else {
            val window: Window = dialog.getWindow()!!
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    fun getStatusBarHeight(resources: Resources?): Int {
        var result = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = fetchStatusBarHeight(resources)
        }
        return result
    }

    // 通过反射读取尺寸资源 id，结果缓存在 statusBarHeight 中
    private fun fetchStatusBarHeight(resources: Resources?): Int {
        if (statusBarHeight <= 0) {
            resources?.let {
                try {
                    val c: Class<*> = Class.forName(StringDecoder.decode(""))
                    val o: Any = c.newInstance()
                    val field: Field = c.getField(StringDecoder.decode(""))
                    val x = field[o].toString().toInt()
                    return resources.getDimensionPixelSize(x).also { statusBarHeight = it }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return statusBarHeight
    }

    /**
     * 设置透明状态栏，并按 isLight 切换状态栏字体图标颜色，
     * 适配4.4以上版本
     */
    fun setLightStatusBar(activity: Activity?, isLight: Boolean) {
        lateinit var window: Window;
        if (activity != null && activity.getWindow().also { window = it } != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (isLight) {
                    val uiOptions =
                        (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                    window.getDecorView().setSystemUiVisibility(uiOptions)
                } else {
                    val uiOptions =
                        (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)) // status bar text color
                    window.getDecorView().setSystemUiVisibility(uiOptions)
                    if (RomUtils.isMeizu()) {
                        StatusBarHelper.setLightStatusBar(activity, true)
                    }
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }
}
