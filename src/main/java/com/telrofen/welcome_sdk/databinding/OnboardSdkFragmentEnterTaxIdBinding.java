/*
 * Inflates the enter-tax-ID layout and binds its three required views, exposing the continue
 * button and the tax ID input as public fields. inflate looks the views up in a fixed order and
 * either builds the binding or throws an exception naming the first missing id.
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

public final class OnboardSdkFragmentEnterTaxIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as continueButton though the layout id is btnContinue, so renaming the field does not
   * change which view is looked up.
   */
  @NonNull
  public final IncodeButton continueButton;

  @NonNull
  public final IncodeEditText taxIdInput;

  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Constructor parameter names follow the layout ids while the fields use other names, so the
   * order here must match the arguments inflate passes.
   */
  private OnboardSdkFragmentEnterTaxIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull IncodeEditText editTextTaxId,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.continueButton = btnContinue;
    this.taxIdInput = editTextTaxId;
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
  public static OnboardSdkFragmentEnterTaxIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false the root is returned unattached, and parent, when not null, only
    // supplies layout parameters.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_fragment_enter_tax_id, parent, false);
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = ViewIds.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.editTextTaxId;
      IncodeEditText editTextTaxId = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextTaxId == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OnboardSdkFragmentEnterTaxIdBinding((ConstraintLayout) rootView, btnContinue,
          editTextTaxId, tvTitle);
    }
    // If editTextTaxId is missing, id holds ViewIds.editTextTaxId when the block is left, so the
    // message names that view and not tvTitle, which was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
