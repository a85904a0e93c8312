package com.telrofen.welcome_sdk.data.remote

/**
 * State of a network call made through a Flow: still running, done with data, or failed.
 */
sealed class NetworkCallState<out T> {
    object Loading : NetworkCallState<Nothing>()

    class Success<out T>(val data: T) : NetworkCallState<T>()

    class Error(val throwable: Throwable) : NetworkCallState<Nothing>()
}
