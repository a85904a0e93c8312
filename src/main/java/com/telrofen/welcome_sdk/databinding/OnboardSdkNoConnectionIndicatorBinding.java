/*
 * Implements ViewBinding over a ConstraintLayout root: getRoot returns the rootView field, and no
 * child views are looked up.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The No Connection Indicator.
 */
public final class OnboardSdkNoConnectionIndicatorBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
