/*
 * Inflates an item layout and binds its four required children: a bottom divider, a document icon
 * and two text views. inflate checks them in order and builds the binding only when all four
 * exist; otherwise it throws, naming the first missing ID. Callers write through tvContractName
 * and tvViewDoc and obtain the item's root from getRoot or getRootLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkAesDocsRvItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private IncodeDividerView dividerBottom;

  private ImageView ivDocumentIcon;

  public final IncodeTextView tvContractName;

  public final IncodeTextView tvViewDoc;

  private OnboardSdkAesDocsRvItemBinding(ConstraintLayout rootView,
      IncodeDividerView dividerBottom, ImageView ivDocumentIcon,
      IncodeTextView tvContractName, IncodeTextView tvViewDoc) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.ivDocumentIcon = ivDocumentIcon;
    this.tvContractName = tvContractName;
    this.tvViewDoc = tvViewDoc;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params from the parent's
   * type while leaving attachment to the caller. A null parent gives a detached root with no such
   * params.
   */
  public static OnboardSdkAesDocsRvItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_aes_docs_rv_item, parent, false);
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // id keeps the ID of the lookup that failed. For example, without tvViewDoc, three lookups
    // pass and id = ViewIds.tvViewDoc.
    missingId: {
      id = ViewIds.dividerBottom;
      IncodeDividerView dividerBottom =
          (IncodeDividerView) ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewIds.ivDocumentIcon;
      ImageView ivDocumentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentIcon == null) {
        break missingId;
      }

      id = ViewIds.tvContractName;
      IncodeTextView tvContractName = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContractName == null) {
        break missingId;
      }

      id = ViewIds.tvViewDoc;
      IncodeTextView tvViewDoc = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewDoc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item layout's root is not a
      // ConstraintLayout.
      return new OnboardSdkAesDocsRvItemBinding((ConstraintLayout) rootView, dividerBottom,
          ivDocumentIcon, tvContractName, tvViewDoc);
    }
    // Maps the integer ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
