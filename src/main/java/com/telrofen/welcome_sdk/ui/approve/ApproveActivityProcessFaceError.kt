/*
 * Error callback for face processing: reports failure to the activity first, then logs the
 * throwable, which may be null, through Timber.
 */
package com.telrofen.welcome_sdk.ui.approve

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class ApproveActivityProcessFaceError(private val activity: ApproveActivity) :
    Lambda<Unit>(1), Function1<Throwable?, Unit> {

    override fun invoke(p1: Throwable?) {
        activity.onProcessFaceComplete(false)
        Timber.Forest.e(p1)
    }
}
