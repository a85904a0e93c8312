/*
 * Inflates the address-statement source layout and returns a holder of typed views, or throws if
 * any of its six required children is absent. Only btnContinue is public; the other children are
 * held privately. The root can be read both as a View and as a ConstraintLayout, and both
 * accessors return the same object.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivitySelectAddressStatementSourceBinding implements ViewBinding {
  public final IncodeButton btnContinue;

  private final ConstraintLayout rootView;

  /**
   * These image and text views are private, so only this class can reach them, but inflate still
   * will not build a binding without them.
   */
  private ImageView ivImage;

  private ImageView ivLogoTop;

  private IncodeTextView tvBottom;

  private IncodeTextView tvSubtitle1;

  private IncodeTextView tvTitle;

  private OnboardSdkActivitySelectAddressStatementSourceBinding(ConstraintLayout rootView,
      IncodeButton btnContinue, ImageView ivImage, ImageView ivLogoTop, IncodeTextView tvBottom,
      IncodeTextView tvSubtitle1, IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivImage = ivImage;
    this.ivLogoTop = ivLogoTop;
    this.tvBottom = tvBottom;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvTitle = tvTitle;
  }

  public static OnboardSdkActivitySelectAddressStatementSourceBinding inflate(
      LayoutInflater inflater) {
    // The layout is inflated detached, with no parent, so the caller must attach getRoot() itself.
    View view = inflater.inflate(LayoutIds.onboard_sdk_activity_select_address_statement_source, null, false);
    // The checks run in this order and stop at the first null. id is reassigned before each
    // lookup, so the throw reports the view that was actually missing. For example, if
    // btnContinue, ivImage and ivLogoTop are found but tvBottom is not, id is ViewIds.tvBottom.
    int id = ViewIds.btnContinue;
    IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(view, id);
    if (btnContinue != null) {
      id = ViewIds.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivImage != null) {
        id = ViewIds.ivLogoTop;
        ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivLogoTop != null) {
          id = ViewIds.tvBottom;
          IncodeTextView tvBottom = (IncodeTextView) ViewBindings.findChildViewById(view, id);
          if (tvBottom != null) {
            id = ViewIds.tvSubtitle1;
            IncodeTextView tvSubtitle1 = (IncodeTextView) ViewBindings.findChildViewById(view, id);
            if (tvSubtitle1 != null) {
              id = ViewIds.tvTitle;
              IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(view, id);
              if (tvTitle != null) {
                // The layout's top element must be a ConstraintLayout for this cast to succeed.
                return new OnboardSdkActivitySelectAddressStatementSourceBinding((ConstraintLayout) view, btnContinue, ivImage, ivLogoTop, tvBottom, tvSubtitle1, tvTitle);
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public View getRoot() {
    return this.rootView;
  }

  /**
   * Returns the same object as getRoot, typed so callers can use ConstraintLayout methods without
   * casting.
   */
  public ConstraintLayout getRootLayout() {
    return this.rootView;
  }
}
