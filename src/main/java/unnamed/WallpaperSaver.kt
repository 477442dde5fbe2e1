package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

object WallpaperSaver {
    interface DownloadCallback {
        fun onProgress(progress: Int, total: Int)
        fun onComplete()
        fun onError()
    }
    fun downloadWallpaper(context: Context?, bean: WallPaperBean, callback: DownloadCallback) {
        val downLoadPath = WallPaperModuleHelper
            .getCacheRootPath(context!!)
        var imgUrl  =""
        val imageGroup = bean.imageGroup
        if(imageGroup!=null&& imageGroup.size>0){
            imgUrl = imageGroup[0]!!.img_url ?: ""
        }else{
            imgUrl = bean.wallpaperImg
        }
        val downPath = downLoadPath + File.separator + bean.id + getExtension(imgUrl)
        DownloadManager2.getInstance()
            .url(imgUrl)
            .path(
                downPath
            )
            .listener(object : DownloadListenerAdapter() {
                override fun onConnected(
                    gi: DownloadTask2,
                    fileDownloadedLength: Int,
                    fileTotalLength: Int
                ) {

                }

                override fun onProgress(
                    gi: DownloadTask2,
                    downloadedLen: Int,
                    totalLen: Int
                ) {
                }

                override fun onRetry(gi: DownloadTask2, errorType: Int, retryingTimes: Int) {}
                override fun onError(gi: DownloadTask2, e: Throwable) {
                   callback.onError()
                }

                override fun onSuccess(gi: DownloadTask2) {
                    //发送给系统相册并保存
                    val file = File(downPath)

                    if (file.exists()) {
                        try {
                            saveImageAsync(
                                context,
                                FileInputStream(file),
                                bean.id.toString() + StringDecoder.decode("") + getExtension(bean.wallpaperImg),
                                callback
                            )
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onCancel(gi: DownloadTask2) {}
            })
            .start()
    }

    fun saveWallpaper(context: Context?, bean: WallPaperBean, callback: DownloadCallback) {
        //下载幻灯片地址
        val downLoadPath = WallPaperModuleHelper
            .getWallpaperFilePath(context!!, bean)
        val file = File(downLoadPath)
        if (file.exists()) {
            // 不需要下载，直接保存，属于优化逻辑
            try {
                writeStreamAsync(
                    context,
                    FileInputStream(file),
                    bean.id.toString() + StringDecoder.decode(""),
                    callback
                )
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        } else {
            //幻灯片地址
            val wallpaperImg = bean.downloadUrl
            DownloadManager2.getInstance()
                .url(wallpaperImg)
                .path(
                    downLoadPath
                )
                .listener(object : DownloadListenerAdapter() {
                    override fun onConnected(
                        gi: DownloadTask2,
                        i: Int,
                        i1: Int
                    ) {
                    }

                    override fun onProgress(gi: DownloadTask2, i: Int, i1: Int) {
                        callback.onProgress(i,i1)
                    }

                    override fun onRetry(gi: DownloadTask2, errorType: Int, retryingTimes: Int) {}
                    override fun onError(gi: DownloadTask2, e: Throwable) {
                        callback.onError()
                    }

                    override fun onSuccess(gi: DownloadTask2) {
                        //发送给系统相册并保存
                        val file = File(downLoadPath)
                        if (file.exists()) {
                            try {
                                writeStreamAsync(
                                    context,
                                    FileInputStream(file),
                                    bean.id.toString() + StringDecoder.decode(""),
                                    callback
                                )
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun onCancel(gi: DownloadTask2) {}
                })
                .start()
        }
    }


    private fun getExtension(fileUrl: String?): String? {
        try {
            val prefix = fileUrl!!.substring(fileUrl.indexOf(StringDecoder.decode(""))) //拿到后缀名
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + prefix)
            return prefix
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    private fun writeStreamAsync(context: Context?, inputStream: InputStream?, fileName: String, callback: DownloadCallback) {
        ThreadUtils.getIoPool()
            .submit(Runnable { writeVideoStream(context, inputStream, fileName, callback) })
    }

    /**
     * 保存图片到媒体库
     *
     * @param inputStream 将要写入的数据的输入流
     * @param fileName 将要写入的文件名
     */
    private fun writeImageStream(context: Context?, inputStream: InputStream?, fileName: String, callback: DownloadCallback) {
        if (context == null
            || inputStream == null
            || TextUtils.isEmpty(fileName)
        ) {
            return
        }
        val imageUri = insertImage(context, fileName)
        if (imageUri == null) {
            return
        }

        try {
            val outputStream = context.contentResolver.openOutputStream(imageUri)

            val buffer = ByteArray(1024)
            var count: Int
            do {
                count = inputStream.read(buffer)
                if (count != -1) {
                    outputStream!!.write(buffer, 0, count)
                    outputStream.flush()
                }
            } while (count != -1)

            inputStream.close()
            outputStream!!.close()
            callback.onComplete()
        } catch (e: Exception) {
            callback.onError()
            Log.d(StringDecoder.decode(""), e.localizedMessage)
        }
    }

    /**
     * 保存视频到媒体库
     *
     * @param inputStream 将要写入的数据的输入流
     * @param fileName 将要写入的文件名
     */
    private fun writeVideoStream(context: Context?, inputStream: InputStream?, fileName: String, callback: DownloadCallback) {
        if (context == null
            || inputStream == null
            || TextUtils.isEmpty(fileName)
        ) {
            return
        }

        val videoUri = insertVideo(context, fileName)
        if (videoUri == null) {
            return
        }

        try {
            val outputStream = context.contentResolver.openOutputStream(videoUri)

            val buffer = ByteArray(1024)
            var count: Int
            do {
                count = inputStream.read(buffer)
                if (count != -1) {
                    outputStream!!.write(buffer, 0, count)
                    outputStream.flush()
                }
            } while (count != -1)

            inputStream.close()
            outputStream!!.close()
            callback.onComplete()
        } catch (e: Exception) {
            callback.onError()
            Log.d(StringDecoder.decode(""), e.localizedMessage)
        }
    }

    /**
     * 往媒体库插入图片，但未写入数据
     *
     * @return 返回图片标识uri
     */
    private fun insertImage(context: Context, fileName: String?): Uri? {
        val imageDetail = ContentValues()
        imageDetail.put(StringDecoder.decode(""), fileName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageDetail.put(
                StringDecoder.decode(""),
                Environment.DIRECTORY_PICTURES
            )
        } else {
            //Android 10以下版本
            val path =
                Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + fileName
            imageDetail.put(StringDecoder.decode(""), path)
        }
        return context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            imageDetail
        )
    }

    /**
     * 往媒体库插入视频，但未写入数据
     *
     * @return 返回视频标识uri
     */
    private fun insertVideo(context: Context, fileName: String?): Uri? {
        val videoDetail = ContentValues()
        videoDetail.put(StringDecoder.decode(""), fileName)
        videoDetail.put(StringDecoder.decode(""), StringDecoder.decode(""))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            videoDetail.put(
                StringDecoder.decode(""), Environment.DIRECTORY_MOVIES
            )
        } else {
            //Android 10以下版本
            val path =
                Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_MOVIES + File.separator + fileName
            videoDetail.put(StringDecoder.decode(""), path)
        }
        return context.contentResolver.insert(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            videoDetail
        )
    }

    private fun imageExists(context: Context, fileName: String): Boolean {
        var exists = false
        try {
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null
            )
            val imageNameIndex = cursor!!.getColumnIndex(StringDecoder.decode(""))
            while (cursor.moveToNext()) {
                val name = cursor.getString(imageNameIndex)
                if (fileName.contains(name)) {
                    exists = true
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return exists
    }
    fun saveImageAsync(
        context: Context?, inputStream: InputStream?, fileName: String, callback: DownloadCallback
    ) {
        ThreadUtils.getIoPool()
            .submit(Runnable { writeImageStream(context, inputStream, fileName, callback) })
    }
    private fun videoExists(context: Context, fileName: String): Boolean {
        var exists = false
        try {
            val cursor = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null
            )
            val videoNameIndex = cursor!!.getColumnIndex(StringDecoder.decode(""))
            while (cursor.moveToNext()) {
                val name = cursor.getString(videoNameIndex)
                if (fileName.contains(name)) {
                    exists = true
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return exists
    }

    /*
     * 媒体类型：图片
     */
    private const val MEDIA_TYPE_IMAGE = 1
    /*
     * 媒体类型：视频
     */
    private const val MEDIA_TYPE_VIDEO = 0
    /**
     * 检查媒体是否存在
     *
     * @param fileName 文件名称
     * @param mediaType 媒体类型：1表示图片，0表示视频
     * @return 返回true表示媒体存在，为false表示不存在
     */
    fun mediaExists(context: Context, fileName: String, mediaType: Int): Boolean {
        when (mediaType) {
            MEDIA_TYPE_IMAGE -> return imageExists(
                context,
                fileName
            )
            MEDIA_TYPE_VIDEO -> return videoExists(context, fileName)
        }
        return false
    }
}
