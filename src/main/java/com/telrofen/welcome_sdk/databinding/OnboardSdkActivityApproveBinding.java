/*
 * Inflates the approval result screen and exposes its parts as public final fields: a continue
 * button, a selfie image, a result icon with its container image, a message text view and a
 * container. The private constructor renames the layout IDs it receives to these field names.
 * inflate checks each looked-up child in order and throws on the first missing one. The container
 * field is not a separate child but the root itself.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityApproveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton continueButton;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage selfieImage;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage resultContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final IncodeTextView resultText;

  /**
   * The parameters keep their layout ID names, which map to different fields: btnTryAgain becomes
   * continueButton, ivSelfie becomes selfieImage, ivState becomes resultIcon, ivStateContainer
   * becomes resultContainer, and tvMessage becomes resultText.
   */
  private OnboardSdkActivityApproveBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnTryAgain, @NonNull RoundedCornersFixedWidthSquareImage ivSelfie,
      @NonNull ImageView ivState,
      @NonNull RoundedCornersFixedWidthSquareImage ivStateContainer,
      @NonNull ConstraintLayout container, @NonNull IncodeTextView tvMessage) {
    this.rootView = rootView;
    this.continueButton = btnTryAgain;
    this.selfieImage = ivSelfie;
    this.resultIcon = ivState;
    this.resultContainer = ivStateContainer;
    this.container = container;
    this.resultText = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and attachToRoot false, so the returned root is not
    // yet attached anywhere.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_activity_approve, null, false);
    // Every required child must exist; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.btnTryAgain;
      IncodeButton btnTryAgain = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = ViewIds.ivSelfie;
      RoundedCornersFixedWidthSquareImage ivSelfie = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(rootView, id);
      if (ivSelfie == null) {
        break missingId;
      }

      id = ViewIds.ivState;
      ImageView ivState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = ViewIds.ivStateContainer;
      RoundedCornersFixedWidthSquareImage ivStateContainer = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(rootView, id);
      if (ivStateContainer == null) {
        break missingId;
      }

      // container is the root view cast, with no ID lookup and no null check, so container and
      // getRoot() refer to the same object. At this step id still holds ViewIds.ivStateContainer,
      // but because nothing can break here, that value is never reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.tvMessage;
      IncodeTextView tvMessage = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Both rootView arguments are cast to ConstraintLayout, so a layout whose root is of another
      // type fails with a ClassCastException.
      return new OnboardSdkActivityApproveBinding((ConstraintLayout) rootView, btnTryAgain,
          ivSelfie, ivState, ivStateContainer, container, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
