/*
 * A TabLayout that keeps a custom icon on each tab of a linked ViewPager.
 * setupWithViewPagerAndIconProvider links the pager, subscribes to a PublishSubject on the main
 * thread and then sends a first signal. That signal, and each one sent on an adapter data change,
 * makes applyIcons give every existing tab an image view from the provider. The subscription is
 * held in a CompositeDisposable that is disposed when the view is detached from the window.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.internal.ErrorConsumer;

public class PersistentIconsTabLayout extends TabLayout {
    private static int tick = 1;
    private static int mark;
    /**
     * Once disposed in onDetachedFromWindow, this container disposes anything added later, so
     * setup after detachment sets no icons.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Carries no data: each onNext only asks for the icons to be applied again, and the value is
     * ignored.
     */
    PublishSubject<Object> subject = PublishSubject.create();

    public PersistentIconsTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Builds an image view for the given drawable resource, with -2 meaning WRAP_CONTENT in both
     * directions.
     */
    private static View createIconView(Context context, int iconResourceId) {
        AppCompatImageView icon = new AppCompatImageView(context, null);
        icon.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        icon.setImageResource(iconResourceId);
        mark = (tick + 63) % 128;
        return icon;
    }

    @Override // android.view.ViewGroup
    public void onDetachedFromWindow() {
        int i = tick + 61;
        mark = i % 128;
        if (i % 2 != 0) {
            this.disposables.dispose();
            super.onDetachedFromWindow();
            throw null;
        } else {
            this.disposables.dispose();
            super.onDetachedFromWindow();
        }
        mark = (tick + 39) % 128;
    }

    private void applyIcons(ViewPager viewPager, PageIconProvider pageIconProvider, Object ignored) {
        int i = tick + 27;
        mark = i % 128;
        if (i % 2 != 0) {
            viewPager.getAdapter();
            throw null;
        }
        // A pager with no adapter leaves the tabs unchanged.
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            mark = (tick + 49) % 128;
            // Tab i gets the icon for page i; tabs that do not exist are skipped.
            for (int i3 = 0; i3 < adapter.getCount(); i3++) {
                TabLayout.Tab tab = getTabAt(i3);
                if (tab != null) {
                    mark = (tick + 105) % 128;
                    // attach the icon view to the tab, then refresh the tab's view
                    tab.setCustomView(createIconView(viewPager.getContext(), pageIconProvider.getPageIcon(i3)));
                }
            }
        }
        mark = (tick + 95) % 128;
    }

    public static void applyIconsFrom(PersistentIconsTabLayout persistentIconsTabLayout, ViewPager viewPager, PageIconProvider pageIconProvider, Object obj) {
        persistentIconsTabLayout.applyIcons(viewPager, pageIconProvider, obj);
    }

    public PersistentIconsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPagerAndIconProvider(ViewPager viewPager, PageIconProvider iconProvider) {
        tick = (mark + 73) % 128;
        // The tabs are rebuilt from the adapter first, so the icons land on the new tabs.
        setupWithViewPager(viewPager);
        // Without a pager or a provider only the plain tab link is made.
        if (viewPager != null && iconProvider != null) {
            // observeOn moves icon work to the main thread even when a signal is sent from another
            // thread; the second argument handles errors.
            this.disposables.add(this.subject.observeOn(AndroidSchedulers.mainThread()).subscribe(value -> applyIconsFrom(this, viewPager, iconProvider, value), new ErrorConsumer(10)));
            // Sent after subscribing because a PublishSubject does not replay earlier values.
            this.subject.onNext(new Object());
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                // A data set change rebuilds the tabs, so another signal puts the icons back.
                adapter.registerDataSetObserver(new DataSetObserver() {
                    private static int observerTick = 1;
                    private static int observerMark;

                    @Override
                    public void onChanged() {
                        PersistentIconsTabLayout.this.subject.onNext(new Object());
                        int randomIndex2 = observerTick + 27;
                        observerMark = randomIndex2 % 128;
                        if (randomIndex2 % 2 != 0) {
                            throw null;
                        }
                    }
                });
            }
        }
        mark = (tick + 39) % 128;
    }

    public PersistentIconsTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
