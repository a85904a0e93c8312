/*
 * Keeps a ConstraintLayout root and exposes it only through getRoot, which returns it as a View;
 * no child views are bound.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class OnboardSdkDialogPermissionsMandatoryBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootLayout;

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
