package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DownloadCallback
import unnamed.IntentPageTagHelper
import unnamed.StringDecoder
import java.io.File

/**
 * 设置静态壁纸：选择设为锁屏、桌面或同时设置
 */
class SetupStaticWallpaperDialog(
    private val activity: Activity,
    private val wallpaperBean: WallPaperBean
) : BaseBottomPopupView(activity) {

    enum class StaticWallpaperType {
        LOCK,
        DESKTOP,
        ALL
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_setup_static_wallpaper
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvSetLockScreen).setOnClickListener { setup(StaticWallpaperType.LOCK) }
        findViewById<TextView>(R.id.tvSetDesktop).setOnClickListener { setup(StaticWallpaperType.DESKTOP) }
        findViewById<TextView>(R.id.tvSetAll).setOnClickListener { setup(StaticWallpaperType.ALL) }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
    }

    /**
     * 文件已下载则直接设置，否则先下载再设置
     */
    private fun setup(type: StaticWallpaperType) {
        dismiss()
        val path = WallPaperModuleHelper.getWallpaperFilePath(activity, wallpaperBean)
        if (File(path).exists()) {
            apply(path, type)
            return
        }
        DownloadHelper.download(activity, wallpaperBean, object : DownloadCallback<WallPaperBean> {
            override fun onComplete(result: WallPaperBean) {
                activity.runOnUiThread { apply(path, type) }
            }

            override fun onError() {
                activity.runOnUiThread { ToastUtils.showShort(StringDecoder.decode("")) }
            }
        })
    }

    private fun apply(path: String, type: StaticWallpaperType) {
        if (WallPaperModuleHelper.setStaticWallpaper(activity, path, type)) {
            WallPaperModuleHelper.callBySetSuccessful(
                activity, SetSuccessScene.STATIC_WALLPAPER, wallpaperBean,
                IntentPageTagHelper.getPageTag(activity)
            )
        }
    }
}
