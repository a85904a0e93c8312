/*
 * Inflates the circular selfie-camera layout and gathers its camera preview, overlay, outline
 * images, text views and shutter button into one holder. inflate is the only entry point. It
 * checks each required child in a fixed nested order and builds the binding only after the last
 * check passes; otherwise it throws naming the first missing id. Public final fields are what
 * callers work with; the remaining views are assigned here but kept private. The root appears both
 * as rootView and as rootLayout, which refer to the same inflated object.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivitySelfieCircleCameraBinding implements ViewBinding {
  public final LinearLayout bottomContainer;

  public final IncodeButton btnShutter;

  public final IncodeTextView cameraLidText;

  public final ImageView circleMainAnchor;

  /**
   * Typed as the SDK's OverlayWithHoleImageView, so inflate's cast fails if the layout puts a
   * plain ImageView under this id.
   */
  public final OverlayWithHoleImageView circularCameraOverlay;

  /**
   * Each outline ImageView from here on is a separate required view. A layout missing any one of
   * them cannot be bound.
   */
  public final ImageView ivBaseGrayCircleCameraOutline;

  public final ImageView ivDetectingCameraOutline;

  public final ImageView ivFailCameraOutline;

  public final ImageView ivFailCircleCameraOutline;

  public final ImageView ivGetReadyCameraOutline;

  public final ImageView ivGrayCircleCameraOutline;

  public final ImageView ivLogoTop;

  public final ImageView ivOvalFaceFrame;

  public final ImageView ivSelfieLogoTop;

  public final ImageView ivSuccessCameraOutline;

  public final IncodeTextView manualCaptureInstructions;

  /**
   * May be null after inflate, because its lookup is not checked, so callers must test it before
   * use.
   */
  public final ProgressBar progressBar;

  public final IncodeTextView tvCustom;

  public final IncodeTextView tvFeedback;

  public final IncodeTextView txtTopMessage;

  /**
   * Both getRoot and getRootLayout return this field.
   */
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because inflate casts the inflated root itself instead of
   * looking up a child.
   */
  private ConstraintLayout rootLayout;

  /**
   * Typed as plain View and looked up without a cast, so any view class under this id satisfies
   * inflate; only its absence fails.
   */
  private View cameraLidBackground;

  /**
   * Private, so callers cannot reach the preview container through this binding, though inflate
   * requires it to be a FrameLayout.
   */
  private FrameLayout cameraPreview;

  private LinearLayout bgSpoofWarning;

  private IncodeTextView txtSpoofWarning;

  /**
   * The parameters are positional and include eleven ImageView and six IncodeTextView parameters.
   * Swapping two of the same type in the call from inflate would still compile but bind the wrong
   * views.
   */
  private OnboardSdkActivitySelfieCircleCameraBinding(ConstraintLayout rootView,
      LinearLayout bgSpoofWarning, LinearLayout bottomContainer, IncodeButton btnShutter,
      ConstraintLayout rootLayout, View cameraLidBackground, IncodeTextView cameraLidText,
      FrameLayout cameraPreview, ImageView circleMainAnchor,
      OverlayWithHoleImageView circularCameraOverlay, ImageView ivBaseGrayCircleCameraOutline,
      ImageView ivDetectingCameraOutline, ImageView ivFailCameraOutline,
      ImageView ivFailCircleCameraOutline, ImageView ivGetReadyCameraOutline,
      ImageView ivGrayCircleCameraOutline, ImageView ivLogoTop, ImageView ivOvalFaceFrame,
      ImageView ivSelfieLogoTop, ImageView ivSuccessCameraOutline,
      IncodeTextView manualCaptureInstructions, ProgressBar progressBar, IncodeTextView tvCustom,
      IncodeTextView tvFeedback, IncodeTextView txtSpoofWarning, IncodeTextView txtTopMessage) {
    this.rootView = rootView;
    this.bgSpoofWarning = bgSpoofWarning;
    this.bottomContainer = bottomContainer;
    this.btnShutter = btnShutter;
    this.rootLayout = rootLayout;
    this.cameraLidBackground = cameraLidBackground;
    this.cameraLidText = cameraLidText;
    this.cameraPreview = cameraPreview;
    this.circleMainAnchor = circleMainAnchor;
    this.circularCameraOverlay = circularCameraOverlay;
    this.ivBaseGrayCircleCameraOutline = ivBaseGrayCircleCameraOutline;
    this.ivDetectingCameraOutline = ivDetectingCameraOutline;
    this.ivFailCameraOutline = ivFailCameraOutline;
    this.ivFailCircleCameraOutline = ivFailCircleCameraOutline;
    this.ivGetReadyCameraOutline = ivGetReadyCameraOutline;
    this.ivGrayCircleCameraOutline = ivGrayCircleCameraOutline;
    this.ivLogoTop = ivLogoTop;
    this.ivOvalFaceFrame = ivOvalFaceFrame;
    this.ivSelfieLogoTop = ivSelfieLogoTop;
    this.ivSuccessCameraOutline = ivSuccessCameraOutline;
    this.manualCaptureInstructions = manualCaptureInstructions;
    this.progressBar = progressBar;
    this.tvCustom = tvCustom;
    this.tvFeedback = tvFeedback;
    this.txtSpoofWarning = txtSpoofWarning;
    this.txtTopMessage = txtTopMessage;
  }

  public static OnboardSdkActivitySelfieCircleCameraBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must attach getRoot() before the
    // camera screen is visible.
    View view = inflater.inflate(LayoutIds.onboard_sdk_activity_selfie_circle_camera, null, false);
    // id is reassigned before each required lookup, so the throw reports whichever check failed.
    // For example, if camera_preview is absent, id is ViewIds.camera_preview when control leaves
    // the nesting.
    int id = ViewIds.bgSpoofWarning;
    LinearLayout bgSpoofWarning = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (bgSpoofWarning != null) {
      id = ViewIds.bottomContainer;
      LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (bottomContainer != null) {
        id = ViewIds.btnShutter;
        IncodeButton btnShutter = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (btnShutter != null) {
          // This is a cast of the root, not a lookup, so id is left unchanged and there is no null
          // check. A root that is not a ConstraintLayout throws ClassCastException here.
          ConstraintLayout rootLayout = (ConstraintLayout) view;
          id = ViewIds.camera_lid_background;
          // Unlike the others, this lookup has no cast, so only a missing view, never a wrong
          // type, fails this step.
          View cameraLidBackground = ViewBindings.findChildViewById(view, id);
          if (cameraLidBackground != null) {
            id = ViewIds.camera_lid_text;
            IncodeTextView cameraLidText = (IncodeTextView) ViewBindings.findChildViewById(view, id);
            if (cameraLidText != null) {
              id = ViewIds.camera_preview;
              FrameLayout cameraPreview = (FrameLayout) ViewBindings.findChildViewById(view, id);
              if (cameraPreview != null) {
                id = ViewIds.circleMainAnchor;
                ImageView circleMainAnchor = (ImageView) ViewBindings.findChildViewById(view, id);
                if (circleMainAnchor != null) {
                  id = ViewIds.circularCameraOverlay;
                  // The found view must be an OverlayWithHoleImageView; any other class with this
                  // id throws ClassCastException rather than reaching the null check.
                  OverlayWithHoleImageView circularCameraOverlay = (OverlayWithHoleImageView) ViewBindings.findChildViewById(view, id);
                  if (circularCameraOverlay != null) {
                    id = ViewIds.ivBaseGrayCircleCameraOutline;
                    ImageView ivBaseGrayCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivBaseGrayCircleCameraOutline != null) {
                      id = ViewIds.ivDetectingCameraOutline;
                      ImageView ivDetectingCameraOutline = (ImageView) ViewBindings.findChildViewById(view, id);
                      if (ivDetectingCameraOutline != null) {
                        id = ViewIds.ivFailCameraOutline;
                        ImageView ivFailCameraOutline = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivFailCameraOutline != null) {
                          id = ViewIds.ivFailCircleCameraOutline;
                          ImageView ivFailCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(view, id);
                          if (ivFailCircleCameraOutline != null) {
                            id = ViewIds.ivGetReadyCameraOutline;
                            ImageView ivGetReadyCameraOutline = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ivGetReadyCameraOutline != null) {
                              id = ViewIds.ivGrayCircleCameraOutline;
                              ImageView ivGrayCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(view, id);
                              if (ivGrayCircleCameraOutline != null) {
                                id = ViewIds.ivLogoTop;
                                ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (ivLogoTop != null) {
                                  id = ViewIds.ivOvalFaceFrame;
                                  ImageView ivOvalFaceFrame = (ImageView) ViewBindings.findChildViewById(view, id);
                                  if (ivOvalFaceFrame != null) {
                                    id = ViewIds.ivSelfieLogoTop;
                                    ImageView ivSelfieLogoTop = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivSelfieLogoTop != null) {
                                      id = ViewIds.ivSuccessCameraOutline;
                                      ImageView ivSuccessCameraOutline = (ImageView) ViewBindings.findChildViewById(view, id);
                                      if (ivSuccessCameraOutline != null) {
                                        id = ViewIds.manualCaptureInstructions;
                                        IncodeTextView manualCaptureInstructions = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                        if (manualCaptureInstructions != null) {
                                          // The progress bar is optional in this layout, so it is not null-checked
                                          ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, ViewIds.progressBar);
                                          // The optional lookup above passed its id directly, so
                                          // id still named manualCaptureInstructions until this
                                          // reassignment. The failure message therefore stays
                                          // accurate.
                                          id = ViewIds.tvCustom;
                                          IncodeTextView tvCustom = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                          if (tvCustom != null) {
                                            id = ViewIds.tvFeedback;
                                            IncodeTextView tvFeedback = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                            if (tvFeedback != null) {
                                              id = ViewIds.txtSpoofWarning;
                                              IncodeTextView txtSpoofWarning = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                              if (txtSpoofWarning != null) {
                                                id = ViewIds.txtTopMessage;
                                                IncodeTextView txtTopMessage = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                if (txtTopMessage != null) {
                                                  // Reached only after all twenty-three required
                                                  // checks pass. The root is passed twice, as rootView
                                                  // and as rootLayout, and progressBar may be null.
                                                  return new OnboardSdkActivitySelfieCircleCameraBinding((ConstraintLayout) view, bgSpoofWarning, bottomContainer, btnShutter, rootLayout, cameraLidBackground, cameraLidText, cameraPreview, circleMainAnchor, circularCameraOverlay, ivBaseGrayCircleCameraOutline, ivDetectingCameraOutline, ivFailCameraOutline, ivFailCircleCameraOutline, ivGetReadyCameraOutline, ivGrayCircleCameraOutline, ivLogoTop, ivOvalFaceFrame, ivSelfieLogoTop, ivSuccessCameraOutline, manualCaptureInstructions, progressBar, tvCustom, tvFeedback, txtSpoofWarning, txtTopMessage);
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Names the first required view found missing in check order. For example, when only
    // txtTopMessage is absent, the twenty-two earlier checks pass and the message names
    // txtTopMessage. A missing progress bar never leads here.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Returns rootView rather than the rootLayout field, which holds the same object, typed as
   * ConstraintLayout so callers need no cast.
   */
  public ConstraintLayout getRootLayout() {
    return this.rootView;
  }

  @Override
  public View getRoot() {
    // Returns the detached root that inflate created; the caller attaches it to display the camera
    // screen.
    return this.rootView;
  }
}
