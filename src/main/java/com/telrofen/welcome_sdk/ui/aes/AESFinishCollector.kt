/*
 * Collects a Boolean flow for AESActivity and finishes the activity when a true value arrives; a
 * false value leaves the activity open.
 */
package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.flow.FlowCollector

internal class AESFinishCollector(private val activity: AESActivity):FlowCollector<Boolean>{
    companion object {
        private var counter = 1
        private var offset = 0
    }

    override suspend fun emit(value: Boolean) {
        counter = (offset + 47) % 128
        if (value) {
            activity.finish()
            counter = (offset + 67) % 128
        }
    }
}
