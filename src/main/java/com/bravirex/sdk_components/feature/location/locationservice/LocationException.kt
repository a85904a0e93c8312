package com.bravirex.sdk_components.feature.location.locationservice

/**
 * No location could be fetched, e.g. because the provider is off.
 */
class LocationException : Exception()
