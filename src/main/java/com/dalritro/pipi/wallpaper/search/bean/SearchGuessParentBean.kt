package com.dalritro.pipi.wallpaper.search.bean

import androidx.annotation.Keep

@Keep
class SearchGuessParentBean {

    var tips: String = ""
    var guideNum: String = ""
    var inputPlaceholder: String = ""
    var configHotWords: ArrayList<SearchGuessItem>? = null

}
