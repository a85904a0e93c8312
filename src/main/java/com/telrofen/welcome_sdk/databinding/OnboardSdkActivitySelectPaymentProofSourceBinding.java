package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding that only holds a root; rootView is never assigned here, so getRoot() returns null.
 */
public final class OnboardSdkActivitySelectPaymentProofSourceBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public View getRoot() {
    return this.rootView;
  }
}
