package com.dalritro.pipi.wallpaper.nature

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.theme.ThemeItemFragment
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean

import unnamed.StringDecoder

class NatureThemeFragment : BaseFragment() {
    override fun getLayoutId(): Int =
        R.layout.fragment_theme_nature

    override fun initViews() {
        super.initViews()
    }

    override fun onFirstShow() {
        super.onFirstShow()
    }

    override fun setupViews() {
        super.setupViews()
        val fragment = ThemeItemFragment().apply {
            val themeTabBean = ThemeTabBean()
            themeTabBean.code = StringDecoder.decode("")
            tab = themeTabBean
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.flContainer, fragment)
            .commit()
    }

    override fun setupListeners() {
        super.setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
