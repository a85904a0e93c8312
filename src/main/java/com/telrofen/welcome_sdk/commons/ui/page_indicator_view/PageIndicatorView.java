package com.telrofen.welcome_sdk.commons.ui.page_indicator_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Dot indicator of the tutorial pager; it redraws whenever the IndicatorManager reports a new frame. */
public class PageIndicatorView extends View implements IndicatorManager.Listener {
    private IndicatorManager manager;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        manager = new IndicatorManager(this);
    }

    @Override
    public void onIndicatorUpdated() {
        invalidate();
    }
}
