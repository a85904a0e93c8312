/*
 * Plays short haptic pulses on a Vibrator, and offers static helpers that pass a payload to a
 * given function. executeHapticFeedback fires one pulse at once and schedules the rest with RxJava
 * timers. The small function objects in this package act as the timer callbacks. Errors go to
 * SwallowError, so a failing timer chain ends without notice.
 */
package com.telrofen.welcome_sdk.commons.utils

import io.reactivex.Observable
import android.os.VibrationEffect
import android.os.Vibrator
import java.util.concurrent.TimeUnit

class HapticFeedbackUtils {

    companion object {
        // Bodies of the callbacks ConsumerDispatcher and MappingFunction forward to: each hands the value to its function.
        @JvmStatic
        fun mapHapticEvent(handler: Function1<Any?, Any?>, payload: Any?): Any? = handler.invoke(payload)

        @JvmStatic
        fun mapHapticResult(handler: Function1<Any?, Any?>, payload: Any?): Any? = handler.invoke(payload)

        @JvmStatic
        fun handleHapticEvent(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        @JvmStatic
        fun handleHapticResult(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        @JvmStatic
        fun handleHapticResponse(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        @JvmStatic
        fun handleHapticState(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }


        @JvmStatic
        fun executeHapticFeedback(vibrator: Vibrator, isTwice: Boolean) {
            // Each call builds a new 10 ms one-shot effect at the default amplitude.
            val vibrateBlock = {
                val effect = VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE)
                vibrator.vibrate(effect)
            }
            // When isTwice is true there are two pulses in all, one at 0 ms and one at 150 ms.
            if (isTwice) {
                vibrateBlock()
                Observable.timer(150L, TimeUnit.MILLISECONDS)
                    .subscribe(InvokeOnNext(vibrateBlock), SwallowError)
            } else {
                // Otherwise there are three pulses: one at 0 ms, one when the 110 ms timer fires,
                // and one after the further 110 ms delay, at about 220 ms. InvokeAndReturnLong
                // passes each tick on so the chain keeps going.
                vibrateBlock()
                Observable.timer(110, TimeUnit.MILLISECONDS)
                    .map(InvokeAndReturnLong(vibrateBlock))
                    .delay(110, TimeUnit.MILLISECONDS)
                    .map(InvokeAndReturnLong(vibrateBlock))
                    .subscribe(IgnoreNext, SwallowError)
            }
        }
    }

}
