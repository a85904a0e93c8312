/*
 * Sends analytics events through EventUtils using the repository and modules given at
 * construction, tagging each with the screen currently held in ScreenNameHolder's flow. The
 * one-argument sendEvent passes the screen name straight to EventUtils.sendEvent. The two-argument
 * form first routes its data map through dispatch and putScreenName, which write the screen name
 * into the map, and then hands event.value and that map to EventUtils.supportSendEvent. The
 * companion's counters are shared by every instance and are stepped modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules

import java.util.HashMap

class EventUtilsWrapper(private val repository: IncodeWelcomeRepository, private val screenNameHolder: ScreenNameHolder, private val modules: Modules) {

    /**
     * Reads the flow's value on every access, so an event carries the screen showing when it is
     * sent, not the one showing when the wrapper was built.
     */
    private val screenName: ScreenName
        get() {
            val step = stepCounter + 49
            callCounter = step % 128
            val parity = step % 2
            val value = screenNameHolder.screenNameFlow.value
            if (parity == 0) {
                throw NullPointerException()
            }
            return value
        }

    fun sendEvent(event: Event) {
        callCounter = (stepCounter + 39) % 128
        EventUtils.sendEvent(repository, event, modules, screenName)
        val step = callCounter + 97
        stepCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Passes event.value rather than the Event itself, and expects data to already carry the
     * screen name entry.
     */
    private fun dispatchEvent(event: Event, data: HashMap<String, Any>) {
        callCounter = (stepCounter + 71) % 128
        EventUtils.supportSendEvent(repository, event.value, modules, data)
        callCounter = (stepCounter + 21) % 128
    }

    /**
     * The map is changed in place and the same instance comes back, so the caller's own map also
     * gains the screen name entry.
     */
    @Suppress("UNCHECKED_CAST")
    private fun withScreenName(data: HashMap<String, Any>): HashMap<String, Any> {
        return dispatch(arrayOf(this, data), -1667077790, 1667077790, System.identityHashCode(this)) as HashMap<String, Any>
    }

    /**
     * The caller's map is modified, and any value it already held under the screen name key is
     * overwritten.
     */
    fun sendEvent(event: Event, data: HashMap<String, Any>) {
        callCounter = (stepCounter + 11) % 128
        dispatchEvent(event, withScreenName(data))
        val step = stepCounter + 53
        callCounter = step % 128
        if (step % 2 == 0) {
            val unused = 2 / 0
        }
    }

    companion object {
        /**
         * Companion fields are static, so every wrapper instance reads and writes the same two
         * counters.
         */
        private var callCounter = 1
        private var stepCounter = 0

        /**
         * args must hold an EventUtilsWrapper at index 0 and a HashMap<String, Any> at index 1, or
         * the casts in putScreenName throw ClassCastException.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, id: Int, seed: Int, identity: Int): Any {
            return putScreenName(args)
        }

        // Adds the current screen name to the event data.
        @Suppress("UNCHECKED_CAST")
        private fun putScreenName(args: Array<Any?>): Any {
            val wrapper = args[0] as EventUtilsWrapper
            val map = args[1] as HashMap<String, Any>
            val step = stepCounter + 73
            callCounter = step % 128
            if (step % 2 == 0) {
                map[EventValues.SCREEN_NAME.value] = wrapper.screenName.name
                throw NullPointerException()
            }
            // The key comes from EventValues.SCREEN_NAME and the value is the enum constant's
            // name, read through the wrapper's current screen.
            map[EventValues.SCREEN_NAME.value] = wrapper.screenName.name
            val next = stepCounter + 59
            callCounter = next % 128
            if (next % 2 == 0) {
                val unused = 48 / 0
            }
            return map
        }
    }
}
