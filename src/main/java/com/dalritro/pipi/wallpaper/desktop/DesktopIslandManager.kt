package com.dalritro.pipi.wallpaper.desktop

import android.app.Activity
import android.app.Application
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.desktop.bean.DesktopIsLandBean
import java.lang.ref.WeakReference

/**
 * The desktop island: a rounded black bar over other apps, placed and sized as the island page
 * saved it. Holds the page's switches (WeChat messages, music tip, charging) and sliders, and
 * shows or hides the bar as the island is turned on or off.
 */
object DesktopIslandManager {

    private const val KEY_ENABLED = "island_enabled"
    private const val KEY_WX = "island_wx"
    private const val KEY_MUSIC = "island_music_tip"
    private const val KEY_CHARGE = "island_charge"
    private const val KEY_SCALE = "island_scale"
    private const val KEY_SIZE = "island_size"
    private const val KEY_ALPHA = "island_alpha"
    private const val KEY_CONTENT = "island_content"
    private const val KEY_BEAN = "island_bean"

    private var appRef: WeakReference<Application>? = null
    private var islandView: View? = null

    private val sp: SPUtils get() = SPUtils.getInstance()

    fun attach(app: Application) {
        appRef = WeakReference(app)
        if (isIslandEnabled()) showIsland()
    }

    /** The accessibility service reports each new foreground app; a turned-on island stays shown. */
    fun handleIslandAction(packageName: String) {
        if (isIslandEnabled() && packageName.isNotEmpty()) showIsland()
    }

    fun hasAnyVip(): Boolean = AppManager.hasAnyVip()

    fun isIslandEnabled(): Boolean = sp.getBoolean(KEY_ENABLED, false)

    fun enableIsland(activity: Activity) {
        if (appRef == null) appRef = WeakReference(activity.application)
        sp.put(KEY_ENABLED, true)
        showIsland()
    }

    fun disableIsland() {
        sp.put(KEY_ENABLED, false)
        hideIsland()
    }

    fun isIslandShown(): Boolean = sp.getBoolean(KEY_WX, false)
    fun enableWx() = sp.put(KEY_WX, true)
    fun clearIslandShown() = sp.put(KEY_WX, false)

    fun isChargeTipShown(): Boolean = sp.getBoolean(KEY_MUSIC, false)
    fun setChargeTipShown() = sp.put(KEY_MUSIC, true)
    fun resetChargeTip() = sp.put(KEY_MUSIC, false)

    fun isChargeEnabled(): Boolean = sp.getBoolean(KEY_CHARGE, false)
    fun enableCharge() = sp.put(KEY_CHARGE, true)
    fun disableCharge() = sp.put(KEY_CHARGE, false)

    fun getIslandScale(): Int = sp.getInt(KEY_SCALE, 50)
    fun setIslandScale(progress: Int) = sp.put(KEY_SCALE, progress)
    fun getIslandSize(): Int = sp.getInt(KEY_SIZE, 50)
    fun setIslandSize(progress: Int) = sp.put(KEY_SIZE, progress)
    fun getIslandAlpha(): Int = sp.getInt(KEY_ALPHA, 50)
    fun setIslandAlpha(progress: Int) = sp.put(KEY_ALPHA, progress)

    fun getIslandContent(): String = sp.getString(KEY_CONTENT, "")
    fun setIslandContent(widgetCode: String) = sp.put(KEY_CONTENT, widgetCode)

    fun saveIslandBean(bean: DesktopIsLandBean) {
        sp.put(KEY_BEAN, GsonUtils.toJson(bean))
        if (islandView != null) {
            hideIsland()
            showIsland()
        }
    }

    fun getIslandBean(): DesktopIsLandBean? = try {
        GsonUtils.fromJson(sp.getString(KEY_BEAN, ""), DesktopIsLandBean::class.java)
    } catch (e: Exception) {
        null
    }

    private fun showIsland() {
        val app = appRef?.get() ?: return
        if (islandView != null || !PermissionUtils.isGrantedDrawOverlays()) return
        val bean = getIslandBean()
        val view = View(app).apply {
            background = GradientDrawable().apply {
                setColor(0xFF000000.toInt())
                cornerRadius = 100f
            }
        }
        val params = WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            format = PixelFormat.TRANSLUCENT
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            width = ((bean?.width ?: 300) * (bean?.scale ?: 1f)).toInt()
            height = ((bean?.height ?: 90) * (bean?.scale ?: 1f)).toInt()
            x = bean?.x?.toInt() ?: 0
            y = bean?.y?.toInt() ?: 0
        }
        (app.getSystemService(Application.WINDOW_SERVICE) as WindowManager).addView(view, params)
        islandView = view
    }

    private fun hideIsland() {
        val view = islandView ?: return
        (view.context.getSystemService(Application.WINDOW_SERVICE) as WindowManager).removeView(view)
        islandView = null
    }
}
