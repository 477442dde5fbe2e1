/*
 * Builds a home screen as a vertical list of tab rows, each holding a horizontal preview list
 * whose content depends on the row's integer tab type. initView feeds the view model's tab types
 * to the outer adapter. Binding a row sets its icon and hands the row's inner RecyclerView to
 * dispatchSetup. Each inner setup first installs the layout, divider and adapter, then launches a
 * coroutine that fetches data from the view model and assigns it to that same adapter, so setup
 * must come before the model assignment. Taps open a theme detail screen, the wallpaper detail
 * presenter or the gravity preview, depending on the tab.
 */
package com.valmenix.mmbz.nature.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.valmenix.mmbz.R
import com.valmenix.mmbz.nature.MMShellActivity
import com.dalritro.pipi.wallpaper.base.BaseVBFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.databinding.MmFragmentHomeBinding
import com.dalritro.pipi.wallpaper.databinding.MmLayoutItemHomeBinding
import com.dalritro.pipi.wallpaper.databinding.MmLayoutSubItemHomeBinding
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.HomeItemBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.ThemeDetailAct
import kotlinx.coroutines.launch
import unnamed.DetailArgs
import unnamed.dp
import unnamed.loadRoundedImage

/**
 * 首页 Fragment
 * 功能：展示由子页面构成的 Tab 列表
 */
class MMHomeFragment : BaseVBFragment<MmFragmentHomeBinding, MMHomeVM>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MmFragmentHomeBinding {
        // The view is inflated without attaching, because the fragment host adds it to the
        // container itself.
        return MmFragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * 初始化视图
     * 创建标签列表
     */
    override fun initView() {
        // includeVisible also places the 12dp gap before the first row and after the last row.
        binding.list.linear(RecyclerView.VERTICAL)
            .divider {
                setDivider(12.dp(binding.list.context))
                orientation = DividerOrientation.VERTICAL
                includeVisible = true
            }
            .setup {
                // Rows are plain Int tab types; the same value selects the icon, the sub-list
                // content and the argument for the "more" screen.
                addType<Int>(R.layout.mm_layout_item_home)
                // onBind runs on every bind, including rebinds after scrolling, so the row's
                // sub-list is set up again and its data fetched again each time.
                onBind {
                    val itemBinding = MmLayoutItemHomeBinding.bind(itemView)
                    //标签图标
                    itemBinding.image.setImageResource(
                        viewModel.getTabIcon(getModel<Int>())
                    )

                    //初始化子项数据
                    dispatchSetup(itemBinding.subList, getModel<Int>())
                }

                //查看更多
                onClick(R.id.iv_btn_more) {
                    val parent = getModel<Int>()
                    // The shell activity receives the tab type itself, not the row position.
                    MMShellActivity.launcher.launch(context, parent)
                }
            }
            .models = viewModel.tabTypes
    }

    /**
     * 根据标签类型初始化对应的子项列表
     * 功能：为不同类型标签加载和展示相应的子项内容
     */
    private fun dispatchSetup(view: RecyclerView, parent: Int) {
        // Tab types other than 0, 1 and 3 match no branch, leaving that row's inner list without a
        // layout manager or adapter.
        when (parent) {
            0 -> {
                setupThemeSubList(view)
            }

            1 -> {
                setupDynWpSubList(view)
            }

            3 -> {
                setup3DWpSubList(view)
            }
        }
    }

    /**
     * 设置动态壁纸子项列表
     * 功能：从数据源获取动态壁纸数据并展示在指定的 RecyclerView 中
     */
    private fun setupDynWpSubList(view: RecyclerView) {
        view.linear(RecyclerView.HORIZONTAL)
            .divider {
                setDivider(8.dp(view.context))
                orientation = DividerOrientation.HORIZONTAL
                includeVisible = true
            }
            .setup {
                addType<HomeItemBean>(R.layout.mm_layout_sub_item_home)
                onBind {
                    val bean = getModel<HomeItemBean>()
                    val bindingSub = MmLayoutSubItemHomeBinding.bind(itemView)
                    // A missing item or image URL becomes an empty string; corners are rounded by
                    // 8dp, converted for this context.
                    bindingSub.image.loadRoundedImage(
                        bean.data?.reSizeImg ?: "",
                        8.dp(view.context)
                    )
                    bindingSub.title.text = bean.data?.wallpaperName
                }
                onClick(R.id.csl_sub_item) {
                    // The cast assumes the adapter holds an ArrayList; the list is re-collected
                    // here without items lacking data, and the tapped position is shifted to match;
                    // a tapped item without data has nothing to open.
                    if ((models as ArrayList<HomeItemBean>)[layoutPosition].data == null) return@onClick
                    val wallpapers = (models as ArrayList<HomeItemBean>)
                        .map { it.data }
                        .filterNotNull()
                    // Example: models are [A with data, B without, C with data] and C is tapped at
                    // position 2. wallpapers is [a, c]; take(2) holds A and B, one of which has
                    // data, so dataPosition is 1, which points at c.
                    val dataPosition = (models as ArrayList<HomeItemBean>)
                        .take(layoutPosition)
                        .count { it.data != null }
                    val dataList = ArrayList<WallPaperBean>().also {
                        it.addAll(wallpapers)
                    }
                    // 跳转至详情页面
                    DetailPresenter.DetailLauncher.launch(
                        requireContext(),
                        buildPreviewArgs(dataList, dataPosition),
                        pageTag = PageTag.MAIN,
                        extra = null,
                        from = 0
                    )
                }
            }

        // The fetch runs in the view's lifecycle scope, so it is cancelled once the view is
        // destroyed. Only items with type 0 reach the adapter, so layoutPosition in the click
        // handler indexes this filtered list.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .fetchDynWpList()
                .let { r ->
                    view.bindingAdapter.models = r.filter { it.type == 0 }
                }
        }
    }

    /**
     * 设置主题子项列表
     * 功能：从数据源获取主题数据并展示在指定的 RecyclerView 中
     */
    private fun setupThemeSubList(view: RecyclerView) {
        view.linear(RecyclerView.HORIZONTAL)
            .divider {
                setDivider(8.dp(view.context))
                orientation = DividerOrientation.HORIZONTAL
                includeVisible = true
            }
            .setup {
                addType<ThemeBean>(R.layout.mm_layout_sub_item_home)
                onBind {
                    val bean = getModel<ThemeBean>()
                    val bindingSub = MmLayoutSubItemHomeBinding.bind(itemView)
                    bindingSub.image.loadRoundedImage(
                        bean.coverImg ?: "",
                        8.dp(view.context)
                    )
                    bindingSub.title.text = bean.themeTitle
                }
                onClick(R.id.csl_sub_item) {
                    // 跳转至详情页面
                    startActivity(
                        Intent(requireContext(), ThemeDetailAct::class.java).apply {
                            // The detail screen receives the theme id as a string under the key
                            // that ThemeDetailAct defines.
                            putExtra(ThemeDetailAct.themeIdExtraKey, (getModel<ThemeBean>().id.toString()))
                        }
                    )
                }
            }

        // Only themes with itemType 0 are shown, and the click handler reads its model from this
        // filtered list.
        viewLifecycleOwner.lifecycleScope.launch {
                viewModel
                    .fetchThemeList()
                    .let { r ->
                        view.bindingAdapter.models = r.filter { it.itemType == 0 }
                    }
        }
    }

    /**
     * 设置3D动态壁纸子项列表
     * 功能：从数据源获取3D动态壁纸数据并展示在指定的 RecyclerView 中
     */
    private fun setup3DWpSubList(view: RecyclerView) {
        view.linear(RecyclerView.HORIZONTAL)
            .divider {
                setDivider(8.dp(view.context))
                orientation = DividerOrientation.HORIZONTAL
                includeVisible = true
            }
            .setup {
                addType<GravityBean>(R.layout.mm_layout_sub_item_home)
                onBind {
                    val bean = getModel<GravityBean>()
                    val bindingSub = MmLayoutSubItemHomeBinding.bind(itemView)
                    bindingSub.image.loadRoundedImage(
                        bean.previewImage ?: "",
                        8.dp(view.context)
                    )
                    bindingSub.title.text = bean.wallpaperName
                }
                onClick(R.id.csl_sub_item) {
                    // 跳转至对应详情页面
                    GravityPreviewActivity.launcher.launch(
                        requireContext(),
                        GravityBeanList().also { list ->
                            list.position = this.layoutPosition
                            // The adapter's model list is passed as is, with the tapped position
                            // unchanged, because this list is not filtered and every item can
                            // open.
                            list.listData = models as ArrayList<GravityBean>
                        }
                    )
                }
            }

        // Gravity items are shown unfiltered, so the layoutPosition used by the click handler
        // indexes the fetched list directly.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .fetchGravityList()
                .let { r ->
                    view.bindingAdapter.models = r
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 根据数据列表和选中项位置构建详情页预览参数
     * 只保留 type 为 0、1、2 的壁纸
     */
    private fun buildPreviewArgs(dataList: ArrayList<WallPaperBean>, position: Int): DetailArgs {
        // Throws IndexOutOfBoundsException if position is outside dataList; callers pass the
        // tapped item's index among the items that have data, so it is in range.
        val selectedItem = dataList[position]
        val targetList = ArrayList<WallPaperBean>()
        // Types other than 0, 1 and 2 are dropped, so targetList can be shorter than dataList and
        // indices can shift.
        dataList.forEach {
            if (it.type == 0 || it.type == 1 || it.type == 2) targetList.add(it)
        }
        // 取最后一个 id 相同的位置，找不到时为 0
        var targetIndex = 0
        // Example: dataList types are [0, 3, 1] with position 2 selected. targetList keeps items 0
        // and 2, and the loop matches the id at index 1, so the detail opens at 1. A selected item
        // of type 3 has no match and opens at 0.
        for (i in 0 until targetList.size) {
            if (targetList[i].id == selectedItem.id) {
                targetIndex = i
            }
        }
        return DetailArgs(targetList, targetIndex)
    }
}
