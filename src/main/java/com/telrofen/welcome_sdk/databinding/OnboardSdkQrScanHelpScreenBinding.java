/*
 * Binds eleven required child views of an already inflated help screen tree. There is no inflate
 * method, so the caller supplies the view. bind looks up each view below rootView in a fixed order
 * and either builds the binding or throws for the first one absent. The root is kept as a plain
 * View without a cast, so any root type is accepted. Only btnHelpQrScanContinue and qrScanHelp are
 * public, while the four issue images, the common issues text and the four issue texts stay
 * private.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;

public final class OnboardSdkQrScanHelpScreenBinding implements ViewBinding {
  private final View rootView;

  /**
   * Holds the IncodeButton found under ViewIds.btnHelpQrScanContinue.
   */
  public final IncodeButton btnHelpQrScanContinue;

  private ImageView ivIssue1;

  private ImageView ivIssue2;

  private ImageView ivIssue3;

  private ImageView ivIssue4;

  /**
   * Holds the FrameLayout found under ViewIds.qrScanHelp.
   */
  public final FrameLayout qrScanHelp;

  private IncodeTextView tvCommonIssues;

  private IncodeTextView tvIssue1;

  private IncodeTextView tvIssue2;

  private IncodeTextView tvIssue3;

  private IncodeTextView tvIssue4;

  private OnboardSdkQrScanHelpScreenBinding(View rootView,
      IncodeButton btnHelpQrScanContinue, ImageView ivIssue1,
      ImageView ivIssue2, ImageView ivIssue3, ImageView ivIssue4,
      FrameLayout qrScanHelp, IncodeTextView tvCommonIssues,
      IncodeTextView tvIssue1, IncodeTextView tvIssue2,
      IncodeTextView tvIssue3, IncodeTextView tvIssue4) {
    this.rootView = rootView;
    this.btnHelpQrScanContinue = btnHelpQrScanContinue;
    this.ivIssue1 = ivIssue1;
    this.ivIssue2 = ivIssue2;
    this.ivIssue3 = ivIssue3;
    this.ivIssue4 = ivIssue4;
    this.qrScanHelp = qrScanHelp;
    this.tvCommonIssues = tvCommonIssues;
    this.tvIssue1 = tvIssue1;
    this.tvIssue2 = tvIssue2;
    this.tvIssue3 = tvIssue3;
    this.tvIssue4 = tvIssue4;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must already contain every ID below, because this method reads the tree but does not
   * inflate or attach anything.
   */
  public static OnboardSdkQrScanHelpScreenBinding bind(View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the code after this block name the missing view. For
      // example, if ivIssue3 is absent, the button, ivIssue1 and ivIssue2 pass, and the error
      // names the ivIssue3 resource.
      id = ViewIds.btnHelpQrScanContinue;
      IncodeButton btnHelpQrScanContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHelpQrScanContinue == null) {
        break missingId;
      }

      id = ViewIds.ivIssue1;
      ImageView ivIssue1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIssue1 == null) {
        break missingId;
      }

      id = ViewIds.ivIssue2;
      ImageView ivIssue2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIssue2 == null) {
        break missingId;
      }

      id = ViewIds.ivIssue3;
      ImageView ivIssue3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIssue3 == null) {
        break missingId;
      }

      id = ViewIds.ivIssue4;
      ImageView ivIssue4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIssue4 == null) {
        break missingId;
      }

      id = ViewIds.qrScanHelp;
      FrameLayout qrScanHelp = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrScanHelp == null) {
        break missingId;
      }

      id = ViewIds.tvCommonIssues;
      IncodeTextView tvCommonIssues = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommonIssues == null) {
        break missingId;
      }

      id = ViewIds.tvIssue1;
      IncodeTextView tvIssue1 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssue1 == null) {
        break missingId;
      }

      id = ViewIds.tvIssue2;
      IncodeTextView tvIssue2 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssue2 == null) {
        break missingId;
      }

      id = ViewIds.tvIssue3;
      IncodeTextView tvIssue3 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssue3 == null) {
        break missingId;
      }

      id = ViewIds.tvIssue4;
      IncodeTextView tvIssue4 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssue4 == null) {
        break missingId;
      }

      // The arguments are positional and several share a type, so swapping tvIssue1 and tvIssue2
      // here would compile yet fill the wrong fields.
      return new OnboardSdkQrScanHelpScreenBinding(rootView, btnHelpQrScanContinue, ivIssue1,
          ivIssue2, ivIssue3, ivIssue4, qrScanHelp, tvCommonIssues, tvIssue1, tvIssue2, tvIssue3,
          tvIssue4);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource entry, and that
    // exception replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
