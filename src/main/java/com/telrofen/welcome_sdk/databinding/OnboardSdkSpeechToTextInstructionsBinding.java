package com.telrofen.welcome_sdk.databinding;

import D2.a_2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * No factory sets rootView, so getRoot returns null unless it is assigned elsewhere.
 */
public final class OnboardSdkSpeechToTextInstructionsBinding implements a_2 {
  private ConstraintLayout rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }

}
