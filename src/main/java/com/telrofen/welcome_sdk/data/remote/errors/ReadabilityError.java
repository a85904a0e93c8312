package com.telrofen.welcome_sdk.data.remote.errors;

/**
 * The ID was classified but its text could not be read.
 */
public class ReadabilityError extends Throwable {
}
