/*
 * Implements ViewBinding through a single ConstraintLayout field, which getRoot hands back widened
 * to View; no children are bound.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OnboardSdkFragmentTutorialPassport4Binding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
