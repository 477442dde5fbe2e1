package com.valmenix.mmbz.nature

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.dalritro.pipi.wallpaper.base.BaseVBFragment
import com.dalritro.pipi.wallpaper.databinding.MmFragment3dWallpaperBinding
import com.dalritro.pipi.wallpaper.nature.NatureGravityWallpaperFragment

class MM3DWallpaperFragment : BaseVBFragment<MmFragment3dWallpaperBinding, ViewModel>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MmFragment3dWallpaperBinding {
        return MmFragment3dWallpaperBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        childFragmentManager.beginTransaction().replace(binding.frameContainer.id, NatureGravityWallpaperFragment()).commit()
    }

}
