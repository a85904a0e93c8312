/*
 * Inflates the video upload layout and binds a retry button and three containers under a
 * ConstraintLayout root: two ConstraintLayouts and a LinearLayout. inflate finds each required
 * view in a fixed order and throws for the first one absent, so a returned binding has all four
 * fields set. getRoot and getRootLayout return the same root.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeButton;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class OnboardSdkFragmentVideoUploadBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the IncodeButton found under ViewIds.btnTryAgain.
   */
  public final IncodeButton btnTryAgain;

  public final ConstraintLayout containerFailure;

  public final ConstraintLayout containerNetworkError;

  public final LinearLayout containerUploading;

  private OnboardSdkFragmentVideoUploadBinding(ConstraintLayout rootView,
      IncodeButton btnTryAgain, ConstraintLayout containerFailure,
      ConstraintLayout containerNetworkError,
      LinearLayout containerUploading) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.containerFailure = containerFailure;
    this.containerNetworkError = containerNetworkError;
    this.containerUploading = containerUploading;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkFragmentVideoUploadBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The tree is inflated without being attached, so the caller adds getRoot to its container.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_fragment_video_upload, parent, false);
    int id;
    missingId: {
      id = ViewIds.btnTryAgain;
      // Each cast requires the view under that ID to have the named type. A view of a different
      // type throws ClassCastException instead of the missing-view error below.
      IncodeButton btnTryAgain = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = ViewIds.containerFailure;
      ConstraintLayout containerFailure = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFailure == null) {
        break missingId;
      }

      id = ViewIds.containerNetworkError;
      ConstraintLayout containerNetworkError = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerNetworkError == null) {
        break missingId;
      }

      id = ViewIds.containerUploading;
      LinearLayout containerUploading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerUploading == null) {
        break missingId;
      }

      return new OnboardSdkFragmentVideoUploadBinding((ConstraintLayout) rootView, btnTryAgain,
          containerFailure, containerNetworkError, containerUploading);
    }
    // This point is reached only through a break, with id holding the first ID whose lookup
    // returned null. For example, a layout lacking containerNetworkError reports that name even if
    // containerUploading is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
