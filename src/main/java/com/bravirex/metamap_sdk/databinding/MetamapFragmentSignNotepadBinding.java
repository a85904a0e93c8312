package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.signaturecanvas.NotepadView;

/**
 * Touch signature pad with its hint, clear and sign buttons.
 */
public final class MetamapFragmentSignNotepadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView signRationaleIV;

  @NonNull
  public final NotepadView signatureViewNV;

  @NonNull
  public final TextView clearSignatureBTN;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MetamapIconButton btnSign;

  private MetamapFragmentSignNotepadBinding(@NonNull LinearLayout rootView, @NonNull ImageView signRationaleIV, @NonNull NotepadView signatureViewNV, @NonNull TextView clearSignatureBTN, @NonNull ProgressBar progressBar, @NonNull MetamapIconButton btnSign) {
    this.rootView = rootView;
    this.signRationaleIV = signRationaleIV;
    this.signatureViewNV = signatureViewNV;
    this.clearSignatureBTN = clearSignatureBTN;
    this.progressBar = progressBar;
    this.btnSign = btnSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentSignNotepadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentSignNotepadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_fragment_sign_notepad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view below must be in the layout; the first one missing is reported by its id name.
   */
  @NonNull
  public static MetamapFragmentSignNotepadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.signRationaleIV;
      ImageView signRationaleIV = ViewBindings.findChildViewById(rootView, id);
      if (signRationaleIV == null) {
        break missingId;
      }

      id = R.id.signatureViewNV;
      NotepadView signatureViewNV = ViewBindings.findChildViewById(rootView, id);
      if (signatureViewNV == null) {
        break missingId;
      }

      id = R.id.clearSignatureBTN;
      TextView clearSignatureBTN = ViewBindings.findChildViewById(rootView, id);
      if (clearSignatureBTN == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.btnSign;
      MetamapIconButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }
      return new MetamapFragmentSignNotepadBinding((LinearLayout) rootView, signRationaleIV, signatureViewNV, clearSignatureBTN, progressBar, btnSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
