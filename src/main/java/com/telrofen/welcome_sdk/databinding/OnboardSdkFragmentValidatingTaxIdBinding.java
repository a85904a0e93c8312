/*
 * Inflates the validating tax ID layout and binds its icon and title views under a
 * ConstraintLayout root. inflate looks up each child in turn and either builds the binding or
 * throws, naming the first view that is absent. getRoot and getRootLayout return the same root,
 * the latter typed as ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class OnboardSdkFragmentValidatingTaxIdBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the ImageView found under ViewIds.ivIcon.
   */
  public final ImageView statusIcon;

  /**
   * Holds the view found under ViewIds.tvTitle.
   */
  public final IncodeTextView statusText;

  private OnboardSdkFragmentValidatingTaxIdBinding(ConstraintLayout rootView,
      ImageView ivIcon, IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.statusIcon = ivIcon;
    this.statusText = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkFragmentValidatingTaxIdBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Passing false keeps the new tree detached, with parent only supplying layout parameters, so
    // the caller must add getRoot to a container itself.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_fragment_validating_tax_id, parent, false);
    int id;
    missingId: {
      id = ViewIds.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OnboardSdkFragmentValidatingTaxIdBinding((ConstraintLayout) rootView, ivIcon,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
