/*
 * Logs the outcome of a stop-recording response. invoke reads the isSuccess flag from an optional
 * ResponseSuccess, gets a message prefix from decodeString and writes the prefix plus the flag to
 * Timber at debug level. decodeString builds text by mapping each input char or byte through the
 * charKey table and subtracting an integer derived from key, and each of these transforms is done
 * by a static method looked up by reflection. decodeFragment supplies those method names, and each
 * resolved Method is cached in ReflectionHelper.methodCache under a fixed integer key. invoke and
 * decodeString share the counters stateA/stateB and tempIndexA/tempIndexB, and the init block must
 * fill the table and flags before any decode.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import timber.log.Timber

/**
 * A singleton that callers use directly as a (ResponseSuccess?) -> Unit callback, so every call
 * reads and updates this one set of fields.
 */
internal object StopOpenTokStreamRecordingCallback : Function1<ResponseSuccess?, Unit> {
    private var encodedData: ByteArray? = null
    private var encodedLength: Int = 0
    private var key: Int = 0
    private var charKey: CharArray? = null
    private var isDirect: Boolean = false
    private var isReversed: Boolean = false
    private var tempIndexA: Int = 0
    private var tempIndexB: Int = 1
    private var stateA: Int = 0
    private var stateB: Int = 1
    /**
     * The two init helpers must run before decodeString, which dereferences encodedData and reads
     * charKey, key and the flags. Traced: stateA=0 and stateB=1, so stateA becomes (1+93)%128 =
     * 94.
     */
    init {
        initEncodedData()
        tempIndexA = 0
        tempIndexB = 1
        stateA = 0
        stateB = 1
        initKeysAndFlags()
        stateA = ((stateB + 93) % 128)
    }

    /**
     * Each call advances the shared counters. Traced from the init state: bridgeStep = 94+55 =
     * 149, stateB = 21, step = 21+103 = 124 and stateA = 124. Since 124 is even and 149 is odd,
     * neither throw branch runs on that call.
     */
    override fun invoke(isSuccess: ResponseSuccess?) {
        val bridgeStep = stateA + 55
        stateB = bridgeStep % 128
        val step = stateB + 103
        stateA = step % 128
        val logger = Timber.Forest
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        // A null response leaves success null, and StringBuilder.append then writes the text
        // "null" after the prefix.
        val success = if (isSuccess == null) {
            null
        } else {
            val result = isSuccess.isSuccess
            stateA = ((stateB + 103) % 128)
            result
        }
        val builder = StringBuilder(35)
        val decoded = arrayOfNulls<Any>(1)
        // Key repeat delay is an int in milliseconds, so any delay under 65536 shifts to 0 and the
        // offset passed is 127.
        decodeString(null, "", null, 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16), decoded)
        logger.d(builder.append((decoded[0] as String).intern()).append(success).toString())
        if (bridgeStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes an obfuscated string into out[0]; the key table and index stepping are resolved reflectively.
    private fun decodeString(start: String?, end: String?, count: IntArray?, offset: Int, out: Array<Any?>) {
        // Traced with tempIndexA=0: entryStep = 125 and tempIndexB = 125, which is odd, so
        // decoding continues.
        val entryStep = tempIndexA + 125
        tempIndexB = entryStep % 128
        if (entryStep % 2 == 0) {
            throw NullPointerException()
        }
        val startBytes: ByteArray? = end?.toByteArray(Charsets.ISO_8859_1)
        val endChars: CharArray? = start?.toCharArray()
        val cursor = DecodeCursor()
        // A non-null charKey is copied char by char through a reflective translation into a local
        // array, and the charKey field itself is never replaced. An empty table yields an empty
        // copy and skips the loop.
        var loadedComponent: CharArray? = charKey
        if (loadedComponent != null) {
            tempIndexA = ((tempIndexB + 45) % 128)
            val keyChars = CharArray(loadedComponent.size)
            for (i in loadedComponent.indices) {
                val keyChar = loadedComponent[i]
                val charValue: Char = try {
                    val args = arrayOf<Any?>(keyChar.code)
                    val methodCache = ReflectionHelper.methodCache
                    // The Method is resolved once and stored under this key, and later calls and
                    // decodes reuse the cached instance.
                    var method = methodCache[-985690610]
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionHelper.findClass(
                            (42105 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 52,
                            2844 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeFragment(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        methodCache[-985690610] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause gives callers the real exception.
                    throw e.cause ?: e
                }
                keyChars[i] = charValue
            }
            loadedComponent = keyChars
        }
        // The per-call subtrahend is obtained by passing key through another reflectively resolved
        // static Int -> Int method.
        val accessKey: Int = try {
            val args = arrayOf<Any?>(key)
            val methodCache = ReflectionHelper.methodCache
            var method = methodCache[-353107609]
            if (method == null) {
                val uptime = SystemClock.uptimeMillis()
                val owner = ReflectionHelper.findClass(
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    31 - Color.red(0),
                    2245 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeFragment(0, 0, 1, name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                methodCache[-353107609] = method
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The flags pick the source: isDirect reads bytes from end, isReversed reads chars from
        // start, and otherwise the count array is read. With the values from initKeysAndFlags, the
        // byte path is taken.
        if (!isDirect) {
            if (isReversed) {
                val reverseStep = tempIndexB + 47
                tempIndexA = reverseStep % 128
                // This path requires start to be non-null, and the !! throws otherwise.
                cursor.length = endChars!!.size
                val resultChars = CharArray(cursor.length)
                cursor.index = if ((reverseStep % 2) != 0) 1 else 0
                // The loop only exits once cursor.index reaches cursor.length, so it depends on
                // the reflective call below to move the index forward.
                while (true) {
                    val index = cursor.index
                    val length = cursor.length
                    if (index >= length) {
                        out[0] = String(resultChars)
                        return
                    }
                    // The input is read back to front. For length 3, index 0 reads endChars[2],
                    // and that char's code minus offset indexes the table. Char - Int then shifts
                    // the table entry down by accessKey.
                    resultChars[index] = loadedComponent!![endChars[length - 1 - index].code - offset] - accessKey
                    // Advances the cursor
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        val methodCache = ReflectionHelper.methodCache
                        var method = methodCache[1051675494]
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = ReflectionHelper.findClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 35,
                                ExpandableListView.getPackedPositionType(0L) + 1836
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeFragment(0, 0, encodedData!!.size.toByte().toShort(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            methodCache[1051675494] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // This fallback path requires count to be non-null, and it reads the array in reverse
            // like the others.
            var index = 0
            cursor.length = count!!.size
            val resultChars = CharArray(cursor.length)
            while (true) {
                cursor.index = index
                index = cursor.index
                val length = cursor.length
                if (index >= length) {
                    break
                }
                val tableStep = tempIndexA + 79
                tempIndexB = tableStep % 128
                if (tableStep % 2 == 0) {
                    resultChars[index] = (loadedComponent!![count[length / 0 / index] + offset].code / accessKey).toChar()
                    continue
                }
                // On an odd tableStep the reversed element minus offset selects the table entry,
                // and index is then advanced locally rather than through the reflective cursor
                // call.
                resultChars[index] = loadedComponent!![count[length - 1 - index] - offset] - accessKey
                index++
            }
            out[0] = String(resultChars)
            return
        }
        // The direct path requires end to be non-null. end was turned into ISO-8859-1 bytes
        // earlier, so each char maps to exactly one byte.
        cursor.length = startBytes!!.size
        val resultChars = CharArray(cursor.length)
        cursor.index = 0
        // Traced after the init values: tempIndexA became (125+45)%128 = 42 when the table was
        // copied, so tempIndexB = (42+41)%128 = 83.
        tempIndexB = ((tempIndexA + 41) % 128)
        while (true) {
            val index = cursor.index
            val length = cursor.length
            if (index >= length) {
                out[0] = String(resultChars)
                return
            }
            val byteStep = tempIndexA + 47
            tempIndexB = byteStep % 128
            if (byteStep % 2 == 0) {
                resultChars[index] =
                    (loadedComponent!![startBytes[length shl index].toInt() shl offset].code * accessKey).toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    val methodCache = ReflectionHelper.methodCache
                    var method = methodCache[1051675494]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionHelper.findClass(
                            View.MeasureSpec.getSize(0).toChar(),
                            34 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            1836 - (android.os.Process.myTid() shr 22)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeFragment(0, 0, encodedData!!.size.toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methodCache[1051675494] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // As with the char path, bytes are taken from last to first. For length 4, index 1
                // reads startBytes[2], adds offset to index the table and subtracts accessKey.
                resultChars[index] = loadedComponent!![startBytes[length - 1 - index].toInt() + offset] - accessKey
                // The cursor step is looked up through a different findClass argument expression
                // from the other two copies but stored under the same cache key, so whichever runs
                // first supplies the Method for all three.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    val methodCache = ReflectionHelper.methodCache
                    var method = methodCache[1051675494]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val firstArg = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        val secondArg = 34 - Color.argb(0, 0, 0, 0)
                        val minVolumeAgain = AudioTrack.getMinVolume()
                        val owner = ReflectionHelper.findClass(
                            firstArg,
                            secondArg,
                            1836 - (if (minVolumeAgain > 0.0f) 1 else if (minVolumeAgain == 0.0f) 0 else -1)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeFragment(0, 0, encodedData!!.size.toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methodCache[1051675494] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }

    // Builds a short method name from the encoded byte table into coord[0].
    private fun decodeFragment(threadIdOffset: Short, lookbackDistance: Int, previousStartOffset: Short, coord: Array<Any?>) {
        // Builds a name starting from the value previousStartOffset*2+107 and then adds successive
        // bytes of encodedData from position threadIdOffset*4+4. Each running sum is stored as one
        // byte, and the bytes are read as ISO-8859-1.
        val moreData = encodedData
        var dataIndex = threadIdOffset * 4 + 4
        var current = previousStartOffset * 2 + 107
        val doubled = lookbackDistance * 2
        // With lookbackDistance 0, as every caller passes, the buffer has one slot and lastIndex
        // is 0. The loop therefore stores only the starting value and returns before reading
        // encodedData.
        val buffer = ByteArray(1 - doubled)
        val lastIndex = 0 - doubled
        var fieldIndex = 0
        // Without a table, the starting value falls back to dataIndex + lastIndex. A further
        // iteration would then fail on the !! below.
        if (moreData == null) {
            current = dataIndex + lastIndex
            dataIndex++
        }
        while (true) {
            buffer[fieldIndex] = current.toByte()
            if (fieldIndex == lastIndex) {
                coord[0] = String(buffer, Charsets.ISO_8859_1)
                return
            }
            current += moreData!![dataIndex]
            dataIndex++
            fieldIndex++
        }
    }

    /**
     * Run from init before any decode, because decodeString dereferences encodedData when it
     * resolves the cursor-step method.
     */
    fun initEncodedData() {
        encodedData = byteArrayOf()
        encodedLength = 136
    }

    /**
     * Sets the lookup table, the key fed to the accessKey method, and the two flags that pick
     * decodeString's input path. Since isDirect is true, decodeString reads bytes from its end
     * argument.
     */
    fun initKeysAndFlags() {
        charKey = CharArray(0)
        key = -1450187958
        isReversed = true
        isDirect = true
    }

}
