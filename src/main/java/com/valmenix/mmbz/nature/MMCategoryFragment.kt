package com.valmenix.mmbz.nature

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.dalritro.pipi.wallpaper.base.BaseVBFragment
import com.dalritro.pipi.wallpaper.databinding.MmFragmentCategoryBinding

class MMCategoryFragment : BaseVBFragment<MmFragmentCategoryBinding, ViewModel>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MmFragmentCategoryBinding {
        return MmFragmentCategoryBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.themeView.setOnClickListener {
            MMShellActivity.launcher.start(binding.root.context, 0)
        }
        binding.dynamicWallpaperView.setOnClickListener {
            MMShellActivity.launcher.start(binding.root.context, 1)
        }
        binding.widgetView.setOnClickListener {
            MMShellActivity.launcher.start(binding.root.context, 2)
        }
        binding.wallpaper3dView.setOnClickListener {
            MMShellActivity.launcher.start(binding.root.context, 3)
        }
    }

}
