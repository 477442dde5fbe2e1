package com.dalritro.pipi.wallpaper.detail

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.liulishuo.filedownloader.services.FileDownloadService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric starts no service for a bind: the app's download service (FileDownloader's, declared in
 * the manifest) is created in this process and handed to the binds, as the system would.
 */
object FileDownloaderHost {
    fun serve(app: Application) {
        listOf(FileDownloadService.SharedMainProcessService::class.java, FileDownloadService.SeparateProcessService::class.java).forEach {
            val service = Robolectric.buildService(it).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, it), service.onBind(Intent(app, it)))
        }
    }
}
