package com.telrofen.welcome_sdk.commons.extensions

import h1.b_2

internal fun Float.convertDp(density: b_2): Float = density.O(this)
