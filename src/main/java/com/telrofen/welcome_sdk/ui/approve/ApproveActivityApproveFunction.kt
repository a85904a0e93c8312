/*
 * Builds a two-argument function object that pairs an approve-customer response with an optional
 * face template; its reflective name and signature strings are decrypted once, when the object
 * initializes. decryptString first passes each cipherKey entry through a static int-to-int helper
 * found by reflection, then decrypts the data two ints at a time with a 16-round Feistel network.
 * Each reflective method is stored in ReflectionCache.methods under a fixed int key, so it is
 * looked up only on the first miss. decodeName builds those helper names from methodNameBytes.
 */
package com.telrofen.welcome_sdk.ui.approve

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import java.lang.reflect.Method
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Delta table that decodeName reads, starting at index 4 - start * 3.
 */
private val methodNameBytes: ByteArray = byteArrayOf()
/**
 * Every entry is transformed by the reflective helper before use; decryption reads key[0] to
 * key[17], so at least 18 entries are needed.
 */
private val cipherKey: IntArray = intArrayOf()

/**
 * Arity 2 with Pair as the owner; the name and signature are computed once, when the object is
 * first initialized.
 */
internal object ApproveActivityApproveFunction : FunctionReferenceImpl(
    2, Pair::class.java,
    approveFunctionName(), approveFunctionSignature(), 0
),
    Function2<ResponseApproveCustomer, ResponseFaceTemplate?, Any?> {
    override fun invoke(
        p1: ResponseApproveCustomer,
        p2: ResponseFaceTemplate?
    ): Pair<ResponseApproveCustomer, ResponseFaceTemplate?> {
        // p2 may be null and goes into the Pair unchanged.
        val approveFunction = p1 to p2
        return approveFunction
    }
}

private fun approveFunctionName(): String {
    val encoded = intArrayOf()
    // For any long-press timeout below 65536 ms the shift gives 0, so length is 6.
    val length = 6 - (ViewConfiguration.getLongPressTimeout() shr 16)
    val result = arrayOfNulls<Any>(1)
    decryptString(encoded, length, result)
    // The cast assumes decryptString wrote a String into slot 0; interning lets equal names share
    // one instance.
    return (result[0] as String).intern()
}

private fun approveFunctionSignature(): String {
    val encoded = intArrayOf()
    val clock = SystemClock.currentThreadTimeMillis()
    // The sign term adds 1 when thread CPU time is positive and 0 when it is zero, giving length
    // 45 or 44.
    val length = (if (clock < -1L) -1 else if (clock == -1L) 0 else 1) + 44
    val result = arrayOfNulls<Any>(1)
    decryptString(encoded, length, result)
    return (result[0] as String).intern()
}

// Maps the key through reflectively loaded helpers, then runs each pair of ints
// through a 16-round Feistel network and keeps the first `length` chars.
private fun decryptString(data: IntArray, length: Int, out: Array<Any?>) {
    // state carries index, left and right through every block and is also passed to the reflective
    // helpers, which can change it.
    val state = BlockCipherState()
    val block = CharArray(4)
    // Two chars per int, so length must not exceed data.size * 2.
    val chars = CharArray(data.size * 2)

    var firstPass = cipherKey
    val firstDecoded = IntArray(firstPass.size)
    for (index in firstPass.indices) {
        val entry = firstPass[index]
        firstDecoded[index] = try {
            val args = arrayOf<Any?>(entry)
            val methods = ReflectionCache.methods
            // Cache hit skips class loading; on a miss the helper is resolved once and stored for
            // later entries and calls.
            var method = methods[-2048914987]
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                    46 - ExpandableListView.getPackedPositionType(0L),
                    2072 - TextUtils.indexOf("", "", 0)
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 2, 0, name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                methods[-2048914987] = method
            }
            (method as Method).invoke(null, *args) as Int
        } catch (t: Throwable) {
            // Unwraps InvocationTargetException so callers see the helper's own exception; a
            // throwable with no cause is rethrown as it is.
            throw t.cause ?: t
        }
    }
    firstPass = firstDecoded

    val keyLength = firstPass.size
    val key = IntArray(keyLength)
    var secondPass = cipherKey
    val secondDecoded = IntArray(secondPass.size)
    for (index in secondPass.indices) {
        val entry = secondPass[index]
        secondDecoded[index] = try {
            val args = arrayOf<Any?>(entry)
            val methods = ReflectionCache.methods
            var method = methods[-2048914987]
            if (method == null) {
                // Uses the same cache key as the first pass, so these class-loading arguments are
                // computed only on a miss.
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val uptime = SystemClock.uptimeMillis()
                val owner = ReflectionCache.loadClass(
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                    (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 45,
                    2071 - TextUtils.indexOf("", '0', 0, 0)
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 2, 0, name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                methods[-2048914987] = method
            }
            (method as Method).invoke(null, *args) as Int
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
    }
    secondPass = secondDecoded
    // Both passes come from cipherKey, so secondPass is as long as keyLength and the copy stays in
    // bounds.
    System.arraycopy(secondPass, 0, key, 0, keyLength)

    state.index = 0
    // Only the reflective call at the end of the body can change state.index, so the loop ends
    // only when that call moves it forward.
    while (state.index < data.size) {
        val position = state.index
        val first = data[position]
        // Each int is split into high and low 16-bit chars and rebuilt below; 0x00010002 gives
        // chars 1 and 2, then (1 shl 16) + 2.
        block[0] = (first shr 16).toChar()
        block[1] = first.toChar()
        // Reads data[position + 1], so an odd-sized data array fails on its last int.
        block[2] = (data[position + 1] shr 16).toChar()
        block[3] = data[position + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // Called once before the rounds and once after the output, so the key order for the next
        // block depends on both calls.
        BlockCipherState.reorderKey(key)
        // Each round XORs left with key[round], mixes it, gets the new right from the reflective
        // helper and moves the old right into left; rounds use key[0] to key[15].
        for (round in 0 until 16) {
            state.left = state.left xor key[round]
            val mixed = BlockCipherState.mix(state.left)
            val next = try {
                val args = arrayOf<Any?>(state, mixed, state, state)
                val methods = ReflectionCache.methods
                var method = methods[-488173847]
                if (method == null) {
                    val scale = TypedValue.complexToFloat(0)
                    val owner = ReflectionCache.loadClass(
                        ((if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 60168).toChar(),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 51,
                        801 - Color.alpha(0)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 3, 0, name)
                    method = owner.getMethod(
                        name[0] as String,
                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                    )
                    methods[-488173847] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            state.left = state.right
            state.right = next
        }
        // Swaps back the last round's exchange, then XORs with key[16] and key[17].
        val left = state.left
        val right = state.right
        state.left = right
        state.right = left
        val newRight = left xor key[16]
        state.right = newRight
        val newLeft = right xor key[17]
        state.left = newLeft
        // ushr keeps the split unsigned for negative words.
        block[0] = (newLeft ushr 16).toChar()
        block[1] = newLeft.toChar()
        block[2] = (newRight ushr 16).toChar()
        block[3] = newRight.toChar()
        BlockCipherState.reorderKey(key)
        val offset = state.index
        // A block at index i fills chars 2i to 2i + 3; index 2 writes chars 4 to 7.
        chars[offset * 2] = block[0]
        chars[offset * 2 + 1] = block[1]
        chars[offset * 2 + 2] = block[2]
        chars[offset * 2 + 3] = block[3]
        try {
            // The return value is dropped; the helper acts only through state.
            val args = arrayOf<Any?>(state, state)
            val methods = ReflectionCache.methods
            var method = methods[819596022]
            if (method == null) {
                val deadChar = (KeyEvent.getDeadChar(0, 0) + 31181).toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                val owner = ReflectionCache.loadClass(
                    deadChar,
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 43,
                    ExpandableListView.getPackedPositionGroup(0L) + 2118
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, name)
                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                methods[819596022] = method
            }
            (method as Method).invoke(null, *args)
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
    }
    // Chars beyond length are dropped; a length above chars.size throws.
    out[0] = String(chars, 0, length)
}

// Rebuilds a reflective method name from delta-encoded bytes.
private fun decodeName(start: Int, base: Int, size: Short, out: Array<Any?>) {
    // Starts at value base + 108, writes it, then subtracts the next delta from source for each
    // further byte until count bytes are written.
    var position = 4 - start * 3
    // With size 0 count is 1, so one byte is written and no delta is read; size -1 gives 5 bytes,
    // and any positive size gives a negative count, which throws.
    val count = 1 - size * 4
    val source = methodNameBytes
    var value = base + 108
    val bytes = ByteArray(count)
    var written = 0
    while (true) {
        bytes[written] = value.toByte()
        if (++written == count) {
            // ISO-8859-1 turns each byte into exactly one char.
            out[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        val delta = source[position]
        position++
        value += -delta
    }
}
