/*
 * Feeds ViewPager2 a fixed list of ParticleCategoriesFragment pages, and the page count is the
 * list size.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle,
                               val fragments: ArrayList<ParticleCategoriesFragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the instance already in the list at that position instead of building a new
     * fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
