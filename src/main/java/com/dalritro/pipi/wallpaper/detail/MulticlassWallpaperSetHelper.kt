package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.core.AutoMode
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.home.bean.LocalPathBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.MultiWallpaperBean
import unnamed.StatsReporter2
import unnamed.StringDecoder
import unnamed.WallpaperDownloader
import java.io.File

/**
 * 主要业务：保存多图壁纸集合到本地，设置动态壁纸
 */
object MulticlassWallpaperSetHelper {

    // 当前多图壁纸数据集合
    private val BEAN_KEY = StringDecoder.decode("")

    // 是否已启用自动更换壁纸
    private val AUTO_ENABLED_KEY = StringDecoder.decode("")

    // 当前自动更换的自动类型
    private val AUTO_MODE_KEY = StringDecoder.decode("")

    fun setMulticlassWallpaper(activity: Activity, fs: MultiWallpaperBean) {
        if (fs.list.size == 0) {
            return
        }
        Tag.logMessage(StringDecoder.decode(""))
        execDownload(activity, fs) {
            Tag.logMessage(StringDecoder.decode(""))
            saveThenRunCallback(fs) {
                Tag.logMessage(StringDecoder.decode(""))
                startVideoWallpaper(activity)
            }
        }
    }

    fun setMultiWallpaper(activity: Activity, fs: MultiWallpaperBean) = setMulticlassWallpaper(activity, fs)

    private fun execDownload(activity: Activity, fs: MultiWallpaperBean, callBack: () -> Unit) {
        WallpaperDownloader(activity, fs.list) {
            when (it) {
                200 -> {
                    callBack()
                }
                500 -> {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
        }.startDownload()
    }

    /**
     * 此处校验：集合中的壁纸文件全存在才保存
     */
    private fun saveThenRunCallback(fs: MultiWallpaperBean, function: () -> Unit) {
        var existLocalAllFiles = true
        fs.list.forEach {
            val localPathBean = LocalPathBean(
                WallPaperModuleHelper.instance.getWallpaperFilePath(
                    MainApplication.instance,
                    it
                )
            )
            if (!File(localPathBean.path).exists()) {
                existLocalAllFiles = false
            } else {
                it.localPathBean = localPathBean
            }
        }
        if (existLocalAllFiles) {
            saveMultiWallpaper(fs)
            Tag.logMessage(StringDecoder.decode(""))
            function()
        }
    }

    private fun startVideoWallpaper(activity: Activity) {
        VideoWallpaperService.prepareService()
        if (WallPaperModuleHelper.instance.isVideoWallpaperActive(activity)) {
            VideoWallpaperService.launchWallpaper(activity)
        } else {
            val intentCommon = Intent(StringDecoder.decode(""))
            val componentName = ComponentName(
                activity,
                VideoWallpaperService::class.java
            )
            intentCommon.putExtra(StringDecoder.decode(""), componentName)
            try {
                StatsReporter2.reportStart()
                activity.startActivityForResult(intentCommon, 50005)
            } catch (e: Exception) {
                e.printStackTrace()
                activity.setResult(Activity.RESULT_OK)
            }
        }
    }

    /**
     * 获取是否自动，默认true
     */
    fun isAutoSetEnabled(): Boolean {
        return SPUtils.getInstance().getBoolean(AUTO_ENABLED_KEY, true)
    }

    /**
     * 是否自动切换动态壁纸
     */
    fun setAutoSetEnabled(enable: Boolean) {
        SPUtils.getInstance().put(AUTO_ENABLED_KEY, enable)
    }

    /**
     * 设置自动切换壁纸时间/双击切换视频壁纸
     */
    fun setAutoMode(autoMode: AutoMode) {
        val key = when (autoMode) {
            AutoMode.DOUBLE_CLICK -> 0
            AutoMode.ONE_HOUR -> 1
            AutoMode.SIX_HOUR -> 2
            AutoMode.TEN_HOUR -> 3
        }
        SPUtils.getInstance().put(AUTO_MODE_KEY, key)
    }

    /**
     * 获取自动模式 0:双击切换  1:1小时切换 2:6小时切换 3:10小时切换，默认为0
     */
    fun getAutoMode(): AutoMode {
        return when(SPUtils.getInstance().getInt(AUTO_MODE_KEY, 0)) {
            0 -> {
                AutoMode.DOUBLE_CLICK
            }
            1 -> {
                AutoMode.ONE_HOUR
            }
            2 -> {
                AutoMode.SIX_HOUR
            }
            3 -> {
                AutoMode.TEN_HOUR
            }
            else -> {
                AutoMode.DOUBLE_CLICK
            }
        }
    }

    fun saveMultiWallpaper(fs: MultiWallpaperBean) {
        SPUtils.getInstance().put(BEAN_KEY, GsonUtils.toJson(fs))
    }

    /**
     * 获取保存的多图壁纸数据集合
     */
    fun getSavedMultiWallpaper(): MultiWallpaperBean? {
        val json = SPUtils.getInstance().getString(BEAN_KEY)
        if (TextUtils.isEmpty(json)) {
            return null
        }
        try {
            return GsonUtils.fromJson(json, MultiWallpaperBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 添加图片到自定义的壁纸组合里
     */
    fun addWallpaperToSet(activity: Activity, bean: WallPaperBean) {
        // 更新多图壁纸数据集合，添加单图到其中然后设置为壁纸组
        val multiWallpaperBean = getSavedMultiWallpaper()
        val localWallpapers = multiWallpaperBean?.list ?: arrayListOf()
        if (localWallpapers.size >= 10) {
            MulticlassWallpaperAct.startActivityWithBean(activity, bean)
            return
        }
        localWallpapers.add(bean)
        MultiWallpaperBean().also {
            it.currentPosition = localWallpapers.size - 1
            it.list = localWallpapers
            // 下载到本地 --> 设置动态壁纸生效
            setMulticlassWallpaper(activity, it)
        }
    }

}
