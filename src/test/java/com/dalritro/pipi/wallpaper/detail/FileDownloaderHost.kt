package com.dalritro.pipi.wallpaper.detail

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.liulishuo.filedownloader.FileDownloadMessageStation
import com.liulishuo.filedownloader.MessageSnapshotGate
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import com.liulishuo.filedownloader.services.FileDownloadService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric starts no service for a bind: the app's download service (FileDownloader's, declared in
 * the manifest) is created in this process and handed to the binds, as the system would.
 * On a device that service runs in its own process with its own message flow; here both sides share
 * one, which the service takes when created, so the flow is handed back to the app's side.
 * Robolectric also drops the main looper's queued messages after each test, while FileDownloader's
 * message station still waits for the one it queued; it starts each test empty, as in a new process.
 */
object FileDownloaderHost {
    fun serve(app: Application) {
        listOf(FileDownloadService.SharedMainProcessService::class.java, FileDownloadService.SeparateProcessService::class.java).forEach {
            val service = Robolectric.buildService(it).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, it), service.onBind(Intent(app, it)))
        }
        MessageSnapshotFlow.getImpl().setReceiver(MessageSnapshotGate())
        listOf("disposingList", "waitingQueue").forEach {
            val queued = FileDownloadMessageStation::class.java.getDeclaredField(it).apply { isAccessible = true }
                .get(FileDownloadMessageStation.getImpl()) as MutableCollection<*>
            queued.clear()
        }
    }
}
