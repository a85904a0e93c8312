package com.telrofen.welcome_sdk.ui.approve

import jf.e_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ApproveActivityProcessFaceError(private val activity: ApproveActivity) :
    Lambda<Unit>(1), Function1<Throwable?, Unit> {

    override fun invoke(p1: Throwable?) {
        activity.onProcessFaceComplete(false)
        e_2.a.e(p1)
    }
}
