/*
 * Inflates a results layout with a scrolling root and binds six required child views: a container,
 * a status image, two PropertyViewBold rows, a title and a status text. inflate checks each id in
 * order and throws a NullPointerException naming the first one it cannot find. Otherwise it passes
 * all six to the private constructor. The container and title are required but not exposed.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkResultsFragmentLivenessCheckBinding implements ViewBinding {
  /**
   * inflate casts the inflated root to NestedScrollView to fill this field.
   */
  private final NestedScrollView rootView;

  private LinearLayout containerLivenessCheckResults;

  public final ImageView overallIcon;

  /**
   * Bound to the PropertyViewBold with id pvLivenessScore.
   */
  public final PropertyViewBold livenessScore;

  /**
   * Bound to the PropertyViewBold with id pvPhotoQuality.
   */
  public final PropertyViewBold photoQuality;

  private IncodeTextView title;

  /**
   * A text view bound to tvOverallStatus, paired in name only with the overallIcon image.
   */
  public final IncodeTextView overallScore;

  /**
   * Reached only from inflate, so no argument is null.
   */
  private OnboardSdkResultsFragmentLivenessCheckBinding(NestedScrollView rootView,
      LinearLayout containerLivenessCheckResults, ImageView ivOverallStatus,
      PropertyViewBold pvLivenessScore, PropertyViewBold pvPhotoQuality,
      IncodeTextView title, IncodeTextView tvOverallStatus) {
    this.rootView = rootView;
    this.containerLivenessCheckResults = containerLivenessCheckResults;
    this.overallIcon = ivOverallStatus;
    this.livenessScore = pvLivenessScore;
    this.photoQuality = pvPhotoQuality;
    this.title = title;
    this.overallScore = tvOverallStatus;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns the same root as getRoot without needing a cast.
   */
  public final NestedScrollView getRootScrollView() {
    return rootView;
  }

  /**
   * The root comes back unattached to parent, which only supplies layout parameters.
   */
  public static OnboardSdkResultsFragmentLivenessCheckBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_results_fragment_liveness_check, parent, false);
    // A missing required view leaves the block with its id still set for the error message.
    int id;
    // If pvPhotoQuality were missing, title and tvOverallStatus would not be searched and the
    // message would name pvPhotoQuality.
    missingId: {
      id = ViewIds.containerLivenessCheckResults;
      LinearLayout containerLivenessCheckResults = ViewBindings.findChildViewById(rootView, id);
      if (containerLivenessCheckResults == null) {
        break missingId;
      }

      id = ViewIds.ivOverallStatus;
      ImageView ivOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = ViewIds.pvLivenessScore;
      PropertyViewBold pvLivenessScore = ViewBindings.findChildViewById(rootView, id);
      if (pvLivenessScore == null) {
        break missingId;
      }

      id = ViewIds.pvPhotoQuality;
      PropertyViewBold pvPhotoQuality = ViewBindings.findChildViewById(rootView, id);
      if (pvPhotoQuality == null) {
        break missingId;
      }

      id = ViewIds.title;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tvOverallStatus;
      IncodeTextView tvOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatus == null) {
        break missingId;
      }

      // A ClassCastException here means the layout's root element is not a NestedScrollView.
      return new OnboardSdkResultsFragmentLivenessCheckBinding((NestedScrollView) rootView,
          containerLivenessCheckResults, ivOverallStatus, pvLivenessScore, pvPhotoQuality, title,
          tvOverallStatus);
    }
    // The resource name gives the readable id of the view that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
