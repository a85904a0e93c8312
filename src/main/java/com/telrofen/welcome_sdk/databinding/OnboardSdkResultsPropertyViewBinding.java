/*
 * Binds four child views of an already inflated property row: a status image and three text views.
 * bind searches rootView for each id in turn and throws a NullPointerException naming the first
 * missing one; otherwise it builds the holder. No inflation or root cast happens here, so rootView
 * may be any View type.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;

import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;

public final class OnboardSdkResultsPropertyViewBinding implements ViewBinding {
  private final View rootView;

  public final ImageView statusIcon;

  public final IncodeTextView indexText;

  /**
   * Bound to the view with id tvName, not to any id named status.
   */
  public final IncodeTextView status;

  public final IncodeTextView valueText;

  private OnboardSdkResultsPropertyViewBinding(View rootView, ImageView ivStatus,
      IncodeTextView tvIndex, IncodeTextView tvName,
      IncodeTextView tvValue) {
    this.rootView = rootView;
    this.statusIcon = ivStatus;
    this.indexText = tvIndex;
    this.status = tvName;
    this.valueText = tvValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must already contain the row's children. bind inflates nothing and keeps the caller's
   * view as the root.
   */
  public static OnboardSdkResultsPropertyViewBinding bind(View rootView) {
    // A missing required view leaves the block with its id still set for the error message.
    int id;
    missingId: {
      id = ViewIds.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = ViewIds.tvIndex;
      IncodeTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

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

      // Reached only when all four lookups returned a view.
      return new OnboardSdkResultsPropertyViewBinding(rootView, ivStatus, tvIndex, tvName, tvValue);
    }
    // Reports the first id, in lookup order, that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
