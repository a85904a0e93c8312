package callbacks

import app.metamap.registry.MetamapRegistry

/**
 * The host app's callback for a started verification. It is kept in the registry's single slot,
 * which the prefetch step calls with the identity and verification ids once the verification
 * exists, so each new flow replaces the previous flow's callback.
 */
object VerificationCallbacks {
    var verificationStarted: (String, String) -> Unit
        get() = MetamapRegistry.verificationCreatedListener ?: { _, _ -> }
        set(value) {
            MetamapRegistry.verificationCreatedListener = value
        }
}
