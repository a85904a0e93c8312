package com.telrofen.welcome_sdk.modules.exceptions;

/** A flow was configured with a module the SDK cannot run. */
public class ModuleConfigurationException extends RuntimeException {
    public ModuleConfigurationException(String message) {
        super(message);
    }
}
