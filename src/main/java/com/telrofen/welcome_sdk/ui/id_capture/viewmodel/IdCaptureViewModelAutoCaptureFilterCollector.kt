/*
 * Forwards only bounds-detected and capture-candidate document analysis events to a downstream
 * collector and drops every other event type. The companion holds a string-building routine:
 * decryptString maps decodedChars through reflectively resolved static methods, slices the result,
 * optionally chains each character with the previous one, then rotates, reverses and subtracts an
 * offset before writing the string to out[0]. Resolved methods are cached in
 * ClassResolver.methodCache, so reflection runs once per key, and buildKeyString supplies the
 * method names for two of those lookups. The stateA to stateD counters are companion state that
 * the modulo 128 keeps within 0..127.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.ClassResolver
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.flow.FlowCollector

class IdCaptureViewModelAutoCaptureFilterCollector(
    private val downstream: FlowCollector<@JvmSuppressWildcards Any?>
) : FlowCollector<@JvmSuppressWildcards DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {

        // Any other DocumentAnalysisEvent is silently dropped, so downstream only ever sees these
        // two kinds.
        if (
            value is DocumentAnalysisEvent.BoundsDetected ||
            value is DocumentAnalysisEvent.CaptureCandidate
        ) {
            stateD = (stateC + 53) % 128
            // Emission suspends until downstream has handled the event, so a slow consumer holds
            // back the analysis source.
            downstream.emit(value)
        }
    }

    companion object {
        /**
         * decodedChars is the character table that decryptString slices from, and params[0] and
         * params[1] must fall within its length.
         */
        private var decodedChars = CharArray(0)
        private var seedValue = 145
        private var stateA = 0
        private var stateB = 1
        private var stateC = 0
        private var stateD = 1
        private var encodedBytes = byteArrayOf()

        // Decodes an obfuscated string into out[0]; per-character transforms are resolved reflectively.
        private fun decryptString(
            input: String?,
            reverse: Boolean,
            params: IntArray,
            out: Array<Any?>
        ) {


            // The input is read as ISO-8859-1, so each char maps to exactly one byte, and each
            // byte later picks the combine step for the character at the same index.
            val buffer: ByteArray? = if (input != null) {
                stateB = (stateA + 75) % 128
                input.toByteArray(StandardCharsets.ISO_8859_1)
            } else null


            val cursor = CharCursor()


            // params must hold at least four entries: slice start, slice length, subtraction
            // amount and rotation distance.
            val start = params[0]
            val length = params[1]
            val shiftOps = params[2]
            val shift = params[3]


            // Each table character is passed as its int code to a static method resolved by
            // reflection, and the Char it returns is stored at the same index.
            val rawChars = CharArray(decodedChars.size)
            for (i in rawChars.indices) {
                try {
                    val args = arrayOf<Any?>(decodedChars[i].code)
                    // The method is resolved once and cached under a fixed key, so later calls
                    // skip reflection entirely.
                    var method: Any? = ClassResolver.methodCache[551259601]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ClassResolver.resolveClass(
                            (1 - zoomControlsTimeout.compareTo(0L)).toChar(),
                            71 - KeyEvent.getModifierMetaStateMask().toByte(),
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 121
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ClassResolver.methodCache.put(551259601, method)
                    }
                    rawChars[i] = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exception in InvocationTargetException, and
                    // rethrowing the cause lets callers see the original exception.
                    throw e.cause ?: e
                }
            }


            var chars = CharArray(length)
            // Throws IndexOutOfBoundsException if start or length is negative or if start + length
            // exceeds the table size.
            System.arraycopy(rawChars, start, chars, 0, length)


            // Without an input string, the slice skips mixing and goes straight to the rotation
            // step.
            if (buffer != null) {
                val mixed = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                // buffer must be at least length bytes long, or the byte lookup throws.
                while (true) {
                    val index = cursor.position
                    if (index >= length) {
                        chars = mixed
                        break
                    }

                    // Counter step: with stateB at 1, operation is 46 and stateA becomes 46, and
                    // the modulo 128 keeps it within 0..127.
                    val operation = stateB + 45
                    var next = operation % 128
                    stateA = next

                    // A byte of 1 selects the first two-argument method and any other byte selects
                    // the second, and both receive the current slice character and the previous
                    // mixed output as int codes.
                    if (buffer[index] == 1.toByte()) {
                        next += 19
                        stateB = next % 128

                        val current = chars[index]
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ClassResolver.methodCache[-630908367]
                            if (method == null) {
                                val resolved = ClassResolver.resolveClass(
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                    75 - View.resolveSize(0, 0),
                                    266 - ExpandableListView.getPackedPositionChild(0L)
                                ) as Class<*>
                                method = resolved.getMethod(
                                    "",
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ClassResolver.methodCache.put(-630908367, method)
                            }
                            mixed[index] = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                    } else {

                        val current = chars[index]
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ClassResolver.methodCache[-1193249630]
                            if (method == null) {
                                val resolved = ClassResolver.resolveClass(
                                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                    KeyEvent.getDeadChar(0, 0) + 90,
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 1609
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                // buildKeyString with valueSeed 0 supplies the method name for
                                // this lookup.
                                buildKeyString(0, 0, 0.toByte(), nameOut)
                                method = resolved.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ClassResolver.methodCache.put(-1193249630, method)
                            }
                            mixed[index] = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                    }
                    // previous carries the just-written output forward, so each mixed character
                    // depends on all earlier ones, and for index 0 it is the zero char.
                    previous = mixed[cursor.position]

                    // Advances the cursor through a reflectively resolved helper.
                    try {
                        // The resolved helper gets the cursor as both arguments, and the loop ends
                        // only once cursor.position reaches length, so this call is what moves it
                        // forward.
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method: Any? = ClassResolver.methodCache[61910177]
                        if (method == null) {
                            val seedChar = (ExpandableListView.getPackedPositionType(0L) + 7808).toChar()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val resolved = ClassResolver.resolveClass(
                                seedChar,
                                zoomControlsTimeout.compareTo(0L) + 83,
                                ExpandableListView.getPackedPositionChild(0L) + 1087
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            buildKeyString(0, 0, 1.toByte(), nameOut)
                            method = resolved.getMethod(
                                nameOut[0] as String,
                                Any::class.java,
                                Any::class.java
                            )
                            ClassResolver.methodCache.put(61910177, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // A shift of 0 or less leaves the slice unrotated, and otherwise the branch depends on
            // the parity of stateB + 81.
            if (shift > 0) {
                val op = stateB + 81
                stateA = op % 128

                if (op % 2 != 0) {

                    val temp = CharArray(length)
                    System.arraycopy(chars, 0, temp, 0, length)

                    System.arraycopy(temp, 1, chars, length / shift, shift)

                    System.arraycopy(temp, shift, chars, 1, length shl shift)

                } else {
                    val temp = CharArray(length)
                    System.arraycopy(chars, 0, temp, 0, length)

                    // This branch rotates left by shift: with length 5 and shift 2, abcde becomes
                    // cdeab.
                    System.arraycopy(temp, 0, chars, length - shift, shift)

                    System.arraycopy(temp, shift, chars, 0, length - shift)
                }
            }

            if (reverse) {

                val reversed = CharArray(length)
                var idx = 0
                while (true) {
                    cursor.position = idx
                    idx = cursor.position
                    if (idx >= length) break

                    // Mirror index: with length 3, index 0 takes chars[2], so abc becomes cba.
                    reversed[idx] = chars[length - idx - 1]

                    idx++
                }
                chars = reversed
            }

            if (shiftOps > 0) {
                val z = stateB + 19
                stateA = z % 128

                // The subtraction starts at index 1 when z is odd and at index 0 otherwise.
                var idx = if (z % 2 != 0) 1 else 0

                while (true) {
                    cursor.position = idx
                    idx = cursor.position
                    if (idx >= length) break

                    // Each character from the start index onward is lowered by params[2], so with
                    // params[2] at 2, e becomes c.
                    chars[idx] = chars[idx] - params[2]

                    idx++
                }
            }

            // The result is handed back through out[0] rather than as a return value.
            out[0] = String(chars)
        }

        // Builds a short lookup name from encodedBytes into sb[0].
        private fun buildKeyString(offsetSeed: Int, lengthSeed: Int, valueSeed: Byte, sb: Array<Any?>) {

            val src = encodedBytes

            // With both seeds at 0, the key is one byte long and the read index starts at 3.
            var index = 3 - offsetSeed * 4
            val length = 1 - lengthSeed * 3

            // The first byte is valueSeed + 67, so the two calls in this file (valueSeed 0 and 1)
            // give codes 67 and 68.
            var codeStart = valueSeed + 67

            val key = ByteArray(length)

            var idx = 0


            if (src == null) {

                codeStart = index + -length

            }

            while (true) {
                val current = idx
                idx = current + 1

                index += 1
                key[current] = codeStart.toByte()
                // With length 1, the loop returns right after writing the first byte, before
                // encodedBytes is ever indexed.
                if (idx == length) {
                    sb[0] = String(key, StandardCharsets.ISO_8859_1)
                    return
                }

                // For longer keys, each next byte is the previous code minus the encodedBytes
                // entry at the advanced index.
                codeStart += -src[index]

            }
        }
    }
}
