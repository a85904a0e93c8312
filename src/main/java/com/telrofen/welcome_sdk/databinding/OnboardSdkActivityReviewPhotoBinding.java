/*
 * Inflates the review-photo layout and gives callers typed references to its views through one
 * holder whose fields are set once. The constructor is private, so the static inflate factory is
 * the only way to get an instance. inflate builds the layout without a parent and looks up each
 * required child in a fixed order. It builds the holder only when every lookup succeeds, and
 * throws otherwise. The root is exposed twice: as a plain View for the ViewBinding contract, and
 * as its ConstraintLayout type.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityReviewPhotoBinding implements ViewBinding {
  public final IncodeButton btnContinue;

  public final IncodeButton btnScanAgain;

  public final ImageView imageView;

  public final IncodeTextView tvHint1;

  public final IncodeTextView tvHint2;

  private final ConstraintLayout rootView;

  /**
   * Kept private and assigned only in the constructor, so callers cannot reach this view through
   * the binding, yet inflate still refuses to build one without it.
   */
  private IncodeTextView title;

  private Guideline buttonsGuideline;

  private Guideline guideline2;

  private OnboardSdkActivityReviewPhotoBinding(ConstraintLayout rootView, IncodeButton btnContinue,
      IncodeButton btnScanAgain, Guideline buttonsGuideline, Guideline guideline2, ImageView imageView,
      IncodeTextView title, IncodeTextView tvHint1, IncodeTextView tvHint2) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnScanAgain = btnScanAgain;
    this.buttonsGuideline = buttonsGuideline;
    this.guideline2 = guideline2;
    this.imageView = imageView;
    this.title = title;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
  }

  public static OnboardSdkActivityReviewPhotoBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout root detached, so the caller must
    // add getRoot() to a window or container before anything shows.
    View view = inflater.inflate(LayoutIds.onboard_sdk_activity_review_photo, null, false);
    // id always holds the id being looked up, so a failed lookup makes the throw below name that
    // view. For example, if btnScanAgain is absent, id is ViewIds.btnScanAgain when control
    // reaches the throw.
    int id = ViewIds.btnContinue;
    IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(view, id);
    if (btnContinue != null) {
      id = ViewIds.btnScanAgain;
      IncodeButton btnScanAgain = (IncodeButton) ViewBindings.findChildViewById(view, id);
      if (btnScanAgain != null) {
        id = ViewIds.buttonsGuideline;
        Guideline buttonsGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (buttonsGuideline != null) {
          id = ViewIds.guideline2;
          Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
          if (guideline2 != null) {
            id = ViewIds.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
              id = ViewIds.title;
              IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(view, id);
              if (title != null) {
                id = ViewIds.tvHint1;
                IncodeTextView tvHint1 = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                if (tvHint1 != null) {
                  id = ViewIds.tvHint2;
                  IncodeTextView tvHint2 = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                  if (tvHint2 != null) {
                    // The cast requires the layout's top element to be a ConstraintLayout;
                    // otherwise this throws ClassCastException, not the NullPointerException
                    // below.
                    return new OnboardSdkActivityReviewPhotoBinding((ConstraintLayout) view, btnContinue, btnScanAgain, buttonsGuideline, guideline2, imageView, title, tvHint1, tvHint2);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a required view is missing. The first missing id in check order is
    // reported by its full resource name, and no later view is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  public ConstraintLayout getRootLayout() {
    return this.rootView;
  }

  @Override
  public View getRoot() {
    return this.rootView;
  }
}
