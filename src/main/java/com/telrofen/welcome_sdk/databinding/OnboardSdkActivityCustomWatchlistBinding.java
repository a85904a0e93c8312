package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Binds the custom watchlist screen: a progress bar while the check runs, then the result icon;
 * one text view carries both messages.
 */
public final class OnboardSdkActivityCustomWatchlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final IncodeTextView tvProcessing;

  private OnboardSdkActivityCustomWatchlistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivResult, @NonNull ProgressBar progressBar,
      @NonNull IncodeTextView tvProcessing) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.progressBar = progressBar;
    this.tvProcessing = tvProcessing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityCustomWatchlistBinding inflate(
      @NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_activity_custom_watchlist, null, false);
    int i = ViewIds.ivResult;
    ImageView ivResult = ViewBindings.findChildViewById(rootView, i);
    if (ivResult != null) {
      i = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, i);
      if (progressBar != null) {
        i = ViewIds.tvProcessing;
        IncodeTextView tvProcessing = ViewBindings.findChildViewById(rootView, i);
        if (tvProcessing != null) {
          return new OnboardSdkActivityCustomWatchlistBinding((LinearLayout) rootView, ivResult, progressBar, tvProcessing);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
