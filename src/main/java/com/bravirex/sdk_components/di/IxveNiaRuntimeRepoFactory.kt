/*
 * Returns a new IxveNiaRuntimeRepo on each call and needs no dependencies to do so.
 */
package com.bravirex.sdk_components.di

import country.selection.IxveNiaRuntimeRepo

internal object IxveNiaRuntimeRepoFactory : () -> IxveNiaRuntimeRepo {
    override fun invoke(): IxveNiaRuntimeRepo {
        return IxveNiaRuntimeRepo()
    }
}
