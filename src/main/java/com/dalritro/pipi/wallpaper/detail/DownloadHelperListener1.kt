package com.dalritro.pipi.wallpaper.detail

import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlin.jvm.internal.Ref
import unnamed.DownloadListenerAdapter
import unnamed.DownloadTask2
import unnamed.StringDecoder

internal class DownloadHelperListener1(private val wallPaperRef: Ref.ObjectRef<WallPaperBean>) : DownloadListenerAdapter() {
    override fun onComplete(task: DownloadTask2?) {
        Tag.instance.log(
            StringDecoder.decode("") + wallPaperRef.element.wallpaperName,
            StringDecoder.decode("")
        )

        DownloadHelper.next(DownloadHelper.queue)
    }

    override fun onError(task: DownloadTask2?, e: Throwable?) {
        Tag.instance.log(
            StringDecoder.decode("") + wallPaperRef.element.wallpaperName +
                    StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        // A failed download is dropped from the running set before the queue moves on
        DownloadHelper.downloadingMap().remove(wallPaperRef.element.id)
        DownloadHelper.next(DownloadHelper.queue)
    }

    override fun onStart(task: DownloadTask2?) {
    }

    override fun onProgress(task: DownloadTask2?, current: Int, total: Int) {
        Tag.instance.log(
            StringDecoder.decode("") + current + "/" + total + " " + wallPaperRef.element.wallpaperName,
            StringDecoder.decode("")
        )
    }

    override fun onRetry(task: DownloadTask2?, current: Int, total: Int) {
    }

    override fun onConnected(task: DownloadTask2?, current: Int, total: Int) {
        Tag.instance.log(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }
}
