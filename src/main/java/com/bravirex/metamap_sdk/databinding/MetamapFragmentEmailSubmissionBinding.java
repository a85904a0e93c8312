package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapEditText;
import com.bravirex.sdk_components.widget.UnderlineTextView;

/**
 * E-mail entry with its error, progress, submit and skip.
 */
public final class MetamapFragmentEmailSubmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MetamapEditText etEmail;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvActionPrimary;

  @NonNull
  public final UnderlineTextView utvSkip;

  private MetamapFragmentEmailSubmissionBinding(@NonNull LinearLayout rootView, @NonNull MetamapEditText etEmail, @NonNull TextView tvError, @NonNull ProgressBar pbProgress, @NonNull TextView tvActionPrimary, @NonNull UnderlineTextView utvSkip) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.tvError = tvError;
    this.pbProgress = pbProgress;
    this.tvActionPrimary = tvActionPrimary;
    this.utvSkip = utvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentEmailSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentEmailSubmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_fragment_email_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view below must be in the layout; the first one missing is reported by its id name.
   */
  @NonNull
  public static MetamapFragmentEmailSubmissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etEmail;
      MetamapEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvActionPrimary;
      TextView tvActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvActionPrimary == null) {
        break missingId;
      }

      id = R.id.utvSkip;
      UnderlineTextView utvSkip = ViewBindings.findChildViewById(rootView, id);
      if (utvSkip == null) {
        break missingId;
      }
      return new MetamapFragmentEmailSubmissionBinding((LinearLayout) rootView, etEmail, tvError, pbProgress, tvActionPrimary, utvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
