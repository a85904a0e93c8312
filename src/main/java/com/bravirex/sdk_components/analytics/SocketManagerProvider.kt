/*
 * Acts as a function object that looks up the socket manager on every call, with no caching.
 */
package com.bravirex.sdk_components.analytics

import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.di.AppModule
import app.metamap.registry.MetamapRegistry

// Resolves the socket manager from the registered module.
internal object SocketManagerProvider : () -> SocketManager {
    override fun invoke(): SocketManager {
        // Throws NullPointerException if no session has been registered yet.
        val session: AppModule = MetamapRegistry.session!!
        return session.socketManager
    }
}
