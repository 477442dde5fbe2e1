package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.json.JSONObject

/**
 * Loads the user's own lists for the "mine" screens (collected/liked wallpapers by type, wallpapers
 * the user set, gravity wallpapers the user set, subjects the user follows) and hands each page to the screen, or its failure.
 */
class MinePresenter(private val view: BaseView?) {

    private fun body(page: Int, pageSize: Int, type: Any? = null) = JSONObject().apply {
        put("page", page)
        put("pageSize", pageSize)
        if (type != null) put("type", type)
    }

    private fun <T> list(json: JSONObject?, cls: Class<T>): ArrayList<T> =
        json?.let { GsonUtils.fromJson<ArrayList<T>>(it.optString(StringDecoder.decode("")), GsonUtils.getListType(cls)) }
            ?: ArrayList()

    fun getWallPaperList(page: Int, type: String, pageSize: Int) {
        WallpaperStatReporter().requestMineWallpapers(body(page, pageSize, type), object : NetRequest.ResponseCallback {
            override fun onSuccess(json: JSONObject?) {
                (view as? WallPaperListView)?.showWallPaperList(list(json, WallPaperBean::class.java))
            }

            override fun onFailure2(json: JSONObject?) {
                (view as? WallPaperListView)?.onLoadFailed(page)
            }
        })
    }

    fun loadWallpapers(page: Int, pageSize: Int, layoutMode: Int) {
        WallpaperStatReporter().requestSetWallpapers(body(page, pageSize, layoutMode), object : NetRequest.ResponseCallback {
            override fun onSuccess(json: JSONObject?) {
                (view as? MineListView)?.onDataLoaded(list(json, WallPaperBean::class.java))
            }

            override fun onFailure2(json: JSONObject?) {
                view?.onLoadError(page)
            }
        })
    }

    fun loadGravityWallpaperList(page: Int, pageSize: Int) {
        WallpaperStatReporter().requestSetGravityWallpapers(body(page, pageSize), object : NetRequest.ResponseCallback {
            override fun onSuccess(json: JSONObject?) {
                (view as? WallpaperListView)?.onDataLoaded(list(json, GravityBean::class.java))
            }

            override fun onFailure2(json: JSONObject?) {
                (view as? WallpaperListView)?.onLoadFailed(page)
            }
        })
    }

    fun getAttentionList(page: Int, pageSize: Int) {
        WallpaperStatReporter().postRequest(body(page, pageSize), "requestAttentionSubjects", object : NetRequest.ResponseCallback {
            override fun onSuccess(json: JSONObject?) {
                (view as? AttentionSubjectView)?.onDataLoaded(list(json, TagGroupBean::class.java))
            }

            override fun onFailure2(json: JSONObject?) {
                view?.onLoadError(page)
            }
        })
    }

    fun loadGravityWallpapers(page: Int, pageSize: Int) = loadGravityWallpaperList(page, pageSize)
}
