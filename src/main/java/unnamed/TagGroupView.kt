package unnamed

import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean

/** A screen showing tag groups; both presenter answers (a page, or all groups) arrive as onDataLoaded. */
interface TagGroupView : BaseView {
    fun onDataLoaded(data: ArrayList<TagGroupBean>)
    fun onEmptyData(data: ArrayList<TagGroupBean>)
    fun onTagGroupPageLoaded(data: ArrayList<TagGroupBean>) = onDataLoaded(data)
    fun onTagGroupsLoaded(data: ArrayList<TagGroupBean>) = onDataLoaded(data)
}
