/*
 * Binds a ConstraintLayout-rooted dialog layout with done and try-again buttons, a guideline, and
 * description and title text views. inflate checks five children in a fixed order, stopping at the
 * first absent one with a NullPointerException that names it. It then passes the views to the
 * private constructor. Callers can use the two buttons and the description text through public
 * fields; the guideline and title stay private.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class OnboardSdkDialogVoiceConsentBinding implements ViewBinding {
  @NonNull
  public final IncodeButton doneButton;

  /**
   * A Guideline is a ConstraintLayout positioning helper, yet it is still a required view, so a
   * layout without it makes inflate throw.
   */
  @NonNull
  private Guideline guideline3;

  @NonNull
  public final IncodeTextView descriptionText;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private IncodeTextView titleText;

  @NonNull
  public final IncodeButton tryAgainButton;

  /**
   * doneButton and tryAgainButton are both IncodeButton, so passing them in swapped order compiles
   * and binds each field to the other button.
   */
  private OnboardSdkDialogVoiceConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton doneButton, @NonNull IncodeButton tryAgainButton,
      @NonNull Guideline guideline3, @NonNull IncodeTextView descriptionText,
      @NonNull IncodeTextView titleText) {
    this.rootLayout = rootView;
    this.doneButton = doneButton;
    this.tryAgainButton = tryAgainButton;
    this.guideline3 = guideline3;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkDialogVoiceConsentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so the root's own layout attributes are not applied; whoever
    // adds the view to a hierarchy supplies the parameters.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_dialog_voice_consent, null, false);
    int id;
    missingId: {
      id = ViewIds.btnDone;
      IncodeButton doneButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = ViewIds.btnTryAgain;
      IncodeButton tryAgainButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = ViewIds.onboard_sdk_guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = ViewIds.tvVoiceConsentDialogDescription;
      IncodeTextView descriptionText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.tvVoiceConsentDialogTitle;
      IncodeTextView titleText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed.
      return new OnboardSdkDialogVoiceConsentBinding((ConstraintLayout) rootView, doneButton,
          tryAgainButton, guideline3, descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
