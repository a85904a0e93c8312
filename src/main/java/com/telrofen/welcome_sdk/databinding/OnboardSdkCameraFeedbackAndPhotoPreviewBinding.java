/*
 * Presents a stored View field as the binding root; getRoot, the only method, returns that field
 * unchanged.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;

public final class OnboardSdkCameraFeedbackAndPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
