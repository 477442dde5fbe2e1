package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.mission.integral.MoveIntegralDialog

/**
 * The move-integral entrance and the app update it leads to: the entrance opens MoveIntegralDialog,
 * whose exchange button opens the app's store page; the update is offered until that page was
 * opened from the installed version.
 */
object AppUpdater {

    @JvmStatic
    fun show(entrance: ImageView) = showEntrance(entrance)

    @JvmStatic
    fun showEntrance(entrance: ImageView) {
        entrance.visibility = View.VISIBLE
        entrance.setOnClickListener { (it.context as? Activity)?.let { activity -> showUpdateDialog(activity) } }
    }

    @JvmStatic
    fun showUpdateDialog(activity: Activity) {
        PopupBuilder.Builder(activity).asCustom(MoveIntegralDialog(activity)).show()
    }

    @JvmStatic
    fun needsUpdate(): Boolean = SPUtils.getInstance().getInt(StringDecoder.decode(""), -1) != com.blankj.utilcode.util.AppUtils.getAppVersionCode()

    @JvmStatic
    fun checkUpdate(context: Context) {
        SPUtils.getInstance().put(StringDecoder.decode(""), com.blankj.utilcode.util.AppUtils.getAppVersionCode())
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(StringDecoder.decode("") + context.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
