/*
 * Shows an in-layout category picker: it inflates a four-column grid of categories, highlights the
 * current one, and hides itself with GONE once a category is picked, the close image is tapped or
 * its own background is clicked. Setup is posted to the view's message queue, so callers may set
 * tabs, position and listener right after construction. Values set before the posted setup runs
 * are picked up when the adapter is built.
 */
package com.dalritro.pipi.wallpaper.home.elment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.OnCategorySelectListener

class CategoryPopLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {
    private var tabs = ArrayList<CategoryBean>()
    var position = 0
    private var adapter: Adapter? = null
    var onSelectListener: OnCategorySelectListener? = null
        /**
         * Renames the generated setter for Java callers so it does not clash with
         * setOnSelectListener below.
         */
        @JvmName("assignOnSelectListener") set

    init {
        // Deferred so the grid is created after construction finishes; until then adapter stays
        // null.
        post { setupLayout(this) }
    }

    private fun setupLayout(layout: CategoryPopLayout) {
        layout.inflateLayout()
        layout.setupRecyclerView()
        layout.setupDismissOnClick()
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.layout_home_category_pop_list, this)
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.listHomeCategoryPop).layoutManager = GridLayoutManager(context, 4)

        adapter = Adapter(tabs).apply {
            // Applies any position given by withPosition before the adapter existed.
            selectedPosition = position
        }
        findViewById<RecyclerView>(R.id.listHomeCategoryPop).adapter = adapter
        adapter?.addChildClickViewIds(com.valmenix.mmbz.R.id.tvHomeCategoryListItem)
        // Any tap on a row reports that row's adapter position to the listener, then hides the
        // view.
        adapter?.setOnItemClickListener { adapter, view, position ->
            onSelectListener?.onCategorySelect(position)
            visibility = GONE
        }
        findViewById<ImageView>(R.id.imgHomeCategoryClose).setOnClickListener { onCloseClick(it) }
    }

    private fun setupDismissOnClick() {
        setOnClickListener { onRootClick(it) }
    }

    private fun onCloseClick(view: View) {
        visibility = GONE
    }

    private fun onRootClick(view: View) {
        visibility = GONE
    }

    fun setTabs(data: ArrayList<CategoryBean>) {
        tabs.clear()
        tabs.addAll(data)
    }

    fun setOnSelectListener(listener: OnCategorySelectListener) = withOnSelectListener(listener)

    fun withOnSelectListener(listener: OnCategorySelectListener) = apply {
        onSelectListener = listener
    }

    fun withPosition(index: Int): CategoryPopLayout {
        position = index
        // Before the posted setup runs, adapter is null, so only position is stored here and
        // applied later.
        adapter?.selectedPosition = index
        adapter?.notifyDataSetChanged()
        return this
    }
}
