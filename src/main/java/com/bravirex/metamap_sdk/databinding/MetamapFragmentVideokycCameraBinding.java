package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;

/**
 * Camera preview of the video agreement with its title, consent text, record and cancel buttons.
 */
public final class MetamapFragmentVideokycCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvConsentText;

  @NonNull
  public final ImageView ivActionPrimary;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final MetamapVideoProgressWithTimerBinding progressWithTime;

  private MetamapFragmentVideokycCameraBinding(@NonNull FrameLayout rootView, @NonNull PreviewView previewView, @NonNull View overlay, @NonNull TextView tvTitle, @NonNull TextView tvConsentText, @NonNull ImageView ivActionPrimary, @NonNull ImageView ivCancel, @NonNull MetamapVideoProgressWithTimerBinding progressWithTime) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.overlay = overlay;
    this.tvTitle = tvTitle;
    this.tvConsentText = tvConsentText;
    this.ivActionPrimary = ivActionPrimary;
    this.ivCancel = ivCancel;
    this.progressWithTime = progressWithTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentVideokycCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentVideokycCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_fragment_videokyc_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view below must be in the layout; the first one missing is reported by its id name.
   */
  @NonNull
  public static MetamapFragmentVideokycCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvConsentText;
      TextView tvConsentText = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentText == null) {
        break missingId;
      }

      id = R.id.ivActionPrimary;
      ImageView ivActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (ivActionPrimary == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.progressWithTime;
      View progressWithTime_view = ViewBindings.findChildViewById(rootView, id);
      if (progressWithTime_view == null) {
        break missingId;
      }
      MetamapVideoProgressWithTimerBinding progressWithTime = MetamapVideoProgressWithTimerBinding.bind(progressWithTime_view);
      return new MetamapFragmentVideokycCameraBinding((FrameLayout) rootView, previewView, overlay, tvTitle, tvConsentText, ivActionPrimary, ivCancel, progressWithTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
