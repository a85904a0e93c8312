/*
 * Exposes a FrameLayout held in a private field as the root required by the ViewBinding interface.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

public final class OnboardSdkActivityContainerBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
