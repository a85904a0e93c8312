/*
 * Holds a LinearLayout as the binding root and returns it widened to View from getRoot, the only
 * accessor the class defines.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class OnboardSdkCheckboxListItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootLayout;

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
