/*
 * Converts a pixel float to dp; for example, 30f at density 3 gives 10f.
 */
package com.telrofen.welcome_sdk.commons.extensions

import androidx.compose.ui.unit.Density

internal fun Float.convertDp(density: Density): Float = with(density) { this@convertDp.toDp().value }
