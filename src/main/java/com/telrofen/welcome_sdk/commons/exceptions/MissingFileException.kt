/*
 * Defines an exception whose message is built by decodeState. It reads input codes in reverse,
 * uses each one to index a character table transformed through reflection, and subtracts a value
 * derived by reflection from magic. There are three input forms: a byte string, a char string or
 * an int array. The useBytes and useChars flags set in initValues choose among them. The companion
 * init block fills encodedBytes, charTable and magic before any decode. buildString derives
 * reflected method names from encodedBytes, and each resolved Method is kept in
 * ReflectionCache.methodCache under a fixed key. An optional cause is passed through to Exception.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlin.math.sign

@Keep
class MissingFileException(throwable: Throwable? = null) : Exception(decodeMessage(), throwable)
{
    companion object {
            private var useBytes: Boolean = true
            private var encodedBytes: ByteArray? = null
            private var seed: Int = 0
            private var charTable: CharArray? = null
            private var magic: Int = 0
            private var useChars: Boolean = true
            private var counterA: Int = 0
            private var counterB: Int = 0
            private var cursorA: Int = 0
            private var cursorB: Int = 0

            /**
             * encodedBytes must be set before initValues and before any decode, because
             * buildString reads it to name the reflected methods.
             */
            init {
                initEncodedBytes()
                counterA = 0
                counterB = 1
                cursorA = 0
                cursorB = 1
                initValues()
                cursorB = (cursorA + 13) % 128
            }

            // Builds the exception message from its encoded form
            private fun decodeMessage(): String {
                val output = arrayOfNulls<Any>(1)
                // The shift evaluates to 0 while the platform's maximum fling velocity is below
                // 65536, giving magicID 127. The empty TAGNAME is the byte input, and the null
                // arguments feed the other two paths.
                decodeState(null, "", null, 127 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), output)
                return (output[0] as String).intern()
            }

            // Decodes a reflected method name from encodedBytes
            private fun buildString(lengthFactor: Byte, start: Int, offset: Short, output: Array<Any?>) {
                var value = start * 2 + 107
                val source = encodedBytes
                var position = 4 - offset * 4
                val length = lengthFactor * 3 + 1
                val decoded = ByteArray(length)
                var step: Int
                var written: Int
                // With no source, no first byte is written up front; the loop writes value -
                // length at index 0 instead.
                if (source == null) {
                    step = length
                    written = 0
                } else {
                    decoded[0] = value.toByte()
                    written = 1
                    if (written == length) {
                        output[0] = String(decoded, Charsets.ISO_8859_1)
                        return
                    }
                    step = source[position].toInt()
                }
                while (true) {
                    value -= step
                    position++
                    decoded[written] = value.toByte()
                    written++
                    if (written == length) {
                        break
                    }
                    step = source!![position].toInt()
                }
                output[0] = String(decoded, Charsets.ISO_8859_1)
            }

            private fun decodeState(arrayOfChars: String?, TAGNAME: String?, currentChar: IntArray?, magicID: Int, output: Array<Any?>) {

                var dataToString: ByteArray? = null
                // The parity of counterB + 75 picks a branch, but both branches convert TAGNAME to
                // bytes with ISO-8859-1, one byte per char.
                val parity = counterB + 75
                counterA = parity % 128
                if (parity % 2 != 0) {
                    val prime = 75 / 0
                    if (TAGNAME != null) {
                        dataToString = TAGNAME.toByteArray(Charsets.ISO_8859_1)
                    }
                }
                else if (TAGNAME != null) {
                    dataToString = TAGNAME.toByteArray(Charsets.ISO_8859_1)
                }

                var charTwoArray = arrayOfChars?.toCharArray()
                val decodeState = DecodeState()

                // charTable is copied with each entry replaced by the reflected Int-to-Char
                // method's result; charTable itself is left unchanged.
                var cachedMethodVarA = charTable

                if (cachedMethodVarA != null) {
                    val charArrayOne = CharArray(cachedMethodVarA.size)
                    for (i in 0 until charArrayOne.size) {
                        val arg0 = (cachedMethodVarA[i]).code
                        charArrayOne[i] = try {
                            val methodCache = ReflectionCache.methodCache
                            var method = methodCache.get(-985690610)
                            if (method == null) {
                                val owner = ReflectionCache.resolveClass(
                                        (42105 + (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                        52 - TextUtils.indexOf("", "", 0),
                                        2845 + View.getDefaultSize(0, 0)
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                buildString(0, 0, 0, nameOut)
                                method = owner.getMethod(nameOut[0] as String, Int::class.java)
                                methodCache.put(-985690610, method)
                            }
                            (method as Method).invoke(null, arg0) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    cachedMethodVarA = charArrayOne
                }
                // magic is transformed once per call into returnValue, which is subtracted from
                // every decoded char.
                val cachedMethodVarB = magic

                val returnValue = try {
                    val methodCache = ReflectionCache.methodCache
                    var method = methodCache.get(-353107609)
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                                31 - (android.os.Process.myTid() shr 22),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 2244
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        buildString(0, 1, 0, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Int::class.java)
                        methodCache.put(-353107609, method)
                    }
                    (method as Method).invoke(null, cachedMethodVarB) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                if (useBytes) {

                    // An even sum starts decoding at index 1, leaving position 0 as the zero char;
                    // an odd sum starts at 0.
                    val sum = counterA + 11
                    counterB = sum % 128
                    if (sum % 2 == 0) {
                        decodeState.length = dataToString!!.size
                        decodeState.index = 1
                    } else {
                        decodeState.length = dataToString!!.size
                        decodeState.index = 0
                    }

                    val charArrayTwo = CharArray(decodeState.length)

                    while (decodeState.index < decodeState.length) {
                        // Output position i reads input byte length - 1 - i, so the text comes out
                        // reversed. That signed byte (-128 to 127) plus magicID indexes the table;
                        // e.g. byte -5 with magicID 127 reads entry 122, and returnValue is then
                        // subtracted from that entry's code.
                        charArrayTwo[decodeState.index] = (cachedMethodVarA!![dataToString[decodeState.length - 1 - decodeState.index] + magicID].code - returnValue).toChar()
                        // Advances the decoding index
                        try {
                            val methodCache = ReflectionCache.methodCache
                            var method = methodCache.get(1051675494)
                            if (method == null) {
                                val owner = ReflectionCache.resolveClass(
                                        View.MeasureSpec.getSize(0).toChar(),
                                        33 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                                        TextUtils.getCapsMode("", 0, 0) + 1836
                                ) as Class<*>
                                // The array size is truncated to a byte, so the name's single byte
                                // is size * 2 + 107 cut to 8 bits; offset only moves the unread
                                // source position.
                                val size = encodedBytes!!.size.toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                buildString(0, size.toInt(), (size - 4).toByte().toShort(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                methodCache.put(1051675494, method)
                            }
                            (method as Method).invoke(null, decodeState, decodeState)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    output[0] = charArrayTwo.concatToString()
                    return
                }
                else {

                    // The char path subtracts magicID from each char code instead of adding it,
                    // again reading the input from its end.
                    if (useChars) {
                        decodeState.length = charTwoArray!!.size
                        val charArrayTwo = CharArray(decodeState.length)
                        decodeState.index = 0
                        while (decodeState.index < decodeState.length) {
                            charArrayTwo[decodeState.index] = ((cachedMethodVarA!![charTwoArray[decodeState.length - 1 - decodeState.index].code - magicID].code) - returnValue).toChar()
                            // Advances the decoding index
                            try {
                                val methodCache = ReflectionCache.methodCache
                                var method = methodCache.get(1051675494)
                                if (method == null) {
                                    val owner = ReflectionCache.resolveClass(
                                            (android.os.Process.myTid() shr 22).toChar(),
                                            34 + KeyEvent.getDeadChar(0, 0),
                                            1836 + TextUtils.getTrimmedLength("")
                                    ) as Class<*>
                                    val size = encodedBytes!!.size.toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    buildString(0, size.toInt(), (size - 4).toByte().toShort(), nameOut)
                                    method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    methodCache.put(1051675494, method)
                                }
                                (method as Method).invoke(null, decodeState, decodeState)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        output[0] = charArrayTwo.concatToString()
                        return
                    }
                    // The int-array path is reached only when both flags are false; it advances
                    // index directly rather than through the reflected method.
                    val charArrayTwo = CharArray(currentChar!!.size)
                    decodeState.length = currentChar.size
                    decodeState.index = 0
                    while (decodeState.index < decodeState.length) {
                        charArrayTwo[decodeState.index] = ((cachedMethodVarA!![currentChar[decodeState.length - 1 - decodeState.index] - magicID].code) - returnValue).toChar()
                        decodeState.index++
                    }
                    output[0] = charArrayTwo.concatToString()
                }
            }

            @JvmStatic
            fun initEncodedBytes() {
                encodedBytes = byteArrayOf(

                )
                // seed is stored together with encodedBytes.
                seed = 165
            }

            @JvmStatic
            fun initValues() {
                charTable = charArrayOf(

                )
                // magic feeds the reflected transform that yields returnValue.
                magic = -1450187986
                // With useBytes true, decodeState takes the byte-string path and returns before
                // the char or int paths run.
                useChars = true
                useBytes = true
            }
        }
}
