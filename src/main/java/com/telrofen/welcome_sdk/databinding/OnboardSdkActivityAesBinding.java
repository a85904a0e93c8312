/*
 * Inflates the advanced-electronic-signature screen layout and builds a binding that holds its
 * ConstraintLayout root, eighteen child views and one nested binding for an included upload
 * section. inflate is the only way to create an instance. It checks nineteen child IDs one after
 * another, wraps the upload view with OnboardSdkAesUploadLayoutBinding.bind, and passes everything
 * to the private constructor in the same order. If any child is missing, nothing is constructed
 * and a NullPointerException names the first absent ID. Callers reach the views through the public
 * final fields and reach the root through getRoot or getLayoutRoot.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityAesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnContinueAndFinish;

  @NonNull
  public final CheckBox checkBoxSignGenerateCert;

  @NonNull
  public final CheckBox checkBoxSignLegalBinding;

  @NonNull
  public final CheckBox checkBoxTermsAndConditions;

  @NonNull
  private IncodeDividerView divider;

  @NonNull
  public final ConstraintLayout failLayout;

  @NonNull
  private ImageView imgFail;

  @NonNull
  private ImageView imgSuccess;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  private ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final ScrollView signatureLayout;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final IncodeTextView txtAesConfirmDocumentsListTitle;

  @NonNull
  public final IncodeTextView txtAesConfirmTitle;

  @NonNull
  private IncodeTextView txtAesFail;

  @NonNull
  private IncodeTextView txtAesSuccess;

  @NonNull
  public final IncodeTextView txtSigning;

  /**
   * Unlike the other fields, this holds a nested binding object built from the included view
   * rather than the view itself, so the included section's children are accessed through it.
   */
  @NonNull
  public final OnboardSdkAesUploadLayoutBinding uploadLayout;

  /**
   * The parameters follow the same order as the lookups in inflate. Because the constructor is
   * private, inflate is its only caller, and each argument has already passed a null check.
   */
  private OnboardSdkActivityAesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnContinueAndFinish,
      @NonNull CheckBox checkBoxSignGenerateCert, @NonNull CheckBox checkBoxSignLegalBinding,
      @NonNull CheckBox checkBoxTermsAndConditions, @NonNull IncodeDividerView divider,
      @NonNull ConstraintLayout failLayout, @NonNull ImageView imgFail,
      @NonNull ImageView imgSuccess, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvDocuments,
      @NonNull ScrollView signatureLayout, @NonNull ConstraintLayout successLayout,
      @NonNull IncodeTextView txtAesConfirmDocumentsListTitle,
      @NonNull IncodeTextView txtAesConfirmTitle, @NonNull IncodeTextView txtAesFail,
      @NonNull IncodeTextView txtAesSuccess, @NonNull IncodeTextView txtSigning,
      @NonNull OnboardSdkAesUploadLayoutBinding uploadLayout) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnContinueAndFinish = btnContinueAndFinish;
    this.checkBoxSignGenerateCert = checkBoxSignGenerateCert;
    this.checkBoxSignLegalBinding = checkBoxSignLegalBinding;
    this.checkBoxTermsAndConditions = checkBoxTermsAndConditions;
    this.divider = divider;
    this.failLayout = failLayout;
    this.imgFail = imgFail;
    this.imgSuccess = imgSuccess;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.rvDocuments = rvDocuments;
    this.signatureLayout = signatureLayout;
    this.successLayout = successLayout;
    this.txtAesConfirmDocumentsListTitle = txtAesConfirmDocumentsListTitle;
    this.txtAesConfirmTitle = txtAesConfirmTitle;
    this.txtAesFail = txtAesFail;
    this.txtAesSuccess = txtAesSuccess;
    this.txtSigning = txtSigning;
    this.uploadLayout = uploadLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This returns the same object as getRoot, but typed as ConstraintLayout, so callers that need
   * layout-specific methods avoid a cast.
   */
  @NonNull
  public ConstraintLayout getLayoutRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityAesBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and attachToRoot false, so the root stays detached
    // until the caller attaches it.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_activity_aes, null, false);
    // Every required child must exist; the first missing one is reported by its ID.
    int id;
    // The lookups run from top to bottom, so the first absent ID wins. For example, if both
    // fail_layout and success_layout are missing, only fail_layout is reported because it is
    // checked earlier. Reordering these steps changes which ID the error names, not whether it
    // throws.
    missingId: {
      id = ViewIds.btnContinue;
      Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.btnContinueAndFinish;
      Button btnContinueAndFinish = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAndFinish == null) {
        break missingId;
      }

      id = ViewIds.checkBoxSignGenerateCert;
      CheckBox checkBoxSignGenerateCert = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSignGenerateCert == null) {
        break missingId;
      }

      id = ViewIds.checkBoxSignLegalBinding;
      CheckBox checkBoxSignLegalBinding = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSignLegalBinding == null) {
        break missingId;
      }

      id = ViewIds.checkBoxTermsAndConditions;
      CheckBox checkBoxTermsAndConditions = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTermsAndConditions == null) {
        break missingId;
      }

      id = ViewIds.divider;
      IncodeDividerView divider = (IncodeDividerView) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Layout IDs written in snake_case, such as fail_layout, loading_layout, signature_layout,
      // success_layout and upload_layout, are stored in camelCase fields like failLayout. The
      // pairing between ID and field is fixed here in inflate.
      id = ViewIds.fail_layout;
      ConstraintLayout failLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = ViewIds.imgFail;
      ImageView imgFail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFail == null) {
        break missingId;
      }

      id = ViewIds.imgSuccess;
      ImageView imgSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = ViewIds.loading_layout;
      LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.rvDocuments;
      RecyclerView rvDocuments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = ViewIds.signature_layout;
      ScrollView signatureLayout = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (signatureLayout == null) {
        break missingId;
      }

      id = ViewIds.success_layout;
      ConstraintLayout successLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = ViewIds.txtAesConfirmDocumentsListTitle;
      IncodeTextView txtAesConfirmDocumentsListTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAesConfirmDocumentsListTitle == null) {
        break missingId;
      }

      id = ViewIds.txtAesConfirmTitle;
      IncodeTextView txtAesConfirmTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAesConfirmTitle == null) {
        break missingId;
      }

      id = ViewIds.txtAesFail;
      IncodeTextView txtAesFail = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAesFail == null) {
        break missingId;
      }

      id = ViewIds.txtAesSuccess;
      IncodeTextView txtAesSuccess = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAesSuccess == null) {
        break missingId;
      }

      id = ViewIds.txtSigning;
      IncodeTextView txtSigning = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSigning == null) {
        break missingId;
      }

      id = ViewIds.upload_layout;
      // This view is fetched as a plain View with no cast because it is never stored itself; it
      // only serves as the root passed to the nested binding.
      View uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }
      // This runs only after the null check above, so bind always receives a view that was found.
      // Any exception thrown by bind propagates directly and does not go through the missing-view
      // message below.
      OnboardSdkAesUploadLayoutBinding binding_uploadLayout = OnboardSdkAesUploadLayoutBinding.bind(uploadLayout);

      // The cast assumes the layout's root element is a ConstraintLayout. A different root type
      // causes a ClassCastException even when every child was found.
      return new OnboardSdkActivityAesBinding((ConstraintLayout) rootView, btnContinue,
          btnContinueAndFinish, checkBoxSignGenerateCert, checkBoxSignLegalBinding,
          checkBoxTermsAndConditions, divider, failLayout, imgFail, imgSuccess, loadingLayout,
          progressBar, rvDocuments, signatureLayout, successLayout, txtAesConfirmDocumentsListTitle,
          txtAesConfirmTitle, txtAesFail, txtAesSuccess, txtSigning, binding_uploadLayout);
    }
    // This line is reached only through a break. getResourceName turns the numeric id left over
    // from the failed lookup into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
