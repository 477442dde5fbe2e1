package com.dalritro.pipi.wallpaper.magic

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.BaseTabActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.CategoryListCallback
import unnamed.StringDecoder.decode

class MagicActivity : BaseTabActivity(), CategoryListCallback {
    private val homePresenterLazy = lazy { HomePresenter(this@MagicActivity) }
    val homePresenter: HomePresenter
        get() = homePresenterLazy.value

    override fun initData() {
        homePresenter.setPage(3)
    }

    override fun initTitle() {
        super.initTitle()
        findViewById<TextView>(R.id.tvTitle).text = decode("y7631Ieg0Z6h0IS4")
    }

    override fun createSelectedFragment(it: CategoryBean): BaseFragment {
        return MagicItemFragment(it)
    }

    override fun createFragment(it: CategoryBean): BaseFragment {
        return MagicItemFragment(it)
    }

    override fun onLoadFailed(position: Int) {
        showNoNetView()
    }

    override fun showCategories(categories: ArrayList<CategoryBean>) {
        updateTabs(categories)
        if (this.categories.size <= 4) {
            findViewById<ImageView>(R.id.baseTabMoreOptionsIcon).visibility  = View.GONE
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_magic2
    }
}
