package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import org.json.JSONObject

/** Loads the theme tabs and the themes of a tab page by page for the theme screens. */
class ThemePresenter {
    private var view: ThemeView? = null

    fun attachView(view: ThemeView) = apply { this.view = view }

    fun bindView(view: ThemeView) = attachView(view)

    fun loadTabs() {
        WallpaperStatReporter().requestThemeTabs(JSONObject(), object : NetRequest.ResponseCallback {
            override fun onSuccess(json: JSONObject?) {
                val tabs = json?.let {
                    GsonUtils.fromJson<ArrayList<ThemeTabBean>>(it.optString(StringDecoder.decode("")), GsonUtils.getListType(ThemeTabBean::class.java))
                } ?: ArrayList()
                view?.showThemeTabs(tabs)
            }

            override fun onFailure2(json: JSONObject?) {
                view?.onRequestFailed()
            }
        })
    }

    fun fetchThemeTabs() = loadTabs()

    fun requestThemeList(page: Int, pageSize: Int, tabCode: Any) {
        val body = JSONObject().put("page", page).put("pageSize", pageSize).put("code", tabCode)
        WallpaperStatReporter().requestThemeList(body, object : NetRequest.ResponseCallback {
            override fun onSuccess(json: JSONObject?) {
                val themes = json?.let {
                    GsonUtils.fromJson<ArrayList<ThemeBean>>(it.optString(StringDecoder.decode("")), GsonUtils.getListType(ThemeBean::class.java))
                } ?: ArrayList()
                view?.execThemeListData(themes)
                view?.onPageLoaded(page)
            }

            override fun onFailure2(json: JSONObject?) {
                view?.onRequestFailed()
            }
        })
    }
}
