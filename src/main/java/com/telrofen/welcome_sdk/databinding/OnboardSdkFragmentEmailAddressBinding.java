/*
 * Binds an email entry layout rooted in a ConstraintLayout: a continue button, an email edit text,
 * a separator view and a title text view. inflate requires all four and throws a
 * NullPointerException naming the first one absent. Otherwise it builds the binding through the
 * private constructor. Only the button and the edit text are public.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class OnboardSdkFragmentEmailAddressBinding implements ViewBinding {
  @NonNull
  public final IncodeButton continueButton;

  @NonNull
  public final IncodeEditText emailAddressEditText;

  /**
   * Typed as plain View, so the separator lookup succeeds for any view class carrying that id and
   * no cast can fail.
   */
  @NonNull
  private View separator;

  @NonNull
  private IncodeTextView titleText;

  @NonNull
  private final ConstraintLayout rootLayout;

  private OnboardSdkFragmentEmailAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton continueButton, @NonNull IncodeEditText emailAddressEditText,
      @NonNull View separator, @NonNull IncodeTextView titleText) {
    this.rootLayout = rootView;
    this.continueButton = continueButton;
    this.emailAddressEditText = emailAddressEditText;
    this.separator = separator;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkFragmentEmailAddressBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null, but the root is not attached to it; it only resolves the root's
    // layout parameters.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_fragment_email_address, parent, false);
    int id;
    missingId: {
      id = ViewIds.btnContinue;
      IncodeButton continueButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = ViewIds.editTextEmailAddress;
      IncodeEditText emailAddressEditText = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailAddressEditText == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // tvTitle is also looked up by the audio permissions binding. This causes no clash, because
      // each search covers only the descendants of its own inflated root.
      id = ViewIds.tvTitle;
      IncodeTextView titleText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; this is checked
      // only after every child was found.
      return new OnboardSdkFragmentEmailAddressBinding((ConstraintLayout) rootView, continueButton,
          emailAddressEditText, separator, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
