package unnamed

import com.dalritro.pipi.wallpaper.search.bean.SearchGuessParentBean

/** The search page: its suggested words and the selected result tab. */
interface SearchPageView : BaseView {
    fun onGuessWordsLoaded(guessingWordsResp: SearchGuessParentBean?)
    fun onPositionChanged(position: Int)
}
