/*
 * Relays values from the e-sign host fragment's flows onto the main dispatcher. The kind fixed at
 * construction decides the value type: kind 0 reads each value as a Number and passes its int to
 * one body, while any other kind casts it to ESignState and passes it to a second body. Each emit
 * hands its continuation to that call.
 */
package com.bravirex.sdk_components.feature.esign;

import dispatch.Dispatchers;

import maindispatch.MainDispatchers;

import esign.ESignState;

import flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import base.Unit;

public final class ESignStateCollector implements FlowCollector {

    public final int kind;
    public final ESignHostFragment fragment;

    public ESignStateCollector(ESignHostFragment eSignHostFragment, int i) {
        this.kind = i;
        this.fragment = eSignHostFragment;
    }

    @Override // flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Object result;
        switch (this.kind) {
            case 0: {
                int intValue = ((Number) value).intValue();
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                result = kotlinx.coroutines.a_2.l(MainDispatchers.dispatcher, new ESignHostFragment$collectStates$1$1$1(this.fragment, intValue, null), continuation);
                // A suspension marker is passed up so the collector resumes later; any other
                // result, whatever its value, becomes Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            }
            default: {
                ESignState state = (ESignState) value;
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                // Unlike kind 0, the body here receives the state first and the fragment second.
                result = kotlinx.coroutines.a_2.l(MainDispatchers.dispatcher, new ESignHostFragment$collectStates$2$1$1(state, this.fragment, null), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
