/*
 * Inflates the biometric consent screen and binds its ConstraintLayout root, two buttons, a
 * consent checkbox, a container, a scroll view and two text views. inflate looks up all seven
 * children in a fixed order and throws on the first missing one, so any returned binding has every
 * reference set. Only the two buttons, the checkbox and the title are public fields; the rest are
 * private with no accessor in this class.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityBiometricConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton declineButton;

  @NonNull
  public final IncodeButton acceptButton;

  @NonNull
  public final CheckBox consentCheckBox;

  @NonNull
  private LinearLayout consentContainer;

  @NonNull
  private ScrollView scrollContent;

  @NonNull
  private IncodeTextView textViewDesc;

  @NonNull
  public final IncodeTextView titleTextView;

  /**
   * The parameters keep their layout ID names, which map to differently named fields: btnCancel
   * becomes declineButton, btnContinue becomes acceptButton, checkBoxSign becomes consentCheckBox,
   * and textViewTitle becomes titleTextView.
   */
  private OnboardSdkActivityBiometricConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnCancel, @NonNull IncodeButton btnContinue,
      @NonNull CheckBox checkBoxSign, @NonNull LinearLayout consentContainer,
      @NonNull ScrollView scrollContent, @NonNull IncodeTextView textViewDesc,
      @NonNull IncodeTextView textViewTitle) {
    this.rootView = rootView;
    this.declineButton = btnCancel;
    this.acceptButton = btnContinue;
    this.consentCheckBox = checkBoxSign;
    this.consentContainer = consentContainer;
    this.scrollContent = scrollContent;
    this.textViewDesc = textViewDesc;
    this.titleTextView = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This returns the same root as getRoot, but typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getLayoutRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityBiometricConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, with no parent and attachToRoot false, so the caller is
    // responsible for attaching the root.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_activity_biometric_consent, null, false);
    // Every required child must exist; the first missing one is reported by its ID.
    int id;
    // The check order sets which ID is reported. For example, with both btnCancel and
    // textViewTitle absent, the exception names btnCancel because it is checked first.
    missingId: {
      id = ViewIds.btnCancel;
      IncodeButton btnCancel = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.checkBoxSign;
      CheckBox checkBoxSign = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSign == null) {
        break missingId;
      }

      id = ViewIds.consentContainer;
      LinearLayout consentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (consentContainer == null) {
        break missingId;
      }

      id = ViewIds.scrollContent;
      ScrollView scrollContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ViewIds.textViewDesc;
      IncodeTextView textViewDesc = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = ViewIds.textViewTitle;
      IncodeTextView textViewTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has succeeded, so a
      // wrong root type fails here with a ClassCastException rather than with the missing-view
      // message.
      return new OnboardSdkActivityBiometricConsentBinding((ConstraintLayout) rootView, btnCancel,
          btnContinue, checkBoxSign, consentContainer, scrollContent, textViewDesc, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
