package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** A search result list. */
interface SearchView : BaseView {
    fun showResults(list: ArrayList<WallPaperBean>, key: String)
    override fun onLoadFailed(errCode: Int)
}
