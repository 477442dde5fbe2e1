/*
 * Shows the category picker as an XPopup AttachPopupView, using the same layout and Adapter in a
 * five-column grid and dismissing itself after a pick or a tap on the close image. The grid is
 * built in onCreate, so tabs, position and listener set before the popup is shown are read then.
 * Calling withPosition afterwards updates the live adapter.
 */
package com.dalritro.pipi.wallpaper.home.elment

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.OnCategorySelectListener

class HomeCategoryPop(var mContext: Context) : AttachPopupView(mContext) {
    private var tabs = ArrayList<CategoryBean>()
    var position = 0
    private var adapter: Adapter? = null
    var onSelectListener: OnCategorySelectListener? = null

    /**
     * Layout the popup base class inflates as its content; onCreate looks up its views inside it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_home_category_pop_list
    }

    fun setTabs(data: ArrayList<CategoryBean>) {
        tabs.clear()
        tabs.addAll(data)
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<RecyclerView>(R.id.listHomeCategoryPop).layoutManager = GridLayoutManager(context, 5)

        adapter = Adapter(tabs).apply {
            selectedPosition = position
        }
        findViewById<RecyclerView>(R.id.listHomeCategoryPop).adapter = adapter
        adapter?.addChildClickViewIds(com.valmenix.mmbz.R.id.tvHomeCategoryListItem)
        // The reported index is the tapped row's adapter position, passed to the listener before
        // dismiss.
        adapter?.setOnItemClickListener { adapter, view, position ->
            onSelectListener?.onCategorySelect(position)
            dismiss()
        }
        rootView.findViewById<ImageView>(R.id.imgHomeCategoryClose).setOnClickListener { view -> hide(view) }
    }

    private fun hide(view: View) {
        dismiss()
    }

    fun withOnSelectListener(listener: OnCategorySelectListener) = apply {
        onSelectListener = listener
    }

    fun withPosition(index: Int):HomeCategoryPop {
        position = index
        adapter?.selectedPosition = index
        adapter?.notifyDataSetChanged()
        return this
    }
}
