package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import org.json.JSONObject

/**
 * Loads one page of the server's widget list of a type and sort order for a [WidgetListView];
 * the view hears the widgets, and the state: 1 loaded, 0 failed.
 */
class WidgetListPresenter {
    private var view: WidgetListView? = null

    fun attach(view: WidgetListView) {
        this.view = view
    }

    fun setParams(widgetType: String, sortType: String, page: String, pageSize: String) {
        val body = JSONObject().put("widgetType", widgetType).put("sortType", sortType).put("page", page).put("pageSize", pageSize)
        WallpaperStatReporter().requestWidgetList(body, object : NetRequest.ResponseCallback {
            override fun onSuccess(response: JSONObject?) {
                val list = response?.let {
                    GsonUtils.fromJson<ArrayList<WidgetBean>>(it.optString(StringDecoder.decode("SVNEUA==")), GsonUtils.getListType(WidgetBean::class.java))
                } ?: ArrayList()
                view?.onStateChanged(1)
                view?.onDataLoaded(list)
            }

            override fun onFailure2(response: JSONObject?) {
                view?.onStateChanged(0)
                view?.onDataLoaded(ArrayList())
            }
        })
    }
}
