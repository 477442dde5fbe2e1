package com.dalritro.pipi.wallpaper.detail

import android.content.Context
import android.text.TextUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlin.jvm.internal.Ref
import unnamed.DownloadCallback
import unnamed.DownloadManager2
import java.io.File
import java.util.LinkedList

/**
 * Description: 壁纸文件下载。详情页预加载走队列逐个下载，用户操作的下载立即开始并回调进度
 */
object DownloadHelper {

    private lateinit var appContext: Context

    /** 等待预加载的壁纸 */
    val queue: LinkedList<WallPaperBean> = LinkedList()

    private val downloading: HashMap<Int, WallPaperBean> = hashMapOf()

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun downloadingMap(): HashMap<Int, WallPaperBean> = downloading

    /** 视频取视频地址，图片取大图地址 */
    private fun urlOf(bean: WallPaperBean): String? {
        val image = bean.imageGroup?.firstOrNull()?.img_url
        return when {
            !TextUtils.isEmpty(bean.videoUrl) -> bean.videoUrl
            !TextUtils.isEmpty(bean.downloadUrl) -> bean.downloadUrl
            !TextUtils.isEmpty(image) -> image
            else -> bean.wallpaperImg
        }
    }

    /**
     * 详情页预加载：加入队列，空闲时开始下一个
     */
    fun download(bean: WallPaperBean) {
        if (downloading.containsKey(bean.id) || queue.any { it.id == bean.id }) return
        queue.add(bean)
        if (downloading.isEmpty()) next(queue)
    }

    fun next(queue: LinkedList<WallPaperBean>) {
        val bean = queue.poll() ?: return
        val path = WallPaperModuleHelper.getWallpaperPathById(appContext, bean)
        if (File(path).exists()) {
            next(queue)
            return
        }
        downloading.clear()
        downloading[bean.id] = bean
        val ref = Ref.ObjectRef<WallPaperBean>()
        ref.element = bean
        DownloadManager2.getInstance().url(urlOf(bean)).path(path)
            .listener(DownloadHelperListener1(ref)).start()
    }

    fun download(context: Context, bean: WallPaperBean, callback: DownloadCallback<WallPaperBean>?) {
        val path = WallPaperModuleHelper.getWallpaperFilePath(context, bean)
        File(path).parentFile?.mkdirs()
        val name = Ref.ObjectRef<String>()
        name.element = bean.id.toString()
        DownloadManager2.getInstance().url(urlOf(bean)).path(path)
            .listener(DownloadHelperListener2(name, bean, callback)).start()
    }

    fun download(context: Context, bean: WallPaperBean, onDone: () -> Unit, position: Int = 0) {
        download(context, bean, object : DownloadCallback<WallPaperBean> {
            override fun onComplete(result: WallPaperBean) = onDone()
            override fun onError() = onDone()
        })
    }

    fun download(url: String, path: String, callback: DownloadCallback<String>?) {
        File(path).parentFile?.mkdirs()
        DownloadManager2.getInstance().url(url).path(path)
            .listener(DownloadHelperListener3(callback, path)).start()
    }

    fun downloadWithCallback(context: Context, bean: WallPaperBean, callback: DownloadCallback<WallPaperBean>?) =
        download(context, bean, callback)

    fun downloadWallpaper(context: Context, bean: WallPaperBean, callback: DownloadCallback<WallPaperBean>?) =
        download(context, bean, callback)

    fun clearCache() {
        queue.clear()
        downloading.clear()
        File(WallPaperModuleHelper.getCacheRootPath(appContext)).listFiles()?.forEach { it.deleteRecursively() }
    }
}
