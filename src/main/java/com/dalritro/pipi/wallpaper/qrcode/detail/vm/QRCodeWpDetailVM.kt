package com.dalritro.pipi.wallpaper.qrcode.detail.vm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.qrcode.detail.view.WallpaperQRContainer
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.EventTracker2
import unnamed.StringDecoder
import java.io.File
import java.io.FileOutputStream

/**
 * 二维码壁纸详情页数据：当前壁纸、选中的图片、容器状态，合成并保存/设置壁纸
 */
class QRCodeWpDetailVM : ViewModel() {

    /**
     * 合成结果：成功时 type 为合成图片的路径
     */
    class Result(private val success: Boolean, val type: String = "") {
        fun isSuccess(): Boolean = success
    }

    var bean: QRCodeWpBean? = null
        private set

    private var selectedMedia: LocalMedia? = null
    private var savedState: WallpaperQRContainerState? = null
    private var setupResult: Result? = null
    private val resultLiveData = MutableLiveData<Result>()

    fun setBean(bean: QRCodeWpBean?) {
        this.bean = bean
    }

    fun setSelectedMedia(media: LocalMedia) {
        selectedMedia = media
    }

    fun getSelectedMedia(): LocalMedia? = selectedMedia

    fun getResultLiveData(): LiveData<Result> = resultLiveData

    fun isVipUser(): Boolean = AppManager.hasAnyVip()

    /** 换了二维码图片后，之前合成的壁纸作废 */
    fun resetState() {
        setupResult = null
    }

    /** 壁纸设置成功后，下次重新合成 */
    fun resetSetup() {
        setupResult = null
    }

    fun saveState(container: WallpaperQRContainer) {
        savedState = container.getViewState()
    }

    fun restoreState(container: WallpaperQRContainer) {
        (savedState ?: cache[bean?.id])?.let { container.setViewState(it) }
    }

    fun saveToCache(container: WallpaperQRContainer) {
        val id = bean?.id ?: return
        cache[id] = container.getViewState()
    }

    /**
     * 把容器当前画面保存到相册目录，结果通过 LiveData 通知页面
     */
    fun bindContainer(container: WallpaperQRContainer) {
        val bean = bean ?: return
        val path = WallPaperModuleHelper.getQrCodeFilePath(container.context, bean, "png")
        resultLiveData.value = Result(writeBitmap(container, path), path)
    }

    /**
     * 合成壁纸图片（已合成且未改动时直接用缓存），再由调用方选择设置方式
     */
    suspend fun setWallpaperWithCache(activity: Activity, onSaved: () -> Unit): Result {
        setupResult?.let { if (File(it.type).exists()) return it }
        val bean = bean ?: return Result(false)
        val path = WallPaperModuleHelper.getQrCodeCacheFilePath(activity, bean, "png")
        val container = activity.findViewById<WallpaperQRContainer>(com.dalritro.pipi.wallpaper.R.id.qrContainer)
        val bitmap = render(container) ?: return Result(false)
        onSaved()
        val ok = withContext(Dispatchers.IO) { save(bitmap, path) }
        return Result(ok, path).also { if (ok) setupResult = it }
    }

    fun reportEvent(eventName: String, actionName: String, extra: String) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildParams(eventName, actionName, action = extra, contentId = (bean?.id ?: 0).toString())
        )
    }

    fun reportClick(actionName: String, eventName: String) = reportEvent(eventName, actionName, "")

    private fun render(container: WallpaperQRContainer?): Bitmap? {
        if (container == null || container.width <= 0 || container.height <= 0) return null
        val bitmap = Bitmap.createBitmap(container.width, container.height, Bitmap.Config.ARGB_8888)
        container.draw(Canvas(bitmap))
        return bitmap
    }

    private fun writeBitmap(container: WallpaperQRContainer, path: String): Boolean {
        val bitmap = render(container) ?: return false
        return save(bitmap, path)
    }

    private fun save(bitmap: Bitmap, path: String): Boolean {
        return try {
            File(path).parentFile?.mkdirs()
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        /** 各二维码壁纸最近一次设置时的容器状态 */
        private val cache = HashMap<Int, WallpaperQRContainerState>()
    }
}
