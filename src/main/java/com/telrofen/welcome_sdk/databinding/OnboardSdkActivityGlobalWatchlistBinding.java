/*
 * Inflates the global watchlist activity layout and binds a form (country, date of birth, first
 * name, surname and a confirm button), a processing state and a result state. Three
 * ConstraintLayout Groups, groupForm, groupProcessing and groupResult, each set the visibility of
 * the views the layout lists in them. Changing one group's visibility therefore changes all its
 * members at once. inflate resolves the fourteen children in a fixed order and builds the binding
 * only if all of them exist. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityGlobalWatchlistBinding implements ViewBinding {
  /**
   * Public, so callers can hook the confirm action that submits the form items below.
   */
  @NonNull
  public final IncodeButton btnConfirm;

  /**
   * countrySelector, dpDateOfBirth, etFirstName and etSurname are IncodeFormItem views. Here the
   * field names match their layout ids.
   */
  @NonNull
  public final IncodeFormItem countrySelector;

  @NonNull
  public final IncodeFormItem dpDateOfBirth;

  @NonNull
  public final IncodeFormItem etFirstName;

  @NonNull
  public final IncodeFormItem etSurname;

  /**
   * Each of the three groups is a ConstraintLayout Group. Its visibility is applied to every view
   * it references.
   */
  @NonNull
  public final Group groupForm;

  @NonNull
  public final Group groupProcessing;

  @NonNull
  public final Group groupResult;

  /**
   * Public, so the result image can be changed when groupResult is shown.
   */
  @NonNull
  public final ImageView ivResult;

  /**
   * The inflated ConstraintLayout returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * layoutForm, progressBar, tvProcessingResultDescription and tvTitle are private. They are not
   * reachable through the binding after construction.
   */
  @NonNull
  private LinearLayout layoutForm;

  @NonNull
  private ProgressBar progressBar;

  /**
   * Public, so callers can update the processing text.
   */
  @NonNull
  public final IncodeTextView tvProcessing;

  @NonNull
  private IncodeTextView tvProcessingResultDescription;

  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Private, so only inflate creates instances. It does so only after every lookup returned
   * non-null, so no field is left null.
   */
  private OnboardSdkActivityGlobalWatchlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnConfirm, @NonNull IncodeFormItem countrySelector,
      @NonNull IncodeFormItem dpDateOfBirth, @NonNull IncodeFormItem etFirstName,
      @NonNull IncodeFormItem etSurname, @NonNull Group groupForm, @NonNull Group groupProcessing,
      @NonNull Group groupResult, @NonNull ImageView ivResult, @NonNull LinearLayout layoutForm,
      @NonNull ProgressBar progressBar, @NonNull IncodeTextView tvProcessing,
      @NonNull IncodeTextView tvProcessingResultDescription, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.countrySelector = countrySelector;
    this.dpDateOfBirth = dpDateOfBirth;
    this.etFirstName = etFirstName;
    this.etSurname = etSurname;
    this.groupForm = groupForm;
    this.groupProcessing = groupProcessing;
    this.groupResult = groupResult;
    this.ivResult = ivResult;
    this.layoutForm = layoutForm;
    this.progressBar = progressBar;
    this.tvProcessing = tvProcessing;
    this.tvProcessingResultDescription = tvProcessingResultDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root from inflate, which is not yet attached to any parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityGlobalWatchlistBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false return the layout root, detached, without resolving its
    // layout parameters against a container.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_activity_global_watchlist, null, false);
      // i is overwritten before each lookup so that, on failure, it holds the id of the first view
      // not found.
      int i = ViewIds.btnConfirm;
      IncodeButton btnConfirm = ViewBindings.findChildViewById(rootView, i);
      if (btnConfirm != null) {
        i = ViewIds.countrySelector;
        IncodeFormItem countrySelector = ViewBindings.findChildViewById(rootView, i);
        if (countrySelector != null) {
          i = ViewIds.dpDateOfBirth;
          IncodeFormItem dpDateOfBirth = ViewBindings.findChildViewById(rootView, i);
          if (dpDateOfBirth != null) {
            i = ViewIds.etFirstName;
            IncodeFormItem etFirstName = ViewBindings.findChildViewById(rootView, i);
            if (etFirstName != null) {
              i = ViewIds.etSurname;
              IncodeFormItem etSurname = ViewBindings.findChildViewById(rootView, i);
              if (etSurname != null) {
                i = ViewIds.groupForm;
                // Groups are looked up by id like ordinary children, since a Group is a View
                // placed in the hierarchy.
                Group groupForm = ViewBindings.findChildViewById(rootView, i);
                if (groupForm != null) {
                  i = ViewIds.groupProcessing;
                  Group groupProcessing = ViewBindings.findChildViewById(rootView, i);
                  if (groupProcessing != null) {
                    i = ViewIds.groupResult;
                    Group groupResult = ViewBindings.findChildViewById(rootView, i);
                    if (groupResult != null) {
                      i = ViewIds.ivResult;
                      ImageView ivResult = ViewBindings.findChildViewById(rootView, i);
                      if (ivResult != null) {
                        i = ViewIds.layoutForm;
                        LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, i);
                        if (layoutForm != null) {
                          i = ViewIds.progressBar;
                          ProgressBar progressBar = ViewBindings.findChildViewById(rootView, i);
                          if (progressBar != null) {
                            i = ViewIds.tvProcessing;
                            IncodeTextView tvProcessing = ViewBindings.findChildViewById(rootView, i);
                            if (tvProcessing != null) {
                              i = ViewIds.tvProcessingResultDescription;
                              IncodeTextView tvProcessingResultDescription = ViewBindings.findChildViewById(rootView, i);
                              if (tvProcessingResultDescription != null) {
                                i = ViewIds.tvTitle;
                                IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, i);
                                if (tvTitle != null) {
                                  // Reached only when all fourteen lookups succeeded. The cast
                                  // throws ClassCastException if the root is not a
                                  // ConstraintLayout.
                                  return new OnboardSdkActivityGlobalWatchlistBinding((ConstraintLayout) rootView, btnConfirm, countrySelector, dpDateOfBirth, etFirstName, etSurname, groupForm, groupProcessing, groupResult, ivResult, layoutForm, progressBar, tvProcessing, tvProcessingResultDescription, tvTitle);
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
    // Lookups stop at the first failure. For example, with groupForm and ivResult both absent, i
    // equals ViewIds.groupForm, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(i);
    // Throwing here means a caller never gets a binding with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
