/*
 * Binds an icon and two text views inside an already inflated row. bind looks up ivStatus, tvIndex
 * and tvName in that order and throws a NullPointerException naming the first missing id.
 * Otherwise it wraps them with the given root.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;

import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;

public final class OnboardSdkResultsPropertyViewIconBinding implements ViewBinding {
  private final View rootView;

  /**
   * Bound to the ImageView with id ivStatus.
   */
  public final ImageView iconImage;

  public final IncodeTextView indexText;

  /**
   * Bound to the view with id tvName.
   */
  public final IncodeTextView nameText;

  private OnboardSdkResultsPropertyViewIconBinding(View rootView,
      ImageView ivStatus, IncodeTextView tvIndex, IncodeTextView tvName) {
    this.rootView = rootView;
    this.iconImage = ivStatus;
    this.indexText = tvIndex;
    this.nameText = tvName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView is kept as given. Its children must include all three ids, and each must be of the
   * declared view class or the cast fails.
   */
  public static OnboardSdkResultsPropertyViewIconBinding bind(View rootView) {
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

      // Reached only after all three lookups succeeded.
      return new OnboardSdkResultsPropertyViewIconBinding(rootView, ivStatus, tvIndex, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
