package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;

/**
 * Plays back the video agreement with upload, retake and cancel buttons.
 */
public final class MetamapFragmentVideokycPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivRetryCTA;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final TextView tvUploadBtnMessage;

  private MetamapFragmentVideokycPreviewBinding(@NonNull FrameLayout rootView, @NonNull TextureView textureView, @NonNull ImageView ivCancel, @NonNull ImageView ivRetryCTA, @NonNull ImageView ivUpload, @NonNull TextView tvUploadBtnMessage) {
    this.rootView = rootView;
    this.textureView = textureView;
    this.ivCancel = ivCancel;
    this.ivRetryCTA = ivRetryCTA;
    this.ivUpload = ivUpload;
    this.tvUploadBtnMessage = tvUploadBtnMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentVideokycPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentVideokycPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_fragment_videokyc_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view below must be in the layout; the first one missing is reported by its id name.
   */
  @NonNull
  public static MetamapFragmentVideokycPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivRetryCTA;
      ImageView ivRetryCTA = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryCTA == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadBtnMessage;
      TextView tvUploadBtnMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadBtnMessage == null) {
        break missingId;
      }
      return new MetamapFragmentVideokycPreviewBinding((FrameLayout) rootView, textureView, ivCancel, ivRetryCTA, ivUpload, tvUploadBtnMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
