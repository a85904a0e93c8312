/*
 * Binds the signature-form layout to seven typed child views. inflate expands the layout detached
 * from any parent, looks up each child by id in alphabetical order, and builds the binding only
 * when all are found. A missing view stops the chain and throws a NullPointerException naming its
 * id. getRoot and getRootLayout return the one root object.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.commons.ui.SignatureView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivitySignatureFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final IncodeButton btnClear;

    public final IncodeButton btnDone;

    public final ProgressBar loader;

    public final SignatureView signature;

    public final IncodeTextView tvDescription;

    public final IncodeTextView tvSignHere;

    public final IncodeTextView tvTitle;

    /**
     * Parameters are positional. btnClear and btnDone share a type, as do the three text views, so
     * a reordered call from inflate would compile yet swap the bindings.
     */
    private OnboardSdkActivitySignatureFormBinding(ConstraintLayout paramConstraintLayout, IncodeButton paramIncodeButton1, IncodeButton paramIncodeButton2, ProgressBar paramProgressBar, SignatureView paramSignatureView, IncodeTextView paramIncodeTextView1, IncodeTextView paramIncodeTextView2, IncodeTextView paramIncodeTextView3) {
        this.rootView = paramConstraintLayout;
        this.btnClear = paramIncodeButton1;
        this.btnDone = paramIncodeButton2;
        this.loader = paramProgressBar;
        this.signature = paramSignatureView;
        this.tvDescription = paramIncodeTextView1;
        this.tvSignHere = paramIncodeTextView2;
        this.tvTitle = paramIncodeTextView3;
    }

    /**
     * id is overwritten before each findChildViewById call, and a null result skips the rest of
     * the chain. Example: if the layout lacks tvSignHere, five checks pass, id equals
     * ViewIds.tvSignHere, and tvTitle is never looked up.
     */
    public static OnboardSdkActivitySignatureFormBinding inflate(LayoutInflater paramLayoutInflater) {
        View view = paramLayoutInflater.inflate(LayoutIds.onboard_sdk_activity_signature_form, null, false);
        int id = ViewIds.btnClear;
        IncodeButton btnClear = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (btnClear != null) {
            id = ViewIds.btnDone;
            IncodeButton btnDone = (IncodeButton) ViewBindings.findChildViewById(view, id);
            if (btnDone != null) {
                id = ViewIds.loader;
                ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (loader != null) {
                    id = ViewIds.signature;
                    SignatureView signature = (SignatureView) ViewBindings.findChildViewById(view, id);
                    if (signature != null) {
                        id = ViewIds.tvDescription;
                        IncodeTextView tvDescription = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                        if (tvDescription != null) {
                            id = ViewIds.tvSignHere;
                            IncodeTextView tvSignHere = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                            if (tvSignHere != null) {
                                id = ViewIds.tvTitle;
                                IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                if (tvTitle != null) {
                                    // Only reached with all seven views found. The root cast to
                                    // ConstraintLayout happens here and throws ClassCastException
                                    // if the layout root is another type.
                                    return new OnboardSdkActivitySignatureFormBinding((ConstraintLayout) view, btnClear, btnDone, loader, signature, tvDescription, tvSignHere, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the failing lookup's id, which is turned into its full resource name for
        // the message.
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    public final View getRoot() {
        return (View)this.rootView;
    }
}
