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
import com.bravirex.sdk_components.widget.RecordButton;

/**
 * Camera preview of the voice liveness screen with the digits to say and the record buttons.
 */
public final class MetamapFragmentVoiceLivenessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView pvPreviewView;

  @NonNull
  public final ImageView ivActionPrimary;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final TextView tvDigits;

  @NonNull
  public final TextView tvTitle;

  private MetamapFragmentVoiceLivenessBinding(@NonNull FrameLayout rootView, @NonNull PreviewView pvPreviewView, @NonNull ImageView ivActionPrimary, @NonNull RecordButton recordButton, @NonNull TextView tvDigits, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pvPreviewView = pvPreviewView;
    this.ivActionPrimary = ivActionPrimary;
    this.recordButton = recordButton;
    this.tvDigits = tvDigits;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentVoiceLivenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentVoiceLivenessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_fragment_voice_liveness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view below must be in the layout; the first one missing is reported by its id name.
   */
  @NonNull
  public static MetamapFragmentVoiceLivenessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pvPreviewView;
      PreviewView pvPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (pvPreviewView == null) {
        break missingId;
      }

      id = R.id.ivActionPrimary;
      ImageView ivActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (ivActionPrimary == null) {
        break missingId;
      }

      id = R.id.recordButton;
      RecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.tvDigits;
      TextView tvDigits = ViewBindings.findChildViewById(rootView, id);
      if (tvDigits == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new MetamapFragmentVoiceLivenessBinding((FrameLayout) rootView, pvPreviewView, ivActionPrimary, recordButton, tvDigits, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
