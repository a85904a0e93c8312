/*
 * Implements the ViewBinding contract with one FrameLayout field, returned by getRoot, and has no
 * inflate method of its own.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

public final class OnboardSdkActivityFullscreenCameraBinding implements ViewBinding {
  // Never assigned in this class
  private FrameLayout rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
