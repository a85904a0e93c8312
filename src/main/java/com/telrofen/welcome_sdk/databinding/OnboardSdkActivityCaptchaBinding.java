/*
 * Inflates the captcha screen layout and binds its ScrollView root, a submit button, a logo image,
 * a ProgressBar, an OtpTextView input and four text views. inflate checks all eight children in
 * order and either returns a fully populated binding or throws a NullPointerException naming the
 * first absent ID. The root can be read through getRoot, or through getScrollRoot when its
 * concrete ScrollView type is needed.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityCaptchaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IncodeButton btnSubmit;

  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final OtpTextView otpCaptcha;

  @NonNull
  public final IncodeTextView txtCaptcha;

  @NonNull
  private IncodeTextView txtCaptchaTitle;

  @NonNull
  public final IncodeTextView txtError;

  @NonNull
  public final IncodeTextView txtFeedback;

  private OnboardSdkActivityCaptchaBinding(@NonNull ScrollView rootView,
      @NonNull IncodeButton btnSubmit, @NonNull ImageView ivLogoTop, @NonNull ProgressBar loader,
      @NonNull OtpTextView otpCaptcha, @NonNull IncodeTextView txtCaptcha,
      @NonNull IncodeTextView txtCaptchaTitle, @NonNull IncodeTextView txtError,
      @NonNull IncodeTextView txtFeedback) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivLogoTop = ivLogoTop;
    this.loader = loader;
    this.otpCaptcha = otpCaptcha;
    this.txtCaptcha = txtCaptcha;
    this.txtCaptchaTitle = txtCaptchaTitle;
    this.txtError = txtError;
    this.txtFeedback = txtFeedback;
  }

  /**
   * This returns the same object as getRoot, but typed as ScrollView, so callers avoid a cast.
   */
  @NonNull
  public ScrollView getScrollRoot() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and attachToRoot false, so the root is detached until
    // the caller adds it to a hierarchy.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_activity_captcha, null, false);
    // Every required child must exist; the first missing one is reported by its ID.
    int id;
    // A null result from any lookup jumps past the return, and id keeps the value that failed. For
    // example, if only txtFeedback is missing, all earlier checks pass and the error names
    // txtFeedback.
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

      // The antifraud binding also uses ViewIds.loader, but each lookup searches only under the
      // root inflated in this call, so the two screens' views never mix.
      id = ViewIds.loader;
      ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = ViewIds.otpCaptcha;
      OtpTextView otpCaptcha = (OtpTextView) ViewBindings.findChildViewById(rootView, id);
      if (otpCaptcha == null) {
        break missingId;
      }

      id = ViewIds.txtCaptcha;
      IncodeTextView txtCaptcha = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCaptcha == null) {
        break missingId;
      }

      id = ViewIds.txtCaptchaTitle;
      IncodeTextView txtCaptchaTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCaptchaTitle == null) {
        break missingId;
      }

      id = ViewIds.txtError;
      IncodeTextView txtError = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = ViewIds.txtFeedback;
      IncodeTextView txtFeedback = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView; any other type throws a
      // ClassCastException after all the children have been found.
      return new OnboardSdkActivityCaptchaBinding((ScrollView) rootView, btnSubmit, ivLogoTop,
          loader, otpCaptcha, txtCaptcha, txtCaptchaTitle, txtError, txtFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
