/*
 * Tracks screen changes: each emitted ScreenName is logged, the previous screen held in the shared
 * ref gets a closed event, the new one gets an opened event, and the ref is updated. The log
 * prefix comes from decode, which passes each char through a static method loaded at run time and
 * masks the result with a constant. Those methods are found by reflection and cached by id in
 * ReflectionCache.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.XorDecodeState
import java.lang.reflect.Method
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class IdCaptureScreenCollector(
    private val screenRef: Ref.ObjectRef<ScreenName?>,
    private val activity: IdCaptureActivity
) : FlowCollector<ScreenName> {

    override suspend fun emit(value: ScreenName) {
        Timber.d(decode("", 7297) + value)
        // The previous screen is closed first; on the first emission the ref is null, so only an
        // opened event is sent.
        screenRef.element?.also(activity::sendScreenClosedEvent)
        activity.sendScreenOpenedEvent(value)

        // Stored after both events so the next emission closes this screen.
        screenRef.element = value
    }

    private companion object {
        /**
         * XORed with another constant to form the mask applied to each mixed char value.
         */
        private const val MESSAGE_KEY = -2232437396054475242L
        private val NAME_KEY = byteArrayOf()

        /** Decodes an encoded text by mixing each char through a runtime-loaded method. */
        private fun decode(text: String, key: Int): String {
            val chars = text.toCharArray()
            val state = XorDecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // First pass: each char code goes with the state to the loaded method, and its Long
            // result is unmasked into values.
            while (state.index < chars.size) {
                val index = state.index
                val mixed = invokeCached(
                    -1904888598, 17617.toChar(), 33, 3459, 1,
                    arrayOf(Int::class.java, Any::class.java, Any::class.java),
                    chars[index].code, state, state
                ) as Long
                values[index] = mixed xor (MESSAGE_KEY xor 0x6ba7f17f6f12e72aL)
                // The index moves only through the loaded method acting on state; nothing here
                // increments it.
                advance(state)
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // toInt then toChar keeps the low 16 bits of each value.
                result[index] = values[index].toInt().toChar()
                advance(state)
            }
            return String(result)
        }

        /** Moves the decode state to the next char. */
        private fun advance(state: XorDecodeState) {
            invokeCached(
                -1274062438, 59077.toChar(), 79, 1356, 0,
                arrayOf(Any::class.java, Any::class.java),
                state, state
            )
        }

        /** Looks up (and caches) a static method of a runtime-loaded class and invokes it. */
        private fun invokeCached(
            id: Int,
            loaderChar: Char,
            loaderLength: Int,
            loaderOffset: Int,
            nameSeed: Int,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // After the first successful lookup for an id, later calls reuse the cached Method
                // and skip the class load.
                val cache = ReflectionCache.methodCache
                var method = cache[id]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(loaderChar, loaderLength, loaderOffset) as Class<*>
                    method = owner.getMethod(decodeName(0, 0, nameSeed), *parameterTypes)
                    cache[id] = method
                }
                // The target is static, so the receiver is null.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target; rethrowing the cause surfaces
                // the original one, or the throwable itself when it has no cause.
                throw e.cause ?: e
            }
        }

        /** Builds a method name from the name key. */
        private fun decodeName(keyOffset: Int, lengthFactor: Byte, seed: Int): String {
            // Makes 1 - 3 * lengthFactor bytes; the first is 119 - seed, and each later one adds
            // the next NAME_KEY byte from index keyOffset * 2 + 4. Both callers pass lengthFactor
            // 0, so one byte results (seed 1 gives 118) and NAME_KEY is never read.
            var value = 119 - seed
            val negLength = lengthFactor * 3
            var keyIndex = keyOffset * 2 + 4
            val bytes = ByteArray(1 - negLength)
            val last = 0 - negLength
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) break
                i++
                value += NAME_KEY[keyIndex]
                keyIndex++
            }
            // Each byte becomes a char with a zero high byte.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
    }
}
