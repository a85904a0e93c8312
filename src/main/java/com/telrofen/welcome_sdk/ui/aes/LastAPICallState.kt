package com.telrofen.welcome_sdk.ui.aes

/** Marks the screen states that start a network call, so a retry can repeat the interrupted call. */
interface LastAPICallState
