/*
 * Handles window insets for a view through BaseActivity. When the framework delivers insets, the
 * stored target view, the view receiving them and the insets go to one of three static handlers,
 * and that handler's return value becomes the listener's result.
 */
package com.telrofen.welcome_sdk.ui;

import androidx.core.view.OnApplyWindowInsetsListener;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public final class BaseWindowInsetsListener implements OnApplyWindowInsetsListener {

    // Selects which BaseActivity insets handler is called
    public final int kind;
    public final View target;

    public BaseWindowInsetsListener(View target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int kind = this.kind;
        View target = this.target;
        // Kind 0 handles status-bar insets and 1 handles navigation-bar insets. Any other value,
        // for example 2, handles system-bar insets.
        switch (kind) {
            case 0:
                return BaseActivity.applyStatusBarInsets(target, view, insets);
            case 1:
                return BaseActivity.applyNavigationBarInsets(target, view, insets);
            default:
                return BaseActivity.applySystemBarsInsets(target, view, insets);
        }
    }

}
