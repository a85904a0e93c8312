/*
 * Inflates the OTP entry layout and binds ten required views. Among them are an OtpTextView for
 * the code, a submit button, a progress container, and title, subtitle, bottom and error texts.
 * The logo, loader and progress text are stored privately with no accessor here. inflate checks
 * every id in a fixed order and throws naming the first missing one, so the constructor only ever
 * receives non-null views.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class OnboardSdkFragmentOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnSubmit;

  /**
   * ivLogoTop, loader and txtProgress are private, so code outside this class cannot reach them
   * through the binding.
   */
  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  private ProgressBar loader;

  @NonNull
  public final OtpTextView otpInput;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final IncodeTextView txtBottom;

  @NonNull
  public final IncodeTextView txtError;

  @NonNull
  private IncodeTextView txtProgress;

  @NonNull
  public final IncodeTextView txtSubtitle;

  @NonNull
  public final IncodeTextView txtTitle;

  /**
   * Takes eleven arguments, several of the same IncodeTextView type. Their order must match the
   * call in inflate, since swapping two text views would still compile.
   */
  private OnboardSdkFragmentOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnSubmit, @NonNull ImageView ivLogoTop, @NonNull ProgressBar loader,
      @NonNull OtpTextView otpInput, @NonNull LinearLayout progressContainer,
      @NonNull IncodeTextView txtBottom, @NonNull IncodeTextView txtError,
      @NonNull IncodeTextView txtProgress, @NonNull IncodeTextView txtSubtitle,
      @NonNull IncodeTextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivLogoTop = ivLogoTop;
    this.loader = loader;
    this.otpInput = otpInput;
    this.progressContainer = progressContainer;
    this.txtBottom = txtBottom;
    this.txtError = txtError;
    this.txtProgress = txtProgress;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns the same root as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkFragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated unattached: parent only contributes layout parameters, and the caller adds the root
    // to a container.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_fragment_otp, parent, false);
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = ViewIds.btnSubmit;
      IncodeButton btnSubmit = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.ivLogoTop;
      ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = ViewIds.loader;
      // ProgressBar is a platform widget, so the cast accepts any subclass found under this id.
      ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = ViewIds.otpInput;
      // OtpTextView comes from a different package than the other custom views. A view of another
      // type under this id throws ClassCastException.
      OtpTextView otpInput = (OtpTextView) ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = ViewIds.progressContainer;
      LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = ViewIds.txtBottom;
      IncodeTextView txtBottom = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBottom == null) {
        break missingId;
      }

      id = ViewIds.txtError;
      IncodeTextView txtError = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = ViewIds.txtProgress;
      IncodeTextView txtProgress = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = ViewIds.txtSubtitle;
      IncodeTextView txtSubtitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = ViewIds.txtTitle;
      IncodeTextView txtTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root cast assumes a ConstraintLayout
      // top element.
      return new OnboardSdkFragmentOtpBinding((ConstraintLayout) rootView, btnSubmit, ivLogoTop,
          loader, otpInput, progressContainer, txtBottom, txtError, txtProgress, txtSubtitle,
          txtTitle);
    }
    // With txtBottom missing, for instance, the block is left at its check and the message names
    // txtBottom, even if later views such as txtError are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
