package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

/**
 * The Help screen displayed in the ID capture process.
 */
public final class OnboardSdkIdCaptureHelpScreenBinding implements ViewBinding {
  /**
   * Never assigned in the shown code; getRoot returns null.
   */
  private View rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
