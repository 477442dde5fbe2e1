package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessParentBean
import org.json.JSONObject

/**
 * 搜索页数据：猜你想搜的热词
 */
class SearchPresenter {

    private var view: SearchPageView? = null

    fun attachView(view: SearchPageView) {
        this.view = view
    }

    fun loadGuessWords() {
        WallpaperStatReporter().requestSearchGuess(object : NetRequest.ResponseCallback {
            override fun onSuccess(json: JSONObject?) {
                val bean = try {
                    GsonUtils.fromJson(json?.optString(StringDecoder.decode("")), SearchGuessParentBean::class.java)
                } catch (e: Exception) {
                    null
                }
                view?.onGuessWordsLoaded(bean)
            }

            override fun onFailure(json: JSONObject?) {
                view?.onGuessWordsLoaded(null)
            }
        })
    }
}
