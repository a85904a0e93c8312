package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.feature.videokyc.TimerView;

/**
 * Recording progress ring with its stop button.
 */
public final class MetamapVideoProgressWithTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TimerView circularProgressbar;

  @NonNull
  public final ImageButton iBStop;

  private MetamapVideoProgressWithTimerBinding(@NonNull FrameLayout rootView, @NonNull TimerView circularProgressbar, @NonNull ImageButton iBStop) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.iBStop = iBStop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapVideoProgressWithTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapVideoProgressWithTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_video_progress_with_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view below must be in the layout; the first one missing is reported by its id name.
   */
  @NonNull
  public static MetamapVideoProgressWithTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circularProgressbar;
      TimerView circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.iBStop;
      ImageButton iBStop = ViewBindings.findChildViewById(rootView, id);
      if (iBStop == null) {
        break missingId;
      }
      return new MetamapVideoProgressWithTimerBinding((FrameLayout) rootView, circularProgressbar, iBStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
