package com.dalritro.pipi.wallpaper.widget_new.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.widget.SuperWidgetListAdapter
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto
import com.dalritro.pipi.wallpaper.widget_new.act.SuperWidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import unnamed.WidgetDataManager
import unnamed.WidgetListDtoCallback

/**
 * One category of the server's widgets: tapping one opens its detail screen; in super-widget mode
 * (a 4x6 placeholder) it opens the super-widget screen that fills placeholder [selectedIndex], in
 * pinned mode the one that pins it.
 */
class WidgetCategoryFragment : BaseFragment(), WidgetListDtoCallback {

    @set:JvmName("categoryCodeValue")
    var categoryCode: String = ""
    var superWidgetMode = false
    var pinnedMode = false
    var selectedIndex = 0
    var selectedWidgetCode = ""

    private val adapter by lazy { SuperWidgetListAdapter() }
    private val presenter by lazy { WidgetDataManager().apply { setDtoCallback(this@WidgetCategoryFragment) } }

    fun setCategoryCode(code: String) {
        categoryCode = code
    }

    @JvmName("setPinnedModeFn")
    fun setPinnedMode(pinned: Boolean) {
        pinnedMode = pinned
    }

    @JvmName("setSelectedWidgetCodeFn")
    fun setSelectedWidgetCode(code: String) {
        selectedWidgetCode = code
    }

    fun updateAdapterData(list: List<WidgetInfoBean>) {
        adapter.setList(list)
    }

    override fun getLayoutId() = R.layout.fragment_widget_category

    override fun setupViews() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rvWidget)
        rv.layoutManager = GridLayoutManager(context, 2)
        rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            if (item.isAdItem()) return@setOnItemClickListener
            val code = item.widgetCode ?: return@setOnItemClickListener
            when {
                superWidgetMode -> SuperWidgetDetailAct.startForAdd(requireContext(), selectedIndex, code)
                pinnedMode -> SuperWidgetDetailAct.startForMine(requireContext(), code)
                item.isSuperWidget() -> SuperWidgetDetailAct.startForEdit(requireContext(), categoryCode, code)
                else -> WidgetDetailAct.startWithWidgetInfo(requireContext(), item.widgetName ?: "", item)
            }
        }
    }

    override fun loadData() {
        initData()
    }

    /** Loads this category from the server unless its list was handed in. */
    override fun initData() {
        if (adapter.data.isEmpty()) presenter.fetchWidgetDto(categoryCode)
    }

    override fun showWidgetList(dto: WidgetListDto) {
        val list = dto.widgetInfoList?.firstOrNull { it.categoryCode == categoryCode }?.widgetList
            ?: dto.widgetInfoList?.firstOrNull()?.widgetList ?: return
        updateAdapterData(list)
    }
}
