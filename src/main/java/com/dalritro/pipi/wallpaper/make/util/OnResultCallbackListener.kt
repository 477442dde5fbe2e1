package com.dalritro.pipi.wallpaper.make.util

import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.luck.picture.lib.entity.LocalMedia

/**
 * 选择相册媒体的页面基类：选中结果交给 onMediaSelected，取消交给 onCancel
 */
abstract class OnResultCallbackListener<T> : BaseActivity() {

    abstract fun onMediaSelected(selectionType: Int, cls: Class<*>, itemsList: ArrayList<LocalMedia>)

    abstract fun onCancel()
}
