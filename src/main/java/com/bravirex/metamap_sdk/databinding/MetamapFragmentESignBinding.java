package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BorderedEditText;

/**
 * Documents to sign, the full-name entry and the sign and next buttons.
 */
public final class MetamapFragmentESignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvPdf;

  @NonNull
  public final TextView tvOpenPDF;

  @NonNull
  public final LinearLayout clSignatureContainer;

  @NonNull
  public final BorderedEditText etName;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final MetamapIconButton btnSign;

  @NonNull
  public final LinearLayout clMoveToNextContainer;

  @NonNull
  public final MetamapIconButton btnNext;

  @NonNull
  public final ProgressBar pbPdfLoading;

  @NonNull
  public final ProgressBar pbSigning;

  private MetamapFragmentESignBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvPdf, @NonNull TextView tvOpenPDF, @NonNull LinearLayout clSignatureContainer, @NonNull BorderedEditText etName, @NonNull TextView tvError, @NonNull MetamapIconButton btnSign, @NonNull LinearLayout clMoveToNextContainer, @NonNull MetamapIconButton btnNext, @NonNull ProgressBar pbPdfLoading, @NonNull ProgressBar pbSigning) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvPdf = rvPdf;
    this.tvOpenPDF = tvOpenPDF;
    this.clSignatureContainer = clSignatureContainer;
    this.etName = etName;
    this.tvError = tvError;
    this.btnSign = btnSign;
    this.clMoveToNextContainer = clMoveToNextContainer;
    this.btnNext = btnNext;
    this.pbPdfLoading = pbPdfLoading;
    this.pbSigning = pbSigning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentESignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentESignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_fragment_e_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view below must be in the layout; the first one missing is reported by its id name.
   */
  @NonNull
  public static MetamapFragmentESignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rvPdf;
      RecyclerView rvPdf = ViewBindings.findChildViewById(rootView, id);
      if (rvPdf == null) {
        break missingId;
      }

      id = R.id.tvOpenPDF;
      TextView tvOpenPDF = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPDF == null) {
        break missingId;
      }

      id = R.id.clSignatureContainer;
      LinearLayout clSignatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSignatureContainer == null) {
        break missingId;
      }

      id = R.id.etName;
      BorderedEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.btnSign;
      MetamapIconButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.clMoveToNextContainer;
      LinearLayout clMoveToNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMoveToNextContainer == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MetamapIconButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.pbPdfLoading;
      ProgressBar pbPdfLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPdfLoading == null) {
        break missingId;
      }

      id = R.id.pbSigning;
      ProgressBar pbSigning = ViewBindings.findChildViewById(rootView, id);
      if (pbSigning == null) {
        break missingId;
      }
      return new MetamapFragmentESignBinding((LinearLayout) rootView, tvTitle, rvPdf, tvOpenPDF, clSignatureContainer, etName, tvError, btnSign, clMoveToNextContainer, btnNext, pbPdfLoading, pbSigning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
