/*
 * Inflates the user consent layout and binds ten required children, among them cancel and accept
 * controls, a consent toggle with its text, a title and a WebView. inflate checks each ID in order
 * and constructs the binding only when all are present; otherwise it throws, naming the first
 * missing one. Several public fields carry names unlike their layout IDs: cancelButton holds the
 * btnCancel view, acceptButton btnContinue, checkBox consent_checkbox, checkboxText consent_text
 * and titleView textViewTitle. A search by ID name will therefore not find these fields.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityUserConsentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed IncodeTextView, matching the cast inflate applies to the btnCancel view, so callers get
   * a text view here rather than a button class.
   */
  public final IncodeTextView cancelButton;

  public final IncodeButton acceptButton;

  private LinearLayout checkBoxConsentWrapper;

  /**
   * Typed ToggleButton, so callers read and set its state through the CompoundButton methods such
   * as isChecked.
   */
  public final ToggleButton checkBox;

  public final IncodeTextView checkboxText;

  private View divider;

  private View dividerBottom;

  private IncodeTextView placeHolderLabel;

  public final IncodeTextView titleView;

  public final WebView webView;

  /**
   * Parameter names follow the layout IDs while the fields use other names; the assignments below
   * are the only place the two are matched.
   */
  private OnboardSdkActivityUserConsentBinding(ConstraintLayout rootView,
      IncodeTextView btnCancel, IncodeButton btnContinue,
      LinearLayout checkBoxConsentWrapper, ToggleButton consentCheckbox,
      IncodeTextView consentText, View divider, View dividerBottom,
      IncodeTextView placeHolderLabel, IncodeTextView textViewTitle,
      WebView webView) {
    this.rootView = rootView;
    this.cancelButton = btnCancel;
    this.acceptButton = btnContinue;
    this.checkBoxConsentWrapper = checkBoxConsentWrapper;
    this.checkBox = consentCheckbox;
    this.checkboxText = consentText;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.placeHolderLabel = placeHolderLabel;
    this.titleView = textViewTitle;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivityUserConsentBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the root is returned detached for the
    // caller to attach.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_activity_user_consent, null, false);
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves id at the failing ID and jumps to the error path. For example,
    // with no consent_text view, id = ViewIds.consent_text after four successful lookups.
    missingId: {
      id = ViewIds.btnCancel;
      IncodeTextView btnCancel = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.checkBoxConsentWrapper;
      LinearLayout checkBoxConsentWrapper =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxConsentWrapper == null) {
        break missingId;
      }

      id = ViewIds.consent_checkbox;
      ToggleButton consentCheckbox = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (consentCheckbox == null) {
        break missingId;
      }

      id = ViewIds.consent_text;
      IncodeTextView consentText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Dividers are kept as plain View, so no cast is applied and any view class under this ID is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewIds.placeHolderLabel;
      IncodeTextView placeHolderLabel =
          (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (placeHolderLabel == null) {
        break missingId;
      }

      id = ViewIds.textViewTitle;
      IncodeTextView textViewTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = ViewIds.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several adjacent parameters
      // share the type IncodeTextView or View, so a swap would still compile but bind the wrong
      // view.
      return new OnboardSdkActivityUserConsentBinding((ConstraintLayout) rootView, btnCancel,
          btnContinue, checkBoxConsentWrapper, consentCheckbox, consentText, divider, dividerBottom,
          placeHolderLabel, textViewTitle, webView);
    }
    // getResourceName yields the ID's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
