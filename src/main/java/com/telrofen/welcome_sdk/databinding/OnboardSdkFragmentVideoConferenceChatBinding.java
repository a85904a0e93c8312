/*
 * Inflates the video conference chat layout and gathers nine required child views under a
 * ConstraintLayout root. inflate checks the views in a fixed order and either passes them all to
 * the private constructor or throws for the first one absent, so a returned binding has each field
 * set. Only sendButton, messageInput, messageList and chatTitle are public, and the rest are held
 * privately. getRoot and getRootLayout return the same root.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class OnboardSdkFragmentVideoConferenceChatBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the IncodeButton found under ViewIds.btnSend.
   */
  public final IncodeButton sendButton;

  private IncodeDividerView dividerBottom;

  private IncodeDividerView dividerTop;

  /**
   * Holds the view found under ViewIds.etChat.
   */
  public final IncodeEditText messageInput;

  private ImageView ivInterviewerAvatar;

  private View onlineIndicator;

  /**
   * Holds the RecyclerView found under ViewIds.rvChat.
   */
  public final RecyclerView messageList;

  /**
   * Holds the view found under ViewIds.tvInterviewerName.
   */
  public final IncodeTextView chatTitle;

  private IncodeTextView txtOnlineIndicator;

  private OnboardSdkFragmentVideoConferenceChatBinding(ConstraintLayout rootView,
      IncodeButton btnSend, IncodeDividerView dividerBottom,
      IncodeDividerView dividerTop, IncodeEditText etChat,
      ImageView ivInterviewerAvatar, View onlineIndicator,
      RecyclerView rvChat, IncodeTextView tvInterviewerName,
      IncodeTextView txtOnlineIndicator) {
    this.rootView = rootView;
    this.sendButton = btnSend;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.messageInput = etChat;
    this.ivInterviewerAvatar = ivInterviewerAvatar;
    this.onlineIndicator = onlineIndicator;
    this.messageList = rvChat;
    this.chatTitle = tvInterviewerName;
    this.txtOnlineIndicator = txtOnlineIndicator;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkFragmentVideoConferenceChatBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    // The false argument leaves the inflated tree unattached, and parent only supplies layout
    // parameters.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_fragment_video_conference_chat, parent, false);
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this block leaves id
    // naming the view that was missing. For example, if etChat is absent, btnSend and both
    // dividers are found first and the message names the etChat resource.
    missingId: {
      id = ViewIds.btnSend;
      IncodeButton btnSend = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = ViewIds.dividerBottom;
      IncodeDividerView dividerBottom = (IncodeDividerView) ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewIds.dividerTop;
      IncodeDividerView dividerTop = (IncodeDividerView) ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds.etChat;
      IncodeEditText etChat = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = ViewIds.ivInterviewerAvatar;
      ImageView ivInterviewerAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInterviewerAvatar == null) {
        break missingId;
      }

      id = ViewIds.onlineIndicator;
      // No cast is applied here, so a view of any type under this ID is accepted.
      View onlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineIndicator == null) {
        break missingId;
      }

      id = ViewIds.rvChat;
      RecyclerView rvChat = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = ViewIds.tvInterviewerName;
      IncodeTextView tvInterviewerName = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewerName == null) {
        break missingId;
      }

      id = ViewIds.txtOnlineIndicator;
      IncodeTextView txtOnlineIndicator = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOnlineIndicator == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException even
      // though all lookups succeeded.
      return new OnboardSdkFragmentVideoConferenceChatBinding((ConstraintLayout) rootView, btnSend,
          dividerBottom, dividerTop, etChat, ivInterviewerAvatar, onlineIndicator, rvChat,
          tvInterviewerName, txtOnlineIndicator);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
