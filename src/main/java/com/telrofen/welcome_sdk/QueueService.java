package com.telrofen.welcome_sdk;

import Ob.m;

/**
 * The key and version are passed as the x-api-key and api-version values.
 */
public interface QueueService {
    @if_.f_2("health")
    m<ne.I_2> validateClientId(@if_.i_2("x-api-key") String apiKey, @if_.i_2("api-version") String apiVersion);
}
