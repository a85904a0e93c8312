package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;

/**
 * One rationale page: image, text and button.
 */
public final class MetamapFragmentRationaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMessageImage;

  @NonNull
  public final TextView ivMessageSubtitle;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  private MetamapFragmentRationaleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMessageImage, @NonNull TextView ivMessageSubtitle, @NonNull MetamapIconButton btnActionPrimary) {
    this.rootView = rootView;
    this.ivMessageImage = ivMessageImage;
    this.ivMessageSubtitle = ivMessageSubtitle;
    this.btnActionPrimary = btnActionPrimary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentRationaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentRationaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_fragment_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view below must be in the layout; the first one missing is reported by its id name.
   */
  @NonNull
  public static MetamapFragmentRationaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMessageImage;
      ImageView ivMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageImage == null) {
        break missingId;
      }

      id = R.id.ivMessageSubtitle;
      TextView ivMessageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageSubtitle == null) {
        break missingId;
      }

      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }
      return new MetamapFragmentRationaleBinding((LinearLayout) rootView, ivMessageImage, ivMessageSubtitle, btnActionPrimary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
