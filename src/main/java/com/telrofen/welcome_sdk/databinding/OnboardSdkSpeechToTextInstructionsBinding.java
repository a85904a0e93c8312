/*
 * Wraps a ConstraintLayout root view and returns it through getRoot; it looks up no child views.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OnboardSdkSpeechToTextInstructionsBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }

}
