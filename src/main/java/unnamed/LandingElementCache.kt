package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.LandingElementBean
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import com.dalritro.pipi.wallpaper.landing.LandingWallpaperService
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType

object LandingElementCache {

    private var landingGroup: LandingElementGroupBean? = null
    private var currentPath: String? = null
    private var previewPath: String? = null
    private val pathPrefix = WallPaperModuleHelper.getSubCachePath()


    private val cycleSizes = arrayOf(
        100f, 200f, 300f, 400f, 500f,
        100f, 200f, 300f, 400f, 500f,
        100f, 200f, 300f, 400f, 500f,
        100f, 200f, 300f, 400f, 500f
    )

    private val groupedSizes = arrayOf(
        200f, 200f, 200f, 200f, 200f,
        300f, 300f, 300f, 300f, 300f,
        400f, 400f, 400f, 400f, 400f,
        500f, 500f, 500f, 500f, 500f
    )

    private fun parseLandingGroup(json:String) : LandingElementGroupBean {
        return GsonUtils.fromJson(json, LandingElementGroupBean::class.java)
    }

    fun getElementTotal2(type: ShowType): Int {
        if (type == ShowType.preview) {
            return landingGroup?.elementTotal!!
        }
        val json = AppPreferences.preferences.getString(StringDecoder.decode(""))
        if (TextUtils.isEmpty(json)) {
            return landingGroup?.elementTotal!!
        }
        return parseLandingGroup(json).elementTotal
    }

    fun getElements2(type: ShowType): ArrayList<LandingElementBean> {
        if (type == ShowType.preview) {
            return landingGroup?.elements!!
        }
        val json = AppPreferences.preferences.getString(StringDecoder.decode(""))
        if (TextUtils.isEmpty(json)) {
            return landingGroup?.elements!!
        }
        return parseLandingGroup(json).elements
    }

    fun getCycleSize(index:Int): Float {
        return if (index >= 20){
            cycleSizes[19]
        }else{
            cycleSizes[index]
        }
    }


    fun getGroupedSize(index: Int): Float {
        return if (index >= 20) {
            groupedSizes[19]
        } else {
            groupedSizes[index]
        }
    }

    fun setLandingGroup(bean: LandingElementGroupBean) {
        this.landingGroup = bean
    }

    fun saveLandingGroup() {
        this.landingGroup?.let {
            AppPreferences.preferences.put(StringDecoder.decode(""), GsonUtils.toJson(it))
        }
    }

    fun saveWallpaperPath() {
        if (!TextUtils.isEmpty(currentPath)) {
            AppPreferences.preferences.put(StringDecoder.decode(""), currentPath)
        }
    }

    fun setCurrentPath(path: String) {
        this.currentPath = path
        previewPath = StringBuffer(WallPaperModuleHelper.getTempCachePath())
            .append(path)
            .append(StringDecoder.decode(""))
            .toString()
    }

    fun getWallpaperPath(type: ShowType): String {
        if (type == ShowType.preview) {
            return previewPath!!
        }
        val path = AppPreferences.preferences.getString(StringDecoder.decode(""))
        if (TextUtils.isEmpty(path)) {
            return previewPath!!
        }
        return StringBuffer(WallPaperModuleHelper.getTempCachePath())
            .append(path)
            .append(StringDecoder.decode(""))
            .toString()
    }

    fun isLandingWallpaperSet(context: Context): Boolean {
        val wm = context.getSystemService(StringDecoder.decode("")) ?: throw NullPointerException(StringDecoder.decode(""))
        val wallpaperInfo = (wm as WallpaperManager).wallpaperInfo
        return wallpaperInfo != null && TextUtils.equals(context.packageName, wallpaperInfo.packageName) && TextUtils.equals(wallpaperInfo.serviceName, LandingWallpaperService::class.java.name)
    }

    fun resetIfInactive(context: Context) {
        if (!isLandingWallpaperSet(context)) {
            AppPreferences.preferences.put(StringDecoder.decode(""), "")
            AppPreferences.preferences.put(StringDecoder.decode(""), "")
        }
    }

    fun buildPath(intent: String): String {
        return StringBuffer(pathPrefix).append(intent)
            .append(StringDecoder.decode(""))
            .toString()
    }
}
