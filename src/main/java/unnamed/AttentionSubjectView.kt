package unnamed

import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean

/** The list of subjects the user follows. */
interface AttentionSubjectView : BaseView {
    fun onDataLoaded(list: ArrayList<TagGroupBean>?)
}
