package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.avatar.AvatarBean
import com.dalritro.pipi.wallpaper.avatar.dialog.AvatarDownloadSuccessDialog
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import java.io.File
import java.io.FileInputStream

/**
 * Shared by the avatar list pages of one screen: the card style its switch picked (every attached
 * page follows a change), and the download of an avatar: behind the pay gate, saved to the album, then
 * the success dialog.
 */
class AvatarDialogListener {
    private val views = ArrayList<AvatarListView>()
    private var cardStyle = 0

    fun attachView(view: AvatarListView) {
        views.add(view)
    }

    fun detachView(view: AvatarListView) {
        views.remove(view)
    }

    fun getCardStyle() = cardStyle

    fun setState(style: Int) {
        cardStyle = style
        views.forEach { it.setCount(style) }
    }

    fun setSelectedPosition(style: Int) = setState(style)

    fun showAvatarDialog(activity: Activity, avatar: AvatarBean, eventHelper: EventHelper) {
        WallPaperModuleHelper.checkVipForPay(activity, eventHelper, object : PayCallback<Int, Int> {
            override fun onSuccess(t: Int) {
                val path = WallPaperModuleHelper.getCacheRootPath(activity) + File.separator + avatar.id
                DownloadHelper.download(avatar.previewImage ?: "", path, object : DownloadCallback<String> {
                    override fun onResult(result: String) = WallpaperSaver.saveImageAsync(activity, FileInputStream(result),
                        avatar.id.toString(), object : WallpaperSaver.DownloadCallback {
                            override fun onProgress(progress: Int, total: Int) {}
                            override fun onComplete() = activity.runOnUiThread {
                                Dialogs.Builder(activity).asCustom(AvatarDownloadSuccessDialog(activity, eventHelper)).show()
                            }
                            override fun onError() {}
                        })
                })
            }
        })
    }
}
