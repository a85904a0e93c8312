/*
 * Inflates the antifraud screen layout and binds its ConstraintLayout root, a ProgressBar and a
 * title text view. inflate checks the two children in order and throws if either is missing, so
 * any instance it returns has all three references set.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityAntifraudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  private ProgressBar loader;

  @NonNull
  private IncodeTextView tvTitle;

  private OnboardSdkActivityAntifraudBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loader, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.loader = loader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getLayoutRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityAntifraudBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, with no parent and attachToRoot false, so the caller must
    // place getRoot() into a hierarchy.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_activity_antifraud, null, false);
    // Every required child must exist; the first missing one is reported by its ID.
    int id;
    // loader is checked before tvTitle, so when both are absent the message names loader.
    missingId: {
      id = ViewIds.loader;
      ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new OnboardSdkActivityAntifraudBinding((ConstraintLayout) rootView, loader, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
