/*
 * Backs a ViewPager2 with a plain list of fragment instances. Pages are served by index from that
 * list. The mutators return the adapter for chaining but never notify it, so the caller must.
 */
package com.dalritro.pipi.wallpaper.main.adapter

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerFragmentAdapter : FragmentStateAdapter {

    private val fragments: MutableList<Fragment> = arrayListOf()

    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)

    constructor(fragmentActivity: FragmentActivity) : this(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle)

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle)

    /**
     * Hands back the stored instance itself. Position must be within the list.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size

    @SuppressLint("NotifyDataSetChanged")
    fun replaceFragments(fragmentList: List<Fragment>): ViewPagerFragmentAdapter {
        // Clearing and refilling changes getItemCount immediately, yet no change notification is
        // sent.
        fragments.clear()
        fragments.addAll(fragmentList)
        return this
    }

    fun addFragment(fragment: Fragment): ViewPagerFragmentAdapter {
        fragments.add(fragment)
        return this
    }
}
