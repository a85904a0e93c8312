package com.telrofen.welcome_sdk.results

/** Outcome of a module. */
enum class ResultCode {
    SUCCESS,
    ERROR,
    USER_CANCELLED,
    EMULATOR_DETECTED
}
