package com.telrofen.welcome_sdk.data.remote.errors;

/**
 * The scanned ID shows too much glare.
 */
public class ScanGlareError extends Throwable {
}
