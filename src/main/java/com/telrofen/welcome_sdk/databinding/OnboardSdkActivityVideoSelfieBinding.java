/*
 * Inflates the video selfie layout and binds six required children: a fragment container, a
 * feedback icon and text, an upload-success layout, a progress layout and a RecyclerView. inflate
 * checks each in order and throws, naming the first missing ID. A seventh reference, bottomBar, is
 * looked up separately in the constructor with findViewById and is not checked. It is therefore
 * null whenever the layout has no view with that ID.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityVideoSelfieBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private FrameLayout fragmentContainer;

  public final IncodeImageView ivFeedbackIcon;

  public final LinearLayout layoutUploadSuccess;

  public final ConstraintLayout layoutVideoSelfieProgress;

  public final RecyclerView rvProgressBar;

  public final IncodeTextView tvFeedbackCenter;

  /**
   * Unlike the other fields, this one is not passed in by inflate; the constructor fills it.
   */
  public final View bottomBar;

  private OnboardSdkActivityVideoSelfieBinding(ConstraintLayout rootView,
      FrameLayout fragmentContainer, IncodeImageView ivFeedbackIcon,
      LinearLayout layoutUploadSuccess,
      ConstraintLayout layoutVideoSelfieProgress, RecyclerView rvProgressBar,
      IncodeTextView tvFeedbackCenter) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivFeedbackIcon = ivFeedbackIcon;
    this.layoutUploadSuccess = layoutUploadSuccess;
    this.layoutVideoSelfieProgress = layoutVideoSelfieProgress;
    this.rvProgressBar = rvProgressBar;
    this.tvFeedbackCenter = tvFeedbackCenter;
    // Uses R.id rather than ViewIds, and findViewById rather than ViewBindings.findChildViewById.
    // findViewById also matches the root itself and returns null when nothing matches.
    this.bottomBar = rootView.findViewById(com.telrofen.welcome_sdk.R.id.bottomBar);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivityVideoSelfieBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root stays detached and the caller must attach it.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_activity_video_selfie, null, false);
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup ends this block with id at the failing ID. For example, without rvProgressBar,
    // four lookups pass and id = ViewIds.rvProgressBar.
    missingId: {
      id = ViewIds.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.ivFeedbackIcon;
      IncodeImageView ivFeedbackIcon =
          (IncodeImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackIcon == null) {
        break missingId;
      }

      id = ViewIds.layoutUploadSuccess;
      LinearLayout layoutUploadSuccess = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadSuccess == null) {
        break missingId;
      }

      id = ViewIds.layoutVideoSelfieProgress;
      // A nested ConstraintLayout found as a child view, separate from the root ConstraintLayout.
      ConstraintLayout layoutVideoSelfieProgress =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoSelfieProgress == null) {
        break missingId;
      }

      id = ViewIds.rvProgressBar;
      RecyclerView rvProgressBar = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProgressBar == null) {
        break missingId;
      }

      id = ViewIds.tvFeedbackCenter;
      IncodeTextView tvFeedbackCenter =
          (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackCenter == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the constructor then performs the bottomBar
      // lookup on the same root.
      return new OnboardSdkActivityVideoSelfieBinding((ConstraintLayout) rootView,
          fragmentContainer, ivFeedbackIcon, layoutUploadSuccess, layoutVideoSelfieProgress,
          rvProgressBar, tvFeedbackCenter);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
