/*
 * Keeps one SharedPreferences instance, set through initialize, and uses it to store and read back
 * two string entries: an encrypted token and a plain value. saveToken encrypts with a key from
 * SecurityUtils and stores the byte array's text form under a hashed entry name. getToken parses
 * that text back into bytes and hands them to SecurityUtils.dispatch for decryption. Every entry
 * name, and the delimiter getToken splits on, is rebuilt at call time by decodeString, which looks
 * up its helper methods by reflection through ReflectionCache. commonState and maskState are
 * counters kept modulo 128 on many paths.
 */
package com.telrofen.welcome_sdk.data.local

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeIndex
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils
import java.lang.reflect.Method
import timber.log.Timber

object OnboardingLocalDataSource {

    /**
     * Null until initialize runs; every save or read method checks it and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Read only by buildString, which steps through it from index ctr + 4 onward.
     */
    private val cipherBytes: ByteArray? =
        ByteArray(0)

    fun initialize(sharedPreferences: SharedPreferences) {
        // Only the array element reaches storePreferences, so the three integers do not change
        // what is stored; call this before any save or read.
        dispatchStore(arrayOf<Any?>(sharedPreferences), -1443112748, 1443112748, System.currentTimeMillis().toInt())
    }

    // Stores the value encrypted; an empty value is stored as it is.
    fun saveToken(value: String) {
        val data = value

        try {
            if (data.length > 0) {
                // deriveKey is called again in getToken, so decryption works only if it returns
                // the same key both times.
                val key = SecurityUtils.deriveKey()
                val bytes = SecurityUtils.encryptAndCache(data, key)

                // contentToString turns the bytes into text such as "[5, -3]", which getToken
                // later takes apart.
                val v2Data = bytes.contentToString()

                // This exception is thrown inside the try, so it is logged below and the caller
                // gets no error.
                val preferences = sharedPreferences ?: throw UninitializedPropertyAccessException("")

                val editor = preferences.edit()
                val keyOut = arrayOfNulls<Any>(1)
                decodeString("", 10 - TextUtils.getCapsMode("", 0, 0), keyOut)
                editor.putString(SecurityUtils.hashHex((keyOut[0] as String).intern()), v2Data)
                    .apply()
                maskState = (commonState + 17) % 128
            } else {
                // An empty value is written under the same hashed name; a later getToken then
                // calls substring(1, -1) on "", which throws, is logged, and returns null.
                val preferences = sharedPreferences
                if (preferences != null) {
                    val editor = preferences.edit()
                    val keyOut = arrayOfNulls<Any>(1)
                    decodeString("", 10 - (ViewConfiguration.getTapTimeout() shr 16), keyOut)
                    editor.putString(SecurityUtils.hashHex((keyOut[0] as String).intern()), data).apply()
                } else {
                    commonState = (maskState + 35) % 128
                    throw UninitializedPropertyAccessException("")
                }
            }
        } catch (e: Exception) {
            // Any failure, including missing storage or a crypto error, is only logged; the token
            // is then not saved.
            Timber.e(e)
        }
    }

    // Reads the value written by saveToken and decrypts it.
    fun getToken(): String? {
        val result: String? = try {
            val preferences = sharedPreferences ?: throw UninitializedPropertyAccessException("")
            val keyOut = arrayOfNulls<Any>(1)
            decodeString("", 10 - Color.red(0), keyOut)
            // The name passed to hashHex must equal the one saveToken used, or getString finds
            // nothing and the result is null.
            val str = preferences.getString(SecurityUtils.hashHex((keyOut[0] as String).intern()), null)
            if (str != null) {
                // Drops the first and last characters, which for text written by saveToken are the
                // square brackets.
                val data = str.substring(1, str.length - 1)
                val delimiterOut = arrayOfNulls<Any>(1)
                decodeString("", ExpandableListView.getPackedPositionGroup(0L) + 2, delimiterOut)
                // Each piece must parse with String.toByte; a piece outside -128..127 or with
                // extra characters throws NumberFormatException, which the catch turns into null.
                val list = data.split((delimiterOut[0] as String).intern()).map(String::toByte)
                // The byte array and a freshly derived key are passed in a single argument array;
                // the result is cast to String?.
                SecurityUtils.dispatch(arrayOf<Any?>(list.toByteArray(), SecurityUtils.deriveKey()), 1447539169, -1447539169, System.currentTimeMillis().toInt()) as String?
            } else {
                commonState = (maskState + 119) % 128
                null
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        val step = maskState + 73
        commonState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Unlike saveToken, a missing SharedPreferences here is not caught, so the caller receives the
     * exception.
     */
    fun saveRaw(value: String) {
        commonState = (maskState + 79) % 128
        val preferences = sharedPreferences
        if (preferences == null) {
            maskState = (commonState + 27) % 128
            throw UninitializedPropertyAccessException("")
        }
        val editor = preferences.edit()
        // The sign test below maps this packed position to -1, 0 or 1, so the requested length is
        // 16, 15 or 14; readValue must ask for the same length to find this entry.
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val keyOut = arrayOfNulls<Any>(1)
        decodeString("",
            15 - if (packedPosition < 0L)
                -1
            else if (packedPosition == 0L)
                0
            else
                1, keyOut)
        // The name is used without hashHex, and the value is stored unencrypted.
        editor.putString((keyOut[0] as String).intern(), value).apply()
    }

    /**
     * Returns the entry written by saveRaw, or null if it was never written; it throws if
     * initialize has not run.
     */
    fun readValue(): String? {
        val step = (commonState + 111) % 128
        maskState = step
        val preferences = sharedPreferences
        if (preferences == null) {
            commonState = (step + 107) % 128
            throw UninitializedPropertyAccessException("")
        }
        val keyOut = arrayOfNulls<Any>(1)
        decodeString("", 16 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), keyOut)
        return preferences.getString((keyOut[0] as String).intern(), null)
    }

    /**
     * stepCounter and stepNext are updated only inside decodeString, where their parity chooses
     * how a pair is loaded.
     */
    private var stepCounter = 0

    private var stepNext: Int = 1

    // Builds the name of a reflectively called method from the byte table.
    private fun buildString(offset: Byte, ctr: Byte, idx: Byte, out: Array<Any?>) {
        val bytes = cipherBytes
        // The output length is 1 - 2 * offset, so offset 0 gives one character and offset -1 gives
        // three.
        val len: Int = (1 - offset * 2)
        var accumulator: Int = idx * 4 + 66
        var cipherIndex: Int = (ctr + 4)
        val result = ByteArray(len)
        var pos = 0

        if (bytes == null) {
            accumulator += cipherIndex
        }
        while (true) {
            val next = pos + 1
            // The first character is the starting accumulator value; each further character adds
            // the next table byte to the running total, truncated to a byte and later read as
            // 0..255.
            result[pos] = accumulator.toByte()
            if (next == len) {
                out[0] = String(CharArray(len) { (result[it].toInt() and 0xFF).toChar() })
                return
            }
            cipherIndex++
            accumulator += bytes!![cipherIndex]
            pos = next
        }
    }

    /**
     * These four key characters feed decodeString's rounds: A and C are XORed with a long constant
     * and cut to 16 bits, while B and D are passed straight to the reflected method.
     */
    private var charKeyA: Char = 0x7c37.toChar()

    private var charKeyB: Char = 0x5a1c.toChar()

    private var charKeyC: Char = 0xccf3.toChar()

    private var charKeyD: Char = 0x4bc7.toChar()

    private var cipherSeed = 0xA4

    private var commonState = 1

    private var maskState = 0

    init {
        commonState = (maskState + 33) % 128
    }

    /**
     * Puts the four key characters back to their starting values.
     */
    fun initKeys() {
        charKeyA = 0x7c37.toChar()
        charKeyB = 0x5a1c.toChar()
        charKeyC = 0xccf3.toChar()
        charKeyD = 0x4bc7.toChar()
    }

    // Decodes an obfuscated string pair by pair with sixteen mixing rounds each;
    // the round functions are looked up by reflection and cached.
    private fun decodeString(str: String?,
                             length: Int,
                             out: Array<Any?>
    ) {
        // str must have an even length, since each pass reads two characters, and length must not
        // exceed it, or the final String constructor throws.
        val chars: CharArray = str!!.toCharArray()
        val wrapper = DecodeIndex()
        val decoded = CharArray(chars.size)
        wrapper.position = 0
        val block = CharArray(2)
        stepNext = (stepCounter + 17) % 128
        while (wrapper.position < chars.size) {
            // Starting at 0, each pair moves stepCounter by 90 modulo 128 (0, 90, 52, 14, ...), so
            // it stays even, branchStep stays odd, and the branch that loads both characters of
            // the pair is taken.
            val branchStep = stepCounter + 21
            stepNext = branchStep % 128
            // sum starts at 58224 for each pair and drops by 40503 per round, so every round mixes
            // in a different constant.
            var sum = 58224
            if (branchStep % 2 == 0) {

                block[1] = chars[wrapper.position]
                block[1] = chars[(wrapper.position + 1)]

            } else {
                block[0] = chars[wrapper.position]
                block[1] = chars[(wrapper.position + 1)]
            }
            var round = 0
            while (round < 0x10) {
                stepNext = (stepCounter + 5) % 128
                val high = block[1]
                val low = block[0]
                // Each round first replaces the high character from the low one, then the low
                // character from the new high one, using shifts, sum and a key character.
                val mixedLow = (low.code + sum) xor (
                        (low.code shl 0x4) + (charKeyC.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code
                        )
                val shiftedLow = low.code ushr 0x5
                val newHigh = try {
                    val cache = ReflectionCache.methodCache
                    // Both round calls share cache id 1571858007, so whichever block fills it
                    // first supplies the Method for every later round and call.
                    var method: Any? = cache[1571858007]
                    if (method == null) {
                        val classChar = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val holder = ReflectionCache.resolveClass(classChar,
                            38 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            TextUtils.getOffsetBefore("", 0) + 3422) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        buildString(zero, minusOne, (minusOne + 1).toByte(), nameOut)
                        method = holder.getMethod(nameOut[0] as String,
                            Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        cache[1571858007] = method
                    }
                    (method as Method).invoke(null, high.code, mixedLow, shiftedLow, charKeyD.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target, so the cause is rethrown to
                    // surface the original error.
                    throw e.cause ?: e
                }
                block[1] = newHigh
                val current = block[0]
                val mixedHigh = (newHigh.code + sum) xor (
                        (newHigh.code shl 0x4) + (charKeyA.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code
                        )
                val shiftedHigh = newHigh.code ushr 0x5
                val newLow = try {
                    val cache = ReflectionCache.methodCache
                    var method: Any? = cache[1571858007]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val classChar = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        val classIndex = 37 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val holder = ReflectionCache.resolveClass(classChar,
                            classIndex,
                            3423 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        buildString(zero, minusOne, (minusOne + 1).toByte(), nameOut)
                        method = holder.getMethod(nameOut[0] as String,
                            Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        cache[1571858007] = method
                    }
                    (method as Method).invoke(null, current.code, mixedHigh, shiftedHigh, charKeyB.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = newLow
                // Sixteen rounds run per pair before the result is written back.
                sum -= 40503
                round++
            }
            // The pair is written at the position it was read from, so the output keeps the
            // input's order.
            val pos = wrapper.position
            decoded[pos] = block[0]
            decoded[(pos + 1)] = block[1]
            // Advances the wrapper to the next pair.
            try {
                val cache = ReflectionCache.methodCache
                var method: Any? = cache[-1973798904]
                // Resolved once and cached under its own id; the loop depends on this call moving
                // wrapper.position forward, or it would never end.
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val classChar = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
                    val classIndex = 45 - ImageFormat.getBitsPerPixel(0)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val holder = ReflectionCache.resolveClass(classChar,
                        classIndex, (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 2072) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    buildString(zero, minusOne, (-minusOne).toByte(), nameOut)
                    method = holder.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    cache[-1973798904] = method
                }
                (method as Method).invoke(null, wrapper, wrapper)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Combined with the per-round update, this adds 90 to stepCounter modulo 128 for each
            // pair.
            stepCounter = (stepNext + 85) % 128
        }

        // Only the first length characters are kept, which is how callers ask for a shorter name
        // than the decoded text.
        out[0] = String(decoded, 0, length)
    }

    // Only the arguments array is used.
    fun dispatchStore(args: Array<Any?>, op: Int, seed: Int, ts: Int): Any? = storePreferences(args)

    private fun storePreferences(args: Array<Any?>): Any? {
        // The first argument must be a SharedPreferences, or the cast throws ClassCastException
        // before anything is stored.
        val prefs = args[0] as SharedPreferences
        commonState = (maskState + 37) % 128
        sharedPreferences = prefs
        val step = maskState + 107
        commonState = step % 128
        if (step % 2 == 0) {
            88 / 0
        }
        return null
    }

}
