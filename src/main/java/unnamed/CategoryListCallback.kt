package unnamed

import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

interface CategoryListCallback : BaseView {
    fun showCategories(list: ArrayList<CategoryBean>)
    fun onCategoryListLoaded(list: ArrayList<CategoryBean>) = showCategories(list)
}
