package com.telrofen.welcome_sdk.di

import Qe.a_2

internal interface IncodeKoinComponent : a_2 {
    override fun getKoin(): Pe.a_2 = IncodeKoin.koinApplication?.a
        ?: throw IllegalArgumentException("Koin not initialized.")
}
