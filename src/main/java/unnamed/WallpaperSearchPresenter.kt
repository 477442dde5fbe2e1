package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** Searches wallpapers by keyword page by page through WallPaperRepository. */
class WallpaperSearchPresenter {
    private var view: SearchView? = null
    private val repository = WallPaperRepository()

    fun attachView(view: SearchView) {
        this.view = view
    }

    fun loadSearch(keyword: String, page: Int, pageSize: Int, sourceType: Int) {
        repository.setWallPaperListener(object : WallpaperListener {
            override fun showWallpapers(list: ArrayList<WallPaperBean>, keyword: String) {
                view?.showResults(list, keyword)
            }

            override fun showLoading() {
                view?.onLoadFailed(page)
            }
        })
        repository.requestWallPapers(keyword, sourceType, pageSize, page)
    }
}
