package com.dalritro.pipi.wallpaper.theme

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import java.io.File
import unnamed.ResultCallback4

/**
 * Saves a theme's pictures (chosen app icons, or its wallpapers and widget covers) into the app's
 * pictures folder one after another, then reports on the main thread how many were saved.
 */
class ThemeDownloadHelper private constructor(
    private val tasks: List<Task>,
    private val onDone: (Int) -> Unit
) {

    constructor(tasks: List<Task>, callback: ResultCallback4<Int>) : this(tasks, onDone = { callback.call(it) })

    /** One picture to save: where it comes from and the file it goes to. */
    class Task(val context: Context, val url: String, val file: File)

    fun startDownload() {
        Thread {
            var saved = 0
            tasks.forEach { task ->
                try {
                    val source = Glide.with(task.context).asFile().load(task.url).submit().get()
                    task.file.parentFile?.mkdirs()
                    source.copyTo(task.file, true)
                    saved++
                } catch (e: Exception) {
                }
            }
            Handler(Looper.getMainLooper()).post { onDone(saved) }
        }.start()
    }

    object listBuilder {

        private fun dir(context: Context, theme: ThemeBean): File =
            File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "theme_" + theme.id)

        private fun task(context: Context, theme: ThemeBean, url: String): Task =
            Task(context, url, File(dir(context, theme), url.hashCode().toUInt().toString() + ".png"))

        /** Icons of the chosen apps. */
        fun build(context: Context, apps: List<AppInfoBean>, theme: ThemeBean): List<Task> =
            apps.mapNotNull { it.url?.takeIf { url -> url.isNotEmpty() } }.map { task(context, theme, it) }

        /** The theme's wallpapers and widget covers. */
        fun buildTasks(context: Context, theme: ThemeBean): List<Task> {
            val urls = ArrayList<String>()
            theme.wps?.forEach { urls.add(it.wpUrl) }
            theme.widgets?.forEach { w -> w.coverUrl?.let { urls.add(it) } }
            return urls.filter { it.isNotEmpty() }.map { task(context, theme, it) }
        }
    }
}
