/*
 * Hands out the PrefetchStateSaver object itself; no construction happens here.
 */
package com.bravirex.sdk_components.di

import app.prefetch.PrefetchStateSaver

internal object PrefetchStateSaverProvider : () -> PrefetchStateSaver {
    override fun invoke(): PrefetchStateSaver = PrefetchStateSaver
}
