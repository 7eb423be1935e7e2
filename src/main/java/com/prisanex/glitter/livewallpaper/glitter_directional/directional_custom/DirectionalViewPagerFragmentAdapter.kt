/*
 * Feeds ViewPager2 from a list of category fragments. The page count is the list size, and
 * createFragment returns the stored instance at that index instead of building a new one.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class DirectionalViewPagerFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: ArrayList<DirectionalCategoriesFragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
