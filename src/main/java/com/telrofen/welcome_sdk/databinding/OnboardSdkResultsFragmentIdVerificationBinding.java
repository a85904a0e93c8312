/*
 * Inflates a results layout with a scrolling root and binds its eleven child views to fields: two
 * containers, a guideline, three images and five text views. inflate is the sole factory. It
 * inflates without attaching, checks each required id in a fixed order, and then either builds the
 * holder from all of them or throws a NullPointerException naming the first absent id.
 * guidelineV50 and title must exist in the layout but stay private.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkResultsFragmentIdVerificationBinding implements ViewBinding {
  /**
   * Root view. inflate casts it to NestedScrollView, so changing the layout's root type breaks
   * that cast.
   */
  private final NestedScrollView rootView;

  /**
   * Bound to the view with id containerIdSpecific.
   */
  public final LinearLayout idLayout;

  /**
   * Bound to the view with id containerPhotoSecurityAndQuality.
   */
  public final LinearLayout photoLayout;

  private Guideline guidelineV50;

  /**
   * Bound to ivIdBack. frontImage below takes ivIdFront.
   */
  public final ImageView backImage;

  public final ImageView frontImage;

  /**
   * Bound to the ImageView with id ivOverallStatus.
   */
  public final ImageView overallIcon;

  private IncodeTextView title;

  /**
   * Bound to the view with id tvManualCheckNeeded.
   */
  public final IncodeTextView manualCheckNotice;

  /**
   * A text view, bound to tvOverallStatus; the image for the same status is overallIcon.
   */
  public final IncodeTextView overallScore;

  /**
   * Bound to tvTitleIdSpecific. photoSection takes tvTitlePhotoSecurityAndQuality.
   */
  public final IncodeTextView idSection;

  public final IncodeTextView photoSection;

  /**
   * Only inflate calls this, with every view already checked for null. Each parameter is stored
   * under a field whose name differs from the layout id.
   */
  private OnboardSdkResultsFragmentIdVerificationBinding(NestedScrollView rootView,
      LinearLayout containerIdSpecific,
      LinearLayout containerPhotoSecurityAndQuality, Guideline guidelineV50,
      ImageView ivIdBack, ImageView ivIdFront, ImageView ivOverallStatus,
      IncodeTextView title, IncodeTextView tvManualCheckNeeded,
      IncodeTextView tvOverallStatus, IncodeTextView tvTitleIdSpecific,
      IncodeTextView tvTitlePhotoSecurityAndQuality) {
    this.rootView = rootView;
    this.idLayout = containerIdSpecific;
    this.photoLayout = containerPhotoSecurityAndQuality;
    this.guidelineV50 = guidelineV50;
    this.backImage = ivIdBack;
    this.frontImage = ivIdFront;
    this.overallIcon = ivOverallStatus;
    this.title = title;
    this.manualCheckNotice = tvManualCheckNeeded;
    this.overallScore = tvOverallStatus;
    this.idSection = tvTitleIdSpecific;
    this.photoSection = tvTitlePhotoSecurityAndQuality;
  }

  /**
   * Same object as getRootScrollView, typed as View for ViewBinding.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  public final NestedScrollView getRootScrollView() {
    return rootView;
  }

  /**
   * parent lends layout parameters but does not receive the root; the caller is responsible for
   * attaching the returned root.
   */
  public static OnboardSdkResultsFragmentIdVerificationBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_results_fragment_id_verification, parent, false);
    // A missing required view leaves the block with its id still set for the error message.
    int id;
    // Lookup order fixes which id is reported when several are missing. Only the first absent one
    // in this sequence appears in the message.
    missingId: {
      id = ViewIds.containerIdSpecific;
      LinearLayout containerIdSpecific = ViewBindings.findChildViewById(rootView, id);
      if (containerIdSpecific == null) {
        break missingId;
      }

      id = ViewIds.containerPhotoSecurityAndQuality;
      LinearLayout containerPhotoSecurityAndQuality = ViewBindings.findChildViewById(rootView, id);
      if (containerPhotoSecurityAndQuality == null) {
        break missingId;
      }

      id = ViewIds.guidelineV50;
      // Even a Guideline, which draws nothing, is required; a layout without it makes inflate
      // throw.
      Guideline guidelineV50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV50 == null) {
        break missingId;
      }

      id = ViewIds.ivIdBack;
      ImageView ivIdBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIdBack == null) {
        break missingId;
      }

      id = ViewIds.ivIdFront;
      ImageView ivIdFront = ViewBindings.findChildViewById(rootView, id);
      if (ivIdFront == null) {
        break missingId;
      }

      id = ViewIds.ivOverallStatus;
      ImageView ivOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = ViewIds.title;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tvManualCheckNeeded;
      IncodeTextView tvManualCheckNeeded = ViewBindings.findChildViewById(rootView, id);
      if (tvManualCheckNeeded == null) {
        break missingId;
      }

      id = ViewIds.tvOverallStatus;
      IncodeTextView tvOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatus == null) {
        break missingId;
      }

      id = ViewIds.tvTitleIdSpecific;
      IncodeTextView tvTitleIdSpecific = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIdSpecific == null) {
        break missingId;
      }

      id = ViewIds.tvTitlePhotoSecurityAndQuality;
      IncodeTextView tvTitlePhotoSecurityAndQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhotoSecurityAndQuality == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a NestedScrollView.
      return new OnboardSdkResultsFragmentIdVerificationBinding((NestedScrollView) rootView,
          containerIdSpecific, containerPhotoSecurityAndQuality, guidelineV50, ivIdBack, ivIdFront,
          ivOverallStatus, title, tvManualCheckNeeded, tvOverallStatus, tvTitleIdSpecific,
          tvTitlePhotoSecurityAndQuality);
    }
    // The id left in place by the break is turned into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
