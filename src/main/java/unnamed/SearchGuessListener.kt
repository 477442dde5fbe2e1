package unnamed

import com.dalritro.pipi.wallpaper.search.bean.SearchGuessParentBean

/** Told of the search suggestions (null when the request failed). */
fun interface SearchGuessListener {
    fun onSearchGuessLoaded(info: SearchGuessParentBean?)
}
