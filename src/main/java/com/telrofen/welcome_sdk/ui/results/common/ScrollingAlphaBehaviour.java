/*
 * A CoordinatorLayout behavior that ties a child view to the first AppBarLayout among its
 * dependencies, scrolling the child by the bar's offset and fading it as the bar collapses.
 * layoutDependsOn registers the OffsetListener built in the constructor on that bar, and offset
 * changes reach applyOffset through the static offsetChanged. onLayoutChild records the child that
 * applyOffset moves. onDependentViewRemoved forgets the cached bar and resets the stored scroll
 * range.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import com.telrofen.welcome_sdk.ui.results.common.OffsetListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Behaviour that changes the view's alpha depending on the dependency's scrolling.
 */
public class ScrollingAlphaBehaviour<V extends View> extends CoordinatorLayout.Behavior<V> {
    // Counters stepped along the code paths; their parity selects the branches below.
    private static int pathState = 1;
    private static int pathCounter;
    /**
     * Null until onLayoutChild runs; before then applyOffset changes no view.
     */
    private V view;
    /**
     * Only the first AppBarLayout dependency is kept, and while it is set no further one is
     * reported as a dependency.
     */
    private AppBarLayout appBarLayout;
    private OffsetListener offsetListener;

    /**
     * The total scroll range of the app bar, used to calculate the alpha; -1 until known.
     */
    private int totalScrollRange = -1;

    public ScrollingAlphaBehaviour() {
        initListener();
    }

    public ScrollingAlphaBehaviour(Context context, AttributeSet attrs) {
        initListener();
    }

    /**
     * Creates the AppBarLayout offset listener used for the fading animation.
     */
    private void initListener() {
        int counter = pathCounter = (pathState + 47) % 128;
        // The listener holds this behaviour and is registered on the app bar in layoutDependsOn.
        offsetListener = new OffsetListener(this, 0);
        pathState = (counter + 39) % 128;
    }

    /**
     * Static package-level entry point that forwards an offset to the private applyOffset of the
     * given behaviour.
     */
    static void offsetChanged(ScrollingAlphaBehaviour behaviour, AppBarLayout appBarLayout, int offset) {
        behaviour.applyOffset(appBarLayout, offset);
    }

    private void applyOffset(AppBarLayout appBarLayout, int offset) {
        int counter = pathCounter;
        int next = counter + 105;
        pathState = next % 128;
        if (next % 2 == 0) {
            int trap = 64 / 0;
        }

        // The range is read lazily on the first offset after attachment and reused until
        // onDependentViewRemoved resets it to -1.
        if (totalScrollRange == -1) {
            counter += 77;
            pathState = counter % 128;
            totalScrollRange = appBarLayout.getTotalScrollRange();
            if (counter % 2 == 0) {
                throw null;
            }
        }

        if (view != null) {
            // Fade out as we scroll
            float fadeValue;
            // A range of 0 keeps the view fully opaque instead of dividing by it; for example, a
            // range of 200 and an offset of -50 give a fade of 0.25 and an alpha of 0.75.
            if (totalScrollRange > 0) {
                int step = pathState + 89;
                pathCounter = step % 128;
                fadeValue = (step % 2 != 0 ? (float) -offset % totalScrollRange : (float) -offset / totalScrollRange);
            } else {
                fadeValue = 0f;
            }
            // The child scrolls by the distance the bar has moved; offsets are 0 or negative, so
            // scrollY is 0 or positive.
            view.setScrollY(-offset);
            view.setAlpha(1 - fadeValue);
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        // True is returned only when the bar is first cached, so a later call for the same bar
        // returns false.
        if (dependency instanceof AppBarLayout) {
            pathCounter = (pathState + 29) % 128;
            if (appBarLayout == null) {
                appBarLayout = (AppBarLayout) dependency;
                appBarLayout.addOnOffsetChangedListener(offsetListener);

                int next = pathCounter + 31;
                pathState = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return true;
            }
        }
        pathState = (pathCounter + 109) % 128;
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        int counter = pathCounter = (pathState + 19) % 128;
        // Keeps the child for applyOffset; returning false lets the parent lay the child out as
        // usual.
        view = child;
        int next = counter + 65;
        pathState = next % 128;
        if (next % 2 == 0) {
            int trap = 73 / 0;
        }
        return false;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        int counter = pathCounter;
        int next = counter + 99;
        pathState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        if (dependency == appBarLayout) {
            counter++;
            pathState = counter % 128;
            appBarLayout = null;
            // Clearing the range makes the next attached bar's range be read afresh.
            totalScrollRange = -1;
            if (counter % 2 == 0) {
                throw null;
            }
        }
    }
}
