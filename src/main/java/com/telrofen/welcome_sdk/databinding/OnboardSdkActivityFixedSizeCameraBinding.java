/*
 * Inflates the fixed-size camera layout and binds its close button, preview frame and document
 * overlay image. If any of the three children is missing, inflate throws a NullPointerException
 * naming the first missing id. The root FrameLayout is stored twice, as rootView and rootFrame.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityFixedSizeCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  private ImageView btnClose;

  @NonNull
  private FrameLayout cameraPreview;

  @NonNull
  private ImageView ivDocumentOverlay;

  // The same view as the root
  @NonNull
  private FrameLayout rootFrame;

  /**
   * Private, so only inflate calls it, and only after all three lookups succeed.
   */
  private OnboardSdkActivityFixedSizeCameraBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull FrameLayout cameraPreview,
      @NonNull ImageView ivDocumentOverlay, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cameraPreview = cameraPreview;
    this.ivDocumentOverlay = ivDocumentOverlay;
    this.rootFrame = rootFrame;
  }

  /**
   * Returns the detached root built by inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityFixedSizeCameraBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false return the layout root, not attached to anything.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_activity_fixed_size_camera, null, false);
      // i keeps the id of the lookup in progress so that the failure message below can name it.
      int i = ViewIds.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, i);
      if (btnClose != null) {
        i = ViewIds.camera_preview;
        FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, i);
        if (cameraPreview != null) {
          i = ViewIds.ivDocumentOverlay;
          ImageView ivDocumentOverlay = ViewBindings.findChildViewById(rootView, i);
          if (ivDocumentOverlay != null) {
            // rootFrame needs no lookup. The cast throws ClassCastException if the layout root is
            // not a FrameLayout.
            FrameLayout rootFrame = (FrameLayout) rootView;
            return new OnboardSdkActivityFixedSizeCameraBinding((FrameLayout) rootView, btnClose, cameraPreview, ivDocumentOverlay, rootFrame);
          }
        }
      }
    // For example, with btnClose present and camera_preview absent, i equals
    // ViewIds.camera_preview here.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
