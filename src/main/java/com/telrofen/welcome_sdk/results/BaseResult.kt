package com.telrofen.welcome_sdk.results

/** Result of a module: its code and the error that ended it, if any. */
open class BaseResult @JvmOverloads constructor(
    @JvmField val resultCode: ResultCode,
    @JvmField val error: Throwable? = null
)
