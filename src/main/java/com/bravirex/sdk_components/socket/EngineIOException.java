/*
 * Checked exception for engine errors that can carry an extra payload object besides message and
 * cause.
 */
package com.bravirex.sdk_components.socket;

class EngineIOException extends Exception {
    public Object payload;

    public EngineIOException(String str) {
        super(str);
    }

    public EngineIOException(String str, Throwable th) {
        super(str, th);
    }

    public EngineIOException(Throwable th) {
        super(th);
    }
}
