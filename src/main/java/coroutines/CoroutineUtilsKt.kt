/*
 * Helpers that start or intercept a coroutine built from a two-argument suspend function; the
 * suppression lets them reach internal coroutine library members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineFromSuspendFunction
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function2

@PublishedApi
internal fun Function2<Any?, Continuation<*>, Any?>.createCoroutineUnintercepted(
    receiver: Continuation<*>,
    completion: Continuation<*>
): Continuation<Unit> {
    // A compiled suspend lambda makes its own fresh continuation through create; any other
    // function is wrapped so it is invoked with receiver and the new continuation.
    return if (this is BaseContinuationImpl)
        create(receiver, completion)
    else
        createCoroutineFromSuspendFunction(completion) {
            @Suppress("UNCHECKED_CAST")
            (this as Function2<Any?, Continuation<*>, Any?>).invoke(receiver, it)
        }
}

/**
 * Only a ContinuationImpl can be intercepted; any other continuation is returned unchanged.
 */
@PublishedApi
internal inline fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this
