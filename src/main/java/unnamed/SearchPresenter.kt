package unnamed

/** Loads the search page's suggested words through WallPaperRepository. */
class SearchPresenter {
    private var view: SearchPageView? = null
    private val repository = WallPaperRepository()

    fun attachView(view: SearchPageView) {
        this.view = view
    }

    fun loadGuessWords() {
        repository.setSearchGuessListener { view?.onGuessWordsLoaded(it) }
        repository.requestSearchGuess()
    }
}
