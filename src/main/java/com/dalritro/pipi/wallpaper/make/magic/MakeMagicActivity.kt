package com.dalritro.pipi.wallpaper.make.magic

import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import com.dalritro.pipi.wallpaper.make.picture.MakePictureActivity
import unnamed.PopupBuilder

/**
 * Description: 用相册中的图片制作魔法壁纸素材：保存后提示结果，在我的创作中使用
 */
class MakeMagicActivity : MakePictureActivity() {

    override fun getWallpaperType(): Int = 4

    override fun fetchWallpaper() {
        PopupBuilder.Builder(this).setCancelable(false)
            .asCustom(MakeWallpaperSetUpDialog(this, SetUpDialogType.success, null, getExtraInfo())).show()
    }
}
