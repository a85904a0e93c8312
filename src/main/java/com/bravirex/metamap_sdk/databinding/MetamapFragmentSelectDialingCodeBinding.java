package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;

/**
 * Search field and list of dialing codes.
 */
public final class MetamapFragmentSelectDialingCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText svSearch;

  @NonNull
  public final RecyclerView rvPhoneCode;

  private MetamapFragmentSelectDialingCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText svSearch, @NonNull RecyclerView rvPhoneCode) {
    this.rootView = rootView;
    this.svSearch = svSearch;
    this.rvPhoneCode = rvPhoneCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentSelectDialingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentSelectDialingCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_fragment_select_dialing_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view below must be in the layout; the first one missing is reported by its id name.
   */
  @NonNull
  public static MetamapFragmentSelectDialingCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svSearch;
      EditText svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.rvPhoneCode;
      RecyclerView rvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneCode == null) {
        break missingId;
      }
      return new MetamapFragmentSelectDialingCodeBinding((LinearLayout) rootView, svSearch, rvPhoneCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
