/*
 * Starts an activity, deferring to BaseActivity's own startActivityChained when the context is
 * one, otherwise calling plain startActivity.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.ui.BaseActivity

@Keep
inline fun Context.startActivityChained(intent: Intent) = when (this) {
    is BaseActivity -> startActivityChained(intent)
    else -> startActivity(intent)
}
