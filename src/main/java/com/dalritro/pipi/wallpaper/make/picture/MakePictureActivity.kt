package com.dalritro.pipi.wallpaper.make.picture

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.make.MakeBaseActivity
import unnamed.StringDecoder
import java.io.File

/**
 * Description: 用相册中的图片制作静态壁纸：预览图片，保存后设为桌面壁纸
 */
open class MakePictureActivity : MakeBaseActivity() {

    /** 保存后的文件路径 */
    val filePath: String
        get() = getSavePath() + File.separator + getFilePrefix() + wallpaperParams?.name

    override fun getLayoutId(): Int = R.layout.activity_make_picture

    override fun getMaxSize(): Long = 30L * 1024 * 1024

    override fun getWallpaperType(): Int = 1

    override fun getSavePath(): String = getExternalFilesDir(StringDecoder.decode(""))?.absolutePath ?: filesDir.absolutePath

    override fun getFilePrefix(): String = StringDecoder.decode("")

    override fun getPageTitle(): String = StringDecoder.decode("")

    override fun getSourceUrl(): String = wallpaperParams?.path ?: ""

    override fun getExtraInfo(): String = StringDecoder.decode("")

    override fun initData() {
        super.initData()
        Glide.with(this).load(getSourceUrl()).into(findViewById<ImageView>(R.id.makePictureView))
    }

    /**
     * 图片已保存到本地：设为桌面壁纸并提示结果
     */
    override fun fetchWallpaper() {
        WallPaperModuleHelper.setStaticWallpaperFromFile(this, filePath)
    }
}
