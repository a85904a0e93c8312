/*
 * Hands out NetworkService instances by delegating to NetworkServiceProvider.createService on each
 * call.
 */
package com.telrofen.welcome_sdk.data.remote.api

object NetworkServiceSelector {

    private var seed = 0
    private var counter = 1
    init {
        counter = seed + 3
        counter %= 128
        if ((seed + 3) % 2 == 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun networkService(): NetworkService {
        // With seed at 0, i is 15, which is odd, so counter becomes 15 and the final createService
        // result is returned.
        val i = seed + 15
        counter = i % 128
        if (i % 2 == 0) {
            NetworkServiceProvider.createService()
            throw NullPointerException()
        }
        return NetworkServiceProvider.createService()
    }
}
