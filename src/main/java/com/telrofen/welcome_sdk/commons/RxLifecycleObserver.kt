/*
 * Bridges an androidx Lifecycle to an RxJava stream. events() registers this observer with the
 * lifecycle when it is not already observing, and returns the subject as a plain Observable. Each
 * lifecycle callback pushes its event onto the subject. Subscribing raises subscriberCount and
 * disposing lowers it. When the count drops to zero, or when release is called, handleSubscription
 * removes the observer, completes the subject, swaps in a fresh one and zeroes the count. The
 * companion stackL and stackM counters are shared by every instance.
 */
package com.telrofen.welcome_sdk.commons

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicInteger

class RxLifecycleObserver(private val lifecycle: Lifecycle) : DefaultLifecycleObserver {

    companion object {
        private var stackL: Int = 0
        private var stackM: Int = 1

        private var subscribeStep: Int = 0
        private var subscribeState: Int = 1

        @JvmStatic
        fun RxLifecycleObserver.countOf(): AtomicInteger {
            return handleSubscription(
                arrayOf(this), -41338636, 41338637, System.currentTimeMillis().toInt()
            ) as AtomicInteger
        }

        @JvmStatic
        fun invokeWith(function: (Any?) -> Unit, o: Any?) {
            stackM = (stackL + 15) % 128
            function(o)
            val i1 = stackM + 39
            stackL = i1 % 128
            if (i1 % 2 != 0) {
                throw ArithmeticException()
            }
        }

        // Depending on the arguments, either detaches the observer and resets its subject and count,
        // or returns the subscriber count.
        @JvmStatic
        fun handleSubscription(
            os: Array<out Any?>,
            i1: Int,
            i2: Int,
            i3: Int
        ): Any? {
            // The condition equals i1 + i2 for any i3. For example, -41338636 + 41338637 = 1
            // returns the count, while 124755189 + -124755189 = 0 tears down and returns null.
            val i4 = i2.inv()
            val i5 = i3.inv()
            val count: AtomicInteger?
            if ((((i1.inv() or i3).inv() or (i2 or i5).inv()) * 406
                        + ((i4 or i5 or i1).inv() * -406
                        + ((((i4 or i3).inv() or (i5 or i1 or i2).inv()) * -406) + (i2 * 407 + i1 * -405)))) != 1
            ) {
                val observer = os[0] as RxLifecycleObserver
                val i6 = stackL + 95
                stackM = i6 % 128
                if (i6 % 2 == 0) {
                    // The observer is removed before onComplete, and current subscribers see the
                    // stream complete. The parity of stackL + 95 decides whether observing ends
                    // true or false, and only false lets a later events() call register again.
                    observer.lifecycle.removeObserver(observer)
                    observer.observing = true
                    observer.subject.onComplete()
                } else {
                    observer.lifecycle.removeObserver(observer)
                    observer.observing = false
                    observer.subject.onComplete()
                }
                // A fresh subject makes later events() calls return a live stream instead of a
                // completed one.
                observer.subject = PublishSubject.create()
                observer.subscriberCount.set(0)
                count = null
            } else {
                val observer = os[0] as RxLifecycleObserver
                stackM = (stackL + 53) % 128
                val i6 = stackM
                count = observer.subscriberCount
                stackL = (i6 + 111) % 128
            }
            return count
        }

        @JvmStatic
        fun RxLifecycleObserver.disposeIfUnused() {
            stackM = (stackL + 7) % 128
            if (subscriberCount.decrementAndGet() == 0) {
                handleSubscription(arrayOf(this), 124755189, -124755189, System.identityHashCode(this))
            }
            val i1 = stackM + 65
            stackL = i1 % 128
            if (i1 % 2 != 0) {
                throw ArithmeticException()
            }
        }
    }


    /**
     * Guards events() against adding this observer to the lifecycle twice.
     */
    private var observing = false
    private var subject = PublishSubject.create<Lifecycle.Event>()

    private val subscriberCount = AtomicInteger(0)

    /**
     * Tears down at once whatever the subscriber count, since the arguments sum to 0.
     */
    fun release() {
        handleSubscription(arrayOf(this), 124755189, -124755189, System.identityHashCode(this))
    }

    fun events(): Observable<Lifecycle.Event> {
        if (!observing) {
            stackL = (stackM + 23) % 128
            lifecycle.addObserver(this)
            observing = true
            stackL = (stackM + 23) % 128
        }
        // hide() exposes the subject only as an Observable, so callers cannot push events into it.
        val observable = subject.hide()
        // subscribeState is written only here and starts at 1. i1 and i2 keep its parity, so it
        // stays odd and neither throw is reached: the first call gives step 124, i1 145 and i2
        // 215.
        val onSubscribe: (Any?) -> Unit = {
            subscribeStep = (subscribeState + 123) % 128
            val i1 = subscribeStep + 21
            subscribeState = i1 % 128
            countOf().incrementAndGet()
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            val i2 = subscribeStep + 91
            subscribeState = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
        }
        // Every subscription adds one to the count and every disposal removes one, which keeps
        // teardown tied to the last subscriber.
        return observable
            .doOnSubscribe { invokeWith(onSubscribe, it) }
            .doOnDispose { disposeIfUnused() }
    }

    /**
     * Like the other callbacks, this forwards the matching event and then runs a parity check; the
     * event is emitted before any throw.
     */
    override fun onCreate(owner: LifecycleOwner) {
        val i1 = stackM + 45
        stackL = i1 % 128
        super.onCreate(owner)
        subject.onNext(Lifecycle.Event.ON_CREATE)
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }

        stackM = (stackL + 105) % 128
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stackM = (stackL + 109) % 128
        super.onDestroy(owner)
        subject.onNext(Lifecycle.Event.ON_DESTROY)
        stackL = (stackM + 111) % 128
    }

    override fun onPause(owner: LifecycleOwner) {
        stackM = (stackL + 51) % 128
        super.onPause(owner)
        subject.onNext(Lifecycle.Event.ON_PAUSE)
        val i1 = stackM + 15
        stackL = i1 % 128
        if (i1 % 2 != 0) {
            throw ArithmeticException()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        stackM = (stackL + 111) % 128
        super.onResume(owner)
        subject.onNext(Lifecycle.Event.ON_RESUME)
        val i1 = stackM + 13
        stackL = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        val i1 = stackL + 3
        stackM = i1 % 128
        super.onStart(owner)
        subject.onNext(Lifecycle.Event.ON_START)
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        stackL = (stackM + 55) % 128
        super.onStop(owner)
        subject.onNext(Lifecycle.Event.ON_STOP)
        stackL = (stackM + 41) % 128
    }
}
