/*
 * Builds a SwitchCapture for the current phase, category and ID type: the phase selects a
 * manual-capture event, and the text fields come from decodeString. decodeString runs the encoded
 * input through DecodeState.decode, then rewrites each character from index 4 onward through two
 * methods found by reflection and cached in ReflectionCache.methodCache. methodName builds those
 * method names from nameBytes, which initNameBytes sets while the file's properties initialise.
 * The functions update shared top-level counters as they run.
 */
@file:JvmName("SwitchCaptureKt")

package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.IdScan

import java.lang.reflect.Method

/**
 * Table that methodName reads as it builds names; it stays null until initNameBytes runs.
 */
private var nameBytes: ByteArray? = null
private var nameSeed: Int = 0

private var decodeParity: Int = 0

private var decodeCounter: Int = 1

private var switchParity: Int = 0

private var switchCounter: Int = 1

/**
 * Passed to DecodeState.decode after an XOR with a constant, and passed unchanged as the third
 * argument of the per-character method.
 */
private var decodeKey: Long = -4209777021128562998L

/**
 * Reading this property runs initNameBytes during file initialisation, so nameBytes is set before
 * methodName reads it.
 */
private val nameBytesInitialized: Unit = initNameBytes()

// Decodes an encoded string; the helper methods it needs are looked up reflectively and cached.
private fun decodeString(encoded: String?, seed: Int, out: Array<Any?>) {
    val chars: CharArray?
    if (encoded != null) {
        val parity = decodeCounter + 57
        decodeParity = parity % 128
        if (parity % 2 != 0) {
            encoded.toCharArray()
            throw NullPointerException()
        }
        chars = encoded.toCharArray()
    } else {
        chars = null
    }
    // Carries index and position between this loop and the second reflective method, which gets it
    // as both arguments; the loop re-reads state.index each pass and never advances it itself.
    val state = DecodeState()
    val decoded: CharArray = DecodeState.decode(decodeKey xor 0xdaaf585690f7c644uL.toLong(), chars, seed)
    // The first four decoded chars act as a key: each later char is XORed with decoded[index % 4]
    // before the method call, so index 6 uses decoded[2] and position 2.
    state.index = 4
    while (true) {
        val index = state.index
        if (index >= decoded.size) {
            break
        }
        decodeCounter = (decodeParity + 81) % 128
        val position = index - 4
        state.position = position
        val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
        val offset = position.toLong()
        val key = decodeKey
        val cache = ReflectionCache.methodCache
        val charValue: Char = try {
            // Looked up once under a fixed cache key; later calls reuse the cached Method.
            var method = cache[972293972]
            if (method == null) {
                val holder = ReflectionCache.resolveClass(
                    (TextUtils.getOffsetAfter("", 0) + 47054).toChar(),
                    77 - TextUtils.indexOf("", '0', 0, 0),
                    723 - ExpandableListView.getPackedPositionType(0L)
                ) as Class<*>
                val start: Byte = 0
                val nameOffset: Byte = start
                val nameOut = arrayOfNulls<Any>(1)
                methodName(start, nameOffset.toShort(), nameOffset.toShort(), nameOut)
                val longType = java.lang.Long.TYPE
                method = holder.getMethod(nameOut[0] as String, longType, longType, longType)
                cache[972293972] = method
            }
            (method as Method).invoke(null, mixed, offset, key) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps a thrown exception in InvocationTargetException, so its cause is
            // rethrown; a Throwable with no cause is rethrown as it is.
            throw e.cause ?: e
        }
        decoded[index] = charValue
        try {
            var method = cache[-452156091]
            if (method == null) {
                val classKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                val length = PointF.length(0.0f, 0.0f)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val holder = ReflectionCache.resolveClass(
                    classKey,
                    length.compareTo(0.0f) + 35,
                    2276 - scrollFriction.compareTo(0.0f)
                ) as Class<*>
                val start: Byte = 0
                val nameOffset: Byte = (start + 1).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                methodName(start, nameOffset.toShort(), (nameOffset - 1).toByte().toShort(), nameOut)
                method = holder.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                cache[-452156091] = method
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Drops the four key chars, so decoded must hold at least four chars or the String constructor
    // throws.
    val result = String(decoded, 4, decoded.size - 4)
    val parity = decodeCounter + 113
    decodeParity = parity % 128
    if (parity % 2 != 0) {
        throw NullPointerException()
    }
    // The result goes back through out[0], and callers cast it to String.
    out[0] = result
}

/**
 * Builds an ISO-8859-1 name of 1 - 4*length bytes; the first byte is offset*2+112 and each later
 * byte subtracts the next table entry, starting at index 4 - 3*start. With length 0, last is 0, so
 * the loop stops after one byte and never reads the table.
 */
private fun methodName(start: Byte, offset: Short, length: Short, out: Array<Any?>) {
    val scaledLength = length * 4
    val table = nameBytes
    var value = offset * 2 + 112
    var tableIndex = 4 - start * 3
    val bytes = ByteArray(1 - scaledLength)
    val last = 0 - scaledLength
    var index: Int
    // With no table, the first byte is raised by -last and reading starts one entry later.
    if (table == null) {
        index = 0
        tableIndex++
        value += -last
    } else {
        index = 0
    }
    while (true) {
        bytes[index] = value.toByte()
        if (index == last) {
            out[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        index++
        val next = table!![tableIndex]
        tableIndex++
        value += -next
    }
}

/**
 * Sets the name table and seed; nameBytesInitialized runs it at initialisation, and it is public,
 * so it can also run again.
 */
fun initNameBytes() {
    nameBytes = byteArrayOf()
    nameSeed = 25
}

/**
 * Phases other than SCAN_ID_FRONT, SCAN_PASSPORT and SCAN_ID_BACK throw IllegalArgumentException
 * with a decoded message; idTypeText is set only for a front ID scan with type ID or PASSPORT, and
 * is null in every other case.
 */
fun switchCaptureOf(
    validationPhase: ValidationPhase,
    idCategory: IdCategory,
    idType: IdScan.IdType?
): SwitchCapture {
    switchParity = (switchCounter + 97) % 128
    val event: Event = when (validationPhase) {
        ValidationPhase.SCAN_ID_FRONT, ValidationPhase.SCAN_PASSPORT -> Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID
        ValidationPhase.SCAN_ID_BACK -> Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID
        else -> {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // compareTo gives 1 for any positive clock reading, which makes the seed 0.
            val seed = elapsedRealtimeNanos.compareTo(0L) - 1
            val out = arrayOfNulls<Any>(1)
            decodeString("", seed, out)
            throw IllegalArgumentException((out[0] as String).intern())
        }
    }
    val categoryLabel: Any?
    if (idCategory == IdCategory.FIRST) {
        // complexToFloat(0) is 0.0f and PointF.length(0, 0) is 0.0f, so both branches pass seed 0.
        val seed = TypedValue.complexToFloat(0).compareTo(0.0f)
        val out = arrayOfNulls<Any>(1)
        decodeString("", seed, out)
        categoryLabel = out[0]
    } else {
        val seed = PointF.length(0.0f, 0.0f).compareTo(0.0f)
        val out = arrayOfNulls<Any>(1)
        decodeString("", seed, out)
        categoryLabel = out[0]
    }
    val categoryText = (categoryLabel as String).intern()
    var idTypeText: String? = null
    if (validationPhase == ValidationPhase.SCAN_ID_FRONT) {
        var counter = switchCounter
        switchParity = (counter + 103) % 128
        if (idType == null) {
            val parity = counter + 87
            switchParity = parity % 128
            if (parity % 2 != 0) {
                val unused = 36 / 0
            }
            counter += 19
            switchParity = counter % 128
        }
        when (idType) {
            IdScan.IdType.ID -> {
                // getTrimmedLength("") and getOffsetBefore("", 0) both return 0, so both ID types
                // decode with seed 0.
                val seed = TextUtils.getTrimmedLength("")
                val out = arrayOfNulls<Any>(1)
                decodeString("", seed, out)
                idTypeText = (out[0] as String).intern()
            }
            IdScan.IdType.PASSPORT -> {
                val seed = TextUtils.getOffsetBefore("", 0)
                val out = arrayOfNulls<Any>(1)
                decodeString("", seed, out)
                idTypeText = (out[0] as String).intern()
            }
            else -> {}
        }
    }
    return SwitchCapture(event, categoryText, idTypeText)
}
