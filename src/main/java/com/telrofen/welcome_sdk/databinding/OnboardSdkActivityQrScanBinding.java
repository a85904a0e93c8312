/*
 * Inflates the QR scan layout and puts each required child view into a typed field, so callers use
 * references instead of repeated id lookups. The static inflate method is the only way to get an
 * instance. It inflates the tree without a parent and looks up eleven descendants by id in a fixed
 * order. It builds the binding only once all of them are found. The first id that cannot be found
 * is reported by its resource name in a NullPointerException, and the ids after it are not
 * checked.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.commons.ui.FlashingBorderView;
import com.telrofen.welcome_sdk.commons.ui.VignetteView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityQrScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private ImageView btnClose;

  @NonNull
  public final IncodeButton btnNeedHelp;

  @NonNull
  public final IncodeButton btnTryAgain;

  @NonNull
  private FrameLayout cameraPreview;

  /**
   * This is the same object as the root, because inflate fills it by casting root rather than by
   * an id lookup. It and getRootLayout therefore always refer to one view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final IncodeTextView feedbackTopMessage;

  @NonNull
  public final FrameLayout modalScreensContainer;

  @NonNull
  public final View scanWindowBackground;

  @NonNull
  public final View scanWindowOverlay;

  @NonNull
  public final IncodeTextView tvStatus;

  @NonNull
  public final VignetteView vignette;

  @NonNull
  public final FlashingBorderView vignetteFlashingBorder;

  private OnboardSdkActivityQrScanBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView btnClose,
      @NonNull IncodeButton btnNeedHelp, @NonNull IncodeButton btnTryAgain,
      @NonNull FrameLayout cameraPreview, @NonNull IncodeTextView feedbackTopMessage,
      @NonNull FrameLayout modalScreensContainer, @NonNull ConstraintLayout constraintLayout,
      @NonNull View scanWindowBackground, @NonNull View scanWindowOverlay,
      @NonNull IncodeTextView tvStatus, @NonNull VignetteView vignette,
      @NonNull FlashingBorderView vignetteFlashingBorder) {
    // Arguments are stored as given. Inflate has already checked that none of them is null, which
    // the @NonNull annotations on these fields rely on.
    this.rootLayout = rootLayout;
    this.btnClose = btnClose;
    this.btnNeedHelp = btnNeedHelp;
    this.btnTryAgain = btnTryAgain;
    this.cameraPreview = cameraPreview;
    this.feedbackTopMessage = feedbackTopMessage;
    this.modalScreensContainer = modalScreensContainer;
    this.constraintLayout = constraintLayout;
    this.scanWindowBackground = scanWindowBackground;
    this.scanWindowOverlay = scanWindowOverlay;
    this.tvStatus = tvStatus;
    this.vignette = vignette;
    this.vignetteFlashingBorder = vignetteFlashingBorder;
  }

  /**
   * Meets the ViewBinding contract with the untyped root. Pass it to setContentView or add it to a
   * parent, because inflate leaves it detached.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Returns the same instance as getRoot, typed as ConstraintLayout so callers can use the
   * layout's own methods without a cast.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkActivityQrScanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated tree comes back unattached. Its own
    // layout attributes are not resolved against any parent here.
    View root = inflater.inflate(LayoutIds.onboard_sdk_activity_qr_scan, null, false);
    // Set before each lookup, so when a lookup fails and control leaves the block, it still holds
    // the id that was missing.
    int id;
    // Each break skips the return and goes to the error path. Reaching the return means every
    // required view was found.
    missingId: {
      id = ViewIds.btnClose;
      // findChildViewById casts generically to the variable's type. A view with this id but
      // another class therefore fails here with ClassCastException instead of returning null.
      ImageView btnClose = ViewBindings.findChildViewById(root, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.btnNeedHelp;
      IncodeButton btnNeedHelp = ViewBindings.findChildViewById(root, id);
      if (btnNeedHelp == null) {
        break missingId;
      }

      id = ViewIds.btnTryAgain;
      IncodeButton btnTryAgain = ViewBindings.findChildViewById(root, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = ViewIds.camera_preview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(root, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = ViewIds.feedbackTopMessage;
      IncodeTextView feedbackTopMessage = ViewBindings.findChildViewById(root, id);
      if (feedbackTopMessage == null) {
        break missingId;
      }

      id = ViewIds.modalScreensContainer;
      FrameLayout modalScreensContainer = ViewBindings.findChildViewById(root, id);
      if (modalScreensContainer == null) {
        break missingId;
      }

      // This cast happens partway through the lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here, before the remaining ids are checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) root;

      id = ViewIds.scanWindowBackground;
      View scanWindowBackground = ViewBindings.findChildViewById(root, id);
      if (scanWindowBackground == null) {
        break missingId;
      }

      id = ViewIds.scanWindowOverlay;
      View scanWindowOverlay = ViewBindings.findChildViewById(root, id);
      if (scanWindowOverlay == null) {
        break missingId;
      }

      id = ViewIds.tvStatus;
      IncodeTextView tvStatus = ViewBindings.findChildViewById(root, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.vignette;
      VignetteView vignette = ViewBindings.findChildViewById(root, id);
      if (vignette == null) {
        break missingId;
      }

      id = ViewIds.vignetteFlashingBorder;
      FlashingBorderView vignetteFlashingBorder = ViewBindings.findChildViewById(root, id);
      if (vignetteFlashingBorder == null) {
        break missingId;
      }

      // Root is cast again for the rootLayout argument. The argument order must match the
      // constructor's, and for constraintLayout that order differs from the order the fields are
      // declared in.
      return new OnboardSdkActivityQrScanBinding((ConstraintLayout) root, btnClose, btnNeedHelp,
          btnTryAgain, cameraPreview, feedbackTopMessage, modalScreensContainer, constraintLayout,
          scanWindowBackground, scanWindowOverlay, tvStatus, vignette, vignetteFlashingBorder);
    }
    // getResourceName turns the failed integer id back into its package-qualified resource name,
    // so the message names the view rather than showing a bare number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
