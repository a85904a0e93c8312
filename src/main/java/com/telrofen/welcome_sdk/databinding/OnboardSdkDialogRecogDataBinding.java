/*
 * Binds a LinearLayout-rooted layout holding a close button and three text views named for
 * blurriness, brightness and spoof confidence. inflate looks the four children up in a fixed order
 * and builds the binding through the private constructor. An absent child ends the lookup and
 * raises a NullPointerException carrying its resource name. All four children are public final
 * fields.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class OnboardSdkDialogRecogDataBinding implements ViewBinding {
  /**
   * Filled from the btnOk id; the constructor receives it as okButton and stores it under this
   * name.
   */
  @NonNull
  public final IncodeButton closeButton;

  @NonNull
  public final IncodeTextView blurrinessText;

  @NonNull
  public final IncodeTextView brightnessText;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final IncodeTextView spoofConfidenceText;

  /**
   * Three IncodeTextView parameters share a type, so swapping two at the call site compiles and
   * binds the wrong text view.
   */
  private OnboardSdkDialogRecogDataBinding(@NonNull LinearLayout rootView,
      @NonNull IncodeButton okButton, @NonNull IncodeTextView blurrinessText,
      @NonNull IncodeTextView brightnessText, @NonNull IncodeTextView spoofConfidenceText) {
    this.rootLayout = rootView;
    this.closeButton = okButton;
    this.blurrinessText = blurrinessText;
    this.brightnessText = brightnessText;
    this.spoofConfidenceText = spoofConfidenceText;
  }

  @NonNull
  public LinearLayout getRootLinearLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkDialogRecogDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_dialog_recog_data, parent, false);
    int id;
    missingId: {
      id = ViewIds.btnOk;
      IncodeButton okButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = ViewIds.txtBlurriness;
      IncodeTextView blurrinessText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (blurrinessText == null) {
        break missingId;
      }

      id = ViewIds.txtBrightness;
      IncodeTextView brightnessText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (brightnessText == null) {
        break missingId;
      }

      id = ViewIds.txtSpoofConfidence;
      IncodeTextView spoofConfidenceText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (spoofConfidenceText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all children
      // were found.
      return new OnboardSdkDialogRecogDataBinding((LinearLayout) rootView, okButton, blurrinessText,
          brightnessText, spoofConfidenceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
