package com.telrofen.recogkitandroid;

// Thrown when the native kit could not be created from its model.
public class RecogKitInitException extends RuntimeException {
    public RecogKitInitException(String message) {
        super(message);
    }
}
