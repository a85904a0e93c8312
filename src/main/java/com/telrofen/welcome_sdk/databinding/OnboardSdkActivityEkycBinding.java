/*
 * Inflates the eKYC activity layout and gathers its form items, continue button, status layouts,
 * images, progress bar and texts into one binding object. The static inflate method is the only
 * way to build an instance. It inflates the layout with no parent, looks up each required child by
 * resource id in a fixed order, and passes them all to the private constructor. If any lookup
 * fails, inflation stops at that view and a NullPointerException naming its resource is thrown.
 * getRoot then hands back the inflated root for the caller to place.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityEkycBinding implements ViewBinding {
  /**
   * Holds the button found under the btnConfirm id. The field name and the id differ, so search
   * the layout by id when tracing it.
   */
  @NonNull
  public final IncodeButton btnContinue;

  /**
   * Each ...Afe form item is bound to an id with another name: tvCountryAfe to countrySelector,
   * tvDateAfe to dpDateOfBirth, tvAddressAfe to etStreet, and so on, as the constructor assigns
   * them.
   */
  @NonNull
  public final IncodeFormItem tvCountryAfe;

  @NonNull
  public final IncodeFormItem tvDateAfe;

  @NonNull
  public final IncodeFormItem tvCityAfe;

  @NonNull
  public final IncodeFormItem tvEmailAfe;

  @NonNull
  public final IncodeFormItem tvFirstNameAfe;

  @NonNull
  public final IncodeFormItem tvHouseNumberAfe;

  @NonNull
  public final IncodeFormItem tvPhoneAfe;

  @NonNull
  public final IncodeFormItem tvZipCodeAfe;

  @NonNull
  public final IncodeFormItem tvStateAfe;

  @NonNull
  public final IncodeFormItem tvAddressAfe;

  @NonNull
  public final IncodeFormItem tvLastNameAfe;

  @NonNull
  public final IncodeFormItem tvTaxIdAfe;

  /**
   * Bound to the ConstraintLayout looked up under the fail_layout id.
   */
  @NonNull
  public final ConstraintLayout clMain;

  /**
   * The object produced by inflate, cast to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so users of the binding cannot reach this view through it. It is set once, in the
   * constructor.
   */
  @NonNull
  private ImageView imgFail;

  @NonNull
  private ImageView imgSuccess;

  @NonNull
  private LinearLayout layoutAddress;

  /**
   * Bound to the LinearLayout looked up under the loading_layout id.
   */
  @NonNull
  public final LinearLayout shimmer;

  @NonNull
  public final IncodeFormItem tvNationalityAfe;

  @NonNull
  private ProgressBar progressBar;

  /**
   * Bound to the ConstraintLayout looked up under the success_layout id.
   */
  @NonNull
  public final ConstraintLayout llInfo;

  @NonNull
  private ScrollView svForm;

  @NonNull
  private IncodeTextView tvTitle;

  @NonNull
  private IncodeTextView txtEKYCFail;

  @NonNull
  private IncodeTextView txtEKYCSuccess;

  @NonNull
  private IncodeTextView txtSigning;

  private OnboardSdkActivityEkycBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnConfirm, @NonNull IncodeFormItem countrySelector,
      @NonNull IncodeFormItem dpDateOfBirth, @NonNull IncodeFormItem etCity,
      @NonNull IncodeFormItem etEmail, @NonNull IncodeFormItem etFirstName,
      @NonNull IncodeFormItem etHouseNumber, @NonNull IncodeFormItem etPhone,
      @NonNull IncodeFormItem etPostalCode, @NonNull IncodeFormItem etState,
      @NonNull IncodeFormItem etStreet, @NonNull IncodeFormItem etSurname,
      @NonNull IncodeFormItem etTaxId, @NonNull ConstraintLayout failLayout,
      @NonNull ImageView imgFail, @NonNull ImageView imgSuccess,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout loadingLayout,
      @NonNull IncodeFormItem nationalitySelector, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout successLayout, @NonNull ScrollView svForm,
      @NonNull IncodeTextView tvTitle, @NonNull IncodeTextView txtEKYCFail,
      @NonNull IncodeTextView txtEKYCSuccess, @NonNull IncodeTextView txtSigning) {
    this.rootView = rootView;
    // The layout's btnConfirm becomes the btnContinue field.
    this.btnContinue = btnConfirm;
    this.tvCountryAfe = countrySelector;
    this.tvDateAfe = dpDateOfBirth;
    this.tvCityAfe = etCity;
    this.tvEmailAfe = etEmail;
    this.tvFirstNameAfe = etFirstName;
    this.tvHouseNumberAfe = etHouseNumber;
    this.tvPhoneAfe = etPhone;
    this.tvZipCodeAfe = etPostalCode;
    this.tvStateAfe = etState;
    this.tvAddressAfe = etStreet;
    this.tvLastNameAfe = etSurname;
    this.tvTaxIdAfe = etTaxId;
    // fail_layout goes to clMain here and success_layout goes to llInfo below. Both are
    // ConstraintLayout, so the compiler would not catch these two being swapped.
    this.clMain = failLayout;
    this.imgFail = imgFail;
    this.imgSuccess = imgSuccess;
    this.layoutAddress = layoutAddress;
    this.shimmer = loadingLayout;
    this.tvNationalityAfe = nationalitySelector;
    this.progressBar = progressBar;
    this.llInfo = successLayout;
    this.svForm = svForm;
    this.tvTitle = tvTitle;
    this.txtEKYCFail = txtEKYCFail;
    this.txtEKYCSuccess = txtEKYCSuccess;
    this.txtSigning = txtSigning;
  }

  /**
   * Returns the root inflated by inflate. Because inflate passed no parent, the view is not
   * attached, and the caller must add it to a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityEkycBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, detached. Its layout_
    // attributes are not resolved against any parent.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_activity_ekyc, null, false);
    // i is reused for every id. When a lookup fails and control falls out of the nested ifs, it
    // still holds the id of the view that was missing.
    int i = ViewIds.btnConfirm;
    // findChildViewById searches the root's descendants for the id and returns null when none
    // matches, which is what each if tests.
    IncodeButton btnConfirm = ViewBindings.findChildViewById(rootView, i);
    if (btnConfirm != null) {
      i = ViewIds.countrySelector;
      IncodeFormItem countrySelector = ViewBindings.findChildViewById(rootView, i);
      if (countrySelector != null) {
        i = ViewIds.dpDateOfBirth;
        IncodeFormItem dpDateOfBirth = ViewBindings.findChildViewById(rootView, i);
        if (dpDateOfBirth != null) {
          i = ViewIds.etCity;
          IncodeFormItem etCity = ViewBindings.findChildViewById(rootView, i);
          if (etCity != null) {
            i = ViewIds.etEmail;
            IncodeFormItem etEmail = ViewBindings.findChildViewById(rootView, i);
            if (etEmail != null) {
              i = ViewIds.etFirstName;
              IncodeFormItem etFirstName = ViewBindings.findChildViewById(rootView, i);
              if (etFirstName != null) {
                i = ViewIds.etHouseNumber;
                IncodeFormItem etHouseNumber = ViewBindings.findChildViewById(rootView, i);
                if (etHouseNumber != null) {
                  i = ViewIds.etPhone;
                  IncodeFormItem etPhone = ViewBindings.findChildViewById(rootView, i);
                  if (etPhone != null) {
                    i = ViewIds.etPostalCode;
                    IncodeFormItem etPostalCode = ViewBindings.findChildViewById(rootView, i);
                    if (etPostalCode != null) {
                      i = ViewIds.etState;
                      IncodeFormItem etState = ViewBindings.findChildViewById(rootView, i);
                      if (etState != null) {
                        i = ViewIds.etStreet;
                        IncodeFormItem etStreet = ViewBindings.findChildViewById(rootView, i);
                        if (etStreet != null) {
                          i = ViewIds.etSurname;
                          IncodeFormItem etSurname = ViewBindings.findChildViewById(rootView, i);
                          if (etSurname != null) {
                            i = ViewIds.etTaxId;
                            IncodeFormItem etTaxId = ViewBindings.findChildViewById(rootView, i);
                            if (etTaxId != null) {
                              i = ViewIds.fail_layout;
                              // The status layouts, images and loading views are required just
                              // like the form items. A layout without any one of them stops the
                              // chain at that lookup.
                              ConstraintLayout failLayout = ViewBindings.findChildViewById(rootView, i);
                              if (failLayout != null) {
                                i = ViewIds.imgFail;
                                ImageView imgFail = ViewBindings.findChildViewById(rootView, i);
                                if (imgFail != null) {
                                  i = ViewIds.imgSuccess;
                                  ImageView imgSuccess = ViewBindings.findChildViewById(rootView, i);
                                  if (imgSuccess != null) {
                                    i = ViewIds.layoutAddress;
                                    LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, i);
                                    if (layoutAddress != null) {
                                      i = ViewIds.loading_layout;
                                      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, i);
                                      if (loadingLayout != null) {
                                        i = ViewIds.nationalitySelector;
                                        IncodeFormItem nationalitySelector = ViewBindings.findChildViewById(rootView, i);
                                        if (nationalitySelector != null) {
                                          i = ViewIds.progressBar;
                                          ProgressBar progressBar = ViewBindings.findChildViewById(rootView, i);
                                          if (progressBar != null) {
                                            i = ViewIds.success_layout;
                                            ConstraintLayout successLayout = ViewBindings.findChildViewById(rootView, i);
                                            if (successLayout != null) {
                                              i = ViewIds.svForm;
                                              ScrollView svForm = ViewBindings.findChildViewById(rootView, i);
                                              if (svForm != null) {
                                                i = ViewIds.tvTitle;
                                                IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, i);
                                                if (tvTitle != null) {
                                                  i = ViewIds.txtEKYCFail;
                                                  IncodeTextView txtEKYCFail = ViewBindings.findChildViewById(rootView, i);
                                                  if (txtEKYCFail != null) {
                                                    i = ViewIds.txtEKYCSuccess;
                                                    IncodeTextView txtEKYCSuccess = ViewBindings.findChildViewById(rootView, i);
                                                    if (txtEKYCSuccess != null) {
                                                      i = ViewIds.txtSigning;
                                                      IncodeTextView txtSigning = ViewBindings.findChildViewById(rootView, i);
                                                      if (txtSigning != null) {
                                                        // Reached only when all 26 lookups succeeded. The
                                                        // cast throws ClassCastException if the layout's
                                                        // root is not a ConstraintLayout.
                                                        return new OnboardSdkActivityEkycBinding((ConstraintLayout) rootView, btnConfirm, countrySelector, dpDateOfBirth, etCity, etEmail, etFirstName, etHouseNumber, etPhone, etPostalCode, etState, etStreet, etSurname, etTaxId, failLayout, imgFail, imgSuccess, layoutAddress, loadingLayout, nationalitySelector, progressBar, successLayout, svForm, tvTitle, txtEKYCFail, txtEKYCSuccess, txtSigning);
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only the first missing id in lookup order is reported. For example, if etCity and etEmail
    // are both absent, i was last set to ViewIds.etCity and the message names that one.
    // getResourceName gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(i);
    // A NullPointerException is thrown rather than null returned, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
