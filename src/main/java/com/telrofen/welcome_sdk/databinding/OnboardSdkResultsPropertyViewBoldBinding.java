/*
 * Binds the name and value text views inside an already inflated row. bind looks up tvName and
 * then tvValue, and it throws a NullPointerException naming whichever is missing first. When both
 * exist it returns a holder rooted at the given view.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;

public final class OnboardSdkResultsPropertyViewBoldBinding implements ViewBinding {
  private final View rootView;

  public final IncodeTextView nameText;

  public final IncodeTextView valueText;

  private OnboardSdkResultsPropertyViewBoldBinding(View rootView,
      IncodeTextView tvName, IncodeTextView tvValue) {
    this.rootView = rootView;
    this.nameText = tvName;
    this.valueText = tvValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The caller supplies the view and keeps ownership of it; nothing is inflated or cast.
   */
  public static OnboardSdkResultsPropertyViewBoldBinding bind(View rootView) {
    // A missing required view leaves the block with its id still set for the error message.
    int id;
    missingId: {
      // If tvName is missing, tvValue is never searched and the message names tvName.
      id = ViewIds.tvName;
      IncodeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvValue;
      IncodeTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Both views are present here.
      return new OnboardSdkResultsPropertyViewBoldBinding(rootView, tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
