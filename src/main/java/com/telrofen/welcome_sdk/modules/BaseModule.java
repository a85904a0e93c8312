package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.MissingModuleException;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/** A step of a flow; each module class holds the settings of its screen. */
public abstract class BaseModule {
    private final Modules module;

    protected BaseModule(Modules module) {
        this.module = module;
    }

    public Modules getModule() {
        return module;
    }

    /**
     * Checks the place of this module in a flow; modules are the ones that come before it. A
     * module with rules on its order overrides this.
     */
    public void verifyConfiguration(List<Modules> modules) {
    }

    /** This module may not come after the given one. */
    protected void verifyNotAfter(List<Modules> modules, Modules other) {
        if (modules.contains(other)) {
            throw new ModuleConfigurationException(module + " can't be added after " + other);
        }
    }

    /** This module needs the given one before it. */
    protected void verifyIfAfter(List<Modules> modules, Modules other) {
        if (!modules.contains(other)) {
            throw new MissingModuleException(module + " needs " + other + " before it");
        }
    }

    /** This module needs one of the given modules before it. */
    protected void verifyIfAfterEither(List<Modules> modules, Modules first, Modules second) {
        if (!modules.contains(first) && !modules.contains(second)) {
            throw new MissingModuleException(module + " needs " + first + " or " + second + " before it");
        }
    }

    /** Steps that add or process data may not come after the approval. */
    protected void verifyAddAndProcessDataNotAfterApprove(List<Modules> modules) {
        verifyNotAfter(modules, Modules.USER_APPROVAL);
    }
}
