/*
 * Keeps a name-and-score group in step with a collapsing app bar. The behaviour adopts the first
 * AppBarLayout the coordinator offers and registers an OffsetListener of kind 1 on it, which calls
 * back through dispatchOffset into applyOffset. onLayoutChild caches the group, its first two
 * children and the display density that applyOffset uses. Each offset scrolls the group by up to
 * 68 dp, fades the score as the bar collapses, and swaps the full name for the short one once that
 * distance is reached.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollingNameScoreBehaviour<V extends ViewGroup> extends CoordinatorLayout.Behavior<V> {

    private static final float SCROLL_HEIGHT_DP = 68.f;
    private AppBarLayout appBarLayout;
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    private V parentGroup;
    private TextViewName nameView;
    private TextView scoreView;
    private float density;

    /**
     * Starts false, so the first offset that counts as expanded calls showName; after that the
     * views are only touched when the state flips.
     */
    private boolean nameShown;
    /**
     * -1 means not yet read; applyOffset reads it from the app bar once, and
     * onDependentViewRemoved resets it so the next app bar is read again.
     */
    private int totalScrollRange = -1;

    public ScrollingNameScoreBehaviour() {
        createOffsetListener();
    }

    public ScrollingNameScoreBehaviour(final Context context, final AttributeSet attrs) {
        createOffsetListener();
    }

    

    @Override
    public boolean layoutDependsOn(final CoordinatorLayout parent, final V child,
                                   final View dependency) {
        if(dependency instanceof AppBarLayout) {
            if (appBarLayout == null){
                appBarLayout = (AppBarLayout)dependency;
                appBarLayout.addOnOffsetChangedListener(offsetListener);
                return true;
            }
        }
        return false;
    }
    @Override
    public void onDependentViewRemoved(final CoordinatorLayout parent, final V child, final View dependency) {
        if (dependency == appBarLayout) {
            appBarLayout = null;
            totalScrollRange = -1;
        }
    }
    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent, final V child, final int layoutDirection) {
        parentGroup = child;
        if(parentGroup == null) {
            nameView = (TextViewName) parentGroup.getChildAt(0);
            scoreView = (TextView)parentGroup.getChildAt(1);
            return false;
        }
        final DisplayMetrics metrics = new DisplayMetrics();
        parentGroup.getDisplay().getMetrics(metrics);
        density = metrics.density;
        // The group's child 0 must be a TextViewName and child 1 a TextView, or these casts throw.
        nameView = (TextViewName) parentGroup.getChildAt(0);
        scoreView = (TextView)parentGroup.getChildAt(1);
        return false;
    }

    private void createOffsetListener() {
        offsetListener = new OffsetListener(this, 1);
    }
    private void applyOffset(final AppBarLayout abl, final int offset) {
        boolean expand = false;
        float offsetAlpha = 0f;
        // With density 2.0 this is 136 px; density stays 0 until onLayoutChild has run.
        final int scrollHeightPixels = (int)(density * SCROLL_HEIGHT_DP);
        if(totalScrollRange == -1) {
            totalScrollRange = abl.getTotalScrollRange();
        }
        if (totalScrollRange > 0) {
            // The offset is 0 when fully expanded and grows negative as the bar collapses, so a
            // range of 200 with offset -50 gives 0.25 here and a score alpha of 0.75.
            offsetAlpha = (-offset / (float) totalScrollRange);
        }

        // expanded while the scroll has not yet reached the collapse height
        final int totalScroll = Math.min(-offset, scrollHeightPixels);
        if(parentGroup != null) {
            parentGroup.setScrollY(totalScroll);
        }
        // At 136 px, offset -100 stays expanded, while -136 or beyond clamps to 136 and counts as
        // collapsed.
        if (totalScroll < scrollHeightPixels) {
            expand = true;
        }

        if(nameView != null) {
            if (expand && !nameShown) {
                showName();
                nameShown = true;
            }
            if (!expand && nameShown) {
                showShortNameHideScore();
                nameShown = false;
            }
        }
        if(scoreView != null) {
            scoreView.setAlpha(1.f - offsetAlpha);
        }

        
    }


    private void showName() {
        nameView.showFullName();
        scoreView.setVisibility(View.VISIBLE);
    }

    private void showShortNameHideScore() {
        nameView.showShortName();
        scoreView.setVisibility(View.INVISIBLE);
    }

    // Called by OffsetListener when the app bar offset changes
    public static void dispatchOffset(final ScrollingNameScoreBehaviour behaviour, final AppBarLayout abl, final int offset) {
        behaviour.applyOffset(abl, offset);
    }
}
