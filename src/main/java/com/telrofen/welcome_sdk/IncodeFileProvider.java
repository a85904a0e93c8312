/*
 * Empty subclass of the androidx FileProvider; @Keep stops shrinking from removing or renaming it.
 */
package com.telrofen.welcome_sdk;

import androidx.annotation.Keep;

@Keep
public class IncodeFileProvider extends androidx.core.content.FileProvider {
}
