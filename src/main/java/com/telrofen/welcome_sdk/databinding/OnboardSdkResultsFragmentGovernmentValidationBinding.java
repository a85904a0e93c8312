/*
 * Inflates one results-screen layout and resolves nineteen child views by id into a single holder,
 * so callers reach them as fields instead of repeated lookups. inflate is the only way to build an
 * instance. It inflates the layout without attaching it, looks up each required view in a fixed
 * order, and passes them all to the private constructor. If any lookup comes back null, the
 * remaining lookups are skipped and a NullPointerException naming that resource is thrown, so the
 * constructor never receives a null view. The root is exposed both as a plain View and as its
 * NestedScrollView type.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkResultsFragmentGovernmentValidationBinding implements ViewBinding {
  /**
   * Root of the inflated layout. inflate casts it to NestedScrollView, so a layout whose root is
   * another view type fails there with ClassCastException.
   */
  private final NestedScrollView rootView;

  /**
   * Holds the view found under the containerData id. Field names and layout ids differ throughout
   * this class, so match them through the constructor when renaming either side.
   */
  public final ConstraintLayout statusLayout;

  /**
   * The LinearLayout with id containerOcrValidation.
   */
  public final LinearLayout ocrContainer;

  /**
   * Private fields like this one hold views that inflate requires to exist but that callers cannot
   * reach.
   */
  private LinearLayout containerRecognitionConfidence;

  private View corner1;

  private View corner2;

  private View horizontalLine;

  private RoundedCornersFixedWidthSquareImage ivInePhoto;

  /**
   * The ImageView with id ivOverallStatus.
   */
  public final ImageView statusIcon;

  /**
   * Bound to the ivSelfie view. The ivInePhoto view of the same class goes to the private
   * ivInePhoto field instead.
   */
  public final RoundedCornersFixedWidthSquareImage photoView;

  /**
   * The PropertyViewBold with id pvRecognitionConfidence.
   */
  public final PropertyViewBold confidenceView;

  private IncodeTextView title;

  /**
   * Bound to the view with id tvError.
   */
  public final IncodeTextView statusText;

  private IncodeTextView tvLabelInePhoto;

  /**
   * Bound to the view with id tvLabelMatchingResults.
   */
  public final IncodeTextView matchText;

  private IncodeTextView tvLabelSelfie;

  /**
   * Bound to the text view with id tvOverallStatus.
   */
  public final IncodeTextView overallScoreView;

  /**
   * Bound to the view with id tvTitleOcrValidation.
   */
  public final IncodeTextView ocrTitle;

  private View verticalLine1;

  private View verticalLine3;

  /**
   * Private, so instances come only from inflate, which has already null-checked every argument.
   * Parameters keep the layout id names and are stored under the differently named fields.
   */
  private OnboardSdkResultsFragmentGovernmentValidationBinding(NestedScrollView rootView,
      ConstraintLayout containerData, LinearLayout containerOcrValidation,
      LinearLayout containerRecognitionConfidence, View corner1,
      View corner2, View horizontalLine,
      RoundedCornersFixedWidthSquareImage ivInePhoto, ImageView ivOverallStatus,
      RoundedCornersFixedWidthSquareImage ivSelfie,
      PropertyViewBold pvRecognitionConfidence, IncodeTextView title,
      IncodeTextView tvError, IncodeTextView tvLabelInePhoto,
      IncodeTextView tvLabelMatchingResults, IncodeTextView tvLabelSelfie,
      IncodeTextView tvOverallStatus, IncodeTextView tvTitleOcrValidation,
      View verticalLine1, View verticalLine3) {
    this.rootView = rootView;
    this.statusLayout = containerData;
    this.ocrContainer = containerOcrValidation;
    this.containerRecognitionConfidence = containerRecognitionConfidence;
    this.corner1 = corner1;
    this.corner2 = corner2;
    this.horizontalLine = horizontalLine;
    this.ivInePhoto = ivInePhoto;
    this.statusIcon = ivOverallStatus;
    this.photoView = ivSelfie;
    this.confidenceView = pvRecognitionConfidence;
    this.title = title;
    this.statusText = tvError;
    this.tvLabelInePhoto = tvLabelInePhoto;
    this.matchText = tvLabelMatchingResults;
    this.tvLabelSelfie = tvLabelSelfie;
    this.overallScoreView = tvOverallStatus;
    this.ocrTitle = tvTitleOcrValidation;
    this.verticalLine1 = verticalLine1;
    this.verticalLine3 = verticalLine3;
  }

  /**
   * Returns the same object as getRootScrollView, typed as View to satisfy ViewBinding.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Typed access to the root, sparing callers a cast when they need NestedScrollView methods.
   */
  public final NestedScrollView getRootScrollView() {
    return rootView;
  }

  /**
   * parent only supplies layout parameters for the root. The returned root is not attached to
   * parent, so the caller must add it or hand it to a host that does.
   */
  public static OnboardSdkResultsFragmentGovernmentValidationBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_results_fragment_government_validation, parent, false);
    // A missing required view leaves the block with its id still set for the error message.
    int id;
    // Lookups stop at the first null. For example, if corner2 is absent, horizontalLine and every
    // later id are never searched, and the exception names corner2.
    missingId: {
      id = ViewIds.containerData;
      // findChildViewById searches rootView's descendants and returns null when none carries the
      // id. Its result is cast to the local variable's type, so a view of another class fails with
      // ClassCastException rather than reaching the null check.
      ConstraintLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = ViewIds.containerOcrValidation;
      LinearLayout containerOcrValidation = ViewBindings.findChildViewById(rootView, id);
      if (containerOcrValidation == null) {
        break missingId;
      }

      id = ViewIds.containerRecognitionConfidence;
      LinearLayout containerRecognitionConfidence = ViewBindings.findChildViewById(rootView, id);
      if (containerRecognitionConfidence == null) {
        break missingId;
      }

      id = ViewIds.corner1;
      View corner1 = ViewBindings.findChildViewById(rootView, id);
      if (corner1 == null) {
        break missingId;
      }

      id = ViewIds.corner2;
      View corner2 = ViewBindings.findChildViewById(rootView, id);
      if (corner2 == null) {
        break missingId;
      }

      id = ViewIds.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = ViewIds.ivInePhoto;
      RoundedCornersFixedWidthSquareImage ivInePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivInePhoto == null) {
        break missingId;
      }

      id = ViewIds.ivOverallStatus;
      ImageView ivOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = ViewIds.ivSelfie;
      RoundedCornersFixedWidthSquareImage ivSelfie = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfie == null) {
        break missingId;
      }

      id = ViewIds.pvRecognitionConfidence;
      PropertyViewBold pvRecognitionConfidence = ViewBindings.findChildViewById(rootView, id);
      if (pvRecognitionConfidence == null) {
        break missingId;
      }

      id = ViewIds.title;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tvError;
      IncodeTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = ViewIds.tvLabelInePhoto;
      IncodeTextView tvLabelInePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInePhoto == null) {
        break missingId;
      }

      id = ViewIds.tvLabelMatchingResults;
      IncodeTextView tvLabelMatchingResults = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMatchingResults == null) {
        break missingId;
      }

      id = ViewIds.tvLabelSelfie;
      IncodeTextView tvLabelSelfie = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSelfie == null) {
        break missingId;
      }

      id = ViewIds.tvOverallStatus;
      IncodeTextView tvOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatus == null) {
        break missingId;
      }

      id = ViewIds.tvTitleOcrValidation;
      IncodeTextView tvTitleOcrValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOcrValidation == null) {
        break missingId;
      }

      id = ViewIds.verticalLine1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = ViewIds.verticalLine3;
      View verticalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine3 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded.
      return new OnboardSdkResultsFragmentGovernmentValidationBinding((NestedScrollView) rootView, containerData,
          containerOcrValidation, containerRecognitionConfidence, corner1, corner2, horizontalLine,
          ivInePhoto, ivOverallStatus, ivSelfie, pvRecognitionConfidence, title, tvError,
          tvLabelInePhoto, tvLabelMatchingResults, tvLabelSelfie, tvOverallStatus,
          tvTitleOcrValidation, verticalLine1, verticalLine3);
    }
    // getResourceName turns the numeric id held when the block was left into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller can receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
