/*
 * Feeds a ResponseWorkflowNode emission to IncodeWelcome with the stored instance, Android Context
 * and OnboardingListener; caseIndex decides whether handleWorkflowNode or handleNextWorkflowNode
 * receives it.
 */
package com.telrofen.welcome_sdk;

import android.content.Context;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;

public final class WorkflowNodeConsumer implements io.reactivex.functions.Consumer {
    public final int caseIndex;
    public final IncodeWelcome welcome;
    public final Context context;
    public final IncodeWelcome.OnboardingListener listener;

    public WorkflowNodeConsumer(IncodeWelcome incodeWelcome, Context context, IncodeWelcome.OnboardingListener onboardingListener, int n) {
        this.caseIndex = n;
        this.welcome = incodeWelcome;
        this.context = context;
        this.listener = onboardingListener;
    }

    @Override
    public final void accept(Object object) {
        // Index 0 breaks to handleWorkflowNode below; every other index returns after
        // handleNextWorkflowNode, and both paths cast the object to ResponseWorkflowNode.
        switch (this.caseIndex) {
            default:
                IncodeWelcome.handleNextWorkflowNode(this.welcome, this.context, this.listener, (ResponseWorkflowNode)object);
                return;
            case 0:
                break;
        }
        IncodeWelcome.handleWorkflowNode(this.welcome, this.context, this.listener, (ResponseWorkflowNode)object);
    }
}
