/*
 * Inflates the video conference layout and binds its children to typed fields in one step. inflate
 * builds the tree without a parent, then looks up by ID three image buttons, the chat and
 * interviewer containers, status and name text views and the loader views, casting each to its
 * expected type. Any null lookup ends in a NullPointerException that names the missing ID. When
 * all lookups succeed, the inflated root serves both as the binding root and as containerRoot.
 * Callers reach the buttons, both video containers, the loader image, the loading layout and the
 * unread counter through public final fields.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class OnboardSdkVideoConferenceBinding implements ViewBinding {
    public final ImageButton btnChat;
    public final ImageButton btnHangUp;
    public final ImageButton btnMute;
    private FrameLayout containerChatFragment;
    /**
     * Holds the same object as rootLayout, because inflate passes the root for both parameters.
     */
    private FrameLayout containerRoot;
    private IncodeTextView hangOn;
    private IncodeTextView interviewStatus;
    public final FrameLayout interviewerContainer;
    public final IncodeTextView interviewerName;
    /**
     * Bound from ViewIds.iv_loader, so the field name does not match the ID name.
     */
    public final ImageView loaderIv;
    private FrameLayout loaderInsideCircle;
    /**
     * Comes from ViewIds.loading_layout and is cast to ConstraintLayout, unlike the FrameLayout
     * containers around it.
     */
    public final ConstraintLayout loadingLayout;
    public final FrameLayout myContainer;
    private final FrameLayout rootLayout;
    private IncodeTextView subtitle;
    public final IncodeTextView txtUnreadChatMessagesNumber;

    /**
     * Same object as getRoot, typed as FrameLayout.
     */
    public final FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Private; inflate is the only way to build one, and it passes each child only after that
     * child's null check.
     */
    private OnboardSdkVideoConferenceBinding(FrameLayout rootLayout, ImageButton btnChat, ImageButton btnHangUp, ImageButton btnMute, FrameLayout containerChatFragment, FrameLayout containerRoot, IncodeTextView hangOn, IncodeTextView interviewStatus, FrameLayout interviewerContainer, IncodeTextView interviewerName, ImageView loaderIv, FrameLayout loaderInsideCircle, ConstraintLayout loadingLayout, FrameLayout myContainer, IncodeTextView subtitle, IncodeTextView txtUnreadChatMessagesNumber) {
        this.rootLayout = rootLayout;
        this.btnChat = btnChat;
        this.btnHangUp = btnHangUp;
        this.btnMute = btnMute;
        this.containerChatFragment = containerChatFragment;
        this.containerRoot = containerRoot;
        this.hangOn = hangOn;
        this.interviewStatus = interviewStatus;
        this.interviewerContainer = interviewerContainer;
        this.interviewerName = interviewerName;
        this.loaderIv = loaderIv;
        this.loaderInsideCircle = loaderInsideCircle;
        this.loadingLayout = loadingLayout;
        this.myContainer = myContainer;
        this.subtitle = subtitle;
        this.txtUnreadChatMessagesNumber = txtUnreadChatMessagesNumber;
    }

    /**
     * With no parent, the returned root is detached and the caller must add getRoot() to a
     * container; layout parameters declared on the layout's root element are not applied, because
     * there is no parent to create them.
     */
    public static OnboardSdkVideoConferenceBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(LayoutIds.onboard_sdk_video_conference, null, false);
        // id tracks the lookup in progress, so the throw at the end names whichever view was
        // missing; the order is btnChat, btnHangUp, btnMute, container_chat_fragment, hang_on,
        // interviewStatus, interviewerContainer, interviewerName, iv_loader, loader_inside_circle,
        // loading_layout, myContainer, subtitle, txtUnreadChatMessagesNumber.
        int id = ViewIds.btnChat;
        ImageButton btnChat = (ImageButton) ViewBindings.findChildViewById(root, id);
        if (btnChat != null) {
            id = ViewIds.btnHangUp;
            ImageButton btnHangUp = (ImageButton) ViewBindings.findChildViewById(root, id);
            if (btnHangUp != null) {
                id = ViewIds.btnMute;
                ImageButton btnMute = (ImageButton) ViewBindings.findChildViewById(root, id);
                if (btnMute != null) {
                    id = ViewIds.container_chat_fragment;
                    FrameLayout containerChatFragment = (FrameLayout) ViewBindings.findChildViewById(root, id);
                    if (containerChatFragment != null) {
                        // The root needs no lookup: it is cast directly, so a layout whose root is
                        // not a FrameLayout throws ClassCastException here instead of the
                        // missing-view exception.
                        FrameLayout containerRoot = (FrameLayout) root;
                        id = ViewIds.hang_on;
                        IncodeTextView hangOn = (IncodeTextView) ViewBindings.findChildViewById(root, id);
                        if (hangOn != null) {
                            id = ViewIds.interviewStatus;
                            IncodeTextView interviewStatus = (IncodeTextView) ViewBindings.findChildViewById(root, id);
                            if (interviewStatus != null) {
                                id = ViewIds.interviewerContainer;
                                FrameLayout interviewerContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
                                if (interviewerContainer != null) {
                                    id = ViewIds.interviewerName;
                                    IncodeTextView interviewerName = (IncodeTextView) ViewBindings.findChildViewById(root, id);
                                    if (interviewerName != null) {
                                        id = ViewIds.iv_loader;
                                        ImageView loaderIv = (ImageView) ViewBindings.findChildViewById(root, id);
                                        if (loaderIv != null) {
                                            id = ViewIds.loader_inside_circle;
                                            FrameLayout loaderInsideCircle = (FrameLayout) ViewBindings.findChildViewById(root, id);
                                            if (loaderInsideCircle != null) {
                                                id = ViewIds.loading_layout;
                                                ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                                if (loadingLayout != null) {
                                                    id = ViewIds.myContainer;
                                                    FrameLayout myContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
                                                    if (myContainer != null) {
                                                        id = ViewIds.subtitle;
                                                        IncodeTextView subtitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
                                                        if (subtitle != null) {
                                                            id = ViewIds.txtUnreadChatMessagesNumber;
                                                            IncodeTextView txtUnreadChatMessagesNumber = (IncodeTextView) ViewBindings.findChildViewById(root, id);
                                                            if (txtUnreadChatMessagesNumber != null) {
                                                                // containerRoot is passed twice, filling both the
                                                                // rootLayout and containerRoot fields with the
                                                                // inflated root.
                                                                return new OnboardSdkVideoConferenceBinding(containerRoot, btnChat, btnHangUp, btnMute, containerChatFragment, containerRoot, hangOn, interviewStatus, interviewerContainer, interviewerName, loaderIv, loaderInsideCircle, loadingLayout, myContainer, subtitle, txtUnreadChatMessagesNumber);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view through iv_loader is found but loader_inside_circle is not, id
        // still equals ViewIds.loader_inside_circle, and its resource name completes the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
