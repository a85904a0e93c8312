/*
 * Maps a flow configuration response to whatever IncodeWelcome$10.onFlowConfiguration returns. It
 * supplies the context, listener, session configuration, modules and flag captured at
 * construction, so the mapping step needs only the response.
 */
package com.telrofen.welcome_sdk;

import android.content.Context;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.modules.Modules;

import functional.Mapper;

public final class FlowConfigMapper implements Mapper {
    public final IncodeWelcome$10 parent;
    public final Context context;
    public final IncodeWelcome.OnboardingListener listener;
    public final boolean flag;
    public final Modules modules;
    public final SessionConfig sessionConfig;

    public FlowConfigMapper(IncodeWelcome$10 parent, SessionConfig sessionConfig, Modules modules, boolean flag, Context context, IncodeWelcome.OnboardingListener onboardingListener) {
        this.parent = parent;
        this.context = context;
        this.listener = onboardingListener;
        this.flag = flag;
        this.modules = modules;
        this.sessionConfig = sessionConfig;
    }

    @Override
    public final Object apply(Object obj) {
        // The incoming value must be a ResponseFlowConfiguration, or the cast throws
        // ClassCastException before the handler runs.
        return IncodeWelcome$10.onFlowConfiguration(this.context, this.parent, this.listener, this.sessionConfig, (ResponseFlowConfiguration) obj, this.modules, this.flag);
    }
}
