/*
 * Ktor client logger that discards every message it receives.
 */
package app.endpoints

import io.ktor.client.plugins.logging.Logger

class SilentLogger : Logger {
    override fun log(message: String) {
        //no-ops
    }
}
