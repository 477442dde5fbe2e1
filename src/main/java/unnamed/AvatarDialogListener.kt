package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.avatar.AvatarBean
import com.dalritro.pipi.wallpaper.avatar.dialog.AvatarDownloadSuccessDialog
import com.dalritro.pipi.wallpaper.base.EventHelper

/**
 * Shared by the avatar list pages of one screen: the card style its switch picked (every attached
 * page follows a change), and the dialog shown once an avatar is downloaded.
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
        Dialogs.Builder(activity).asCustom(AvatarDownloadSuccessDialog(activity, eventHelper)).show()
    }
}
