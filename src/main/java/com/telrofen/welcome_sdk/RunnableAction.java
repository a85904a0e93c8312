/*
 * Runs one of two completion steps on IncodeWelcome, picking it by the integer code and casting
 * the two captured values to the types that step needs.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import functional.Action;

public final class RunnableAction implements Action {
    public final Object target;
    public final Object argument;
    public final int switching_field;

    public RunnableAction(int type, Object target, Object argument) {
        this.switching_field = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                IncodeWelcome.onDocumentActionCompleted((IncodeWelcome) this.target, (DocumentType) this.argument);
                return;
            // For any code but 0, target is a String and argument is the onboarding listener.
            default:
                IncodeWelcome.onNamedActionCompleted((String) this.target, (IncodeWelcome.OnboardingListener) this.argument);
                return;
        }
    }
}
