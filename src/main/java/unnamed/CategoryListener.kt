package unnamed

import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

/** A screen the categories are loaded for. */
interface CategoryListener : BaseView {
    fun onCategoriesLoaded(list: ArrayList<CategoryBean>) = showCategories(list)
    fun showCategories(list: ArrayList<CategoryBean>) {}
}
