/*
 * Inflates the phone-number input layout and binds five required views, exposing the continue
 * button, opt-in checkbox and phone number input publicly while keeping the separator and title
 * private. inflate looks them up in a fixed order and throws on the first missing id. Otherwise it
 * builds the binding through the private constructor.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class OnboardSdkFragmentInputPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final CheckBox checkBoxOptIn;

  @NonNull
  public final IncodeEditText editTextPhoneNumber;

  /**
   * Typed as plain View, so any view under the separator id is accepted without a cast.
   */
  @NonNull
  private View separator;

  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Argument order must match the call at the end of inflate. The two private views are stored but
   * have no accessor in this class.
   */
  private OnboardSdkFragmentInputPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull CheckBox checkBoxOptIn,
      @NonNull IncodeEditText editTextPhoneNumber, @NonNull View separator,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkBoxOptIn = checkBoxOptIn;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.separator = separator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkFragmentInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent, if given, only sizes the root through its layout
    // parameters.
    View rootView =
        inflater.inflate(LayoutIds.onboard_sdk_fragment_input_phone_number, parent, false);
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = ViewIds.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.checkBoxOptIn;
      // A view of a non-CheckBox type under this id throws ClassCastException rather than reaching
      // the missing-view message.
      CheckBox checkBoxOptIn = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOptIn == null) {
        break missingId;
      }

      id = ViewIds.editTextPhoneNumber;
      IncodeEditText editTextPhoneNumber =
          (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = ViewIds.separator;
      // No cast is needed here, so only a missing separator can end the lookup at this step.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OnboardSdkFragmentInputPhoneNumberBinding((ConstraintLayout) rootView, btnContinue,
          checkBoxOptIn, editTextPhoneNumber, separator, tvTitle);
    }
    // If checkBoxOptIn is the first absent view, id holds ViewIds.checkBoxOptIn and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
