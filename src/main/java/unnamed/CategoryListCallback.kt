package unnamed

import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

interface CategoryListCallback : BaseView {
    fun showCategories(list: ArrayList<CategoryBean>)
}
