/*
 * Binds an already inflated view, rather than inflating one, to typed references for the AES
 * upload layout. These are add, remove and contract-name text, a continue button, two dividers, a
 * document icon, and a title and subtitle. bind checks the children in order and builds the
 * binding only when all are present; otherwise it throws, naming the first missing ID. The passed
 * view is itself the layout's ConstraintLayout and is stored twice, as the root and as
 * aesUploadLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;

public final class OnboardSdkAesUploadLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeTextView aesUploadAddDocTv;

  /**
   * Holds the same object as rootView, not a child; bind passes the root for both.
   */
  public final ConstraintLayout aesUploadLayout;

  public final IncodeButton aesUploadContinueBtn;

  public final IncodeTextView aesUploadContractNameTv;

  private IncodeDividerView aesUploadDivider1;

  private IncodeDividerView aesUploadDivider2;

  public final ImageView aesUploadDocumentIcon;

  public final IncodeTextView aesUploadRemoveDocTv;

  private IncodeTextView aesUploadSubtitle;

  private IncodeTextView aesUploadTitle;

  /**
   * Private, so instances come only from bind after all nine child lookups succeed.
   */
  private OnboardSdkAesUploadLayoutBinding(ConstraintLayout rootView,
      IncodeTextView aesUploadAddDocTv, ConstraintLayout aesUploadLayout,
      IncodeButton aesUploadContinueBtn, IncodeTextView aesUploadContractNameTv,
      IncodeDividerView aesUploadDivider1, IncodeDividerView aesUploadDivider2,
      ImageView aesUploadDocumentIcon, IncodeTextView aesUploadRemoveDocTv,
      IncodeTextView aesUploadSubtitle, IncodeTextView aesUploadTitle) {
    this.rootView = rootView;
    this.aesUploadAddDocTv = aesUploadAddDocTv;
    this.aesUploadLayout = aesUploadLayout;
    this.aesUploadContinueBtn = aesUploadContinueBtn;
    this.aesUploadContractNameTv = aesUploadContractNameTv;
    this.aesUploadDivider1 = aesUploadDivider1;
    this.aesUploadDivider2 = aesUploadDivider2;
    this.aesUploadDocumentIcon = aesUploadDocumentIcon;
    this.aesUploadRemoveDocTv = aesUploadRemoveDocTv;
    this.aesUploadSubtitle = aesUploadSubtitle;
    this.aesUploadTitle = aesUploadTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The caller supplies a view already built from this layout; nothing here inflates or attaches
   * it.
   */
  public static OnboardSdkAesUploadLayoutBinding bind(View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id at that ID. For example, if aesUploadDivider2 is absent,
    // four lookups pass and id = ViewIds.aesUploadDivider2.
    missingId: {
      id = ViewIds.aesUploadAddDocTv;
      IncodeTextView aesUploadAddDocTv =
          (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (aesUploadAddDocTv == null) {
        break missingId;
      }

      // No lookup happens here because this view is the root itself. The cast comes after the
      // first check, so a missing aesUploadAddDocTv is reported before a root that is not a
      // ConstraintLayout would throw ClassCastException.
      ConstraintLayout aesUploadLayout = (ConstraintLayout) rootView;

      id = ViewIds.aesUploadContinueBtn;
      IncodeButton aesUploadContinueBtn =
          (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (aesUploadContinueBtn == null) {
        break missingId;
      }

      id = ViewIds.aesUploadContractNameTv;
      IncodeTextView aesUploadContractNameTv =
          (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (aesUploadContractNameTv == null) {
        break missingId;
      }

      id = ViewIds.aesUploadDivider1;
      IncodeDividerView aesUploadDivider1 =
          (IncodeDividerView) ViewBindings.findChildViewById(rootView, id);
      if (aesUploadDivider1 == null) {
        break missingId;
      }

      id = ViewIds.aesUploadDivider2;
      IncodeDividerView aesUploadDivider2 =
          (IncodeDividerView) ViewBindings.findChildViewById(rootView, id);
      if (aesUploadDivider2 == null) {
        break missingId;
      }

      id = ViewIds.aesUploadDocumentIcon;
      ImageView aesUploadDocumentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aesUploadDocumentIcon == null) {
        break missingId;
      }

      id = ViewIds.aesUploadRemoveDocTv;
      IncodeTextView aesUploadRemoveDocTv =
          (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (aesUploadRemoveDocTv == null) {
        break missingId;
      }

      id = ViewIds.aesUploadSubtitle;
      IncodeTextView aesUploadSubtitle =
          (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (aesUploadSubtitle == null) {
        break missingId;
      }

      id = ViewIds.aesUploadTitle;
      IncodeTextView aesUploadTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (aesUploadTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor. Adjacent IncodeTextView and IncodeDividerView
      // parameters would still compile if swapped but would bind the wrong views.
      return new OnboardSdkAesUploadLayoutBinding(aesUploadLayout, aesUploadAddDocTv,
          aesUploadLayout, aesUploadContinueBtn, aesUploadContractNameTv, aesUploadDivider1,
          aesUploadDivider2, aesUploadDocumentIcon, aesUploadRemoveDocTv, aesUploadSubtitle,
          aesUploadTitle);
    }
    // getResourceName gives the ID's full package:type/entry name for the message. It throws
    // Resources.NotFoundException instead if the ID is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
