/*
 * An image view holding one dot that starts invisible and switches between pop-in and pop-out
 * animations through show and hide. Its layout margins double as its position, which isWithin
 * compares against a candidate point using an 80dp radius scaled by screen density. Every
 * constructor goes through dispatch to initializeView, which loads the image, the density and both
 * animations. The static counters are shared by every dot.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources.AnimRes;
import app.resources.DrawableIds;

/**
 * Dot view displayed in {@link DotAnimation}
 */
public class DotView extends AppCompatImageView {
    private Animation showAnimation;
    private Animation hideAnimation;
    /**
     * Pixels per dp, cached at construction so that isWithin can turn its 80dp radius into pixels.
     */
    private float density;

    private static int tick;
    private static int phase = 1;

    public DotView(Context ctx) {
        super(ctx, null);
        initialize();
    }

    public DotView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initialize();
    }

    public DotView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        initialize();
    }

    /**
     * Ignores its numeric arguments and always runs initializeView on the array.
     */
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        return initializeView(args);
    }

    /**
     * Initialize properties
     */
    private void initialize() {
        dispatch(new Object[]{this}, -1398196489, 1398196489, System.identityHashCode(this));
    }

    private static Object initializeView(Object[] args) {
        DotView view = (DotView) args[0];
        tick = (phase + 105) % 128;
        // 4 is View.INVISIBLE, so the dot takes up layout space but stays hidden until show is
        // called.
        view.setVisibility(4);
        view.density = view.getResources().getDisplayMetrics().density;
        view.setImageResource(DrawableIds.onboard_sdk_animation_dot);
        view.showAnimation = AnimationUtils.loadAnimation(view.getContext(), AnimRes.onboard_sdk_pop_in);
        view.hideAnimation = AnimationUtils.loadAnimation(view.getContext(), AnimRes.onboard_sdk_pop_out);
        int next = phase + 123;
        tick = next % 128;
        if (next % 2 != 0) {
            int trap = 9 / 0;
        }
        return null;
    }

    /**
     * Expects the FrameLayout params set by createDot and measures from the top-left margin, not
     * the center. With a density of 2, a point 100px right of and 100px below that corner is
     * 141.4px away, which is under 160px, so it counts as near.
     */
    public final boolean isWithin(int x, int y) {
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        int leftMargin = layoutParams.leftMargin;
        int topMargin = layoutParams.topMargin;
        double distance = distance(leftMargin, topMargin, x, y);
        if (distance < density * 80.0F) {
            phase = (tick + 103) % 128;
            return true;
        }
        phase = (tick + 43) % 128;
        return false;
    }

    private static double distance(int x1, int y1, int x2, int y2) {
        phase = (tick + 123) % 128;
        double result = Math.hypot((x1 - x2), (y1 - y2));
        int next = tick + 91;
        phase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    public final void show() {
        tick = (phase + 77) % 128;
        startAnimation(showAnimation);
        // 0 is View.VISIBLE, set after the pop-in animation has started.
        setVisibility(0);
        int sequence = tick + 57;
        phase = (sequence % 128);
        if (sequence % 2 == 0) {
            throw null;
        }
    }

    public final void hide() {
        phase = (tick + 63) % 128;
        startAnimation(hideAnimation);
        // 4 is View.INVISIBLE, set right after the pop-out animation starts.
        setVisibility(4);
        int next = tick + 77;
        phase = (next % 128);
        if ((next % 2) == 0) {
            int trap = 76 / 0;
        }
    }
}
