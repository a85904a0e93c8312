package com.telrofen.welcome_sdk.data;

/**
 * The kinds of stored image that can be fetched for an onboarding. Each constant's name is what
 * the server receives; no constant is named anywhere in the tree, so none is listed here.
 */
public enum ImageType {
}
