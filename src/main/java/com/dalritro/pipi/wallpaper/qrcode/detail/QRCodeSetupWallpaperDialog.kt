package com.dalritro.pipi.wallpaper.qrcode.detail

import android.app.Activity
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.detail.SetupStaticWallpaperDialog.StaticWallpaperType
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import org.greenrobot.eventbus.EventBus
import unnamed.PopupBuilder
import unnamed.ResultEvent

/**
 * 合成好的二维码壁纸：选择设为锁屏、桌面或同时设置，结果通过 ResultEvent 通知详情页
 */
class QRCodeSetupWallpaperDialog(
    private val activity: Activity,
    private val bean: QRCodeWpBean,
    private val path: String
) : BaseBottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_setup_static_wallpaper

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvSetLockScreen).setOnClickListener { setup(StaticWallpaperType.LOCK) }
        findViewById<TextView>(R.id.tvSetDesktop).setOnClickListener { setup(StaticWallpaperType.DESKTOP) }
        findViewById<TextView>(R.id.tvSetAll).setOnClickListener { setup(StaticWallpaperType.ALL) }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
    }

    private fun setup(type: StaticWallpaperType) {
        dismiss()
        EventBus.getDefault().post(ResultEvent(WallPaperModuleHelper.setStaticWallpaper(activity, path, type)))
    }

    companion object {
        fun show(activity: Activity, bean: QRCodeWpBean, path: String) {
            PopupBuilder.Builder(activity).asCustom(QRCodeSetupWallpaperDialog(activity, bean, path)).show()
        }
    }
}
