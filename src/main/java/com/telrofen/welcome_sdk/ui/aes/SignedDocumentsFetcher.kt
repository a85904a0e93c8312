/*
 * Fetches signed documents for the locally stored token and returns the remote data source's Flow
 * unchanged. Counter arithmetic runs before and after the fetch and leaves its state in the
 * companion object, which also holds the state for a string decoder. That decoder walks the input
 * one character at a time and gets each per-character step from a method looked up by reflection.
 * Each looked-up Method is stored in a shared cache under a fixed integer key, so each lookup
 * happens once per process. Method names for those lookups are built by a small byte-table routine
 * that runs first.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import kotlinx.coroutines.flow.Flow
import java.lang.reflect.Method

/**
 * Has no instance state; every counter and table lives in the companion object and is shared by
 * all instances.
 */
internal class SignedDocumentsFetcher {
    /**
     * Reads the token first and then passes it to the remote call, so the remote source always
     * gets the token that was just read.
     */
    suspend fun execute(): Flow<*> {
        // Starting from flowState 0, flowCounter becomes 121, entry is 156 and flowState becomes
        // 28, so created is 79 and odd. flowState can only be 0 or entry % 128, and entry is
        // always even, so flowState stays even.
        flowCounter = (flowState + 121) % 128
        val entry = flowCounter + 35
        flowState = entry % 128
        val created = flowState + 51
        flowCounter = created % 128
        // Because flowState is even, created is even + 51 and always odd, so this branch is not
        // taken.
        if (created % 2 == 0) {
            throw NullPointerException()
        }
        val s = OnboardingLocalDataSource.getToken()
        val documents = CoroutinesRemoteDataSource.getSignedDocuments(s)
        // entry is odd + 35 and always even, so the fetch result is returned without this throw.
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        // These two assignments are overwritten straight away; only the write of exit % 128 stays
        // in flowCounter.
        flowCounter = (flowState + 105) % 128
        flowCounter = (flowState + 43) % 128
        val exit = flowState + 57
        flowCounter = exit % 128
        // exit is even + 57, which is odd; with flowState 28 it is 85.
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return documents
    }

    companion object {
        /**
         * Filled by initTables; decodeName reads it by position only when it needs more than one
         * byte.
         */
        private var nameTable: ByteArray? = null
        private var nameKey = 0
        private var cipherSeed = 0
        private var cipherState = 0
        private var flowState = 0
        private var flowCounter = 0
        /**
         * These three fields are each XORed with one shared 64-bit constant when a character is
         * decoded, so only the combined result matters.
         */
        private var keyMask = 0L
        private var keySeed = 0
        private var keyChar = '\u0000'

        /**
         * initTables runs before the cipher and flow fields are set, so the table is ready before
         * any decode can happen.
         */
        init {
            initTables()
            cipherSeed = 0
            cipherState = 1
            flowState = 0
            flowCounter = 1
            keyMask = 4676060209648423530L
            keySeed = 1617875562
            keyChar = '\uaae2'
        }

        @JvmStatic
        fun initTables() {
            // The table is empty, so any decodeName call whose count is above zero would index
            // past its end.
            nameTable = byteArrayOf()
            nameKey = 83
        }

        // Decodes an obfuscated string; the per-character steps run through reflectively loaded helpers.
        private fun decryptString(key: String?, data: String?, mask: Char, seed: String?, offset: Int, result: Array<Any?>) {
            // key, seed and data must all be non-null; the !! checks further down throw
            // NullPointerException for a null argument.
            val seedChars: CharArray?
            if (seed != null) {
                val next = cipherSeed + 101
                cipherState = next % 128
                if (next % 2 == 0) {
                    seedChars = seed.toCharArray()
                    35 / 0
                } else {
                    seedChars = seed.toCharArray()
                }
            } else {
                seedChars = null
            }
            val dataChars: CharArray?
            if (data != null) {
                val next = cipherSeed + 115
                cipherState = next % 128
                if (next % 2 == 0) {
                    data.toCharArray()
                    throw NullPointerException()
                }
                dataChars = data.toCharArray()
            } else {
                dataChars = null
            }
            val keyChars: CharArray?
            if (key != null) {
                // cipherState only tracks parity here; the decoded output does not depend on it.
                cipherState = (cipherSeed + 37) % 128
                keyChars = key.toCharArray()
            } else {
                keyChars = null
            }
            // Carries the loop index and the current character between this loop and the reflected
            // helpers, which read and update it.
            val state = CipherState()
            // The key and seed are copied before they are changed, so the caller's strings stay as
            // they were.
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val seedLength = seedChars!!.size
            val seedCopy = CharArray(seedLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength)
            // Needs a key of at least one character, and at least four because of the index % 4
            // lookup below. The mask changes only the first key character.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            // Needs a seed of at least three characters; offset is added to the third one,
            // wrapping within the Char range.
            seedCopy[2] = seedCopy[2] + offset
            val dataLength = dataChars!!.size
            val decoded = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                // Each helper is looked up once under its integer key, and later iterations and
                // calls take it from this cache.
                val cache = ReflectionCache.methodCache
                val first = try {
                    var method = cache[-1061146696]
                    if (method == null) {
                        val c = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val packedPosition1 = ExpandableListView.getPackedPositionForGroup(0)
                        val cls = ReflectionCache.loadClass(
                            c,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 46,
                            2072 - (if (packedPosition1 < 0L) -1 else if (packedPosition1 == 0L) 0 else 1)
                        ) as Class<*>
                        val zero: Byte = 0
                        val base: Byte = zero
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero, base, (base - 1).toByte().toInt(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java)
                        cache[-1061146696] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // The cause is rethrown so callers see the helper's own exception rather than
                    // the reflection wrapper.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = cache[-245091717]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (-1 - Process.getGidForName("")).toChar(),
                            39 - (ViewConfiguration.getScrollBarSize() shr 8),
                            2533 - ((Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>
                        val zero: Byte = 0
                        val base = (zero + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero, base, (-base).toByte().toInt(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java)
                        cache[-245091717] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Char code times 32718 stays within Int range, since 65535 × 32718 is below 2^31.
                val xorValue = keyCopy[state.index % 4].code * 32718
                val keyCharValue = seedCopy[first]
                try {
                    var method = cache[-1807552047]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (20213 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            74 - (Process.myTid() shr 22),
                            TextUtils.getTrimmedLength("") + 193
                        ) as Class<*>
                        method = cls.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-1807552047] = method
                    }
                    (method as Method).invoke(null, state, xorValue, keyCharValue.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val xorValue2 = keyCopy[second].code * 32718
                val keyCharValue2 = seedCopy[first]
                val mixed = try {
                    var method = cache[1613469844]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (42104 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 52,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2845
                        ) as Class<*>
                        val zero: Byte = 0
                        val base = (zero + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero, base, (base - 3).toByte().toInt(), name)
                        val methodName = name[0] as String
                        method = cls.getMethod(methodName, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[1613469844] = method
                    }
                    (method as Method).invoke(null, xorValue2, keyCharValue2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed character goes back into the seed copy and the state's current
                // character goes into the key copy, so each step changes the key used by the next
                // one.
                seedCopy[second] = mixed
                keyCopy[second] = state.current
                val current = keyCopy[second]
                val index = state.index
                // The result is cut to 16 bits when it becomes a Char, so only the low bits of the
                // combined XOR reach the output.
                decoded[index] = ((current.code xor dataChars[index].code).toLong()
                        xor (keyMask xor 0x40e4b3fc606ed26aL)
                        xor (keySeed.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = index + 1
            }
            // Empty data skips the loop and gives an empty string.
            val text = String(decoded)
            val next = cipherSeed + 51
            cipherState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            // The result goes back through the one-slot array instead of a return value, matching
            // how decodeName hands back names.
            result[0] = text
        }

        // Builds a short name from the byte table, one byte per step.
        private fun decodeName(count: Byte, base: Byte, start: Int, result: Array<Any?>) {
            // With count 0, last is 0, so one byte from base + 102 is written and the loop stops
            // before it reads the table.
            var value = base + 102
            val last = count * 2
            var position = start + 4
            val table = nameTable
            // Holds count × 2 + 1 bytes, and each loop pass writes one of them.
            val bytes = ByteArray(last + 1)
            var i = -1
            if (table == null) {
                value = -value + last
                i = -1
            }
            while (true) {
                i++
                bytes[i] = value.toByte()
                // Stops once the last slot is filled; ISO-8859-1 maps each byte to exactly one
                // character.
                if (i == last) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = -table!![position] + value
            }
        }
    }
}
