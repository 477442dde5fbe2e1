/*
 * Builds the bind callback for header feature items. Each bind fills the title, loads the rounded
 * icon and chooses the tag badge from tagType.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.view.View
import com.drake.brv.BindingAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.databinding.LayoutItemHomeFeatureBinding
import com.dalritro.pipi.wallpaper.home.bean.HomeFeatureBean
import me.jessyan.autosize.AutoSize
import unnamed.loadRoundedImage

internal fun headItemBinder(fragment: WallpaperListFragment): BindingAdapter.BindingViewHolder.() -> Unit {
    return fun BindingAdapter.BindingViewHolder.() {
        // 按 360 设计宽度重新适配屏幕密度
        fragment.activity?.let { AutoSize.autoConvertDensity(it, 360f, true) }
        // Binds to the recycled itemView instead of inflating a new layout.
        val binding = LayoutItemHomeFeatureBinding.bind(itemView)
        val bean = getModel<HomeFeatureBean>()
        binding.title.text = bean.name
        // A null imgUrl becomes an empty string before loading.
        binding.icon.loadRoundedImage(bean.imgUrl?:"", 0)
        // tagType 0 hides the badge but keeps its space. 1 shows the new badge, and 2 shows the
        // hot badge. Any other value leaves the badge as the previous bind on this recycled view
        // set it.
        when (bean.tagType) {
            0 -> {
                binding.tagView.visibility = View.INVISIBLE
            }

            1 -> {
                binding.tagView.visibility = View.VISIBLE
                binding.tagView.setImageResource(R.mipmap.ic_home_feature_tag_new)
            }

            2 -> {
                binding.tagView.visibility = View.VISIBLE
                binding.tagView.setImageResource(R.mipmap.ic_home_feature_tag_hot)
            }
        }
    }

}
