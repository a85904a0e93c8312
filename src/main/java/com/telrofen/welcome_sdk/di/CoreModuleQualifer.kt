package com.telrofen.welcome_sdk.di

import Xe.b_2

object CoreModuleQualifer {
    
    private val scopeQualifier = b_2("globalScope")

    internal fun qualifier(): b_2 = scopeQualifier
}
