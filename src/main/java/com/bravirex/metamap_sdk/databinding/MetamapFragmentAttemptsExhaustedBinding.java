package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;

/**
 * The screen shown when no attempts are left.
 */
public final class MetamapFragmentAttemptsExhaustedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MetamapErrorLayoutBinding errorComponent;

  private MetamapFragmentAttemptsExhaustedBinding(@NonNull LinearLayout rootView, @NonNull MetamapErrorLayoutBinding errorComponent) {
    this.rootView = rootView;
    this.errorComponent = errorComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentAttemptsExhaustedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentAttemptsExhaustedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_fragment_attempts_exhausted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view below must be in the layout; the first one missing is reported by its id name.
   */
  @NonNull
  public static MetamapFragmentAttemptsExhaustedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorComponent;
      View errorComponentView = ViewBindings.findChildViewById(rootView, id);
      if (errorComponentView == null) {
        break missingId;
      }
      MetamapErrorLayoutBinding errorComponent = MetamapErrorLayoutBinding.bind(errorComponentView);
      return new MetamapFragmentAttemptsExhaustedBinding((LinearLayout) rootView, errorComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
