/*
 * Treats bad-request errors and MissingFileException as accepted errors (true); every other
 * throwable returns false.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError

internal object SyncDelayedOnboardingHandlerSyncModule1 : (Throwable) -> Boolean {
    override fun invoke(e: Throwable): Boolean {
        return e.isBadRequestError() || e is MissingFileException
    }
}
