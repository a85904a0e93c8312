/*
 * Logs a Throwable through Timber at error level and returns Unit, so the object can be passed
 * wherever a (Throwable) -> Any is expected. The message is rebuilt on each call by decryptString.
 * That method copies a key string and a table string, mixes in a mask and an offset taken from
 * ViewConfiguration values, and then runs a per-character loop. The loop's table positions and
 * character updates come from static methods found by reflection and kept in
 * ReflectionCache.methodCache. initBytes and initKeys set the byte table and the constants XORed
 * into each output character, and the shared counters step modulo 128 on each call.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import timber.log.Timber
import java.lang.reflect.Method

object SetIdType2 : (Throwable) -> Any {
    /**
     * Byte table read by decodeString when it builds method names for reflection; it is set by
     * initBytes.
     */
    private var encodedBytes: ByteArray? = null
    private var marker: Int = 0
    private var keyA: Int = 0
    /**
     * keyLong, keyA and keyChar are each XORed with the same 64-bit constant inside the decode
     * loop; initKeys sets all three.
     */
    private var keyLong: Long = 0
    private var keyChar: Char = '\u0000'
    /**
     * These counters stay in 0..127 because every update takes % 128, and each update adds a fixed
     * amount to another counter.
     */
    private var sequenceA: Int = 0
    private var sequenceB: Int = 0
    private var stateIndex: Int = 0
    private var stateCounter: Int = 0

    /**
     * initBytes runs before initKeys, and the counters are reset between them, so every later call
     * starts from the same state.
     */
    init {
        initBytes()
        this.sequenceA = 0
        this.sequenceB = 1
        this.stateIndex = 0
        this.stateCounter = 1
        initKeys()

        // With stateIndex at 0, stateCounter ends at 3.
        stateCounter = (stateIndex + 3) % 128
    }

    private fun logError(e: Throwable) {
        // For example, stateCounter 3 gives stateIndex 18.
        stateIndex = (stateCounter + 15) % 128
        val logger = Timber.Forest
        // Both values come from ViewConfiguration results shifted right by 16 bits, so they stay
        // at 55977 and 0 while those results are below 65536.
        val seedMask = (55977 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
        val keyInt = ViewConfiguration.getEdgeSlop() shr 16
        val output = arrayOfNulls<Any?>(1)
        // decryptString writes its result into output[0], which is cast to String and interned
        // before being logged with the throwable.
        decryptString("", "", seedMask, "\u0000\u0000\u0000\u0000", keyInt, output)
        logger.e(e, (output[0] as String).intern())
        // With stateIndex 18, step is 45, which is odd, so the branch below is skipped.
        val step = stateIndex + 27
        stateCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Decodes encryptedInput into outputArray[0], one character per loop pass, using working
     * copies of keySeed and tableSeed.
     */
    private fun decryptString(
        keySeed: String?,
        encryptedInput: String?,
        seedMask: Char,
        tableSeed: String?,
        keyInt: Int,
        outputArray: Array<Any?>
    ) {
        // Convert encoded strings into character arrays
        val tableSource = if (tableSeed != null) {
            // Each non-null argument also advances sequenceA or sequenceB.
            sequenceB = (sequenceA + 47) % 128
            tableSeed.toCharArray()
        } else {
            null
        }
        val inputChars = if (encryptedInput != null) {
            val chars = encryptedInput.toCharArray()
            sequenceA = (sequenceB + 85) % 128
            chars
        } else {
            null
        }
        val seedSource = if (keySeed != null) {
            sequenceB = (sequenceA + 21) % 128
            keySeed.toCharArray()
        } else {
            null
        }
        val decodeTool = DecodeScreen()
        // The three arrays are non-null asserted, so a null argument raises NullPointerException
        // here.
        val keyChars = CharArray(seedSource!!.size)
        val secretChars = CharArray(tableSource!!.size)
        // The loop overwrites entries of both copies, so later passes see the updated values.
        System.arraycopy(seedSource, 0, keyChars, 0, keyChars.size)
        System.arraycopy(tableSource, 0, secretChars, 0, secretChars.size)

        // Mix the mask into the first key character and the offset into the third table character
        keyChars[0] = (keyChars[0].code xor seedMask.code).toChar()
        // keyInt is cast to Char before the addition, so only its low 16 bits count.
        secretChars[2] = (secretChars[2].code + keyInt.toChar().code).toChar()

        val resultChars = CharArray(inputChars!!.size)

        // decodeTool.index is the loop cursor and is passed to the reflected methods inside
        // decodeTool, so it must be set before each call.
        decodeTool.index = 0
        sequenceA = (sequenceB + 15) % 128
        while (decodeTool.index < resultChars.size) {
            // position1 indexes secretChars, and position2 indexes both keyChars and secretChars
            // further down.
            val position1 = try {
                val methodCache = ReflectionCache.methodCache
                ((methodCache[-1061146696] ?: run {
                    // The lookup arguments come from platform calls. The resolved Method is stored
                    // in methodCache under a fixed int key, so later passes skip findClass and
                    // getMethod.
                    val firstArg = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                    val secondArg = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 46
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val owner = ReflectionCache.findClass(
                        firstArg,
                        secondArg,
                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 2071
                    ) as Class<*>
                    owner.getMethod(decodeString(0, 0, 2), Any::class.java)
                        .also { methodCache[-1061146696] = it }
                }) as Method).invoke(null, decodeTool) as Int
            } catch (e: Throwable) {
                // Rethrowing the cause makes an InvocationTargetException surface as the exception
                // the target method threw.
                throw e.cause ?: e
            }

            val position2 = try {
                val methodCache = ReflectionCache.methodCache
                ((methodCache[-245091717] ?: run {
                    val owner = ReflectionCache.findClass(
                        (android.os.Process.getGidForName("") + 1).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 39,
                        2532 - TextUtils.indexOf("", '0')
                    ) as Class<*>
                    owner.getMethod(decodeString(0, 0, 1), Any::class.java)
                        .also { methodCache[-245091717] = it }
                }) as Method).invoke(null, decodeTool) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The key character at index % 4 is multiplied by 32718 and passed with a table
            // character to a reflected method whose return value is not used.
            val decryptedFirstChar = keyChars[decodeTool.index % 4].code * 32718
            val tableChar = secretChars[position1]
            try {
                val methodCache = ReflectionCache.methodCache
                ((methodCache[-1807552047] ?: run {
                    val firstArg = ((ViewConfiguration.getTapTimeout() shr 16) + 20213).toChar()
                    val secondArg = 74 - Color.argb(0, 0, 0, 0)
                    val minVolume = AudioTrack.getMinVolume()
                    val owner = ReflectionCache.findClass(
                        firstArg,
                        secondArg,
                        193 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    ) as Class<*>
                    owner.getMethod("", Any::class.java, Int::class.java, Int::class.java)
                        .also { methodCache[-1807552047] = it }
                }) as Method).invoke(null, decodeTool, decryptedFirstChar, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // This reflected method returns the Char that is written back into the table at
            // position2.
            val decryptedSecondChar = keyChars[position2].code * 32718
            val secondTableChar = secretChars[position1]
            val charValue = try {
                val methodCache = ReflectionCache.methodCache
                ((methodCache[1613469844] ?: run {
                    val owner = ReflectionCache.findClass(
                        (42105 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                        52 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        2845 - TextUtils.getOffsetAfter("", 0)
                    ) as Class<*>
                    owner.getMethod(decodeString(0, 0, 0), Int::class.java, Int::class.java)
                        .also { methodCache[1613469844] = it }
                }) as Method).invoke(null, decryptedSecondChar, secondTableChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The table and the key are both updated at position2, and nextKey is read from
            // decodeTool only after the reflected calls.
            secretChars[position2] = charValue
            val currentKey = decodeTool.nextKey
            keyChars[position2] = currentKey
            val idx = decodeTool.index
            // Each output char XORs the current key char with the input char, and also XORs in
            // keyLong, keyA and keyChar, each first XORed with 0x40e4b3fc606ed26a; the casts keep
            // only the low 32 or 16 bits of those terms.
            val mixed = (currentKey.code xor inputChars[idx].code).toLong() xor
                (keyLong xor 0x40e4b3fc606ed26aL) xor
                (keyA.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor
                (keyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()
            // Only the low 16 bits of the combined long become the output character.
            resultChars[idx] = mixed.toInt().toChar()
            decodeTool.index = idx + 1
        }

        // Assign the decrypted string to outputArray
        outputArray[0] = String(resultChars)
    }

    // Builds a method name from the encoded byte table
    private fun decodeString(start: Short, count: Byte, base: Byte): String {
        // Builds count * 3 + 1 bytes. The first byte is 104 - base, and each later byte adds the
        // table byte at the current position, starting from 4 - start * 3. With count 0, as in
        // every call here, size is 1 and the loop returns after one byte without reading the
        // table.
        var target = 104 - base
        var position = 4 - start * 3
        val bytes = encodedBytes
        val size = count * 3 + 1
        val byteArray = ByteArray(size)
        var index: Int
        // When the table is null, target is reset to position + size and position moves on by one.
        if (bytes == null) {
            var next = position
            next++
            index = 0
            target = position + size
            position = next
        } else {
            index = 0
        }

        while (true) {
            val nextIndex = index + 1
            byteArray[index] = target.toByte()
            if (nextIndex == size) {
                // java.lang.String(bytes, 0) turns each byte into one char whose high byte is
                // zero.
                return java.lang.String(byteArray, 0).toString()
            }
            val current = bytes!![position]
            position++
            index = nextIndex
            target = current + target
        }
    }

    /**
     * Sets the constants XORed in decryptString's loop; the init block calls this before any
     * decode.
     */
    fun initKeys() {
        // Initialize the constants for decryption
        keyLong = 4676060209648423530L
        keyA = 1617875562
        keyChar = '\uca88'
    }

    /**
     * Installs the table that decodeString reads whenever it needs more than one byte, and sets
     * marker.
     */
    fun initBytes() {
        val bytes = ByteArray(0)
        encodedBytes = bytes
        marker = 160
    }

    /**
     * Advances stateCounter, logs the throwable through logError, steps stateIndex and returns
     * Unit.
     */
    override fun invoke(throwable: Throwable): Any {
        stateCounter = (stateIndex + 45) % 128
        logError(throwable)
        val result = Unit
        // The parity of step decides whether the branch below runs.
        val step = stateCounter + 29
        stateIndex = step % 128
        if (step % 2 != 0) {
            val i = 36 / 0
        }
        return result
    }

}
