/*
 * Dispatches one validation-step value to a static IncodeWelcome handler picked by variant.
 * Variant 0 casts the argument to TaxIdValidationResult, variant 1 to GovernmentValidationResult,
 * and any other variant to ResponseWorkflowNode.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.results.GovernmentValidationResult;
import com.telrofen.welcome_sdk.results.TaxIdValidationResult;

/**
 * Variants 0 and 1 expect target to be a androidx.core.util.Consumer and pass it on. Any other variant expects target
 * to be an IncodeWelcome.
 */
public final class ValidationCallback implements androidx.core.util.Consumer {
    public final int variant;
    public final Object target;

    /**
     * Argument order is variant then target, the reverse of the other callbacks in this package.
     */
    public ValidationCallback(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                IncodeWelcome.handleTaxIdValidation((androidx.core.util.Consumer) obj2, (TaxIdValidationResult) obj);
                return;
            case 1:
                IncodeWelcome.handleGovernmentValidation((androidx.core.util.Consumer) obj2, (GovernmentValidationResult) obj);
                return;
            // Any variant other than 0 or 1, for example 2, reaches this branch.
            default:
                IncodeWelcome.handleWorkflowNode((IncodeWelcome) obj2, (ResponseWorkflowNode) obj);
                return;
        }
    }
}
