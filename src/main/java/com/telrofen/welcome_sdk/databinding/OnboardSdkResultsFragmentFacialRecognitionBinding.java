/*
 * Inflates the facial recognition results layout, a NestedScrollView tree, and resolves sixteen
 * required child views into one binding. inflate walks the IDs in a fixed order, casting each view
 * to its expected type, and throws naming the first absent view, so a returned binding never holds
 * a null field. Seven views are exposed publicly under names that differ from their IDs, such as
 * primaryImageView for ivSelfie, and the rest stay private. getRoot and getRootScrollView return
 * the same root.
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

import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class OnboardSdkResultsFragmentFacialRecognitionBinding implements ViewBinding {
  private final NestedScrollView rootView;

  private LinearLayout containerFacialRecognitionResults;

  private View corner1;

  private View corner2;

  private View horizontalLine;

  /**
   * Holds the view found under ViewIds.ivIdPhoto.
   */
  public final RoundedCornersFixedWidthSquareImage secondaryImageView;

  /**
   * Holds the ImageView found under ViewIds.ivOverallStatus.
   */
  public final ImageView overallStatusIcon;

  /**
   * Holds the view found under ViewIds.ivSelfie, not ivIdPhoto, even though it shares a type with
   * secondaryImageView.
   */
  public final RoundedCornersFixedWidthSquareImage primaryImageView;

  /**
   * Holds the PropertyViewBold found under ViewIds.pvUserAlreadyInDatabase.
   */
  public final PropertyViewBold existingUserRow;

  private IncodeTextView title;

  private IncodeTextView tvLabelIdPhoto;

  /**
   * Holds the view found under ViewIds.tvLabelMatchingResults.
   */
  public final IncodeTextView matchStatusText;

  private IncodeTextView tvLabelSelfie;

  /**
   * Holds the view found under ViewIds.tvOverallStatus.
   */
  public final IncodeTextView overallScoreText;

  /**
   * Holds the IncodeTextView found under ViewIds.txtCardUnknown.
   */
  public final IncodeTextView secondaryImageProgress;

  private View verticalLine1;

  private View verticalLine2;

  /**
   * The parameters keep the ID names, and the body maps them onto the public field names. The
   * parameter order must match the argument order in inflate, because many adjacent parameters
   * share a type.
   */
  private OnboardSdkResultsFragmentFacialRecognitionBinding(NestedScrollView rootView,
      LinearLayout containerFacialRecognitionResults, View corner1,
      View corner2, View horizontalLine,
      RoundedCornersFixedWidthSquareImage ivIdPhoto, ImageView ivOverallStatus,
      RoundedCornersFixedWidthSquareImage ivSelfie,
      PropertyViewBold pvUserAlreadyInDatabase, IncodeTextView title,
      IncodeTextView tvLabelIdPhoto, IncodeTextView tvLabelMatchingResults,
      IncodeTextView tvLabelSelfie, IncodeTextView tvOverallStatus,
      IncodeTextView txtCardUnknown, View verticalLine1,
      View verticalLine2) {
    this.rootView = rootView;
    this.containerFacialRecognitionResults = containerFacialRecognitionResults;
    this.corner1 = corner1;
    this.corner2 = corner2;
    this.horizontalLine = horizontalLine;
    this.secondaryImageView = ivIdPhoto;
    this.overallStatusIcon = ivOverallStatus;
    this.primaryImageView = ivSelfie;
    this.existingUserRow = pvUserAlreadyInDatabase;
    this.title = title;
    this.tvLabelIdPhoto = tvLabelIdPhoto;
    this.matchStatusText = tvLabelMatchingResults;
    this.tvLabelSelfie = tvLabelSelfie;
    this.overallScoreText = tvOverallStatus;
    this.secondaryImageProgress = txtCardUnknown;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as NestedScrollView so callers can use scroll
   * methods without casting.
   */
  public final NestedScrollView getRootScrollView() {
    return rootView;
  }

  public static OnboardSdkResultsFragmentFacialRecognitionBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    // The tree is inflated detached from parent, and attaching getRoot is left to the caller.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_results_fragment_facial_recognition, parent, false);
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it still names the ID that failed.
      // For example, if ivSelfie is missing, the six views before it are found and the error names
      // the ivSelfie resource.
      id = ViewIds.containerFacialRecognitionResults;
      LinearLayout containerFacialRecognitionResults = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFacialRecognitionResults == null) {
        break missingId;
      }

      id = ViewIds.corner1;
      // Plain View lookups like this one take no cast, so the view under the ID may be of any
      // type.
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

      id = ViewIds.ivIdPhoto;
      // A view of another type under ivIdPhoto throws ClassCastException here rather than the
      // missing-view exception.
      RoundedCornersFixedWidthSquareImage ivIdPhoto = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(rootView, id);
      if (ivIdPhoto == null) {
        break missingId;
      }

      id = ViewIds.ivOverallStatus;
      ImageView ivOverallStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = ViewIds.ivSelfie;
      RoundedCornersFixedWidthSquareImage ivSelfie = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(rootView, id);
      if (ivSelfie == null) {
        break missingId;
      }

      id = ViewIds.pvUserAlreadyInDatabase;
      PropertyViewBold pvUserAlreadyInDatabase = (PropertyViewBold) ViewBindings.findChildViewById(rootView, id);
      if (pvUserAlreadyInDatabase == null) {
        break missingId;
      }

      id = ViewIds.title;
      IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tvLabelIdPhoto;
      IncodeTextView tvLabelIdPhoto = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelIdPhoto == null) {
        break missingId;
      }

      id = ViewIds.tvLabelMatchingResults;
      IncodeTextView tvLabelMatchingResults = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMatchingResults == null) {
        break missingId;
      }

      id = ViewIds.tvLabelSelfie;
      IncodeTextView tvLabelSelfie = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSelfie == null) {
        break missingId;
      }

      id = ViewIds.tvOverallStatus;
      IncodeTextView tvOverallStatus = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatus == null) {
        break missingId;
      }

      id = ViewIds.txtCardUnknown;
      IncodeTextView txtCardUnknown = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCardUnknown == null) {
        break missingId;
      }

      id = ViewIds.verticalLine1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = ViewIds.verticalLine2;
      View verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      // ivIdPhoto and ivSelfie are both RoundedCornersFixedWidthSquareImage and many arguments are
      // IncodeTextView, so swapping two of them here would compile and silently bind the wrong
      // views. The root cast also throws ClassCastException if the layout root is not a
      // NestedScrollView.
      return new OnboardSdkResultsFragmentFacialRecognitionBinding((NestedScrollView) rootView,
          containerFacialRecognitionResults, corner1, corner2, horizontalLine, ivIdPhoto,
          ivOverallStatus, ivSelfie, pvUserAlreadyInDatabase, title, tvLabelIdPhoto,
          tvLabelMatchingResults, tvLabelSelfie, tvOverallStatus, txtCardUnknown, verticalLine1,
          verticalLine2);
    }
    // getResourceName yields the package:type/entry name of the failing ID, and an ID with no
    // entry throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
