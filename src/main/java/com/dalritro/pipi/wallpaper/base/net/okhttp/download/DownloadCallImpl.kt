/*
 * Wraps one download task built from a URL and turns its listener callbacks into three LiveData
 * streams: a result on completion, an error on failure, and a Progress object holding a numeric
 * status and byte counts. Callers chain the observe methods to subscribe, then call startTask.
 * Callbacks and observers meet only through the three lazily created LiveData holders. getProgress
 * reads byte counts from the manager, or from the stored download record when the manager reports
 * a total of zero.
 */
package com.dalritro.pipi.wallpaper.base.net.okhttp.download

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkError
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkObserver
import unnamed.DownloadCall
import unnamed.DownloadComponents
import unnamed.DownloadConnection
import unnamed.DownloadManager2
import unnamed.DownloadResult
import unnamed.DownloadTask2
import unnamed.DownloadTaskListener
import unnamed.StringDecoder
import unnamed.StringFormatter

/**
 * 基于下载任务的下载调用, 通过 LiveData 分发成功、失败和进度
 */
class DownloadCallImpl(
    url: String
) : DownloadCall<DownloadResult> {
    /**
     * The task is set up once at construction, and its save path is derived from the URL through
     * format.
     */
    private val task =
        DownloadManager2.getInstance().createTask(url).apply {
            addHeader(StringDecoder.decode("bFFTVEdCFXZbVVhJW15W"), StringDecoder.decode("RFZVX0NfTEo="))
                .setProgressInterval(800)
                .setProgressTimes(1000)
                .setRetryTimes(100)
                .setPath(format(url))
                .setForceReDownload(true)
                .setListener(object : DownloadTaskListener() {
                    // One Progress instance is changed and posted again by every callback, so
                    // observers get the same object each time. Status codes are 1 pending, 2
                    // connected, 3 downloading, 4 error and 5 completed, with 0 for both pause and
                    // warning.
                    private val progress = Progress()

                    override fun onPending(t: DownloadTask2) {
                        progress.setStatus(1)
                        getProgressLiveData().postValue(progress)
                    }

                    // The failure is posted before the status-4 progress update.
                    override fun onError(task: DownloadTask2, e: Throwable) {
                        getFailureLiveData().postValue(NetworkError(e))
                        progress.setStatus(4)
                        getProgressLiveData().postValue(progress)
                    }

                    // Only this callback updates the byte counts, so the other callbacks post the
                    // last counts with a new status.
                    override fun onProgress(t: DownloadTask2, soFarBytes: Long, totalBytes: Long) {
                        progress.setStatus(3)
                        progress.setSoFarBytes(soFarBytes)
                        progress.setTotalBytes(totalBytes)
                        getProgressLiveData().postValue(progress)
                    }

                    // The result carries the path the task reports as its target file.
                    override fun onCompleted(task: DownloadTask2) {
                        getSuccessLiveData().postValue(DownloadResult(task.getTargetFilePath()))
                        progress.setStatus(5)
                        getProgressLiveData().postValue(progress)
                    }

                    override fun onPaused(task: DownloadTask2, soFarBytes: Long, totalBytes: Long) {
                        progress.setStatus(0)
                        getProgressLiveData().postValue(progress)
                    }

                    override fun onConnected(
                        task: DownloadTask2,
                        soFarBytes: Long,
                        totalBytes: Long
                    ) {
                        progress.setStatus(2)
                        getProgressLiveData().postValue(progress)
                    }

                    override fun onWarning(task: DownloadTask2) {
                        progress.setStatus(0)
                        getProgressLiveData().postValue(progress)
                    }
                })
        }

    /**
     * Each holder is created on first use, by a callback or an observe call, and that one instance
     * serves both from then on.
     */
    private val onSuccess = lazy { MutableLiveData<DownloadResult>() }

    private val onFailure = lazy { MutableLiveData<NetworkError>() }

    private val onProgress = lazy { MutableLiveData<Progress>() }

    private fun getSuccessLiveData(): MutableLiveData<DownloadResult> = onSuccess.value

    private fun getFailureLiveData(): MutableLiveData<NetworkError> = onFailure.value

    private fun getProgressLiveData(): MutableLiveData<Progress> = onProgress.value

    /**
     * Calling this again while the task is running does nothing.
     */
    fun startTask() {
        if (!task.isRunning) task.start()
    }

    /**
     * Returns the downloaded fraction: a manager report of 300 of 1200 bytes gives 0.25. When the
     * manager total is 0, the stored record is used instead, and a missing record or a stored
     * total of 0 gives 0.0.
     */
    fun getProgress(): Double {
        val tid = task.id
        val soFarBytes = DownloadManager2.getInstance().getSoFarBytes(tid)
        val totalBytes = DownloadManager2.getInstance().getTotalBytes(tid)
        return if (totalBytes != 0L) {
            soFarBytes.toDouble() / totalBytes.toDouble()
        } else {
            val database = DownloadComponents.getInstance().getDatabase()
            val fileDownloadModel = database.find(tid)
            if (fileDownloadModel == null || fileDownloadModel.total == 0L) {
                0.0
            } else {
                // With more than one connection the stored soFar is ignored and the per-connection
                // offsets are summed, but only when the stored list has exactly connectionCount
                // entries. For example, 3 connections summing 600 of 1200 give 0.5, and a list of
                // 2 gives 0.0.
                val connectionCount = fileDownloadModel.connectionCount
                val byteProgress = when {
                    connectionCount <= 1 -> {
                        fileDownloadModel.soFar.toDouble()
                    }
                    else -> {
                        val connectionModelList = database.findConnections(tid)
                        if (connectionModelList == null || connectionModelList.size != connectionCount) 0.0 else DownloadConnection.sumOffsets(
                            connectionModelList
                        ).toDouble()
                    }
                }
                byteProgress / fileDownloadModel.total.toDouble()
            }
        }
    }

    /**
     * Cancel only pauses the task; the task object is kept, so startTask can start it again.
     */
    override fun cancel() { task.pause() }

    /**
     * Each observe method returns this so calls can be chained; the forever variants stay
     * registered until the caller removes them.
     */
    override fun observeSuccess(owner: LifecycleOwner, observer: Observer<DownloadResult>): DownloadCall<DownloadResult> {
        getSuccessLiveData().observe(owner, observer)
        return this
    }

    override fun observeSuccessForever(observer: Observer<DownloadResult>): DownloadCall<DownloadResult> {
        getSuccessLiveData().observeForever(observer)
        return this
    }

    override fun observeFailure(owner: LifecycleOwner, observer: Observer<NetworkError>): DownloadCall<DownloadResult> {
        getFailureLiveData().observe(owner, observer)
        return this
    }

    override fun observeFailureForever(observer: Observer<NetworkError>): DownloadCall<DownloadResult> {
        getFailureLiveData().observeForever(observer)
        return this
    }

    override fun observeProgress(
        owner: LifecycleOwner,
        observer: NetworkObserver<Progress>
    ): DownloadCall<DownloadResult> {
        getProgressLiveData().observe(owner, observer)
        return this
    }

    fun isTaskRunning() = task.isRunning

    override fun observeProgressForever(observer: NetworkObserver<Progress>): DownloadCall<DownloadResult> {
        getProgressLiveData().observeForever(observer)
        return this
    }

    companion object {
        /**
         * 根据 url 生成下载文件的保存路径
         */
        fun format(url: String): String = StringFormatter.pathOf(url)

        fun formatAlt(url: String): String = StringFormatter.transform(url)
    }
}
