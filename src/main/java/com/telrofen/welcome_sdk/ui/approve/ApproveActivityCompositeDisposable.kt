/*
 * Supplies a new CompositeDisposable on each invoke, as a zero-argument function object that keeps
 * no state of its own.
 */
package com.telrofen.welcome_sdk.ui.approve

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import io.reactivex.disposables.CompositeDisposable

internal object ApproveActivityCompositeDisposable : Lambda<CompositeDisposable>(0),
    Function0<CompositeDisposable> {

    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }

}
