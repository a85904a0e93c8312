package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.RoundVideoView;

/**
 * Hint video and start button shown before the video liveness.
 */
public final class MetamapFragmentVideoLivenessHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundVideoView roundVideo;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView errorSubtitle;

  @NonNull
  public final MetamapIconButton button;

  private MetamapFragmentVideoLivenessHintBinding(@NonNull LinearLayout rootView, @NonNull RoundVideoView roundVideo, @NonNull LinearLayout errorContainer, @NonNull TextView errorTitle, @NonNull TextView errorSubtitle, @NonNull MetamapIconButton button) {
    this.rootView = rootView;
    this.roundVideo = roundVideo;
    this.errorContainer = errorContainer;
    this.errorTitle = errorTitle;
    this.errorSubtitle = errorSubtitle;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentVideoLivenessHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentVideoLivenessHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_fragment_video_liveness_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view below must be in the layout; the first one missing is reported by its id name.
   */
  @NonNull
  public static MetamapFragmentVideoLivenessHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.roundVideo;
      RoundVideoView roundVideo = ViewBindings.findChildViewById(rootView, id);
      if (roundVideo == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.errorSubtitle;
      TextView errorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (errorSubtitle == null) {
        break missingId;
      }

      id = R.id.button;
      MetamapIconButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      return new MetamapFragmentVideoLivenessHintBinding((LinearLayout) rootView, roundVideo, errorContainer, errorTitle, errorSubtitle, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
