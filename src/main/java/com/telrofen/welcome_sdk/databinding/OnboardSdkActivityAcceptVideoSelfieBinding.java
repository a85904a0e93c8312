/*
 * Inflates the accept-video-selfie layout and holds typed references to its ScrollView root, one
 * button and two text views. Instances come only from the static inflate method, because the
 * constructor is private. inflate looks up each child by ID in a fixed order, and then either
 * returns a binding with every view set or throws. The same root object is reachable through the
 * public field, getScrollRoot and getRoot.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityAcceptVideoSelfieBinding implements ViewBinding {
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final IncodeButton acceptButton;

  @NonNull
  private IncodeTextView tvContent;

  @NonNull
  private IncodeTextView tvTitle;

  private OnboardSdkActivityAcceptVideoSelfieBinding(@NonNull ScrollView rootView,
      @NonNull IncodeButton btnAccept, @NonNull IncodeTextView tvContent,
      @NonNull IncodeTextView tvTitle) {
    this.scrollRoot = rootView;
    this.acceptButton = btnAccept;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ScrollView getScrollRoot() {
    return scrollRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scrollRoot;
  }

  @NonNull
  public static OnboardSdkActivityAcceptVideoSelfieBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and attachToRoot false, so the returned root is
    // detached until the caller adds it to a hierarchy.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_activity_accept_video_selfie, null, false);
    // Every required child must exist; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this block and skips the return, and id still holds the failing
    // ID. For example, if btnAccept is found but tvContent is not, id is left at
    // ViewIds.tvContent, so the message below names that resource.
    missingId: {
      id = ViewIds.btnAccept;
      IncodeButton btnAccept = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = ViewIds.tvContent;
      IncodeTextView tvContent = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView; any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new OnboardSdkActivityAcceptVideoSelfieBinding((ScrollView) rootView, btnAccept,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
