package unnamed

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperRenderer
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperService
import java.io.File

object TouchWallpaperManager {

    private var desktopBean: TouchWallpaperBean? = null
    private var previewBean: TouchWallpaperBean? = null

    /**
     * Description:获取资源数据
     */
    fun getBean(type: TouchWallpaperRenderer.Type): TouchWallpaperBean? {
        return when (type) {
            TouchWallpaperRenderer.Type.PREVIEW -> previewBean
            TouchWallpaperRenderer.Type.DESKTOP_WALLPAPER -> desktopBean
        }
    }

    /**
     * Description: 设置预览用的壁纸资源
     */
    fun setPreviewBean(bean: TouchWallpaperBean) {
        previewBean = bean
    }

    /**
     * Description: 当前动态壁纸是否为本应用的 TouchWallpaperService
     */
    fun isLiveWallpaperActive(context: Context): Boolean {
        val wallpaperManager =
            context.getSystemService(StringDecoder.decode("")) as WallpaperManager
        val wallpaperInfo = wallpaperManager.wallpaperInfo
        return (wallpaperInfo != null
                && TextUtils.equals(context.packageName, wallpaperInfo.packageName)
                && TextUtils.equals(wallpaperInfo.serviceName, TouchWallpaperService::class.java.name))
    }

    /**
     * Description: 设置桌面壁纸资源，已生效则直接回调，否则启动 Intent 并等待结果
     */
    fun applyWallpaper(
        activity: Activity,
        bean: TouchWallpaperBean,
        function: (Int) -> Unit
    ) {
        if (isLiveWallpaperActive(activity)) {
            setDesktopBean(bean)
            function.invoke(1)
            // 已经设置成功了
        } else {
            setDesktopBean(bean)
            AdActivityTracker.markPendingAdShow()
            val intent = Intent(StringDecoder.decode(""))
            intent.putExtra(
                StringDecoder.decode(""),
                ComponentName(activity, TouchWallpaperService::class.java)
            )
            activity.startActivityForResult(intent, 300)
        }
    }

    /**
     * Description: 获取指定名字的资源缓存地址
     */
    fun getDesktopFilePath(name: String): String {
        return StringBuilder()
            .append(MainApplication.getInstance()?.applicationContext?.externalCacheDir?.absolutePath)
            .append(File.separator).append(StringDecoder.decode(""))
            .append(File.separator).append(StringDecoder.decode("")).append(name)
            .append(StringDecoder.decode(""))
            .toString()
    }

    /**
     * Description: 设置桌面壁纸的资源
     */
    fun setDesktopBean(bean: TouchWallpaperBean) {
        desktopBean = bean
    }

    /**
     * Description: 获取预览用的地址
     */
    fun getPreviewFilePath(name: String): String {
        return StringBuilder()
            .append(MainApplication.getInstance()?.applicationContext?.externalCacheDir?.absolutePath)
            .append(File.separator).append(StringDecoder.decode(""))
            .append(File.separator).append(StringDecoder.decode("")).append(name)
            .append(StringDecoder.decode(""))
            .toString()
    }

    /**
     * Description: 读取 SPUtils 中保存的开关，默认 false
     */
    fun isTouchWallpaperEnabled(): Boolean {
        return SPUtils.getInstance()
            .getBoolean(StringDecoder.decode(""), false)
    }
}
