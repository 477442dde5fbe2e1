package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 使用教程：打开教程页，记录教程是否已看过。
 */
object AdDisplayHelper {
    private val tutorialUrl = StringDecoder.decode("")
    private const val PREFS = "tutorial"
    private const val KEY_TUTORIAL = "tutorial_shown"
    private const val KEY_THEME_TUTORIAL = "theme_tutorial_shown"

    /** 打开教程页；没有能打开它的应用时什么也不做。 */
    @JvmStatic
    @JvmOverloads
    fun showAd(context: Context, newTask: Boolean = false) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tutorialUrl))
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }

    @JvmStatic
    fun show(context: Context) = showAd(context)

    @JvmStatic
    fun showAdWithTip(context: Context) = showAd(context)

    @JvmStatic
    fun showInterstitial(context: Context) = showAd(context)

    @JvmStatic
    fun showGuide(context: Context) = showAd(context)

    @JvmStatic
    fun openGuide(context: Context) = showAd(context)

    @JvmStatic
    fun showWidgetGuide(context: Context) = showAd(context)

    @JvmStatic
    fun markTutorialShown(context: Context, shown: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_TUTORIAL, shown).apply()
    }

    @JvmStatic
    fun markThemeTutorialShown(context: Context, shown: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_THEME_TUTORIAL, shown).apply()
    }
}
