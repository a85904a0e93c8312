/*
 * Inflates the tutorial front layout and holds typed references to its six required children: two
 * buttons, a guideline, a logo image, a page indicator and a view pager. An instance can only come
 * from inflate, which looks up each child in turn and calls the private constructor only after all
 * six are found, so no field is null. getRoot and getRootLayout return the same ConstraintLayout
 * root, which is left detached for the caller to attach.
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

public final class OnboardSdkActivityTutorialFrontBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton btnContinue;

  public final IncodeButton btnSkip;

  /**
   * Private fields are readable only inside this class; outside code gets just btnContinue,
   * btnSkip and viewPager.
   */
  private Guideline buttonsGuideline;

  private ImageView ivLogoTop;

  private PageIndicatorView pageIndicatorView;

  public final ViewPager viewPager;

  /**
   * Private, so each instance comes from inflate with arguments that have already passed the null
   * checks.
   */
  private OnboardSdkActivityTutorialFrontBinding(ConstraintLayout rootView,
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
   * Returns the same object as getRoot, already typed as ConstraintLayout.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivityTutorialFrontBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned unattached and without
    // layout params derived from a parent. It is cast to ConstraintLayout only when the binding is
    // constructed.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_activity_tutorial_front, null, false);
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the failing ID. For
    // example, if btnSkip is absent, btnContinue passes, id becomes ViewIds.btnSkip and control
    // jumps to the error path.
    missingId: {
      id = ViewIds.btnContinue;
      // The cast throws ClassCastException if a view with this ID exists but is of another class.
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

      return new OnboardSdkActivityTutorialFrontBinding((ConstraintLayout) rootView, btnContinue,
          btnSkip, buttonsGuideline, ivLogoTop, pageIndicatorView, viewPager);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
