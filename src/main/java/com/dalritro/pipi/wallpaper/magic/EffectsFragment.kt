package com.dalritro.pipi.wallpaper.magic

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.landing.LandingWallpaperFragment
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.make.MakeSelectorActivity
import unnamed.StringDecoder.decode

class EffectsFragment : BaseFragment() {
    lateinit var adapter: ViewPagerFragmentAdapter
    var selectedTabPosition: Int = 0

    lateinit var tabLayoutMediator: TabLayoutMediator
    private var tabTitles = arrayListOf(decode("y7631Ieg0Z6h0IS4"), decode("xLW91L2t3ZC00Y2V"))

    private val fragments = ArrayList<Fragment>()

    private fun openMakeSelector(v: View) {
        startActivity(Intent(requireContext(), MakeSelectorActivity::class.java))

    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val context = context
        if (position < tabTitles.size && context != null) {
            val itemTabView =
                LayoutInflater.from(context).inflate(R.layout.layout_main_tab_item, null)
            itemTabView.findViewById<TextView>(R.id.tvTabItem).text =
                tabTitles[position]
            itemTabView.tag = position
            tab.customView = itemTabView
            if (position == 0) {
                itemTabView.findViewById<ImageView>(R.id.imgTabItem)
                    .setVisibility(View.VISIBLE)
                itemTabView.findViewById<TextView>(R.id.tvTabItem)?.apply {
                    textSize = 24f
                }
                itemTabView.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_color_sel_home_tab
                    )
                )
            }
        }
    }


    override fun initViews() {
        super.initViews()
        fragments.add(MagicFragment())
        fragments.add(LandingWallpaperFragment())
        adapter = ViewPagerFragmentAdapter(this).replaceFragments(fragments)
    }

    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<ViewPager2>(R.id.vpHome).adapter = adapter
        requireView().findViewById<ViewPager2>(R.id.vpHome).offscreenPageLimit = 2
        tabLayoutMediator = TabLayoutMediator(
            requireView().findViewById<MinAbleTabLayout>(R.id.tbHome),
            requireView().findViewById<ViewPager2>(R.id.vpHome)
        ) { tab, position -> configureTab(tab, position) }
        tabLayoutMediator.attach()
    }

    override fun setupListeners() {
        super.setupListeners()
        requireView().findViewById<ImageView>(R.id.imgAdd).setOnClickListener(::openMakeSelector)

        requireView().findViewById<MinAbleTabLayout>(R.id.tbHome)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.customView == null) {
                        return
                    }
                    tab.customView?.also { itemTabView ->
                        itemTabView.findViewById<ImageView>(R.id.imgTabItem)
                            .setVisibility(View.VISIBLE)
                        itemTabView.findViewById<TextView>(R.id.tvTabItem)?.apply {
                            textSize = 24f
                        }
                        itemTabView.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_color_sel_home_tab
                            )
                        )
                    }
                    selectedTabPosition = tab.position

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    if (tab.customView == null) {
                        return
                    }
                    tab.customView?.also { itemTabView ->
                        itemTabView.findViewById<ImageView>(R.id.imgTabItem)
                            .setVisibility(View.INVISIBLE)
                        itemTabView.findViewById<TextView>(R.id.tvTabItem)?.apply {
                            textSize = 18f
                        }
                        itemTabView.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_color_no_sel_home_tab
                            )
                        )
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

            })

        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener{
            onFirstShow()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_effects
    }
}
