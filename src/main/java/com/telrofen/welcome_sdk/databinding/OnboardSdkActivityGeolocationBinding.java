/*
 * Inflates the geolocation activity layout and binds its continue button, location icon, logo, two
 * constraint Groups, a progress bar and three labels. inflate looks up the nine children by id in
 * a fixed order. Once all are found, it hands them and the ConstraintLayout root to the private
 * constructor. The first missing id ends the chain with a NullPointerException that names it. The
 * Group fields are ConstraintLayout helpers: setting visibility on locationEnabledGroup or
 * locationDisabledGroup applies it to every view the layout lists in that group.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityGeolocationBinding implements ViewBinding {
  /**
   * Public, so callers can attach the click handling for continuing.
   */
  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so this view cannot be reached through the binding after construction.
   */
  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  public final Group locationDisabledGroup;

  @NonNull
  public final Group locationEnabledGroup;

  /**
   * Public, so callers can show or hide loading while the location is resolved.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final IncodeTextView tvLocationDisabledLabel;

  @NonNull
  private IncodeTextView tvLocationEnabledLabel;

  /**
   * Public, so callers can write the resolved location text here. tvLocationEnabledLabel, by
   * contrast, stays private.
   */
  @NonNull
  public final IncodeTextView tvLocationValue;

  /**
   * Private, so only inflate constructs a binding, and it does so only after every lookup is
   * non-null.
   */
  private OnboardSdkActivityGeolocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull ImageView ivLocation, @NonNull ImageView ivLogoTop,
      @NonNull Group locationDisabledGroup, @NonNull Group locationEnabledGroup,
      @NonNull ProgressBar progressBar, @NonNull IncodeTextView tvLocationDisabledLabel,
      @NonNull IncodeTextView tvLocationEnabledLabel, @NonNull IncodeTextView tvLocationValue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivLocation = ivLocation;
    this.ivLogoTop = ivLogoTop;
    this.locationDisabledGroup = locationDisabledGroup;
    this.locationEnabledGroup = locationEnabledGroup;
    this.progressBar = progressBar;
    this.tvLocationDisabledLabel = tvLocationDisabledLabel;
    this.tvLocationEnabledLabel = tvLocationEnabledLabel;
    this.tvLocationValue = tvLocationValue;
  }

  /**
   * Returns the root from inflate. It has no parent until the caller attaches it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityGeolocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false yields the detached layout root.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_activity_geolocation, null, false);
      // i tracks the id being looked up so that the failure path after the ifs reports the right
      // view.
      int i = ViewIds.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, i);
      if (btnContinue != null) {
        i = ViewIds.ivLocation;
        ImageView ivLocation = ViewBindings.findChildViewById(rootView, i);
        if (ivLocation != null) {
          i = ViewIds.ivLogoTop;
          ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, i);
          if (ivLogoTop != null) {
            i = ViewIds.locationDisabledGroup;
            // A Group is itself a view with an id in the hierarchy, so it is found like any other
            // child.
            Group locationDisabledGroup = ViewBindings.findChildViewById(rootView, i);
            if (locationDisabledGroup != null) {
              i = ViewIds.locationEnabledGroup;
              Group locationEnabledGroup = ViewBindings.findChildViewById(rootView, i);
              if (locationEnabledGroup != null) {
                i = ViewIds.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, i);
                if (progressBar != null) {
                  i = ViewIds.tvLocationDisabledLabel;
                  IncodeTextView tvLocationDisabledLabel = ViewBindings.findChildViewById(rootView, i);
                  if (tvLocationDisabledLabel != null) {
                    i = ViewIds.tvLocationEnabledLabel;
                    IncodeTextView tvLocationEnabledLabel = ViewBindings.findChildViewById(rootView, i);
                    if (tvLocationEnabledLabel != null) {
                      i = ViewIds.tvLocationValue;
                      IncodeTextView tvLocationValue = ViewBindings.findChildViewById(rootView, i);
                      if (tvLocationValue != null) {
                        // All nine lookups passed. The cast throws ClassCastException if the
                        // layout root is not a ConstraintLayout.
                        return new OnboardSdkActivityGeolocationBinding((ConstraintLayout) rootView, btnContinue, ivLocation, ivLogoTop, locationDisabledGroup, locationEnabledGroup, progressBar, tvLocationDisabledLabel, tvLocationEnabledLabel, tvLocationValue);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    // For example, if only tvLocationValue is missing, i was last set to ViewIds.tvLocationValue,
    // and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
