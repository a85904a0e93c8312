/*
 * Builds this exception's message by deciphering a packed int array with a sixteen-round Feistel
 * loop, then passes the text to the RuntimeException constructor. The companion's init block fills
 * the byte table and key array before decryptMessage runs. decryptString turns the keys into a
 * round key array through a static method found by reflection, splits each pair of ints into
 * 32-bit halves, runs the rounds, and writes four chars per block to the output. Reflective
 * targets are found through ClassLookup and decodeName, then stored in ClassLookup.methodCache
 * under fixed int keys so later calls reuse them.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ClassLookup
import java.lang.reflect.Method

@Keep
class MissingKioskLoginDependencyException : RuntimeException(decryptMessage()) {

    companion object {

        /**
         * Byte table read by decodeName for names longer than one byte; only initEncodedBytes sets
         * it.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedSeed = 0
        /**
         * Key array read twice by decryptString; if it is null, the length step there throws
         * NullPointerException.
         */
        private var keys: IntArray? = null
        /**
         * The counters phaseOne to phaseFour are stepped modulo 128 in init and in the second key
         * pass; no output of decryptString reads them.
         */
        private var phaseOne = 0
        private var phaseTwo = 0
        private var phaseThree = 0
        private var phaseFour = 0

        /**
         * initEncodedBytes runs before initKeys, so both tables are set before any message is
         * built.
         */
        init {
            initEncodedBytes()
            phaseOne = 0
            phaseTwo = 1
            phaseThree = 0
            phaseFour = 1
            initKeys()
            // With phaseFour set to 1, counter is 124, so phaseThree becomes 124 and the even
            // counter skips the throw.
            val counter = phaseFour + 123
            phaseThree = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun decryptMessage(): String {
            val cipherBlocks = intArrayOf()
            // For a key repeat delay below 65536 the shift yields 0, giving 186, the number of
            // chars kept from the deciphered output.
            val totalBytes = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 186
            val resultHolder = arrayOfNulls<Any>(1)
            // decryptString returns through a one-slot holder array rather than a return value;
            // interning makes equal messages share one instance.
            decryptString(cipherBlocks, totalBytes, resultHolder)
            return (resultHolder[0] as String).intern()
        }

        @JvmStatic
        fun initKeys() {
            // Replaces the key array; decryptString reads whichever array is present when it runs.
            keys = intArrayOf()
        }

        /**
         * Deciphers cipherBlocks and stores the first byteLength chars in resultHolder[0]. Each
         * block reads two ints, so index + 1 must be in range, and the round key array needs at
         * least 18 entries because entries 16 and 17 are read after the rounds.
         */
        private fun decryptString(cipherBlocks: IntArray, byteLength: Int, resultHolder: Array<Any?>) {
            val cipherState = CipherState()
            val chunk = CharArray(4)
            val output = CharArray(cipherBlocks.size * 2)

            // First pass over the keys; only its length is used afterwards
            var sourceKeys = keys
            if (sourceKeys != null) {
                val converted = IntArray(sourceKeys.size)
                for (i in sourceKeys.indices) {
                    val key = sourceKeys[i]
                    // Each key passes through a static int-to-int method found by reflection and
                    // cached under -2048914987, so only the first key pays for the class and name
                    // lookup.
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        val cache = ClassLookup.methodCache
                        var method = cache[-2048914987]
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val nanosSign = if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val degreesSign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                            // For a positive uptime and a zero conversion result, the arguments
                            // trace to char 0, 46 and 2072. The second pass reaches the same three
                            // values from other platform calls, so both paths resolve the same
                            // class.
                            val cameraFacing = ClassLookup.lookupClass(
                                (nanosSign - 1).toChar(),
                                View.combineMeasuredStates(0, 0) + 46,
                                degreesSign + 2072
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, nameHolder)
                            method = cameraFacing.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                            cache[-2048914987] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exception in InvocationTargetException;
                        // rethrowing its cause surfaces the target's own exception, and the
                        // wrapper itself is thrown when there is no cause.
                        throw e.cause ?: e
                    }
                    converted[i] = value
                }
                sourceKeys = converted
            }

            // Only the size of the first pass's result is kept, and it sizes expandedKeys.
            val length = sourceKeys!!.size
            val expandedKeys = IntArray(length)

            // Second pass over the keys; this result is the round key schedule
            var keyCopy = keys
            if (keyCopy != null) {
                // From phaseTwo 1, phaseOne becomes 34, and each key then sets phaseTwo to 105.
                phaseOne = (phaseTwo + 33) % 128
                val converted = IntArray(keyCopy.size)
                for (i in keyCopy.indices) {
                    phaseTwo = (phaseOne + 71) % 128
                    val key = keyCopy[i]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        val cache = ClassLookup.methodCache
                        // After the first pass this is normally a cache hit, since that pass
                        // stored the method under the same key.
                        var method = cache[-2048914987]
                        if (method == null) {
                            val bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 1
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val zoomSign = if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1
                            val cameraFacing = ClassLookup.lookupClass(
                                bitsPerPixel.toChar(),
                                zoomSign + 45,
                                2072 - (ViewConfiguration.getScrollBarSize() shr 8)
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, nameHolder)
                            method = cameraFacing.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                            cache[-2048914987] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[i] = value
                }
                phaseOne = (phaseTwo + 107) % 128
                keyCopy = converted
            }
            // Copies length entries, so keyCopy must be at least as long as the first pass's
            // result.
            System.arraycopy(keyCopy, 0, expandedKeys, 0, length)

            cipherState.index = 0
            while (cipherState.index < cipherBlocks.size) {
                var index = cipherState.index
                // Each int is split into its high and low 16 bits as chars, and the two chars of
                // each int are then rejoined into the 32-bit left and right halves.
                chunk[0] = (cipherBlocks[index] shr 16).toChar()
                chunk[1] = cipherBlocks[index].toChar()
                chunk[2] = (cipherBlocks[index + 1] shr 16).toChar()
                index++
                chunk[3] = cipherBlocks[index].toChar()

                cipherState.left = (chunk[0].code shl 16) + chunk[1].code
                cipherState.right = (chunk[2].code shl 16) + chunk[3].code

                CipherState.expandKey(expandedKeys)

                // Sixteen Feistel rounds
                for (round in 0 until 16) {
                    // Each round xors the left half with that round's key and feeds it to
                    // CipherState.round. A reflective four-argument method, cached under
                    // -488173847, combines the result with the state, and the old right half then
                    // becomes the left.
                    cipherState.left = cipherState.left xor expandedKeys[round]
                    val roundValue = CipherState.round(cipherState.left)
                    val mixed = try {
                        val args = arrayOf<Any?>(cipherState, roundValue, cipherState, cipherState)
                        val cache = ClassLookup.methodCache
                        var method = cache[-488173847]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val degreesSign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                            val friction = ViewConfiguration.getScrollFriction()
                            val frictionSign = if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1
                            // With a zero conversion result and a positive scroll friction, the
                            // first two arguments trace to char 60168 and 51.
                            val cameraFacing = ClassLookup.lookupClass(
                                (degreesSign + 60168).toChar(),
                                frictionSign + 50,
                                KeyEvent.keyCodeFromString("") + 801
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, nameHolder)
                            method = cameraFacing.getMethod(
                                nameHolder[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-488173847] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cipherState.left = cipherState.right
                    cipherState.right = mixed
                }

                // These steps undo the last round's swap: finalRight is the old left xored with
                // entry 16, and finalLeft is the old right xored with entry 17.
                val tempLeft = cipherState.left
                cipherState.left = cipherState.right
                val tempRight = cipherState.left
                cipherState.right = tempLeft
                val finalRight = tempLeft xor expandedKeys[16]
                cipherState.right = finalRight
                val finalLeft = tempRight xor expandedKeys[17]
                cipherState.left = finalLeft

                // ushr keeps the high half unsigned, and toChar keeps the low 16 bits.
                chunk[0] = (finalLeft ushr 16).toChar()
                chunk[1] = finalLeft.toChar()
                chunk[2] = (finalRight ushr 16).toChar()
                chunk[3] = finalRight.toChar()

                // expandKey receives the round key array again after each block, before the next
                // block's rounds read it.
                CipherState.expandKey(expandedKeys)

                // Output is written at twice the block index, four chars per block, so output
                // needs room up to outputOffset * 2 + 3.
                val outputOffset = cipherState.index
                output[outputOffset * 2] = chunk[0]
                output[outputOffset * 2 + 1] = chunk[1]
                output[outputOffset * 2 + 2] = chunk[2]
                output[outputOffset * 2 + 3] = chunk[3]

                // Advances the block index of the cipher state
                try {
                    // The loop counter is moved only by this reflective call, cached under
                    // 819596022, which receives the state twice; the while condition relies on it
                    // advancing index.
                    val args = arrayOf<Any?>(cipherState, cipherState)
                    val cache = ClassLookup.methodCache
                    var method = cache[819596022]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val packedSign = if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1
                        val cameraFacing = ClassLookup.lookupClass(
                            (31181 - packedSign).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 44,
                            TextUtils.getCapsMode("", 0, 0) + 2118
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeName(0, 3, 0, nameHolder)
                        method = cameraFacing.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        cache[819596022] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // String(char[], offset, count) throws if byteLength exceeds the size of output.
            resultHolder[0] = String(output, 0, byteLength)
        }

        /**
         * Builds a reflective method name of 1 - 2 * step bytes. With step 0, as in every call
         * here, the loop writes one byte, 111 - mask, and returns before reading encodedBytes.
         */
        private fun decodeName(start: Short, mask: Short, step: Short, resultHolder: Array<Any?>) {
            val source = encodedBytes
            val length = step * 2
            var inputIndex = start * 2 + 4
            var value = 111 - mask
            val output = ByteArray(1 - length)
            val last = 0 - length
            var outputIndex = 0

            // When the table is null, the start value is rebased on inputIndex; a longer name
            // would still throw at source!!.
            if (source == null) {
                value = inputIndex + -value
                inputIndex++
            }

            while (true) {
                output[outputIndex] = value.toByte()
                if (outputIndex == last) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    resultHolder[0] = String(output, Charsets.ISO_8859_1)
                    return
                }
                outputIndex++
                value += -source!![inputIndex]
                inputIndex++
            }
        }

        @JvmStatic
        fun initEncodedBytes() {
            // init calls this first, so decodeName sees a non-null table.
            encodedBytes = byteArrayOf()
            encodedSeed = 111
        }
    }
}
