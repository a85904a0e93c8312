/*
 * Inflates the QR tip layout and binds five required descendants, each found by id, to the fields
 * of a typed binding. The static inflate method builds the tree detached and checks the ids in
 * order. It throws a NullPointerException naming the first missing one, and the constructor runs
 * only when all five are present.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityQrTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Holds the view found under the btnContinue id. The constructor stores that argument under this
   * field's name.
   */
  @NonNull
  public final IncodeButton scanButton;

  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  private IncodeLottieAnimationView lottieAnimationView;

  @NonNull
  private IncodeTextView subtitle;

  @NonNull
  private IncodeTextView title;

  private OnboardSdkActivityQrTipBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IncodeButton btnContinue, @NonNull ImageView ivLogoTop,
      @NonNull IncodeLottieAnimationView lottieAnimationView, @NonNull IncodeTextView subtitle,
      @NonNull IncodeTextView title) {
    this.rootLayout = rootLayout;
    this.scanButton = btnContinue;
    this.ivLogoTop = ivLogoTop;
    this.lottieAnimationView = lottieAnimationView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkActivityQrTipBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned tree has no parent, so the caller must attach getRoot before anything is shown.
    View root = inflater.inflate(LayoutIds.onboard_sdk_activity_qr_tip, null, false);
    int id;
    // A failed lookup breaks out of this block to the error path, leaving id set to the id that
    // was not found.
    missingId: {
      id = ViewIds.btnContinue;
      // The generic lookup casts to IncodeButton on assignment. A view with this id but of another
      // class raises ClassCastException instead of the missing-view error.
      IncodeButton btnContinue = ViewBindings.findChildViewById(root, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.ivLogoTop;
      ImageView ivLogoTop = ViewBindings.findChildViewById(root, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = ViewIds.lottieAnimationView;
      IncodeLottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(root, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      IncodeTextView subtitle = ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      IncodeTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Root is cast to ConstraintLayout only here, so a different root type fails with
      // ClassCastException after all five lookups have succeeded.
      return new OnboardSdkActivityQrTipBinding((ConstraintLayout) root, btnContinue, ivLogoTop,
          lottieAnimationView, subtitle, title);
    }
    // Converts the failed integer id back into its resource name for the error message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
