/*
 * Drives the CPF entry submit button from a stream of validation states. Each emitted state sets
 * the label, enabled flag, opacity and click handler on the owning fragment's binding. A valid
 * number submits, an empty field offers a skip action, and an incomplete number dims and disables
 * the button.
 */
package com.bravirex.sdk_components.feature.document.fragment;

import cpfstate.CpfValidationState;

import cpfstate.ValidCpfState;

import cpfstate.EmptyCpfState;

import cpfstate.IncompleteCpfState;

import app.resources.StringResources;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;


public final class CpfEntryStateCollector implements FlowCollector {
    public final CpfEntryFragment fragment;

    public CpfEntryStateCollector(CpfEntryFragment cpfEntryFragment) {
        this.fragment = cpfEntryFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // Any emitted value that is not a CpfValidationState throws ClassCastException here.
        CpfValidationState validationState = (CpfValidationState) value;
        if (validationState instanceof ValidCpfState) {
            this.fragment.getBinding().submitButton.setText(this.fragment.getString(StringResources.metamap_cpf_button_submit));
            this.fragment.getBinding().submitButton.setEnabled(true);
            this.fragment.getBinding().submitButton.setAlpha(1.0f);
            this.fragment.getBinding().submitButton.setOnClickListener(new CpfEntryFragment.SubmitClickListener(this.fragment)::invoke);
        } else if (validationState instanceof EmptyCpfState) {
            this.fragment.getBinding().submitButton.setText(this.fragment.getString(StringResources.metamap_cpf_button_skip_submit));
            this.fragment.getBinding().submitButton.setEnabled(true);
            this.fragment.getBinding().submitButton.setAlpha(1.0f);
            this.fragment.getBinding().submitButton.setOnClickListener(new CpfEntryFragment.SkipClickListener(this.fragment)::invoke);
        } else if (validationState instanceof IncompleteCpfState) {
            this.fragment.getBinding().submitButton.setText(this.fragment.getString(StringResources.metamap_cpf_button_submit));
            this.fragment.getBinding().submitButton.setEnabled(false);
            this.fragment.getBinding().submitButton.setAlpha(0.5f);
        }
        // A state of any other type leaves the button as it was, and emit never suspends.
        return Unit.INSTANCE;
    }
}
