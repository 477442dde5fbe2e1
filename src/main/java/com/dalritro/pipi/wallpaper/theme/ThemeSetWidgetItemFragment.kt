/*
 * Lists a theme's widgets in a vertical RecyclerView and underlines the guide text, which calls
 * AdDisplayHelper.show when tapped. The adapter is built lazily from theme on first read in
 * setupViews, so theme must be set before then; later changes to theme do not reach it.
 */
package com.dalritro.pipi.wallpaper.theme

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.widget.WidgetListAdapter
import unnamed.AdDisplayHelper
import unnamed.StringDecoder

class ThemeSetWidgetItemFragment : BaseFragment() {

    var theme: ThemeBean? = null

    override fun getLayoutId() = R.layout.fragment_theme_set_widget_item

    val adapter by lazy {
        WidgetListAdapter(
            theme = theme
        )
    }
    override fun initViews() {
        super.initViews()
    }

    override fun setupViews() {
        super.setupViews()

        requireView().findViewById<RecyclerView>(R.id.rcvList).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The qualified this is needed because, inside apply, adapter would refer to the
            // RecyclerView's own property.
            adapter = this@ThemeSetWidgetItemFragment.adapter
        }

        // A null widgets list leaves the adapter empty.
        theme?.widgets?.let {
            adapter.setList(it)
        }

        // The guide text is set once here; loadData then makes the same view clickable.
        SpanUtils.with(requireView().findViewById(R.id.tvGuide))
            .append(StringDecoder.decode("yKmO15ex3q+f05mk2pO00r6I1ZS63rCQ342o")).setUnderline()
            .create()
    }

    override fun loadData() {
        super.loadData()

        requireView().findViewById<TextView>(R.id.tvGuide).setOnClickListener {
            AdDisplayHelper.show(requireContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
