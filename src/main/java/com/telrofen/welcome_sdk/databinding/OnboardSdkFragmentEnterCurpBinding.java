/*
 * Inflates the enter-CURP layout and collects its six required child views into one object, so a
 * screen can reach the continue button, the generate and no-CURP text views, the CURP input and
 * the error text as typed fields. The static inflate method builds every instance. It inflates the
 * layout detached from any parent and looks each view up by id in a fixed order. It then either
 * hands all of them to the private constructor or throws an exception naming the first id it could
 * not find.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class OnboardSdkFragmentEnterCurpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final IncodeTextView btnGenerate;

  @NonNull
  public final IncodeEditText editTextCurp;

  @NonNull
  public final IncodeTextView tvError;

  @NonNull
  public final IncodeTextView tvNoCurp;

  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Private, so instances come only from inflate, which has already checked every argument for
   * null.
   */
  private OnboardSdkFragmentEnterCurpBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull IncodeTextView btnGenerate,
      @NonNull IncodeEditText editTextCurp, @NonNull IncodeTextView tvError,
      @NonNull IncodeTextView tvNoCurp, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnGenerate = btnGenerate;
    this.editTextCurp = editTextCurp;
    this.tvError = tvError;
    this.tvNoCurp = tvNoCurp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkFragmentEnterCurpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false for attachToRoot means parent only supplies layout parameters, so the caller
    // must add the returned root to a container itself.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_fragment_enter_curp, parent, false);
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = ViewIds.btnContinue;
      // The cast runs before the null check. A null result casts without error, but a view of
      // another type under this id throws ClassCastException.
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.btnGenerate;
      IncodeTextView btnGenerate = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = ViewIds.editTextCurp;
      IncodeEditText editTextCurp = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextCurp == null) {
        break missingId;
      }

      id = ViewIds.tvError;
      IncodeTextView tvError = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = ViewIds.tvNoCurp;
      IncodeTextView tvNoCurp = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoCurp == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new OnboardSdkFragmentEnterCurpBinding((ConstraintLayout) rootView, btnContinue,
          btnGenerate, editTextCurp, tvError, tvNoCurp, tvTitle);
    }
    // For example, if btnGenerate is absent, id still holds ViewIds.btnGenerate here, and
    // getResourceName turns it into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
