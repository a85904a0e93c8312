package com.telrofen.welcome_sdk.ui.approve

import Qb.a_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object ApproveActivityCompositeDisposable : Lambda<a_2>(0),
    Function0<a_2> {

    override fun invoke(): a_2 {
        return a_2(0)
    }

}
