package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Holds the views of the eKYB business form layout: the form items, the confirm button, and the
 * loading, success and fail sections, each required at inflate time.
 */
public final class OnboardSdkActivityEkybBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnConfirm;

  @NonNull
  public final IncodeFormItem countrySelector;

  @NonNull
  public final IncodeFormItem etBusinessAddress2;

  @NonNull
  public final IncodeFormItem etBusinessName;

  @NonNull
  public final IncodeFormItem etCity;

  @NonNull
  public final IncodeFormItem etHouseNumber;

  @NonNull
  public final IncodeFormItem etPostalCode;

  @NonNull
  public final IncodeFormItem etState;

  @NonNull
  public final IncodeFormItem etStreet;

  @NonNull
  public final IncodeFormItem etTaxId;

  @NonNull
  public final ConstraintLayout failLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final ScrollView svForm;

  private OnboardSdkActivityEkybBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnConfirm, @NonNull IncodeFormItem countrySelector,
      @NonNull IncodeFormItem etBusinessAddress2, @NonNull IncodeFormItem etBusinessName,
      @NonNull IncodeFormItem etCity, @NonNull IncodeFormItem etHouseNumber,
      @NonNull IncodeFormItem etPostalCode, @NonNull IncodeFormItem etState,
      @NonNull IncodeFormItem etStreet, @NonNull IncodeFormItem etTaxId,
      @NonNull ConstraintLayout failLayout, @NonNull LinearLayout loadingLayout,
      @NonNull ConstraintLayout successLayout, @NonNull ScrollView svForm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.countrySelector = countrySelector;
    this.etBusinessAddress2 = etBusinessAddress2;
    this.etBusinessName = etBusinessName;
    this.etCity = etCity;
    this.etHouseNumber = etHouseNumber;
    this.etPostalCode = etPostalCode;
    this.etState = etState;
    this.etStreet = etStreet;
    this.etTaxId = etTaxId;
    this.failLayout = failLayout;
    this.loadingLayout = loadingLayout;
    this.successLayout = successLayout;
    this.svForm = svForm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityEkybBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached with no parent; the caller attaches the root.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_activity_ekyb, null, false);
    // Every required child must exist; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.btnConfirm;
      IncodeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.countrySelector;
      IncodeFormItem countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      id = ViewIds.etBusinessAddress2;
      IncodeFormItem etBusinessAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessAddress2 == null) {
        break missingId;
      }

      id = ViewIds.etBusinessName;
      IncodeFormItem etBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessName == null) {
        break missingId;
      }

      id = ViewIds.etCity;
      IncodeFormItem etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = ViewIds.etHouseNumber;
      IncodeFormItem etHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etHouseNumber == null) {
        break missingId;
      }

      id = ViewIds.etPostalCode;
      IncodeFormItem etPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostalCode == null) {
        break missingId;
      }

      id = ViewIds.etState;
      IncodeFormItem etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = ViewIds.etStreet;
      IncodeFormItem etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = ViewIds.etTaxId;
      IncodeFormItem etTaxId = ViewBindings.findChildViewById(rootView, id);
      if (etTaxId == null) {
        break missingId;
      }

      id = ViewIds.fail_layout;
      ConstraintLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = ViewIds.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ViewIds.success_layout;
      ConstraintLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = ViewIds.svForm;
      ScrollView svForm = ViewBindings.findChildViewById(rootView, id);
      if (svForm == null) {
        break missingId;
      }
      return new OnboardSdkActivityEkybBinding((ConstraintLayout) rootView, btnConfirm,
          countrySelector, etBusinessAddress2, etBusinessName, etCity, etHouseNumber, etPostalCode,
          etState, etStreet, etTaxId, failLayout, loadingLayout, successLayout, svForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
