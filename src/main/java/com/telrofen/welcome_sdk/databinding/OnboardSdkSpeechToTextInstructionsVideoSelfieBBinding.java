/*
 * Binds an already inflated view tree to typed references: bind looks up a button, a title, three
 * text lines, three indicator text views and two plain connector views by resource ID under the
 * given root. It then stores them together with the root, cast to ConstraintLayout. The lookups
 * run in a fixed order, and the first one that returns null ends in a NullPointerException that
 * names that ID. Only btnTryAgain is a public field; the other children are kept privately beside
 * the root, which getRoot and getRootLayout return.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;

public final class OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding implements ViewBinding {
    /**
     * The one child reference readable from outside; final, and set once from the view found under
     * ViewIds.btnTryAgain.
     */
    public final IncodeButton btnTryAgain;
    private final ConstraintLayout rootLayout;
    private IncodeTextView textLine1;
    private IncodeTextView textLine2;
    private IncodeTextView textLine3;
    private IncodeTextView textTitle;
    private IncodeTextView indicatorNumber1;
    private IncodeTextView indicatorNumber2;
    private IncodeTextView indicatorNumber3;
    private View connectorBottom;
    private View connectorBottom2;

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Private, so instances come only from bind, which has already checked each child argument for
     * null.
     */
    private OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding(ConstraintLayout rootLayout, IncodeButton btnTryAgain, IncodeTextView textLine1, IncodeTextView textLine2, IncodeTextView textLine3, IncodeTextView textTitle, IncodeTextView indicatorNumber1, IncodeTextView indicatorNumber2, IncodeTextView indicatorNumber3, View connectorBottom, View connectorBottom2) {
        this.rootLayout = rootLayout;
        this.btnTryAgain = btnTryAgain;
        this.textLine1 = textLine1;
        this.textLine2 = textLine2;
        this.textLine3 = textLine3;
        this.textTitle = textTitle;
        this.indicatorNumber1 = indicatorNumber1;
        this.indicatorNumber2 = indicatorNumber2;
        this.indicatorNumber3 = indicatorNumber3;
        this.connectorBottom = connectorBottom;
        this.connectorBottom2 = connectorBottom2;
    }

    public static OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding bind(View view) {
        View connectorBottom2;
        int id = ViewIds.btnTryAgain;
        IncodeButton btnTryAgain = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (btnTryAgain != null) {
            id = ViewIds.containerTextToSpeechFailureLine1;
            IncodeTextView textLine1 = (IncodeTextView) ViewBindings.findChildViewById(view, id);
            if (textLine1 != null) {
                id = ViewIds.containerTextToSpeechFailureLine2;
                IncodeTextView textLine2 = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                if (textLine2 != null) {
                    id = ViewIds.containerTextToSpeechFailureLine3;
                    IncodeTextView textLine3 = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                    if (textLine3 != null) {
                        id = ViewIds.containerTextToSpeechFailureTitle;
                        IncodeTextView textTitle = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                        if (textTitle != null) {
                            id = ViewIds.indicatorNumber1;
                            IncodeTextView indicatorNumber1 = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                            if (indicatorNumber1 != null) {
                                id = ViewIds.indicatorNumber2;
                                IncodeTextView indicatorNumber2 = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                if (indicatorNumber2 != null) {
                                    id = ViewIds.indicatorNumber3;
                                    IncodeTextView indicatorNumber3 = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                    if (indicatorNumber3 != null) {
                                        id = ViewIds.viewConnectorBottom;
                                        View connectorBottom = ViewBindings.findChildViewById(view, id);
                                        // Both connector lookups share one condition, and &&
                                        // short-circuits, so the second lookup and the update of
                                        // id to viewConnectorBottom2 run only when the first
                                        // connector was found; a missing first connector therefore
                                        // reports viewConnectorBottom, and a missing second one
                                        // reports viewConnectorBottom2.
                                        if (connectorBottom != null && (connectorBottom2 = ViewBindings.findChildViewById(view, (id = ViewIds.viewConnectorBottom2))) != null) {
                                            // The root itself is cast, not looked up; a root that
                                            // is not a ConstraintLayout fails here with
                                            // ClassCastException rather than the missing-view
                                            // message.
                                            return new OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding((ConstraintLayout) view, btnTryAgain, textLine1, textLine2, textLine3, textTitle, indicatorNumber1, indicatorNumber2, indicatorNumber3, connectorBottom, connectorBottom2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if indicatorNumber2 is absent, id
        // is still ViewIds.indicatorNumber2 and its resource name completes the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
