package com.telrofen.recogkitandroid;

// Thrown when the input handed to the native kit is not valid.
public class RecogKitInvalidInputException extends RuntimeException {
    public RecogKitInvalidInputException(String message) {
        super(message);
    }
}
