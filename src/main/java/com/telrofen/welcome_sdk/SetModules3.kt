/*
 * Logs a Throwable through Timber at error level with a message built by decryptString, then
 * returns Unit. decryptString makes two passes over the input characters. The first pass calls
 * reflected static methods with a DecodeConfig that carries the key and the current index, and
 * gets one long per character, which is XORed with the offset constant. The second pass narrows
 * each long to a Char. Reflected methods are resolved through ReflectionCache.findClass and
 * decodeString, then kept in ReflectionCache.methodCache by int key.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import timber.log.Timber
import java.lang.reflect.Method

object SetModules3 : (Throwable) -> Any {
    /**
     * Byte table read by decodeString; decryptString reads its entry at index 1 to derive the
     * arguments for decodeString.
     */
    private var encryptedBytes: ByteArray? = null
    private var marker: Int = 0
    /**
     * XORed with 0x6ba7f17f6f12e72a before being applied to each long from the first pass.
     */
    private var offset: Long = 0L
    private var sequenceA: Int = 0
    private var sequenceB: Int = 0
    private var stateCounter: Int = 0
    private var stateIndex: Int = 0

    /**
     * initBytes must run before decryptString's reflected lookups read encryptedBytes[1].
     */
    init {
        initBytes()
        sequenceA = 0
        sequenceB = 1
        stateIndex = 0
        stateCounter = 1
        initKeys()
        // Starting from stateIndex 0, step is 7 and stateCounter becomes 7, so the odd path is
        // taken below.
        val step = stateIndex + 7
        stateCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun logError(throwable: Throwable) {
        // The parity of stateIndex + 123 picks one of two keys. For example, stateIndex 0 gives
        // 123, which is odd, so the else branch runs.
        val step = stateIndex + 123
        stateCounter = step % 128
        if (step % 2 == 0) {
            val logger = Timber.Forest
            // The even branch scales the dead-char result by 22511 and passes one null format
            // argument to Timber.
            val key = KeyEvent.getDeadChar(0, 0) * 22511
            val output = arrayOfNulls<Any?>(1)
            // decryptString writes the decoded message into output[0].
            decryptString("", key, output)
            logger.e(throwable, (output[0] as String).intern(), *arrayOfNulls<Any?>(1))
        } else {
            val logger = Timber.Forest
            val key = 31079 - KeyEvent.getDeadChar(0, 0)
            val output = arrayOfNulls<Any?>(1)
            decryptString("", key, output)
            logger.e(throwable, (output[0] as String).intern())
        }
    }

    /**
     * Decodes input with key into outputBuffer[0] in two passes over the characters.
     */
    private fun decryptString(
        input: String?, key: Int, outputBuffer: Array<Any?>
    ) {
        val step = sequenceB + 53
        sequenceA = step % 128
        if (step % 2 != 0) {
            val i = 5 / 0
        }
        val inputChars = if (input == null) {
            null
        } else {
            val chars = input.toCharArray()
            sequenceA = (sequenceB + 121) % 128
            chars
        }
        // indexer carries the key and encryptionIndex into every reflected call, so the cursor is
        // reset to 0 before each pass.
        val indexer = DecodeConfig()
        indexer.key = key
        val length = inputChars!!.size
        // longBuffer holds one long per input character between the two passes.
        val longBuffer = LongArray(length)
        indexer.encryptionIndex = 0
        var throwable: Throwable? = null
        while (indexer.encryptionIndex < inputChars.size) {
            val index = indexer.encryptionIndex
            sequenceA = (sequenceB + 39) % 128
            try {
                val methodCache = ReflectionCache.methodCache
                // The arguments are the current char code followed by indexer twice, matching the
                // (Int, Any, Any) signature looked up below.
                val o1 = arrayOfNulls<Any?>(3)
                o1[2] = indexer
                o1[1] = indexer
                o1[0] = inputChars[index].code
                val internalKey = ((methodCache[-1904888598] ?: run {
                    val owner = ReflectionCache.findClass(
                        (17617 - TextUtils.indexOf("", "", 0)).toChar(),
                        33 - Color.argb(0, 0, 0, 0),
                        ExpandableListView.getPackedPositionType(0L) + 3459
                    ) as Class<*>
                    // encryptedBytes[1] is negated to get first, and first + 1 gives second;
                    // decodeString then takes them as start, count and base.
                    val first = (-encryptedBytes!![1]).toByte()
                    val second = (first + 1).toByte()
                    owner.getMethod(
                        decodeString(first.toShort(), second.toInt(), second.toShort()),
                        Int::class.java, Any::class.java, Any::class.java
                    ).also { methodCache[-1904888598] = it }
                }) as Method).invoke(null, *o1) as Long

                // Stores the reflected result XORed with offset, after offset itself is XORed with
                // a fixed mask.
                longBuffer[index] = internalKey xor (offset xor 0x6ba7f17f6f12e72aL)
                ((methodCache[-1274062438] ?: run {
                    // No line here increments encryptionIndex, so the loop ends only once the
                    // reflected call below has moved it to the input length.
                    val owner = ReflectionCache.findClass(
                        (59076 - android.os.Process.getGidForName("")).toChar(),
                        AndroidCharacter.getMirror('0').code + 31,
                        TextUtils.indexOf("", "") + 1356
                    ) as Class<*>
                    val raw = encryptedBytes!![1]
                    val first = (-raw).toByte()
                    owner.getMethod(
                        decodeString(first.toShort(), (first + 1).toByte().toInt(), raw.toShort()),
                        Any::class.java, Any::class.java
                    ).also { methodCache[-1274062438] = it }
                }) as Method).invoke(null, indexer, indexer)
            } catch (e: Throwable) {
                // A failure stops the loop, and its cause is rethrown below so reflection wrappers
                // are unwrapped.
                throwable = e
                break
            }
        }
        if (throwable != null) {
            throw throwable.cause ?: throwable
        }

        // The second pass keeps only the low 16 bits of each long as the output character.
        val charBuffer = CharArray(length)
        indexer.encryptionIndex = 0
        while (indexer.encryptionIndex < inputChars.size) {
            val index = indexer.encryptionIndex
            sequenceA = (sequenceB + 109) % 128
            charBuffer[index] = longBuffer[index].toInt().toChar()
            try {
                val methodCache = ReflectionCache.methodCache
                ((methodCache[-1274062438] ?: run {
                    // This uses the same cache key, -1274062438, as the first pass, so the lookup
                    // runs only if that method is not already stored.
                    val firstArg = (59077 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val owner = ReflectionCache.findClass(
                        firstArg,
                        80 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                        1356 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    ) as Class<*>
                    val raw = encryptedBytes!![1]
                    val first = (-raw).toByte()
                    owner.getMethod(
                        decodeString(first.toShort(), (first + 1).toByte().toInt(), raw.toShort()),
                        Any::class.java, Any::class.java
                    ).also { methodCache[-1274062438] = it }
                }) as Method).invoke(null, indexer, indexer)
            } catch (e: Throwable) {
                throwable = e
                break
            }
        }
        if (throwable != null) {
            throw throwable.cause ?: throwable
        }

        outputBuffer[0] = String(charBuffer)
    }

    // Builds a method name from the encoded byte table
    private fun decodeString(getInt: Short, mNumField: Int, base: Short): String {
        // Builds a byte array of length 1 - mNumField * 4 that starts at base + 118. Each later
        // byte subtracts the table byte at the next position, beginning after getInt + 4.
        var mNum = base + 118
        val t = mNumField * 4
        val encrypted = encryptedBytes
        var numBuffer = getInt + 4
        val buffer = ByteArray(1 - t)
        val numLimit = 0 - t
        var bufferIdx: Int
        if (encrypted == null) {
            bufferIdx = 0
            mNum = -numBuffer + numLimit
        } else {
            bufferIdx = 0
        }

        while (true) {
            buffer[bufferIdx] = mNum.toByte()
            if (bufferIdx == numLimit) {
                // The loop stops when bufferIdx reaches -mNumField * 4. For example, mNumField -1
                // gives a 5-byte buffer that stops at index 4.
                return java.lang.String(buffer, 0).toString()
            }
            numBuffer += 1
            bufferIdx++
            mNum = -encrypted!![numBuffer] + mNum
        }
    }

    /**
     * Installs the table read by decodeString and by decryptString's index 1, and sets marker.
     */
    fun initBytes() {
        val bytes = ByteArray(0)
        encryptedBytes = bytes
        marker = 229
    }

    /**
     * Sets offset, which decryptString combines with 0x6ba7f17f6f12e72a.
     */
    fun initKeys() {
        offset = -7329632498284789524L
    }

    /**
     * The parity is taken before logging. With stateIndex 0, step is 71, which is odd, so the
     * throw below is skipped.
     */
    override fun invoke(throwable: Throwable): Any {
        val result = Unit
        val step = stateIndex + 71
        stateCounter = step % 128
        val parity = step % 2
        logError(throwable)
        if (parity == 0) {
            throw NullPointerException()
        }
        return result
    }

}
