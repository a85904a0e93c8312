/*
 * Keeps a TabLayout and a ViewPager2 in step. attach must run once, after the pager has an
 * adapter. It stores that adapter and registers a page callback that selects the matching tab. It
 * also registers a tab listener that scrolls the pager to the chosen tab, then builds one tab per
 * adapter item. Tabs are rebuilt only when populateTabsFromPagerAdapter is called again.
 */
package com.google.android.material.tabs

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class TabLayoutMediator(
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewPager: ViewPager2,
    @JvmField val tabConfigurationStrategy: TabConfigurationStrategy
) {
    /** Configures each tab as it is created for the page at the given position. */
    fun interface TabConfigurationStrategy {
        fun onConfigureTab(tab: TabLayout.Tab, position: Int)
    }

    @JvmField
    var adapter: RecyclerView.Adapter<*>? = null

    @JvmField
    var attached = false

    /** Links the pager and the tabs both ways and creates one tab per page. */
    fun attach() {
        // A second call throws IllegalStateException, so the two listeners are never registered
        // twice.
        check(!attached) { "TabLayoutMediator is already attached" }
        adapter = checkNotNull(viewPager.adapter) {
            "TabLayoutMediator attached before ViewPager2 has an adapter"
        }
        attached = true
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Skipping an already selected tab stops a loop: selecting a tab scrolls the
                // pager, which reports the page again. The count check covers pages that have no
                // tab yet.
                if (tabLayout.selectedTabPosition != position && position < tabLayout.tabCount) {
                    tabLayout.selectTab(tabLayout.getTabAt(position))
                }
            }
        })
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Reselection does nothing, so tapping the current tab leaves the pager where it is.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        populateTabsFromPagerAdapter()
    }

    fun populateTabsFromPagerAdapter() {
        tabLayout.removeAllTabs()
        adapter?.let { adapter ->
            val itemCount = adapter.itemCount
            for (i in 0 until itemCount) {
                val newTab = tabLayout.newTab()
                tabConfigurationStrategy.onConfigureTab(newTab, i)
                // Added without selecting, so onTabSelected does not fire and move the pager
                // mid-rebuild; the selection is set once below.
                tabLayout.addTab(newTab, false)
            }
            // Make sure we reflect the currently set ViewPager item
            if (itemCount > 0) {
                val lastItem = tabLayout.tabCount - 1
                // Clamps the pager index to the last tab: with 3 tabs and currentItem 5, tab 2 is
                // selected.
                val currItem = minOf(viewPager.currentItem, lastItem)
                if (currItem != tabLayout.selectedTabPosition) {
                    tabLayout.selectTab(tabLayout.getTabAt(currItem))
                }
            }
        }
    }
}
