/*
 * Supplies the three home pager pages to a ViewPager2, creating a new fragment each time the pager
 * asks for a position.
 */
package com.syrefen.aikeyboard.biz.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.syrefen.aikeyboard.biz.home.HomeFragment
import com.syrefen.aikeyboard.biz.home.MineFragment
import com.syrefen.aikeyboard.biz.tag.MarketFragment

//ViewPager2适配器
class HomeFragmentStateAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    companion object {


        private val PAGES = arrayOf(
            "MarketFragment",
            "HomeFragment",
            "MineFragment"
        )
    }

    /**
     * Position 1 gives the home page and 2 the mine page, while 0 or any other index falls back to
     * the market page; keep this mapping in step with the size of PAGES.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            1 -> HomeFragment.newInstance()
            2 -> MineFragment.newInstance()
            else -> MarketFragment.newInstance()
        }
    }

    override fun getItemCount(): Int {
        return PAGES.size
    }
}
