/*
 * Inflates its layout and binds fifteen required descendants, each found by id, into a typed
 * binding whose root is a ConstraintLayout. The static inflate method is the only entry point. It
 * inflates without a parent, resolves each id in the order listed, and passes the results to the
 * private constructor once all are present. Any absent id stops the lookups at once and is
 * reported by its resource name in a NullPointerException.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityReferredToExecutiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout backIdStatusContainer;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final LinearLayout frontIdStatusContainer;

  /**
   * Declared with the fully qualified android.widget.ImageView. That is the same class as the
   * imported ImageView used by the other image fields, so the lookup and cast behave identically.
   */
  @NonNull
  private android.widget.ImageView ivTitleIcon;

  @NonNull
  private LinearLayout layoutHeader;

  @NonNull
  private LinearLayout layoutTitleContainer;

  @NonNull
  public final FrameLayout previewContainer;

  /**
   * This field and the three ImageView fields after it share one type. Only the id used in inflate
   * decides which view ends up in which field.
   */
  @NonNull
  public final ImageView previewIdBack;

  @NonNull
  public final ImageView previewIdFront;

  @NonNull
  public final ImageView totalFailureBackIdStatusIcon;

  @NonNull
  public final ImageView totalFailureFrontIdStatusIcon;

  @NonNull
  public final IncodeTextView tvTotalFailureBackIdStatus;

  @NonNull
  public final IncodeTextView tvTotalFailureFrontIdStatus;

  @NonNull
  private IncodeTextView txtUploadFailedDesc;

  @NonNull
  private IncodeTextView txtUploadFailedSubtitle;

  /**
   * Parameters arrive in the same order as the lookups in inflate; several
   * share a type, so swapping two of them would still compile but bind the wrong views.
   */
  private OnboardSdkActivityReferredToExecutiveBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout backIdStatusContainer, @NonNull IncodeButton btnContinue,
      @NonNull LinearLayout frontIdStatusContainer, @NonNull android.widget.ImageView ivTitleIcon,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutTitleContainer,
      @NonNull FrameLayout previewContainer, @NonNull ImageView previewIdBack,
      @NonNull ImageView previewIdFront, @NonNull ImageView totalFailureBackIdStatusIcon,
      @NonNull ImageView totalFailureFrontIdStatusIcon,
      @NonNull IncodeTextView tvTotalFailureBackIdStatus,
      @NonNull IncodeTextView tvTotalFailureFrontIdStatus,
      @NonNull IncodeTextView txtUploadFailedDesc,
      @NonNull IncodeTextView txtUploadFailedSubtitle) {
    // Only assigns fields and changes no view, so building the binding has no effect on what is
    // displayed.
    this.rootLayout = rootLayout;
    this.backIdStatusContainer = backIdStatusContainer;
    this.btnContinue = btnContinue;
    this.frontIdStatusContainer = frontIdStatusContainer;
    this.ivTitleIcon = ivTitleIcon;
    this.layoutHeader = layoutHeader;
    this.layoutTitleContainer = layoutTitleContainer;
    this.previewContainer = previewContainer;
    this.previewIdBack = previewIdBack;
    this.previewIdFront = previewIdFront;
    this.totalFailureBackIdStatusIcon = totalFailureBackIdStatusIcon;
    this.totalFailureFrontIdStatusIcon = totalFailureFrontIdStatusIcon;
    this.tvTotalFailureBackIdStatus = tvTotalFailureBackIdStatus;
    this.tvTotalFailureFrontIdStatus = tvTotalFailureFrontIdStatus;
    this.txtUploadFailedDesc = txtUploadFailedDesc;
    this.txtUploadFailedSubtitle = txtUploadFailedSubtitle;
  }

  /**
   * Returns the root as a plain View for the ViewBinding interface. The caller attaches it,
   * because inflate does not.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Gives the same object as getRoot, typed as ConstraintLayout so callers can use its constraint
   * methods without casting.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkActivityReferredToExecutiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree comes back detached and is attached
    // later through getRoot.
    View root = inflater.inflate(LayoutIds.onboard_sdk_activity_referred_to_executive,
        null, false);
    // Rewritten before every lookup. After a break it holds exactly the id whose view was absent,
    // which the error message relies on.
    int id;
    // Lookups run in alphabetical order of their ids. If two ids are missing, for example both
    // previewIdBack and txtUploadFailedDesc, only the one checked first, previewIdBack, appears in
    // the exception.
    missingId: {
      id = ViewIds.backIdStatusContainer;
      // The generic lookup casts to the variable's declared type on assignment. A layout that
      // gives this id to a view of another class fails with ClassCastException, not the
      // missing-view exception.
      LinearLayout backIdStatusContainer = ViewBindings.findChildViewById(root, id);
      if (backIdStatusContainer == null) {
        break missingId;
      }

      id = ViewIds.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(root, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.frontIdStatusContainer;
      LinearLayout frontIdStatusContainer = ViewBindings.findChildViewById(root, id);
      if (frontIdStatusContainer == null) {
        break missingId;
      }

      id = ViewIds.ivTitleIcon;
      android.widget.ImageView ivTitleIcon = ViewBindings.findChildViewById(root, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = ViewIds.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(root, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.layoutTitleContainer;
      LinearLayout layoutTitleContainer = ViewBindings.findChildViewById(root, id);
      if (layoutTitleContainer == null) {
        break missingId;
      }

      id = ViewIds.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(root, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = ViewIds.previewIdBack;
      ImageView previewIdBack = ViewBindings.findChildViewById(root, id);
      if (previewIdBack == null) {
        break missingId;
      }

      id = ViewIds.previewIdFront;
      ImageView previewIdFront = ViewBindings.findChildViewById(root, id);
      if (previewIdFront == null) {
        break missingId;
      }

      // Two ImageView lookups in a row with near-identical ids. Swapping the id constants here
      // would still compile, but it would put the front and back icons into each other's fields.
      id = ViewIds.totalFailureBackIdStatusIcon;
      ImageView totalFailureBackIdStatusIcon = ViewBindings.findChildViewById(root, id);
      if (totalFailureBackIdStatusIcon == null) {
        break missingId;
      }

      id = ViewIds.totalFailureFrontIdStatusIcon;
      ImageView totalFailureFrontIdStatusIcon = ViewBindings.findChildViewById(root, id);
      if (totalFailureFrontIdStatusIcon == null) {
        break missingId;
      }

      id = ViewIds.tvTotalFailureBackIdStatus;
      IncodeTextView tvTotalFailureBackIdStatus = ViewBindings.findChildViewById(root, id);
      if (tvTotalFailureBackIdStatus == null) {
        break missingId;
      }

      id = ViewIds.tvTotalFailureFrontIdStatus;
      IncodeTextView tvTotalFailureFrontIdStatus = ViewBindings.findChildViewById(root, id);
      if (tvTotalFailureFrontIdStatus == null) {
        break missingId;
      }

      id = ViewIds.txtUploadFailedDesc;
      IncodeTextView txtUploadFailedDesc = ViewBindings.findChildViewById(root, id);
      if (txtUploadFailedDesc == null) {
        break missingId;
      }

      id = ViewIds.txtUploadFailedSubtitle;
      IncodeTextView txtUploadFailedSubtitle = ViewBindings.findChildViewById(root, id);
      if (txtUploadFailedSubtitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds. A wrong root type
      // therefore shows up as ClassCastException even when all fifteen ids are present.
      return new OnboardSdkActivityReferredToExecutiveBinding((ConstraintLayout) root,
          backIdStatusContainer, btnContinue, frontIdStatusContainer, ivTitleIcon, layoutHeader,
          layoutTitleContainer, previewContainer, previewIdBack, previewIdFront,
          totalFailureBackIdStatusIcon, totalFailureFrontIdStatusIcon, tvTotalFailureBackIdStatus,
          tvTotalFailureFrontIdStatus, txtUploadFailedDesc, txtUploadFailedSubtitle);
    }
    // Turns the integer id of the first missing view into its full resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a resource exception. Code that wraps inflate
    // and catches only Resources.NotFoundException will not intercept this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
