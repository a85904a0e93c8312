/*
 * Lifecycle states of the engine socket; toString gives the lower-case name, such as opening.
 */
package com.bravirex.sdk_components.socket;

enum EngineSocket$ReadyState {
    OPENING,
    OPEN,
    CLOSING,
    CLOSED;

    @Override // java.lang.Enum
    public final String toString() {
        return super.toString().toLowerCase();
    }

    EngineSocket$ReadyState() {
    }
}
