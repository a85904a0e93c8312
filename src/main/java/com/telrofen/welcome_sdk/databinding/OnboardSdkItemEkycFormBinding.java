package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

/**
 * Binding whose root is never assigned here.
 */
public final class OnboardSdkItemEkycFormBinding implements ViewBinding {
  /**
   * Stays null, so getRoot returns null.
   */
  private View rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
