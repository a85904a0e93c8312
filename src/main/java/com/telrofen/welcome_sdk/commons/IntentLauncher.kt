/*
 * Launches an intent from the hosting activity. openSettings gets an action string and a URI
 * scheme from decryptString, joins the scheme with the activity's package name into a URI, and
 * starts the intent for a result. decryptString fills its output one character at a time. It
 * passes a shared DecryptState to static methods that it finds by reflection and caches in
 * ReflectionCache, then XORs each produced character with a data character and the companion keys.
 * decode builds the reflected method names from decodeTable. The companion init runs
 * initDecodeTable and initKeys before any decryption can happen.
 */
package com.telrofen.welcome_sdk.commons

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

/**
 * Holds only the activity it was built with, and launches from that activity.
 */
public class IntentLauncher(private val activity: Activity) {

    /**
     * Returns the same activity it was given, so callers can chain calls on it.
     */
    public fun openSettings(): Activity {

        // View.resolveSize(0, 0) and View.resolveSizeAndState(0, 0, 0) return 0 for an unspecified
        // spec, so the key and the realValue are the bare constants.
        val settingsAction: String = decryptString(
            "", "",
            (20113 - View.resolveSize(0, 0)).toChar(), "\u0000\u0000\u0000\u0000",
            -1889025998 - View.resolveSizeAndState(0, 0, 0)
        ).intern()
        // The packed-position helpers return 0 for group 0, so this key char is code 0.
        val settingsKey = ExpandableListView.getPackedPositionGroup(0L).toChar()
        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
        // The if-chain reduces packedGroup to its sign (-1, 0 or 1) before it is subtracted; the
        // packed value is 0 here, so the constant passes unchanged.
        val settingsType: String =
            decryptString(
                "", "", settingsKey, "\u0000\u0000\u0000\u0000",
                -1880392793 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1)
            ).intern()
        // The decoded type is the URI scheme and the package name is the scheme-specific part; the
        // fragment is null.
        val settingsContentUri: Uri = Uri.fromParts(settingsType, activity.packageName, null)
        val settingsIntent = Intent(settingsAction, settingsContentUri)
        // Request code 0 is what the activity receives back in its result callback.
        activity.startActivityForResult(settingsIntent, 0)
        // openCounter is only written by init, where it becomes 106, so i2 is 197: odd, no throw,
        // and openState becomes 69.
        val i2 = openCounter + 91
        openState = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return activity
    }

    companion object {

        /**
         * Read by decode for every byte after the first; set once by initDecodeTable.
         */
        private var decodeTable: ByteArray? = null

        /**
         * Masked in decryptString to form decode arguments: 219 and 5 is 1, and 219 and 6 is 2.
         */
        private var decodeSeed: Int = 0

        /**
         * The three keys are folded into each output character in decryptString; initKeys sets
         * them.
         */
        private var keyInt: Int = 0

        private var keyLong: Long = 0L

        private var keyChar: Char = '\u0000'

        /**
         * The two decryptionCallback counters are stepped mod 128 in decryptString, but no output
         * character depends on them.
         */
        private var decryptionCallbackB: Int = 0

        private var decryptionCallbackA: Int = 1

        private var openCounter: Int = 0

        private var openState: Int = 1

        /**
         * The table and keys must be in place before decryptString runs. With openState starting
         * at 1, i is 106, so openCounter becomes 106 and nothing is thrown.
         */
        init {
            initDecodeTable()
            initKeys()
            val i = openState + 105
            openCounter = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initKeys() {
            keyLong = 4676060209648423530L
            keyInt = 1617875562
            keyChar = '\u1c21'
        }

        @JvmStatic
        fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeSeed = 219
        }

        // Decodes a string, mixing its characters through methods looked up by reflection.
        private fun decryptString(
            obfuscatedValue: String?,
            fullMask: String?,
            xorKey: Char,
            xorMask: String?,
            realValue: Int,
        ): String {
            // The counter updates only touch decryptionCallbackA and B and do not change what is
            // decrypted.
            var step = decryptionCallbackA
            decryptionCallbackB = (step + 15) % 128
            val maskSource: CharArray?
            if (xorMask != null) {
                step += 95
                decryptionCallbackB = step % 128
                maskSource = xorMask.toCharArray()
            } else {
                maskSource = null
            }
            val dataChars: CharArray?
            if (fullMask != null) {
                decryptionCallbackA = (decryptionCallbackB + 1) % 128
                dataChars = fullMask.toCharArray()
                decryptionCallbackB = (decryptionCallbackA + 75) % 128
            } else {
                dataChars = null
            }
            val source: CharArray? = obfuscatedValue?.toCharArray()

            // Shared state handed to every reflected call: index tracks the output position and
            // lastChar carries a produced character back into this loop.
            val decryptedOnActivityResult = DecryptState()

            val inputSize = source!!.size
            val inputChars: CharArray = CharArray(inputSize)
            val keysSize = maskSource!!.size
            val keyChars: CharArray = CharArray(keysSize)

            // Later steps overwrite inputChars and keyChars, so they work on copies rather than on
            // the arrays made from the arguments.
            System.arraycopy(source, 0, inputChars, 0, inputSize)
            System.arraycopy(maskSource, 0, keyChars, 0, keysSize)

            inputChars[0] = (inputChars[0].code xor xorKey.code).toChar()
            // Char plus Int wraps within 16 bits, so the third key char is shifted by realValue
            // modulo 65536.
            keyChars[2] += realValue

            val decrypted = CharArray(dataChars!!.size)
            decryptedOnActivityResult.index = 0

            // Each pass writes exactly one output character, at state.index, and then advances the
            // index.
            while (decryptedOnActivityResult.index < decrypted.size) {
                var first = 0
                var second = 0
                try {
                    // The Method is resolved once, stored under its int key, and reused on later
                    // passes and calls.
                    var firstMethod = ReflectionCache.cache[-1061146696]
                    if (firstMethod == null) {
                        // complexToFloat(0) is 0.0, so the sign term is 0 and the constant 46
                        // passes unchanged.
                        val scale = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "").toChar(),
                            (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 46,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 2072
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        // decode(0, -1, 0) gets listSize 0, so it builds a one-byte name and never
                        // reads decodeTable.
                        firstMethod = type.getMethod(decode(b.toInt(), b1.toShort(), (b1 + 1).toByte()), Any::class.java)
                        ReflectionCache.cache[-1061146696] = firstMethod
                    }
                    // The returned int is used as an index into keyChars.
                    first = (firstMethod as Method).invoke(null, decryptedOnActivityResult) as Int
                    var secondMethod = ReflectionCache.cache[-245091717]
                    if (secondMethod == null) {
                        val type = ReflectionCache.loadClass(
                            (-1 - TextUtils.indexOf("", '0')).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 39,
                            2533 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        val b = (decodeSeed and 5).toByte()
                        val b1 = (-b).toByte()
                        secondMethod = type.getMethod(decode(b.toInt(), b1.toShort(), (b1 + 1).toByte()), Any::class.java)
                        ReflectionCache.cache[-245091717] = secondMethod
                    }
                    // second selects which inputChars and keyChars slots this pass overwrites.
                    second = (secondMethod as Method).invoke(null, decryptedOnActivityResult) as Int
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                    // shows callers the underlying exception.
                    throw e.cause ?: e
                }

                // index % 4 reads the first four input characters in turn.
                val product = inputChars[decryptedOnActivityResult.index % 4].code * 32718
                val firstKey = keyChars[first]
                try {
                    var thirdMethod = ReflectionCache.cache[-1807552047]
                    if (thirdMethod == null) {
                        val type = ReflectionCache.loadClass(
                            (20212 - TextUtils.indexOf("", '0')).toChar(),
                            View.MeasureSpec.getSize(0) + 74,
                            Color.red(0) + 193
                        ) as Class<*>
                        thirdMethod = type.getMethod(
                            "", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.cache[-1807552047] = thirdMethod
                    }
                    (thirdMethod as Method).invoke(null, decryptedOnActivityResult, product, firstKey.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val secondProduct = inputChars[second].code * 32718
                val secondKey = keyChars[first]
                val mixed: Char = try {
                    var fourthMethod = ReflectionCache.cache[1613469844]
                    if (fourthMethod == null) {
                        // A child position sets the packed type bit in the sign position, so the
                        // value is negative and the sign term is -1, giving 42105.
                        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.loadClass(
                            ((if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1) + 42106).toChar(),
                            TextUtils.indexOf("", "", 0) + 52,
                            Color.alpha(0) + 2845
                        ) as Class<*>
                        // decodeSeed and 6 is 2, so this becomes decode(2, -1, 0), again a
                        // one-byte name.
                        val b = (decodeSeed and 6).toByte()
                        val b1 = (b - 3).toByte()
                        fourthMethod = type.getMethod(
                            decode(b.toInt(), b1.toShort(), (b1 + 1).toByte()),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.cache[1613469844] = fourthMethod
                    }
                    (fourthMethod as Method).invoke(null, secondProduct, secondKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Writing the mixed key and lastChar back makes later passes depend on earlier
                // ones.
                keyChars[second] = mixed
                val lastChar = decryptedOnActivityResult.lastChar
                inputChars[second] = lastChar
                val index = decryptedOnActivityResult.index
                // Each key is first XORed with the same 64-bit constant and truncated; the final
                // toChar keeps only the low 16 bits of the combined XOR.
                decrypted[index] = ((lastChar.code xor dataChars[index].code).toLong()
                        xor (keyLong xor 0x40e4b3fc606ed26aL)
                        xor (keyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                decryptedOnActivityResult.index = index + 1

                decryptionCallbackB = (decryptionCallbackA + 25) % 128
            }
            return String(decrypted)
        }

        /**
         * Returns 1 - 3 * listSize bytes as ISO-8859-1 characters. The first byte is restoredValue
         * + 102 and each later byte is the previous one minus decodeTable[restoredPrefix + 5 + k].
         * With listSize 0 one byte is built and the table is not read. A null table flips the
         * first value and makes any longer name throw at table!!.
         */
        private fun decode(restoredValue: Int, restoredPrefix: Short, listSize: Byte): String {
            var index = restoredPrefix + 4
            val size = 1 - listSize * 3
            val table = decodeTable
            var value = restoredValue + 102
            val bytes = ByteArray(size)
            var position = 0
            if (table == null) {
                value = -value + size
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                index++
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = -table!![index] + value
                position = next
            }
        }
    }

}
