/*
 * Builds a JSON signing request whose field names and media type are decoded from hidden strings
 * at runtime, then sends it. decodeString remaps a stored character table through a method found
 * by reflection. It then walks its input two characters at a time and swaps each pair for table
 * characters, reading the table as a grid whose width is a transformed key char, and finally XORs
 * every char with a fixed mask. Reflected methods are cached in ReflectionCache.methods under
 * integer keys, and their names come from buildDecodedString, which reads the shared encodedBytes.
 * signDocument decodes two JSON keys and a media type this way, then posts the body with the
 * stored token.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.PairDecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import java.lang.reflect.Method

import kotlinx.coroutines.flow.Flow

import util.IntMath

import org.json.JSONObject

internal object AESViewModelSignDocument {
    private var decodeCounter: Int = 0
    private var decodeCounterStep: Int = 1
    /**
     * The decoding grid is stored row by row, so a cell at row r and column c sits at index r *
     * width + c, with width taken from keyValue.
     */
    private var charTable: CharArray? = charArrayOf()
    private var keyChar: Char = '\uec61'
    /**
     * Supplies the byte steps read by buildDecodedString, and its size also sets the length of the
     * method name built for the char transform.
     */
    private var encodedBytes: ByteArray? = byteArrayOf()

    /**
     * Decodes the first length chars of encoded into out[0], so encoded must be non-null with at
     * least length chars whenever length is above zero, because every index below length is read
     * through !!. offset is only subtracted from chars of equal pairs and from an odd last char.
     */
    internal fun decodeString(length: Int, offset: Byte, encoded: String?, out: Array<Any?>) {
        val jSignDocument = encoded?.toCharArray()
        val accesgetSpoofThresholdp2 = PairDecodeState()
        var pswSDk: CharArray? = charTable
        val table = pswSDk
        if (table != null) {
            // A fresh array receives the mapped chars, so the shared charTable stays unchanged and
            // each call maps it again.
            val mappedTable = CharArray(table.size)
            for (i in table.indices) {
                // Every table entry goes through a char transform that is looked up by reflection
                mappedTable[i] = try {
                    val methods = ReflectionCache.methods
                    // The same cache key is used for the key-char lookup below, so whichever
                    // lookup runs first fills the cache for the other.
                    var method = methods.get(1371610146)
                    if (method == null) {
                        val ownerChar = (View.getDefaultSize(0, 0) + 31181).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionCache.getCameraFacing(
                            ownerChar,
                            44 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            Drawable.resolveOpacity(0, 0) + 2118
                        ) as Class<*>
                        val nameLength = encodedBytes!!.size.toByte()
                        val nameOffset = (nameLength - 4).toByte()
                        val name = arrayOfNulls<Any?>(1)
                        buildDecodedString(nameLength.toShort(), nameOffset.toInt(), nameOffset.toShort(), name)
                        // The owner class comes from ReflectionCache.getCameraFacing, and the
                        // method name is decoded from encodedBytes; the method takes one Int and
                        // returns a Char.
                        method = owner.getMethod(name[0] as String, Int::class.java)
                        methods.put(1371610146, method)
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper, so the transform's own exception reaches the
                    // caller.
                    throw e.cause ?: e
                }
            }
            pswSDk = mappedTable
        }
        // The transformed key char serves as the grid width in every index computation below.
        val keySource = keyChar
        val keyValue: Char = try {
            val methods = ReflectionCache.methods
            var method = methods.get(1371610146)
            if (method == null) {
                val owner = ReflectionCache.getCameraFacing(
                    ((ViewConfiguration.getTouchSlop() shr 8) + 31181).toChar(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 44,
                    2118 - KeyEvent.keyCodeFromString("")
                ) as Class<*>
                val nameLength = encodedBytes!!.size.toByte()
                val nameOffset = (nameLength - 4).toByte()
                val name = arrayOfNulls<Any?>(1)
                buildDecodedString(nameLength.toShort(), nameOffset.toInt(), nameOffset.toShort(), name)
                method = owner.getMethod(name[0] as String, Int::class.java)
                methods.put(1371610146, method)
            }
            (method as Method).invoke(null, keySource.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val result = CharArray(length)
        val pairLimit: Int
        // With an odd length the last char has no partner, so it only loses offset; for example,
        // length 5 decodes pairs (0,1) and (2,3), and result[4] = encoded[4] - offset.
        if (length % 2 != 0) {
            pairLimit = length - 1
            result[pairLimit] = (jSignDocument!![pairLimit].code - offset).toChar()
        } else {
            pairLimit = length
        }
        if (pairLimit > 1) {
            accesgetSpoofThresholdp2.index = 0
            while (accesgetSpoofThresholdp2.index < pairLimit) {
                val index = accesgetSpoofThresholdp2.index
                val first = jSignDocument!![index]
                accesgetSpoofThresholdp2.first = first
                val second = jSignDocument[index + 1]
                accesgetSpoofThresholdp2.second = second
                // A pair of identical chars skips the grid and both chars only lose offset.
                if (first == second) {
                    result[index] = (first.code - offset).toChar()
                    result[index + 1] = (second.code - offset).toChar()
                } else {
                    val methods = ReflectionCache.methods
                    // The reflected call receives the shared state and the grid width, and the
                    // branches below read the row and column fields from that same state; its
                    // return value is compared with secondColumn.
                    val getIndex: Int = try {
                        val args = arrayOf<Any?>(
                            accesgetSpoofThresholdp2, accesgetSpoofThresholdp2, keyValue.code,
                            accesgetSpoofThresholdp2, accesgetSpoofThresholdp2, keyValue.code,
                            accesgetSpoofThresholdp2, accesgetSpoofThresholdp2, keyValue.code,
                            accesgetSpoofThresholdp2, accesgetSpoofThresholdp2, keyValue.code,
                            accesgetSpoofThresholdp2
                        )
                        var method = methods.get(473933083)
                        if (method == null) {
                            val ownerChar = (42136 - TextUtils.getCapsMode("", 0, 0)).toChar()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ReflectionCache.getCameraFacing(
                                ownerChar,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 33,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1954
                            ) as Class<*>
                            val name = arrayOfNulls<Any?>(1)
                            buildDecodedString(3, 0, 0, name)
                            val types = arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java
                            )
                            method = owner.getMethod(name[0] as String, *types)
                            methods.put(473933083, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val valueOf = accesgetSpoofThresholdp2.secondColumn
                    // When the call's result equals secondColumn, the first char comes from the
                    // index returned by a second reflected call, and the second char comes from
                    // the second cell as it stands.
                    if (getIndex == valueOf) {
                        val p1Pos: Int = try {
                            val args = arrayOf<Any?>(
                                accesgetSpoofThresholdp2, accesgetSpoofThresholdp2, keyValue.code,
                                keyValue.code, accesgetSpoofThresholdp2, accesgetSpoofThresholdp2,
                                keyValue.code, keyValue.code, accesgetSpoofThresholdp2,
                                keyValue.code, accesgetSpoofThresholdp2
                            )
                            var method = methods.get(1379583643)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val owner = ReflectionCache.getCameraFacing(
                                    ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                                    37 - ExpandableListView.getPackedPositionGroup(0L),
                                    MotionEvent.axisFromString("") + 3423
                                ) as Class<*>
                                val name = arrayOfNulls<Any?>(1)
                                buildDecodedString(0, 0, 0, name)
                                val types = arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Int::class.java, Any::class.java,
                                    Int::class.java, Any::class.java
                                )
                                method = owner.getMethod(name[0] as String, *types)
                                methods.put(1379583643, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val p2Pos =
                            accesgetSpoofThresholdp2.secondRow * keyValue.code + accesgetSpoofThresholdp2.secondColumn
                        val position = accesgetSpoofThresholdp2.index
                        result[position] = pswSDk!![p1Pos]
                        result[position + 1] = pswSDk[p2Pos]
                    } else {
                        val firstRow = accesgetSpoofThresholdp2.firstRow
                        val secondRow = accesgetSpoofThresholdp2.secondRow
                        // A pair in the same row has each column replaced by IntMath.addModulo of
                        // it with the width and 1; the new columns are written back to the state
                        // before the two cells are read.
                        if (firstRow == secondRow) {
                            decodeCounter = (decodeCounterStep + 125) % 128
                            val firstColumn = IntMath.addModulo(
                                accesgetSpoofThresholdp2.firstColumn, keyValue.code, 1, keyValue.code
                            )
                            accesgetSpoofThresholdp2.firstColumn = firstColumn
                            val secondColumn = IntMath.addModulo(valueOf, keyValue.code, 1, keyValue.code)
                            accesgetSpoofThresholdp2.secondColumn = secondColumn
                            val position = accesgetSpoofThresholdp2.index
                            result[position] = pswSDk!![firstRow * keyValue.code + firstColumn]
                            result[position + 1] = pswSDk[secondRow * keyValue.code + secondColumn]
                        } else {
                            // When the rows differ, the columns are swapped; with width 5, cells
                            // (1,0) and (3,4) give indices 1*5+4 = 9 and 3*5+0 = 15.
                            val secondPos = secondRow * keyValue.code + accesgetSpoofThresholdp2.firstColumn
                            val position = accesgetSpoofThresholdp2.index
                            result[position] = pswSDk!![firstRow * keyValue.code + valueOf]
                            result[position + 1] = pswSDk[secondPos]
                        }
                    }
                }
                // Moves to the next pair, so the loop stops at pairLimit and never reads past an
                // odd tail.
                accesgetSpoofThresholdp2.index += 2
            }
        }
        decodeCounter = (decodeCounterStep + 21) % 128
        var dCameraFacing = 0
        // The mask is applied to every char, including the odd tail and equal pairs, after all
        // grid steps are done.
        while (dCameraFacing < length) {
            result[dCameraFacing] = (result[dCameraFacing].code xor 0x359a).toChar()
            dCameraFacing += 1
        }
        out[0] = String(result)
    }

    @kotlin.jvm.JvmStatic
    private fun buildDecodedString(start: Short, count: Int, position: Short, out: Array<Any?>) {
        val dataByteArray = encodedBytes
        var dest = start + 117
        val amount = count * 4 + 1
        // Each position step moves the read start back by four bytes; because mostBytes is
        // incremented before use, position 0 reads encodedBytes from index 4 onward.
        var mostBytes = 3 - position * 4
        val bytes = ByteArray(amount)
        var offset: Int
        if (dataByteArray == null) {
            // With no byte data the first value becomes amount minus (start + 117).
            dest = -dest + amount
            offset = 0
        } else {
            offset = 0
        }
        while (true) {
            val i = offset + 1
            // toByte keeps only the low 8 bits, so sums and differences wrap modulo 256 before
            // being masked back to 0..255.
            bytes[offset] = dest.toByte()
            ++mostBytes
            if (i == amount) {
                // Each byte becomes one char with a zero high byte
                out[0] = String(CharArray(amount) { (bytes[it].toInt() and 0xFF).toChar() })
                return
            }
            dest = -dataByteArray!![mostBytes].toInt() + dest
            offset = i
        }
    }
}

/**
 * Returns a suspending lambda; nothing is decoded or sent until it is invoked, and each call
 * builds a new JSONObject.
 */
internal fun signDocument(documentValue: String): suspend () -> Flow<*> = {
    val jSignDocument = JSONObject()
    val myPair = documentValue
    val key2 = KeyEvent.getDeadChar(0, 0) + 11
    val key = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 45).toByte()
    val resultArray = arrayOfNulls<Any?>(1)
    AESViewModelSignDocument.decodeString(key2, key, "", resultArray)
    val getSharedKeyKey = (resultArray[0] as String).intern()
    jSignDocument.putOpt(getSharedKeyKey, myPair)
    val key3 = (ViewConfiguration.getScrollBarSize() shr 8) + 13
    val key4 = (45 - View.MeasureSpec.getSize(0)).toByte()
    val resultArray2 = arrayOfNulls<Any?>(1)
    AESViewModelSignDocument.decodeString(key3, key4, "", resultArray2)
    val aDefault = (resultArray2[0] as String).intern()
    jSignDocument.putOpt(aDefault, true)
    val jSignDocument2 = jSignDocument.toString()
    val jsonMediaTypeString = MediaType.Companion
    val key5 = 15 - TextUtils.indexOf("", '0', 0)
    val key6 = (KeyEvent.keyCodeFromString("") + 14).toByte()
    val resultArray3 = arrayOfNulls<Any?>(1)
    AESViewModelSignDocument.decodeString(key5, key6, "", resultArray3)
    val mediaType = (resultArray3[0] as String).intern().toMediaTypeOrNull()
    val requestBody = jSignDocument2.toRequestBody(mediaType)
    CoroutinesRemoteDataSource.signDocument(OnboardingLocalDataSource.getToken(), requestBody)
}
