/*
 * Puts a single NatureMagicItemFragment into flContainer when the views are set up. Its category
 * code comes from StringDecoder, and the other lifecycle overrides only call the base class.
 */
package com.dalritro.pipi.wallpaper.nature

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.StringDecoder

class NatureMagicFragment : BaseFragment() {
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initViews() {
        super.initViews()
    }

    override fun onFirstShow() {
        super.onFirstShow()
    }

    override fun setupViews() {
        super.setupViews()
        val animatedMagicFragment =
            NatureMagicItemFragment.newInstance(CategoryBean().apply {
                code = StringDecoder.decode("f3dzfnp7fX1x")
            })
        // Using replace rather than add means a repeated setupViews swaps in a new fragment
        // instead of stacking a second one.
        childFragmentManager.beginTransaction()
            .replace(R.id.flContainer, animatedMagicFragment)
            .commit()
    }

    override fun setupListeners() {
        super.setupListeners()
    }

    override fun loadData() {
        super.loadData()
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_magic_nature
}
