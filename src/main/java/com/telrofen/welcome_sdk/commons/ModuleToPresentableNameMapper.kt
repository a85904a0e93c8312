/*
 * Holds two counters only: init sets branchState to 11, and since 11 is odd it does not throw.
 */
package com.telrofen.welcome_sdk.commons

public object ModuleToPresentableNameMapper {

    private var branchSeed: Int = 0
    private var branchState: Int = 1

    init {
        val i = branchSeed + 11
        branchState = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }
}
