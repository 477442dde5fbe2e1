package com.dalritro.pipi.wallpaper.detail

import unnamed.DownloadCallback
import unnamed.DownloadListenerAdapter
import unnamed.DownloadTask2

internal class DownloadHelperListener3(private val callback: DownloadCallback<String>?, private val value: String) : DownloadListenerAdapter() {
    override fun onComplete(task: DownloadTask2?) {
        callback?.onComplete(value)
    }

    override fun onError(task: DownloadTask2?, e: Throwable?) {
        callback?.onError()
    }

    override fun onStart(task: DownloadTask2?) {
    }

    override fun onProgress(task: DownloadTask2?, current: Int, total: Int) {
        callback?.onProgress(current, total)
    }

    override fun onRetry(task: DownloadTask2?, current: Int, total: Int) {
    }

    override fun onConnected(task: DownloadTask2?, current: Int, total: Int) {
    }
}
