package com.telrofen.recogkitandroid;

// Thrown when the native kit failed while processing.
public class RecogKitProcessException extends RuntimeException {
    public RecogKitProcessException(String message) {
        super(message);
    }
}
