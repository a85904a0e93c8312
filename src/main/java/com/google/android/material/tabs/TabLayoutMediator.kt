package com.google.android.material.tabs

import androidx.recyclerview.widget.O_2
import androidx.viewpager2.widget.ViewPager2
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceListener

class TabLayoutMediator(
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewPager: ViewPager2,
    videoConferenceListener: VideoConferenceListener
) {
    @JvmField
    var adapter: O_2? = null

    @JvmField
    var attached = false

    fun populateTabsFromPagerAdapter() {
        tabLayout.removeAllTabs()
        adapter?.let { adapter ->
            val itemCount = adapter.itemCount
            for (i in 0 until itemCount) {
                val newTab = tabLayout.newTab()
                tabLayout.addTab(newTab, false)
            }
            // Make sure we reflect the currently set ViewPager item
            if (itemCount > 0) {
                val lastItem = tabLayout.tabCount - 1
                val currItem = minOf(viewPager.currentItem, lastItem)
                if (currItem != tabLayout.selectedTabPosition) {
                    tabLayout.selectTab(tabLayout.getTabAt(currItem))
                }
            }
        }
    }
}
