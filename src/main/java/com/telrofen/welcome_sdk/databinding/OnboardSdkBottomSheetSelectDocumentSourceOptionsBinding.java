/*
 * Binds a layout with three text views used as source-choice buttons under a ConstraintLayout
 * root. inflate looks up the three views in order and throws a NullPointerException naming the
 * first absent one. Only then does it cast the root and build the binding through the private
 * constructor.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The three option views are public final fields, so callers attach listeners to them directly
   * after inflate returns.
   */
  @NonNull
  public final IncodeTextView browseButton;

  @NonNull
  public final IncodeTextView photoLibraryButton;

  @NonNull
  public final IncodeTextView takePhotoButton;

  private OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding(
      @NonNull ConstraintLayout rootView, @NonNull IncodeTextView browseButton,
      @NonNull IncodeTextView photoLibraryButton, @NonNull IncodeTextView takePhotoButton) {
    this.rootLayout = rootView;
    this.browseButton = browseButton;
    this.photoLibraryButton = photoLibraryButton;
    this.takePhotoButton = takePhotoButton;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // parent may be null. With attachToRoot false it serves only to resolve the root's layout
    // parameters, and the caller must attach the root.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_bottom_sheet_select_document_source_options, parent, false);
    int id;
    missingId: {
      id = ViewIds.btnBrowse;
      IncodeTextView browseButton = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (browseButton == null) {
        break missingId;
      }

      id = ViewIds.btnPhotoLibrary;
      IncodeTextView photoLibraryButton = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (photoLibraryButton == null) {
        break missingId;
      }

      id = ViewIds.btnTakePhoto;
      IncodeTextView takePhotoButton = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing view is reported
      // before a wrong root type, which surfaces here as ClassCastException.
      return new OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding((ConstraintLayout) rootView,
          browseButton, photoLibraryButton, takePhotoButton);
    }
    // id still holds the id of the missing view, since each failed check breaks before id changes
    // again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
