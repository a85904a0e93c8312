package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

/**
 * A view containing the graphics displayed in case of an error happening when capturing an ID.
 */
public final class OnboardSdkIdCaptureErrorGraphicsBinding implements ViewBinding {
  /**
   * Never assigned in the shown code, so getRoot returns null.
   */
  private View rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
