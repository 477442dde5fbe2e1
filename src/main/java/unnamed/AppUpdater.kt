package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.mission.integral.MoveIntegralDialog

/**
 * The move-integral offer: when the stored switch says a newer version holds the user's points,
 * the entrance shows, its dialog asks to update, and the update opens the app's store page.
 */
object AppUpdater {
    private val offerKey = StringDecoder.decode("")

    @JvmStatic fun needsUpdate(): Boolean = AppPreferences.getStore().getBoolean(offerKey, false)

    @JvmStatic fun showUpdateDialog(activity: Activity) {
        PopupBuilder.Builder(activity).asCustom(MoveIntegralDialog(activity)).show()
    }

    @JvmStatic fun showEntrance(entrance: ImageView) {
        entrance.visibility = if (needsUpdate()) View.VISIBLE else View.GONE
        entrance.setOnClickListener { (it.context as? Activity)?.let { a -> showUpdateDialog(a) } }
    }

    @JvmStatic fun show(entrance: ImageView) = showEntrance(entrance)

    @JvmStatic fun checkUpdate(context: Context) {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            ToastHelper.show(StringDecoder.decode(""))
        }
    }
}
