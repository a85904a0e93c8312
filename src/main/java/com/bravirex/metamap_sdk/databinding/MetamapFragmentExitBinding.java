package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;

/**
 * The exit confirmation: leave, or go back to the verification.
 */
public final class MetamapFragmentExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActionPrimary;

  @NonNull
  public final Button btnActionContinueToVerification;

  private MetamapFragmentExitBinding(@NonNull LinearLayout rootView, @NonNull Button btnActionPrimary, @NonNull Button btnActionContinueToVerification) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.btnActionContinueToVerification = btnActionContinueToVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_fragment_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view below must be in the layout; the first one missing is reported by its id name.
   */
  @NonNull
  public static MetamapFragmentExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnActionPrimary;
      Button btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }
      id = R.id.btnActionContinueToVerification;
      Button btnActionContinueToVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnActionContinueToVerification == null) {
        break missingId;
      }
      return new MetamapFragmentExitBinding((LinearLayout) rootView, btnActionPrimary, btnActionContinueToVerification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
