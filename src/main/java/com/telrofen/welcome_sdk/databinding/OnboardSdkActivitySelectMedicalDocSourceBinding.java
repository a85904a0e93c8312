/*
 * Inflates one layout and wraps its root ConstraintLayout and continue button, throwing
 * NullPointerException if that button is missing.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.telrofen.welcome_sdk.views.IncodeButton;

/**
 * Binding of the document-source layout; callers use only its continue button.
 */
public final class OnboardSdkActivitySelectMedicalDocSourceBinding implements ViewBinding {
  public final IncodeButton btnContinue;
  /**
   * Set once by the constructor; getRoot returns this root so the caller can attach it to a window
   * or container.
   */
  private ConstraintLayout rootView;

  private OnboardSdkActivitySelectMedicalDocSourceBinding(ConstraintLayout rootView, IncodeButton btnContinue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
  }

  public static OnboardSdkActivitySelectMedicalDocSourceBinding inflate(LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the inflated tree stays detached until the
    // caller adds getRoot() somewhere.
    View view = inflater.inflate(LayoutIds.onboard_sdk_activity_select_medical_doc_source, null, false);
    int id = ViewIds.btnContinue;
    IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(view, id);
    // A null result means no descendant has the continue button's id. A view with that id but
    // another type fails the cast above with ClassCastException instead.
    if (btnContinue != null) {
      return new OnboardSdkActivitySelectMedicalDocSourceBinding((ConstraintLayout) view, btnContinue);
    }
    // id is still ViewIds.btnContinue here, so the message gives that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public View getRoot() {
    return this.rootView;
  }
}
