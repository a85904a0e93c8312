/*
 * States of a transport, including PAUSED; toString yields the lower-case name, such as paused.
 */
package com.bravirex.sdk_components.socket;

public enum Transport$ReadyState {
    OPENING,
    OPEN,
    CLOSED,
    PAUSED;

    @Override // java.lang.Enum
    public final String toString() {
        return super.toString().toLowerCase();
    }

    Transport$ReadyState() {
    }
}
