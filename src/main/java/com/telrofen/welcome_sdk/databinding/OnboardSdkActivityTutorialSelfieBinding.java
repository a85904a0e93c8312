/*
 * Inflates the selfie tutorial layout and binds its five required children: a continue button, a
 * logo image, a Lottie animation view, and title and subtitle text views. inflate checks them in
 * declaration order and builds the binding only if every one is found; otherwise the first absent
 * ID is named in a NullPointerException. Callers use btnContinue and lottieAnimationView directly
 * and reach the root through getRoot or getRootLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityTutorialSelfieBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton btnContinue;

  private ImageView ivLogoTop;

  public final IncodeLottieAnimationView lottieAnimationView;

  private IncodeTextView tvSubtitle;

  private IncodeTextView tvTitle;

  /**
   * Private; its arguments arrive from inflate already checked for null.
   */
  private OnboardSdkActivityTutorialSelfieBinding(ConstraintLayout rootView,
      IncodeButton btnContinue, ImageView ivLogoTop,
      IncodeLottieAnimationView lottieAnimationView, IncodeTextView tvSubtitle,
      IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivLogoTop = ivLogoTop;
    this.lottieAnimationView = lottieAnimationView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivityTutorialSelfieBinding inflate(LayoutInflater inflater) {
    // The root is inflated without a parent, so it stays unattached until the caller adds it.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_activity_tutorial_selfie, null, false);
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // A missing view jumps past the return with id left at its ID. For example, a layout without
    // tvTitle passes four lookups and leaves id = ViewIds.tvTitle.
    missingId: {
      id = ViewIds.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.ivLogoTop;
      ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = ViewIds.lottieAnimationView;
      // The cast requires the view under this ID to be an IncodeLottieAnimationView or a subclass;
      // otherwise it throws ClassCastException.
      IncodeLottieAnimationView lottieAnimationView =
          (IncodeLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = ViewIds.tvSubtitle;
      IncodeTextView tvSubtitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast fails if the layout's root is
      // not a ConstraintLayout.
      return new OnboardSdkActivityTutorialSelfieBinding((ConstraintLayout) rootView, btnContinue,
          ivLogoTop, lottieAnimationView, tvSubtitle, tvTitle);
    }
    // The integer ID is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
