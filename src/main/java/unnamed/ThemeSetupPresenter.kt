package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.assorted.theme.AssortedThemeSetIconAndWidgetDialog
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import org.json.JSONObject

class ThemeSetupPresenter(private val activity: BaseActivity) {
    private var theme: ThemeBean? = null

    fun getActivity(): BaseActivity = activity

    @JvmName("setTheme")
    private fun setTheme(bean: ThemeBean?) {
        theme = bean
    }

    fun applyTheme() {
        if (theme == null) {
            ToastUtils.showLong(StringDecoder.decode(""))
            fetchTheme()
            return
        }

        theme?.let { t ->
            PopupBuilder.Builder(activity)
                .setCancelable(false)
                .setContent(AssortedThemeSetIconAndWidgetDialog(activity, t))
                .show()
        }
    }

    fun fetchTheme() {
        val adConfig = AdManager.getAdConfig()

        val id = adConfig?.assortedThemeId
        if (id == 0) {
            return
        }

        val args = JSONObject()
        args.put(StringDecoder.decode(""), id)

        WallpaperStatReporter().report(args, object : NetRequest.ResponseCallback {
            override fun onSuccess(json: JSONObject?) {
                val res = json
                val theme = if (res == null) null else {
                    val jsonData = res.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson(jsonData, ThemeBean::class.java)
                }

                setTheme(theme)
            }

            override fun onFailure2(json: JSONObject?) {
            }
        })
    }

    fun trackEvent() {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
    }
}
