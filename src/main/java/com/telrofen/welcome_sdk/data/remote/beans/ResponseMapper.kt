package com.telrofen.welcome_sdk.data.remote.beans

/**
 * Maps a raw network body into a bean.
 */
interface ResponseMapper<I, O> {
    fun map(input: I): O
}
