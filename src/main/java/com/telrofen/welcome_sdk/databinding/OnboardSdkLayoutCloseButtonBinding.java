/*
 * Binds no child views, and getRoot simply returns the FrameLayout held in the rootView field.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

public final class OnboardSdkLayoutCloseButtonBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
