/*
 * Inflates or binds a LinearLayout-rooted form row and resolves three required children into
 * public fields. inflate creates the tree, optionally attaches it, then hands it to bind. Callers
 * can also use bind on a tree they inflated themselves.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Binding for one eKYC form field: its title, its input and its error line.
 */
public final class OnboardSdkItemEkycFormBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final IncodeTextView tvTitle;

  public final IncodeEditText etField;

  public final IncodeTextView tvError;

  private OnboardSdkItemEkycFormBinding(LinearLayout rootView, IncodeTextView tvTitle,
      IncodeEditText etField, IncodeTextView tvError) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etField = etField;
    this.tvError = tvError;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static OnboardSdkItemEkycFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated detached and is attached by hand only when attachToParent is true. In
    // that case parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.onboard_sdk_item_ekyc_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast that builds the binding throws
   * ClassCastException.
   */
  public static OnboardSdkItemEkycFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvTitle;
      // The generic return type takes its view type from the variable, so a view of another type
      // under this ID throws ClassCastException at this assignment.
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.etField;
      IncodeEditText etField = ViewBindings.findChildViewById(rootView, id);
      if (etField == null) {
        break missingId;
      }

      id = ViewIds.tvError;
      IncodeTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new OnboardSdkItemEkycFormBinding((LinearLayout) rootView, tvTitle, etField, tvError);
    }
    // The message names the first of tvTitle, etField and tvError that was not found, since id is
    // set just before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
