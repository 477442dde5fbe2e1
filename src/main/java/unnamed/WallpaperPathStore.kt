package unnamed

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.Context
import android.text.TextUtils
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.magic.MagicWallpaperService
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType

/**
 * 壁纸文件路径存储
 */
object WallpaperPathStore {

    private var wallpaperPath: String? = null
    private var previewPath: String? = null

    private var previewUrl:String? = null
    private var wallpaperUrl:String? = null

    /**
     * 设置壁纸路径
     */
    private fun setWallpaperPath(wallpaperPath: String) {
        this.wallpaperPath = wallpaperPath
        this.previewUrl = StringBuffer(WallPaperModuleHelper.getTempFilePath()).append(wallpaperPath).append(StringDecoder.decode("")).toString()
    }

    /**
     * 当前动态壁纸不是本应用的壁纸时，清空已保存的记录
     */
    fun resetIfLiveWallpaper(context: Context) {
        val liveWallpaperActive = isLiveWallpaperActive(context)
        if (liveWallpaperActive) {
            return
        }
        AppPreferences.getStore().put(StringDecoder.decode(""), "")
        AppPreferences.getStore().put(StringDecoder.decode(""), "")
    }
    fun restorePaths() {
        if (!TextUtils.isEmpty(wallpaperPath)) {
            AppPreferences.getStore().put(StringDecoder.decode(""), wallpaperPath)
        }
        if (!TextUtils.isEmpty(previewPath)) {
            AppPreferences.getStore().put(StringDecoder.decode(""), previewPath)
        }
    }
    fun setPaths(wallpaperPath: String, previewPath: String) {
        setWallpaperPath(wallpaperPath)
        setPreviewPath(previewPath)
    }
    /**
     * 设置预览路径
     */
    fun setPreviewPath(previewPath: String) {
        this.previewPath = previewPath
        this.wallpaperUrl = StringBuffer(WallPaperModuleHelper.getSubCachePath()).append(previewPath).append(StringDecoder.decode("")).toString()
    }
    /**
     * 获取WallpaperUrl
     */
    fun getWallpaperUrl(type: ShowType): String {
        if (ShowType.preview == type) {
            return wallpaperUrl!!
        }

        val string: String? = AppPreferences.getStore().getString(StringDecoder.decode(""))
        return if (TextUtils.isEmpty(string)) {
            wallpaperUrl!!
        } else StringBuffer(WallPaperModuleHelper.getSubCachePath())
            .append(string)
            .append(StringDecoder.decode(""))
            .toString()
    }

    /**
     * 获取previewUrl
     */
    fun getPreviewUrl(type: ShowType): String {
        if (ShowType.preview == type) {
            return previewUrl!!
        }

        val string: String? = AppPreferences.getStore().getString(StringDecoder.decode(""))
        return if (TextUtils.isEmpty(string)) {
            previewUrl!!
        } else StringBuffer(WallPaperModuleHelper.getTempFilePath())
            .append(string)
            .append(StringDecoder.decode(""))
            .toString()

    }

    fun isLiveWallpaperActive(context: Context): Boolean {
        val wallpaperManagerService =
            context.getSystemService(StringDecoder.decode(""))
        wallpaperManagerService ?: throw NullPointerException(StringDecoder.decode(""))
        val wallpaperInfo:WallpaperInfo? =
            (wallpaperManagerService as WallpaperManager).wallpaperInfo
        return (wallpaperInfo != null
                && TextUtils.equals(context.packageName, wallpaperInfo.packageName)
                && TextUtils.equals(
            wallpaperInfo.serviceName,
            MagicWallpaperService::class.java.name))
    }
}
