package com.dalritro.pipi.wallpaper.detail

import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlin.jvm.internal.Ref
import unnamed.DownloadCallback
import unnamed.DownloadListenerAdapter
import unnamed.DownloadTask2
import unnamed.StringDecoder

internal class DownloadHelperListener2(private val nameRef: Ref.ObjectRef<String>,
                                       private val wallPaperBean: WallPaperBean,
                                       private val callback: DownloadCallback<WallPaperBean>?) : DownloadListenerAdapter() {
    override fun onComplete(task: DownloadTask2?) {
        Tag.instance.log(
            (nameRef.element + StringDecoder.decode(""))
                .plus(wallPaperBean.wallpaperName), StringDecoder.decode(""))
        callback?.onComplete(wallPaperBean)
    }

    override fun onError(task: DownloadTask2?, e: Throwable?) {
        Tag.instance.log((nameRef.element + StringDecoder.decode("")).plus(wallPaperBean.wallpaperName).plus(" "), StringDecoder.decode(""))
        callback?.onError()
    }

    override fun onStart(task: DownloadTask2?) {
    }

    override fun onProgress(task: DownloadTask2?, current: Int, total: Int) {
        Tag.instance.log(
            (nameRef.element + StringDecoder.decode("")).plus(current).plus("/").plus(total).plus(StringDecoder.decode("")).plus(wallPaperBean.wallpaperName),
            StringDecoder.decode("")
        )
        callback?.onProgress(current, total)
    }

    override fun onRetry(task: DownloadTask2?, current: Int, total: Int) {
    }

    override fun onConnected(task: DownloadTask2?, current: Int, total: Int) {
        Tag.instance.log(nameRef.element + StringDecoder.decode(""), StringDecoder.decode(""))
    }
}
