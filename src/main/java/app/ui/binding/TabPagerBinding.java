/*
 * Pairs a TabLayout with a ViewPager2 in final fields; linking tabs to pages is left to the code
 * that uses it.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import viewbinding.LayoutBinding;

public final class TabPagerBinding implements LayoutBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerBinding(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
