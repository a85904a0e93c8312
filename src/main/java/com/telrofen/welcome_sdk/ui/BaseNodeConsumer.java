/*
 * Works as an RxJava Consumer. It casts each emitted value to ResponseWorkflowNode and passes it,
 * with a stored Kotlin function, to a static node handler chosen by kind.
 */
package com.telrofen.welcome_sdk.ui;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class BaseNodeConsumer implements Consumer {

    // 0 routes to BaseModulePresenter, anything else to BaseViewModel
    public final int kind;
    public final Function1 function;

    public BaseNodeConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Function1 function = this.function;
        // This cast throws ClassCastException, before either handler runs, if the stream emits
        // anything other than a ResponseWorkflowNode. A null value passes the cast.
        ResponseWorkflowNode node = (ResponseWorkflowNode) value;
        switch (kind) {
            case 0:
                BaseModulePresenter.handleNode(function, node);
                return;
            default:
                BaseViewModel.handleNode(function, node);
                return;
        }
    }

}
