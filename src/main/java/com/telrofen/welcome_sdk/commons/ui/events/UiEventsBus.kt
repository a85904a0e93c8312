/*
 * Relays UI events pushed through emit to subscribers of events, which receive only FragmentResult
 * instances. Before that filter, the stream passes through ObservableTransformers.wrap together
 * with a lifecycle flag that is true only for ON_RESUME.
 */
package com.telrofen.welcome_sdk.commons.ui.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import androidx.lifecycle.Lifecycle
import com.telrofen.welcome_sdk.commons.FragmentResult
import com.telrofen.welcome_sdk.commons.RxLifecycleObserver
import com.telrofen.welcome_sdk.commons.operators.ObservableTransformers

internal class UiEventsBus(private val lifecycleObserver: RxLifecycleObserver) {

    /**
     * A PublishSubject replays nothing, so a subscriber sees only events emitted after it
     * subscribes.
     */
    private val subject = PublishSubject.create<UiEvent>()

    fun emit(uiEvent: UiEvent) {
        subject.onNext(uiEvent)
    }

    fun events(): Observable<FragmentResult> {
        return safeUiEvents().ofType(FragmentResult::class.java)
    }

    private fun safeUiEvents(): Observable<out UiEvent> {
        // hide stops subscribers from casting the stream back to the subject and pushing events
        // into it themselves.
        return subject
                .hide()
                .compose(ObservableTransformers.wrap(lifecycleObserver.events()
                        .map { event -> event == Lifecycle.Event.ON_RESUME }))
    }

    companion object {
        @JvmStatic
        fun invokeFilter(function: Function1<Any?, Any?>, value: Any?): Any? = function.invoke(value)
    }
}
