package com.telrofen.welcome_sdk.data.remote.errors;

/**
 * The ID was classified as a type the flow does not accept.
 */
public class IdTypeUnacceptableError extends Throwable {
}
