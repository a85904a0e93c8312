package com.telrofen.welcome_sdk.modules;

/** A step of a flow; each module class holds the settings of its screen. */
public abstract class BaseModule {
    private final Modules module;

    protected BaseModule(Modules module) {
        this.module = module;
    }

    public Modules getModule() {
        return module;
    }
}
