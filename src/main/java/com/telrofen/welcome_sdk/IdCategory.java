/*
 * Two-constant enum that @Keep keeps from being removed or renamed by code shrinking.
 */
package com.telrofen.welcome_sdk;

import androidx.annotation.Keep;

@Keep
public enum IdCategory {
    FIRST,
    SECOND
}
