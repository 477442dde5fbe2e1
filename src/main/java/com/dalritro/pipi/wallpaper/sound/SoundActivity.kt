/*
 * Hosts a tabbed screen of sound categories. When the view model emits its category list, each
 * category becomes a SoundListFragment page in a ViewPager2, and a TabLayout with custom tab views
 * is linked to it. Playback follows the view model: its current sound and playback state are both
 * observed and forwarded to a SoundMgr, which also watches this activity's lifecycle. Selecting a
 * tab restyles it, logs an event carrying the category name, and stops playback through the view
 * model. The back and guide buttons log events before finishing or calling AdDisplayHelper.showAd.
 */
package com.dalritro.pipi.wallpaper.sound

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.base.BaseVBActivity
import com.dalritro.pipi.wallpaper.databinding.ActivitySoundBinding
import com.dalritro.pipi.wallpaper.databinding.LayoutTabItemSoundBinding
import com.dalritro.pipi.wallpaper.sound.enums.PlaybackState
import com.dalritro.pipi.wallpaper.sound.list.SoundListFragment
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import unnamed.AdDisplayHelper
import unnamed.EventTracker
import unnamed.StringDecoder

class SoundActivity : BaseVBActivity<ActivitySoundBinding, SoundVM>() {

    private lateinit var mgr: SoundMgr

    /**
     * Starts the category load, whose result the getCategories observer in initView turns into
     * tabs.
     */
    override fun afterInit() {
        viewModel.fetchCategory()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The manager gets both this activity and the view model and is registered as a lifecycle
        // observer. It must be assigned before the playback observers below run, because they call
        // it and a lateinit read before assignment throws.
        mgr = SoundMgr(this, viewModel)
        lifecycle.addObserver(mgr)

        binding.ivBtnBack.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode("T0hvUl9fVVY="),
                EventTracker.buildTrackParams(
                        StringDecoder.decode("y72g1pOM0ayG"),
                        StringDecoder.decode("yLqn2Zae0ZKA"),
                        StringDecoder.decode("xY2k1Kyo"),
                        StringDecoder.decode("yrCJ1LCN")
                )
            )
            finish()
        }

        binding.llBtnGuide.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode("T0hvUl9fVVY="),
                EventTracker.buildTrackParams(
                        StringDecoder.decode("y72g1pOM0ayG"),
                        StringDecoder.decode("yLqn2Zae0ZKA"),
                        StringDecoder.decode("y6ep1p+9"),
                        StringDecoder.decode("yrCJ1LCN")
                )
            )
            AdDisplayHelper.showAd(this)
        }

        viewModel.getCategories().observe(this) { categories ->
            setupTabs(categories)
        }

        // Both observers share this lambda, so a change to either value acts on the latest of
        // both. PLAYING with a null sound does nothing, PAUSED and STOPPED pause the player, and
        // any other state, including null, is ignored.
        val handlePlaybackChange = {
            val sound = viewModel.currentSound.value
            val state = viewModel.playbackState.value

            when (state) {
                PlaybackState.PLAYING -> {
                    sound?.let { mgr.play(it) }
                }
                PlaybackState.PAUSED, PlaybackState.STOPPED -> {
                    mgr.pausePlayer()
                }
                else -> {}
            }
        }
        viewModel.currentSound.observe(this) { handlePlaybackChange() }
        viewModel.playbackState.observe(this) { handlePlaybackChange() }
    }

    private fun setupTabs(categories: List<ThemeTabBean>) {
        // Null names or codes become empty strings. Each emission of categories builds new
        // fragments and a new adapter, replacing the previous pages.
        val fragments: List<Fragment> = categories.map { category ->
            SoundListFragment.newInstance(category.name ?: "", category.code ?: "")
        }

        val pagerAdapter = TabPagerAdapter(this, fragments)
        binding.viewPager.adapter = pagerAdapter

        // The mediator calls this for each page position to build that tab's custom view. Only
        // position 0 starts styled as selected.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            if (position >= categories.size) return@TabLayoutMediator
            val tabBinding = LayoutTabItemSoundBinding.inflate(LayoutInflater.from(this))
            tabBinding.tvTab.text = categories[position].name
            tabBinding.root.tag = position
            tab.customView = tabBinding.root
            updateTabStyle(tab, position == 0)
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Reads the view model's current list rather than the setupTabs parameter. A null
                // or shorter list yields an empty name instead of an index error.
                val categories = viewModel.getCategories().value ?: emptyList()
                val categoryName = if (categories.size > tab.position) {
                    categories[tab.position].name.orEmpty()
                } else {
                    ""
                }
                EventTracker.trackEvent(
                    StringDecoder.decode("T0hvUl9fVVY="),
                    EventTracker.buildTrackParams(
                            StringDecoder.decode("y72g1pOM0ayG"),
                            StringDecoder.decode("yLqn2Zae0ZKA"),
                            StringDecoder.decode("yLq21oaN"),
                            StringDecoder.decode("yrCJ1LCN"),
                        categoryName,
                    )
                )
                updateTabStyle(tab, true)
                // Switching category stops whatever is playing through the view model.
                viewModel.stop()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Returns early for tabs without a custom view. Selected tabs get black 15sp text and a
     * visible indicator. Others get the decoded color, 14sp text and an INVISIBLE indicator, which
     * keeps its layout space so the tab width does not shift.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        val customView = tab.customView ?: return
        val binding = LayoutTabItemSoundBinding.bind(customView)
        val title = binding.tvTab
        title.setTextColor(
            if (isSelected) Color.BLACK else Color.parseColor(
                StringDecoder.decode(
                    "DgoICQ8OAA=="
                )
            )
        )
        title.textSize = if (isSelected) 15f else 14f
        val indicator = binding.indicator
        indicator.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Serves the prebuilt fragments by position, so the page count equals the number of
     * categories.
     */
    inner class TabPagerAdapter(
        activity: FragmentActivity,
        private val fragments: List<Fragment>
    ) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment = fragments[position]
        override fun getItemCount(): Int = fragments.size
    }

    companion object {
        /**
         * Launches the screen with an explicit intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SoundActivity::class.java))
        }
    }
}
