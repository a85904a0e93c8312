package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

/**
 * Holds the retry button of the included retry layout; filled once by bind.
 */
public final class OnboardSdkLayoutRetryBinding implements ViewBinding {
  private final View rootView;

  public final IncodeButton btnRetry;

  private OnboardSdkLayoutRetryBinding(View rootView, IncodeButton btnRetry) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static OnboardSdkLayoutRetryBinding bind(View rootView) {
    IncodeButton btnRetry = ViewBindings.findChildViewById(rootView, R.id.btnRetry);
    if (btnRetry == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnRetry)));
    }
    return new OnboardSdkLayoutRetryBinding(rootView, btnRetry);
  }
}
