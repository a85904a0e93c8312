/*
 * Builds the client half of a key exchange: a fresh AES key and 16 random bytes are both encrypted
 * under a server public key with an OAEP-padded cipher, and the pair is turned into a JSON object
 * holding two Base64 fields. Algorithm names, JSON field names and reflective method names are
 * built at run time by three decoders (decodeString, decodeChars, decodeLiteral) that read the
 * file-level tables and key characters. Each reflective helper is looked up once and then stored
 * in MethodLookup.methodCache under a fixed integer key. The file-level counters are
 * unsynchronized shared state that nearly every function reads and writes, so results can depend
 * on call order and on which thread calls.
 */
@file:JvmName("EncryptedExchangeKt")

package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.ButtonState
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.MethodLookup
import com.telrofen.welcome_sdk.commons.extensions.encodeBase64
import java.lang.reflect.Method
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import kotlin.math.sign
import org.json.JSONException
import org.json.JSONObject

/**
 * Delta table for decodeLiteral, which reads it from an index set by its caller; decodeChars also
 * uses its size to build the length argument for decodeLiteral.
 */
private var tableBytes: ByteArray? = ByteArray(0)
/**
 * Assigned only here and in initTables.
 */
private var tableSalt = 92
/**
 * cursorA and cursorB are stepped modulo 128 inside decodeString and decodeChars, so they always
 * stay in 0..127.
 */
private var cursorA = 0
private var cursorB = 1
/**
 * seedCounter and maskCounter are stepped modulo 128 by the public functions; newAesKey and
 * generateKey branch on their parity.
 */
private var seedCounter = 0
private var maskCounter = 1
/**
 * Source characters for decodeString; every character is passed through a reflective one-argument
 * helper before any slice is taken.
 */
private var charTable: CharArray? = CharArray(0)
/**
 * keyA through keyD are round-key characters for decodeChars: keyA and keyC are XORed with a long
 * constant and cut down to a char, while keyB and keyD go to the round helper unchanged.
 */
private var keyA: Char = '\u3f4c'
private var keyB: Char = '\ud7ac'
private var keyC: Char = '\ue2d4'
private var keyD: Char = '\u9c38'

/**
 * Resets the delta table to zero length and restores the salt value; later decodeLiteral calls
 * then read from this empty table.
 */
fun initTables() {
    tableBytes = byteArrayOf()
    tableSalt = 92
}

@Throws(JSONException::class)
fun exchangeJson(args: Array<Any?>, dispatchKey: Int, dispatchKeyNegated: Int, timestamp: Int): Any {
    val exchange = args[0] as EncryptedExchange
    val json = JSONObject()
    val keyNameOut = arrayOfNulls<Any>(1)
    decodeString("", false, intArrayOf(), keyNameOut)
    json.put((keyNameOut[0] as String).intern(), exchange.encryptedKey.encodeBase64())
    val ivNameOut = arrayOfNulls<Any>(1)
    decodeString("", false, intArrayOf(), ivNameOut)
    json.put((ivNameOut[0] as String).intern(), exchange.encryptedIv.encodeBase64())
    seedCounter = (maskCounter + 51) % 128
    return json
}

/**
 * Encrypts the key and then the IV with one cipher instance. After doFinal a JCE cipher returns to
 * its initialized state, so the second call uses the same public key and OAEP parameters as the
 * first.
 */
fun encryptExchange(secretKey: SecretKey, iv: ByteArray, serverPublicKey: PublicKey): EncryptedExchange {
    val algorithmOut = arrayOfNulls<Any>(1)
    decodeString("", true, intArrayOf(), algorithmOut)
    val algorithm = (algorithmOut[0] as String).intern()

    val maxVolume = AudioTrack.getMaxVolume()
    // Subtracts the sign of the maximum volume from 5: a positive value such as 1.0 gives 4, zero
    // gives 5, and a negative value gives 6.
    val mgfNameLength = 5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
    val mgfNameOut = arrayOfNulls<Any>(1)
    decodeChars("", mgfNameLength, mgfNameOut)
    val mgfName = (mgfNameOut[0] as String).intern()

    // The decoded algorithm string is the OAEP digest name and mgfName is the mask-generation
    // function name; MGF1 uses SHA-1 and the label is the default empty one.
    val oaepParams = OAEPParameterSpec(
        algorithm,
        mgfName,
        MGF1ParameterSpec.SHA1,
        PSource.PSpecified.DEFAULT
    )
    val transformationOut = arrayOfNulls<Any>(1)
    // Gravity.getAbsoluteGravity(0, 0) returns 0, so the transformation string is cut to 38
    // characters.
    decodeChars("", Gravity.getAbsoluteGravity(0, 0) + 38, transformationOut)
    val oaepCipher = Cipher.getInstance((transformationOut[0] as String).intern())
    oaepCipher.init(Cipher.ENCRYPT_MODE, serverPublicKey, oaepParams)

    // Each input must fit within the OAEP size limit for this public key, or doFinal throws
    // IllegalBlockSizeException.
    val seedEncrypted = oaepCipher.doFinal(secretKey.encoded)
    val bodyEncrypted = oaepCipher.doFinal(iv)
    val exchange = EncryptedExchange(seedEncrypted, bodyEncrypted)
    val counter = maskCounter + 57
    seedCounter = counter % 128
    if (counter % 2 != 0) {
        throw NullPointerException()
    }
    return exchange
}

/**
 * Returns 16 bytes, the AES block size, to pair with the key from newAesKey.
 */
fun randomBytes16(): ByteArray {
    seedCounter = (maskCounter + 55) % 128
    val bytes = secureRandomBytes(16)
    val counter = seedCounter + 9
    maskCounter = counter % 128
    if (counter % 2 == 0) {
        throw NullPointerException()
    }
    return bytes
}

@Throws(JSONException::class)
fun exchangeToJson(exchange: EncryptedExchange): JSONObject {
    // exchangeJson reads the exchange from index 0 of the argument array, so the exchange is
    // wrapped in a one-element array; the result is cast back to JSONObject.
    return exchangeJson(arrayOf<Any?>(exchange), 972699303, -972699303, System.currentTimeMillis().toInt()) as JSONObject
}

@Throws(NoSuchAlgorithmException::class)
fun newAesKey(): SecretKey {
    val counter = seedCounter + 103
    maskCounter = counter % 128
    return generateKey(if (counter % 2 == 0) 27500 else 256)
}

/**
 * The branch depends on the parity of seedCounter + 97. For example, seedCounter 0 gives 97, which
 * is odd, so the name decoded in reverse mode is used with a 256-bit size. The parameter is never
 * read.
 */
private fun generateKey(int: Int): SecretKey {
    val counter = seedCounter + 97
    maskCounter = counter % 128
    val keyGenerator: KeyGenerator
    val keySize: Int
    if (counter % 2 == 0) {
        val nameOut = arrayOfNulls<Any>(1)
        decodeString("", false, intArrayOf(), nameOut)
        keyGenerator = KeyGenerator.getInstance((nameOut[0] as String).intern())
        keySize = 7325
    } else {
        val nameOut = arrayOfNulls<Any>(1)
        decodeString("", true, intArrayOf(), nameOut)
        keyGenerator = KeyGenerator.getInstance((nameOut[0] as String).intern())
        keySize = 256
    }
    keyGenerator.init(keySize)
    val secretKey = keyGenerator.generateKey()
    return secretKey
}

// Decodes a string out of charTable; the per-character steps are reflective
// helpers that are looked up once and kept in MethodLookup.methodCache.
private fun decodeString(strIn: String?, reverse: Boolean, params: IntArray, outParam: Array<Any?>) {
    // A non-null input becomes a flag buffer read position by position: a byte equal to 1 selects
    // one two-argument helper, and any other byte selects the other.
    val bufferId: ByteArray? = if (strIn != null) {
        cursorA = (cursorB + 113) % 128
        val bytes = (strIn as java.lang.String).getBytes("")
        cursorB = (cursorA + 27) % 128
        bytes
    } else {
        null
    }
    val context = ButtonState()
    // params holds, in order, an offset into the table, the result length, a shift subtracted from
    // each character, and a left-rotation count.
    val paramOffset = params[0]
    val paramLength = params[1]
    val paramShift = params[2]
    val paramSwap = params[3]

    var table: CharArray? = charTable

    val intClass = Int::class.javaPrimitiveType

    // The whole table is transformed on each call, even though only paramLength characters
    // starting at paramOffset are used afterwards.
    if (table != null) {
        val decodedTable = CharArray(table.size)
        for (i in table.indices) {
            val current = table[i]
            val swappedCodePoint = try {
                val methodCache = MethodLookup.methodCache
                var method = methodCache[551259601]
                if (method == null) {
                    val elapsed = SystemClock.elapsedRealtimeNanos()
                    val clazz = MethodLookup.findClass(
                        Color.alpha(0).toChar(),
                        72 - KeyEvent.normalizeMetaState(0),
                        122 - elapsed.sign
                    ) as Class<*>
                    method = clazz.getMethod("", intClass)
                    methodCache.put(551259601, method)
                }
                (method as Method).invoke(null, current.code) as Char
            } catch (e: Throwable) {
                // Reflection wraps exceptions from the helper in InvocationTargetException;
                // rethrowing the cause lets callers see the helper's own exception.
                throw e.cause ?: e
            }
            decodedTable[i] = swappedCodePoint
        }
        table = decodedTable
    }

    var result = CharArray(paramLength)
    // Throws IndexOutOfBoundsException if paramOffset + paramLength exceeds the table length.
    System.arraycopy(table, paramOffset, result, 0, paramLength)

    // Chained pass: each output character depends on the previous output character, starting from
    // char 0, so the positions must be processed in order.
    if (bufferId != null) {
        cursorB = (cursorA + 91) % 128
        val mixed = CharArray(paramLength)
        context.index = 0
        var prev = Character.MIN_VALUE
        while (true) {
            val j = context.index
            if (j >= paramLength) {
                result = mixed
                break
            }
            cursorA = (cursorB + 41) % 128
            if (bufferId[j].toInt() == 1) {
                val resultChar = result[j]
                mixed[j] = try {
                    val methodCache = MethodLookup.methodCache
                    var method = methodCache[-630908367]
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val clazz = MethodLookup.findClass(
                            (uptime.sign - 1).toChar(),
                            123 - AndroidCharacter.getMirror('0').code,
                            267 - Color.blue(0)
                        ) as Class<*>
                        method = clazz.getMethod("", intClass, intClass)
                        methodCache.put(-630908367, method)
                    }
                    (method as Method).invoke(null, resultChar.code, prev.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                val resultChar = result[j]
                mixed[j] = try {
                    val methodCache = MethodLookup.methodCache
                    var method = methodCache[-1193249630]
                    if (method == null) {
                        val clazz = MethodLookup.findClass(
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            89 - Process.getGidForName(""),
                            1608 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 3).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeLiteral(b, b1.toInt(), (b1 - 3).toByte().toShort(), nameOut)
                        val name = nameOut[0] as String
                        method = clazz.getMethod(name, intClass, intClass)
                        methodCache.put(-1193249630, method)
                    }
                    (method as Method).invoke(null, resultChar.code, prev.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // prev is read from the mixed output, not from the input, which makes each step depend
            // on the result of the step before it.
            prev = mixed[context.index]
            try {
                val methodCache = MethodLookup.methodCache
                var method = methodCache[61910177]
                if (method == null) {
                    val lookupClass = MethodLookup.findClass(
                        (View.MeasureSpec.getSize(0) + 7808).toChar(),
                        MotionEvent.axisFromString("") + 85,
                        1085 - TextUtils.indexOf("", '0')
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 2).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeLiteral(b, b1.toInt(), (b1 - 2).toByte().toShort(), nameOut)
                    method = lookupClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    methodCache.put(61910177, method)
                }
                // advances context.index
                (method as Method).invoke(null, context, context)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    // Rotates left by paramSwap. For example, "abcde" with a swap of 2 gives end 3; "ab" moves to
    // positions 3..4 and "cde" to positions 0..2, giving "cdeab".
    if (paramSwap > 0) {
        val swapped = CharArray(paramLength)
        System.arraycopy(result, 0, swapped, 0, paramLength)
        val end = paramLength - paramSwap
        System.arraycopy(swapped, 0, result, end, paramSwap)
        System.arraycopy(swapped, paramSwap, result, 0, end)
    }

    // Reversal runs after the rotation, so changing the order of these two blocks changes the
    // output.
    if (reverse) {
        cursorB = (cursorA + 49) % 128
        val rev = CharArray(paramLength)
        var k = 0
        context.index = k
        while (true) {
            k = context.index
            if (k >= paramLength) break
            rev[k] = result[paramLength - k - 1]
            context.index++
        }
        cursorA = (cursorB + 61) % 128
        result = rev
    }

    // Subtracts params[2], the same value as paramShift, from every character; Char minus Int
    // keeps only the low 16 bits, so results below zero wrap around.
    if (paramShift > 0) {
        var x = 0
        context.index = x
        while (true) {
            x = context.index
            if (x >= paramLength) break
            result[x] = result[x] - params[2]

            context.index++
        }
    }
    outParam[0] = String(result)
}

// Decodes character pairs in 16 rounds each; the round function is a reflective helper.
private fun decodeChars(encoded: String?, length: Int, outParam: Array<Any?>) {
    // The input is required: a null value makes input!! throw NullPointerException below.
    val input: CharArray? = if (encoded != null) {
        val cursor = cursorB + 1
        cursorA = cursor % 128
        if (cursor % 2 != 0) {
            encoded.toCharArray()
            throw NullPointerException()
        }
        encoded.toCharArray()
    } else {
        null
    }
    val ctx = DecodeCursor()
    // Characters are read in pairs through start + 1, so an input of odd length throws
    // IndexOutOfBoundsException on its last pair.
    val out = CharArray(input!!.size)
    ctx.index = 0
    val chunk = CharArray(2)
    val intClass = Int::class.javaPrimitiveType
    while (true) {
        val start = ctx.index
        if (start >= input.size) break
        chunk[0] = input[start]
        chunk[1] = input[start + 1]
        // sum starts at 58224 and drops by 40503 after each of the 16 rounds: 17721 after the
        // first round and -22782 after the second.
        var sum = 58224
        var i = 0
        while (i < 16) {
            val c1 = chunk[1]
            val c0 = chunk[0]
            // The update of chunk[1] mixes chunk[0] with sum and a term derived from keyC; the
            // helper then combines c1, this value, c0 >>> 5 and keyD.
            val tmp = (c0.code + sum) xor
                ((c0.code shl 4) + (keyC.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
            val shifted = c0.code ushr 5
            val roundKey = keyD
            val repl = try {
                val methodCache = MethodLookup.methodCache
                var method = methodCache[1571858007]
                if (method == null) {
                    val lookupClass = MethodLookup.findClass(
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        TextUtils.lastIndexOf("", '0') + 38,
                        TextUtils.lastIndexOf("", '0', 0) + 3423
                    ) as Class<*>
                    val b = tableBytes!!.size.toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeLiteral(0, b.toInt(), (b - 4).toByte().toShort(), nameOut)
                    val name = nameOut[0] as String
                    method = lookupClass.getMethod(name, intClass, intClass, intClass, intClass)
                    methodCache.put(1571858007, method)
                }
                (method as Method).invoke(null, c1.code, tmp, shifted, roundKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The new chunk[1] is used at once to update chunk[0], so the two half-updates cannot
            // be swapped or run in parallel.
            chunk[1] = repl
            val c0b = chunk[0]
            val tmp2 = (repl.code + sum) xor
                ((repl.code shl 4) + (keyA.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
            val shifted2 = repl.code ushr 5
            val roundKey2 = keyB
            val repl2 = try {
                val methodCache = MethodLookup.methodCache
                var method = methodCache[1571858007]
                if (method == null) {
                    val lookupClass = MethodLookup.findClass(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        TextUtils.getCapsMode("", 0, 0) + 37,
                        (ViewConfiguration.getTouchSlop() shr 8) + 3422
                    ) as Class<*>
                    val b = tableBytes!!.size.toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeLiteral(0, b.toInt(), (b - 4).toByte().toShort(), nameOut)
                    val name = nameOut[0] as String
                    method = lookupClass.getMethod(name, intClass, intClass, intClass, intClass)
                    methodCache.put(1571858007, method)
                }
                (method as Method).invoke(null, c0b.code, tmp2, shifted2, roundKey2.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            chunk[0] = repl2
            sum -= 40503
            i++
        }
        // Each decoded pair is written back to the same positions it was read from.
        out[ctx.index] = chunk[0]
        out[ctx.index + 1] = chunk[1]

        try {
            val methodCache = MethodLookup.methodCache
            var method = methodCache[-1973798904]
            if (method == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val lookupClass = MethodLookup.findClass(
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 46,
                    globalActionKeyTimeout.sign + 2071
                ) as Class<*>
                val b: Byte = 0
                val nameOut = arrayOfNulls<Any>(1)
                decodeLiteral(b, b.toInt(), b.toShort(), nameOut)
                method = lookupClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                methodCache.put(-1973798904, method)
            }
            // advances ctx.index
            (method as Method).invoke(null, ctx, ctx)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Keeps only the first length characters, so length must not be larger than the input size.
    val result = String(out, 0, length)
    cursorA = (cursorB + 63) % 128
    outParam[0] = result
}

/**
 * Builds a Latin-1 string from a start value and a chain of deltas: the first byte is 70 -
 * valueSeed, and each later byte is the previous byte minus tableBytes[index], with index starting
 * at 4 - 2 * indexSeed. The output has lengthSeed * 4 + 1 bytes. For example, a valueSeed of 3
 * gives a first byte of 67, and a delta of 2 would make the next byte 65.
 */
private fun decodeLiteral(indexSeed: Byte, valueSeed: Int, lengthSeed: Short, outParam: Array<Any?>) {
    val table = tableBytes
    var cursor = 70 - valueSeed
    var index = 4 - indexSeed * 2
    val count = lengthSeed * 4

    val buffer = ByteArray(count + 1)
    run decode@{
        var out: Int
        var delta: Int
        // Without a table, the delta comes from count and writing starts at position 0 instead of
        // after a start byte.
        if (table == null) {
            delta = count
            out = 0
        } else {
            buffer[0] = cursor.toByte()
            out = 1
            // A count of zero returns only the start byte, giving a one-character string; the
            // calls with lengthSeed 0 take this path.
            if (count == 0) return@decode
            delta = table[index].toInt()
        }
        while (true) {
            index++
            cursor -= delta
            buffer[out] = cursor.toByte()
            if (out == count) break
            out++
            delta = table!![index].toInt()
        }
    }
    // ISO-8859-1 maps each byte to exactly one char, so the string length is always count + 1.
    outParam[0] = String(buffer, Charsets.ISO_8859_1)
}

/**
 * Creates a new SecureRandom for each call; n = 0 gives an empty array, and a negative n throws
 * NegativeArraySizeException.
 */
fun secureRandomBytes(n: Int): ByteArray {
    val bytes = ByteArray(n)
    SecureRandom().nextBytes(bytes)
    val counter = maskCounter + 23
    seedCounter = counter % 128
    if (counter % 2 != 0) {
        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
        val forcedFailure = 82 / 0
    }
    return bytes
}
