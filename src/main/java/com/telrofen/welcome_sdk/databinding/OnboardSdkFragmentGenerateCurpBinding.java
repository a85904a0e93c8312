/*
 * Inflates the generate-CURP form, whose root is a ScrollView, and binds its eight required views.
 * These are three name inputs, gender and state spinners, a birth-date text view, a continue
 * button and a title. inflate checks each view in declaration order and throws on the first
 * missing id; otherwise the private constructor stores all of them.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeSpinner;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class OnboardSdkFragmentGenerateCurpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final IncodeSpinner dropDownGender;

  @NonNull
  public final IncodeSpinner dropDownState;

  @NonNull
  public final IncodeEditText editTextFirstLastName;

  @NonNull
  public final IncodeEditText editTextName;

  @NonNull
  public final IncodeEditText editTextSecondLastName;

  @NonNull
  public final IncodeTextView textViewBirthDate;

  /**
   * Held privately, so code outside this class cannot reach the title through the binding.
   */
  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Arguments arrive in the same order inflate looked them up. Swapping two of the same type, such
   * as the two spinners, would compile but bind the wrong views.
   */
  private OnboardSdkFragmentGenerateCurpBinding(@NonNull ScrollView rootView,
      @NonNull IncodeButton btnContinue, @NonNull IncodeSpinner dropDownGender,
      @NonNull IncodeSpinner dropDownState, @NonNull IncodeEditText editTextFirstLastName,
      @NonNull IncodeEditText editTextName, @NonNull IncodeEditText editTextSecondLastName,
      @NonNull IncodeTextView textViewBirthDate, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.dropDownGender = dropDownGender;
    this.dropDownState = dropDownState;
    this.editTextFirstLastName = editTextFirstLastName;
    this.editTextName = editTextName;
    this.editTextSecondLastName = editTextSecondLastName;
    this.textViewBirthDate = textViewBirthDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ScrollView because this layout's root is a scroll
   * container rather than a ConstraintLayout.
   */
  @NonNull
  public final ScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkFragmentGenerateCurpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the returned ScrollView has no parent yet and the caller must
    // attach it.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_fragment_generate_curp, parent, false);
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = ViewIds.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.dropDownGender;
      // A null lookup casts without error and is caught by the check below. A view of another type
      // under this id throws ClassCastException instead of the missing-view error.
      IncodeSpinner dropDownGender = (IncodeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (dropDownGender == null) {
        break missingId;
      }

      id = ViewIds.dropDownState;
      IncodeSpinner dropDownState = (IncodeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (dropDownState == null) {
        break missingId;
      }

      id = ViewIds.editTextFirstLastName;
      IncodeEditText editTextFirstLastName =
          (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstLastName == null) {
        break missingId;
      }

      id = ViewIds.editTextName;
      IncodeEditText editTextName = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = ViewIds.editTextSecondLastName;
      IncodeEditText editTextSecondLastName =
          (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondLastName == null) {
        break missingId;
      }

      id = ViewIds.textViewBirthDate;
      IncodeTextView textViewBirthDate =
          (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBirthDate == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout whose top element is another type would fail
      // here with ClassCastException after all child lookups passed.
      return new OnboardSdkFragmentGenerateCurpBinding((ScrollView) rootView, btnContinue,
          dropDownGender, dropDownState, editTextFirstLastName, editTextName,
          editTextSecondLastName, textViewBirthDate, tvTitle);
    }
    // Only the first missing id is reported: if both spinners are absent, the message names
    // dropDownGender because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
