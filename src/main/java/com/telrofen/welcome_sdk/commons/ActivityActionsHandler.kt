/*
 * Interface requiring implementers to supply two no-argument, no-result callback properties.
 */
package com.telrofen.welcome_sdk.commons

interface ActivityActionsHandler {

    val closeScreenAction: () -> Unit

    val moduleQuitAttempt: () -> Unit

}
