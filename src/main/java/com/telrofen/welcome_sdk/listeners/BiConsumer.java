package com.telrofen.welcome_sdk.listeners;

/** Callback that takes two values. */
public interface BiConsumer {
    void accept(Object first, Object second);
}
