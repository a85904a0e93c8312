package com.telrofen.welcome_sdk.data.remote.errors;

/**
 * The scanned ID is covered by a shadow.
 */
public class ScanShadowError extends Throwable {
}
