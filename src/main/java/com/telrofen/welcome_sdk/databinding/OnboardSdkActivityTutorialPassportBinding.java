/*
 * Inflates the passport tutorial layout and keeps typed references to its buttons, guideline,
 * logo, page indicator and view pager. inflate resolves the six children in a fixed order and
 * constructs the binding only when all are present; otherwise it throws, naming the first absent
 * ID. Outside code can reach btnContinue, btnSkip and viewPager, plus the root through getRoot or
 * getRootLayout, which both return the same view.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.PageIndicatorView;
import com.telrofen.welcome_sdk.views.IncodeButton;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityTutorialPassportBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton btnContinue;

  public final IncodeButton btnSkip;

  private Guideline buttonsGuideline;

  private ImageView ivLogoTop;

  private PageIndicatorView pageIndicatorView;

  public final ViewPager viewPager;

  /**
   * Only inflate calls this, passing views it has already checked for null.
   */
  private OnboardSdkActivityTutorialPassportBinding(ConstraintLayout rootView,
      IncodeButton btnContinue, IncodeButton btnSkip,
      Guideline buttonsGuideline, ImageView ivLogoTop,
      PageIndicatorView pageIndicatorView, ViewPager viewPager) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.buttonsGuideline = buttonsGuideline;
    this.ivLogoTop = ivLogoTop;
    this.pageIndicatorView = pageIndicatorView;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same root as getRoot, without the cast a caller would otherwise need.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivityTutorialPassportBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root. A root tag other than
    // ConstraintLayout fails with ClassCastException at the constructor call.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_activity_tutorial_passport, null, false);
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks to the code after this block while id keeps the ID just tried. For
    // example, a missing pageIndicatorView leaves id = ViewIds.pageIndicatorView after four
    // lookups pass.
    missingId: {
      id = ViewIds.btnContinue;
      // findChildViewById searches below the root; the cast fails with ClassCastException if the
      // view under this ID has a different class.
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.btnSkip;
      IncodeButton btnSkip = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = ViewIds.buttonsGuideline;
      Guideline buttonsGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (buttonsGuideline == null) {
        break missingId;
      }

      id = ViewIds.ivLogoTop;
      ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = ViewIds.pageIndicatorView;
      PageIndicatorView pageIndicatorView =
          (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new OnboardSdkActivityTutorialPassportBinding((ConstraintLayout) rootView, btnContinue,
          btnSkip, buttonsGuideline, ivLogoTop, pageIndicatorView, viewPager);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
