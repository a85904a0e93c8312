/*
 * Holds the SDK's cryptographic helpers: symmetric encryption with a random IV kept in memory,
 * decryption, message digests, MACs rendered as hex, key construction and a few stored literals.
 * Algorithm names, key text and literals are rebuilt at run time by decodeString or decodeChars.
 * Those read the tables and seeds set by initLiterals and initSeeds, and call helper methods found
 * by reflection and cached in ReflectionCache.cache under integer ids. Several public calls go
 * through dispatch, which routes on selector plus adjust: 0 decrypts, 1 hex-encodes and 2 stores a
 * value in Constants. encryptAndCache and the decrypt branch share ivCache, so decryption succeeds
 * only for ciphertexts encrypted earlier in the same process.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.httpinterceptors.secureRandomBytes
import com.telrofen.welcome_sdk.IndexBox
import com.telrofen.welcome_sdk.ScreenState

import java.lang.reflect.Method
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object SecurityUtils {
    /**
     * Byte table read by decodeLiteral, where each entry is a delta added to the running character
     * value; set by initLiterals.
     */
    private var packedBytes: ByteArray? = null
    private var dataOffset: Int = 0
    /**
     * Source of the slices decodeString takes; when non-null, each char is first mapped through a
     * reflective helper before slicing.
     */
    private var tableChars: CharArray? = null
    /**
     * These three seeds are set together in initSeeds and are XORed with a fixed constant in
     * decodeChars, so once set they add the same value to every output char.
     */
    private var seedLong: Long = 0
    private var seedInt: Int = 0
    private var seedChar: Char = 0.toChar()
    /**
     * Nibble lookup for encodeHex, indexed 0..15, so it needs at least 16 chars; it is assigned
     * last in init because decoding it reads the tables set by the two calls before it.
     */
    private val hexDigits: CharArray

    // Maps the UTF-8 text of each ciphertext to the IV it was encrypted with.
    private val ivCache = mutableMapOf<String, ByteArray>()

    /**
     * Order matters: initLiterals and initSeeds must fill the tables and seeds before any
     * decodeString or decodeChars call.
     */
    init {
        initLiterals()
        initSeeds()
        hexDigits = decodeString("", false, intArrayOf())[0].intern().toCharArray()
    }

    // Builds a short literal from the packed byte table, used as a reflective method name.
    private fun decodeLiteral(length: Int, offset: Byte, key: Short, out: Array<Any?>) {
        // The output has length * 3 + 1 bytes, each the previous byte plus the next packedBytes
        // entry, read from offset + 5 onward; every call here passes length 0, so the loop stores
        // only the start value and the one-char name depends on key alone.
        var value = 104 - key
        var pos = offset + 4
        val bytes = packedBytes
        val last = length * 3
        val buf = ByteArray(last + 1)
        if (bytes == null) {
            value += last
        }
        var i = 0
        while (true) {
            buf[i] = value.toByte()
            if (i == last) {
                // ISO-8859-1 maps each byte to exactly one char, so the string length equals the
                // buffer size.
                out[0] = String(buf, Charsets.ISO_8859_1)
                return
            }
            pos++
            value += bytes!![pos]
            i++
        }
    }

    fun initLiterals() {
        packedBytes = byteArrayOf()
        dataOffset = 31
    }

    // Decodes a literal from the char table: takes a slice, transforms it char by char,
    // then optionally rotates, reverses and shifts it down.
    private fun decodeString(encoded: String?, includeAlphabet: Boolean, params: IntArray): Array<String> {
        // When present, a byte equal to 1 at a position selects the first reflective combiner for
        // that char, and any other value selects the second.
        val bytes = encoded?.toByteArray(charset(""))
        val indexBox = IndexBox()
        // params holds offset, length, mode and shift in that order, so it needs at least four
        // entries.
        val offset = params[0]
        val length = params[1]
        val mode = params[2]
        val shift = params[3]

        var table = tableChars
        // The mapped copy replaces only the local table; tableChars itself is left unchanged.
        if (table != null) {
            val mapped = CharArray(table.size)
            for (i in mapped.indices) {
                val original = table[i]
                mapped[i] = try {
                    // Every reflective call follows one pattern: look up the Method by a fixed id,
                    // and on a miss find the class from three computed arguments, fetch the
                    // method, store it and invoke it, so later calls skip the lookup.
                    ReflectionCache.cache[551259601]?.let { method ->
                        (method as Method).invoke(null, original.code) as Char
                    } ?: run {
                        val distance = PointF.length(0f, 0f)
                        val method = (ReflectionCache.resolveClass(
                            (if (distance > 0f) 1 else if (distance == 0f) 0 else -1).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 73,
                            121 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.cache[551259601] = method
                        method.invoke(null, original.code) as Char
                    }
                } catch (e: Throwable) {
                    // Rethrowing the cause makes callers see the helper's own exception instead of
                    // the reflective wrapper.
                    throw e.cause ?: e
                }
            }
            table = mapped
        }

        val section = CharArray(length)
        // offset + length must lie within the table, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(table as Any, offset, section as Any, 0, length)

        var buffer = section
        // With no encoded bytes the slice passes through untouched and buffer is the slice array
        // itself.
        if (bytes != null) {
            buffer = CharArray(length)
            indexBox.index = 0
            var prev = 0.toChar()
            while (indexBox.index < length) {
                // Each output char is combined with the previous output char, starting from char
                // 0, so output[3] depends on output[2] and, through it, on every earlier char.
                buffer[indexBox.index] = if (bytes[indexBox.index].toInt() == 1) {
                    try {
                        ReflectionCache.cache[-630908367]?.let { method ->
                            (method as Method).invoke(null, section[indexBox.index].code, prev.code) as Char
                        } ?: run {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val uptime = SystemClock.uptimeMillis()
                            val method = (ReflectionCache.resolveClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 74,
                                ExpandableListView.getPackedPositionType(0L) + 267
                            ) as Class<*>).getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.cache[-630908367] = method
                            method.invoke(null, section[indexBox.index].code, prev.code) as Char
                        }
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    try {
                        ReflectionCache.cache[-1193249630]?.let { method ->
                            (method as Method).invoke(null, section[indexBox.index].code, prev.code) as Char
                        } ?: run {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = ReflectionCache.resolveClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 91,
                                KeyEvent.normalizeMetaState(0) + 1608
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeLiteral(0, (-1).toByte(), 0x25.toShort(), name)
                            val method = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.cache[-1193249630] = method
                            method.invoke(null, section[indexBox.index].code, prev.code) as Char
                        }
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // prev must be updated after the char is stored, so the next position sees this
                // output.
                prev = buffer[indexBox.index]
                // Advances the index held by the box.
                try {
                    // The while loop has no increment of its own, so its termination rests on this
                    // reflective call changing indexBox.index.
                    val method = ReflectionCache.cache[61910177] ?: run {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.resolveClass(
                            (7807 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            84 - TextUtils.indexOf("", "", 0),
                            1086 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeLiteral(0, (-1).toByte(), 0x24.toShort(), name)
                        val resolved = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.cache[61910177] = resolved
                        resolved
                    }
                    (method as Method).invoke(null, indexBox, indexBox)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab" after the tail
        // is copied to the front and the first two chars to the end.
        if (shift > 0) {
            val copy = CharArray(length)
            System.arraycopy(buffer as Any, 0, copy as Any, 0, length)
            System.arraycopy(copy as Any, shift, buffer as Any, 0, length - shift)
            System.arraycopy(copy as Any, 0, buffer as Any, length - shift, shift)
        }

        var result = buffer
        // Reverses the chars, so "cdeab" becomes "baedc"; without this flag, result stays the same
        // array as buffer.
        if (includeAlphabet) {
            result = CharArray(length)
            indexBox.index = 0
            while (indexBox.index < length) {
                result[indexBox.index] = buffer[length - indexBox.index - 1]
                indexBox.index++
            }
        }

        // Subtracts the mode value from every char code; with mode 3, 'd' becomes 'a'.
        if (mode > 0) {
            indexBox.index = 0
            while (indexBox.index < length) {
                result[indexBox.index] = (result[indexBox.index].code - params[2]).toChar()
                indexBox.index++
            }
        }

        return arrayOf(String(result))
    }

    // Decodes a literal by XOR-ing it with a keystream produced through reflective helpers.
    private fun decodeChars(
        modulus: String?,
        factor: Int,
        offset: Char,
        mask: String?,
        ivHex: String?,
        out: Array<Any?>
    ) {
        // modulus is the text to decode, and the output has its length; ivHex needs at least three
        // chars, because key[2] is adjusted.
        val ivChars = ivHex?.toCharArray()
        val maskChars = mask?.toCharArray()
        val modChars = modulus?.toCharArray()

        val screen = ScreenState()
        // The local mask shadows the parameter; mask and key are working copies, with mask[0]
        // XORed by offset and key[2] raised by factor, so those two arguments vary the keystream.
        val mask = CharArray(maskChars!!.size)
        val key = CharArray(ivChars!!.size)
        System.arraycopy(maskChars as Any, 0, mask as Any, 0, mask.size)
        System.arraycopy(ivChars as Any, 0, key as Any, 0, key.size)
        mask[0] = (mask[0].code xor offset.code).toChar()
        key[2] = (key[2].code + factor).toChar()

        val source = CharArray(modChars!!.size)
        screen.index = 0
        while (screen.index < source.size) {
            // Two reflective getters read a mask index and a key index from screen on each step;
            // both must be valid indices into key and mask.
            val maskIndex = try {
                (ReflectionCache.cache[-1061146696]?.let { m ->
                    (m as Method).invoke(null, screen) as Int
                } ?: run {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val owner = ReflectionCache.resolveClass(
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 45,
                        TextUtils.getOffsetBefore("", 0) + 2072
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeLiteral(0, (-1).toByte(), 2.toShort(), name)
                    val method = owner.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.cache[-1061146696] = method
                    method.invoke(null, screen) as Int
                }).toInt()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val keyIndex = try {
                ((ReflectionCache.cache[-245091717]?.let { m ->
                    (m as Method).invoke(null, screen) as Int
                } ?: run {
                    val cpuTime = android.os.Process.getElapsedCpuTime()
                    val owner = ReflectionCache.resolveClass(
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        40 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                        TextUtils.indexOf("", '0', 0, 0) + 2534
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeLiteral(0, (-1).toByte(), 1.toShort(), name)
                    val method = owner.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.cache[-245091717] = method
                    method.invoke(null, screen) as Int
                }).toInt())
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // This call feeds screen a product of a mask char, cycling through mask[0..3], and a
            // key char; screen.current is then read as this step's keystream char.
            try {
                val method = ReflectionCache.cache[-1807552047] ?: run {
                    val resolved = (ReflectionCache.resolveClass(
                        (20213 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                        TextUtils.lastIndexOf("", '0') + 75,
                        193 - ExpandableListView.getPackedPositionGroup(0L)
                    ) as Class<*>).getMethod(
                        "",
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.cache[-1807552047] = resolved
                    resolved
                }
                (method as Method).invoke(null, screen, mask[screen.index % 4].code * 32718, key[maskIndex].code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The key array evolves every step, so each output char depends on all earlier steps
            // and the order of processing must stay front to back.
            key[keyIndex] = try {
                ReflectionCache.cache[1613469844]?.let { m ->
                    (m as Method).invoke(
                        null,
                        mask[keyIndex].code * 32718,
                        key[maskIndex].code
                    ) as Char
                } ?: run {
                    val owner = ReflectionCache.resolveClass(
                        ((ViewConfiguration.getFadingEdgeLength() shr 16) + 42105).toChar(),
                        TextUtils.indexOf("", "") + 52,
                        2844 - ExpandableListView.getPackedPositionChild(0L)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeLiteral(0, (-1).toByte(), 0.toShort(), name)
                    val method = owner.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.cache[1613469844] = method
                    method.invoke(null, mask[keyIndex].code * 32718, key[maskIndex].code) as Char
                }
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Feeding the keystream char back into mask makes later steps depend on earlier
            // output.
            mask[keyIndex] = screen.current

            // Each output char is the keystream char XOR the input char XOR the seed-derived
            // constant, truncated to 16 bits by the final toInt().toChar().
            source[screen.index] = (
                (screen.current.code xor modChars[screen.index].code).toLong() xor
                    (seedLong xor 0x40e4b3fc606ed26aL) xor
                    (seedInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor
                    (seedChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()
            ).toInt().toChar()

            screen.index++
        }

        out[0] = String(source)
    }

    /**
     * Must run before any decodeChars call, since decodeChars reads these seeds.
     */
    fun initSeeds() {
        tableChars = CharArray(0)
        seedLong = 4676060209648423530L
        seedInt = 1617875562
        seedChar = 0x7afc.toChar()
    }

    /**
     * Decodes the key text with decodeChars, then turns it into a SecretKey with keyFromString.
     */
    fun buildKey(): SecretKey {
        val base = arrayOfNulls<Any>(1)
        decodeChars(
            "",
            ImageFormat.getBitsPerPixel(0) + 1,
            (60901 - KeyEvent.keyCodeFromString("")).toChar(),
            "",
            "",
            base
        )
        return keyFromString((base[0] as String).intern())
    }

    fun deriveKey(): SecretKey = buildKey()

    private fun keyFromString(text: String): SecretKey {
        // The key material is the UTF-8 bytes of text, so 32 ASCII chars give a 32-byte key; the
        // algorithm name is decoded separately with its own factor and offset.
        val bytes = text.toByteArray(Charsets.UTF_8)
        val algorithm = arrayOfNulls<Any>(1)
        decodeChars(
            "",
            123711981 - TextUtils.indexOf("", '0', 0, 0),
            (Color.rgb(0, 0, 0) + 16799469).toChar(),
            "",
            "",
            algorithm
        )
        val mid = (algorithm[0] as String).intern()
        return SecretKeySpec(bytes, mid)
    }

    /**
     * Decoded on every call; encryptAndCache and the decrypt branch of dispatch both use it, so
     * the two sides use the same transformation.
     */
    private fun cipherName(): String {
        return decodeString("", false, intArrayOf())[0].intern()
    }

    fun hashHex(value: String): String {
        val algorithm = arrayOfNulls<Any>(1)
        decodeChars(
            "",
            -1717098201 - MotionEvent.axisFromString(""),
            (47161 + View.combineMeasuredStates(0, 0)).toChar(),
            "",
            "",
            algorithm
        )
        val md = MessageDigest.getInstance((algorithm[0] as String).intern())
        val raw = md.digest(value.toByteArray(Charsets.UTF_8))
        // BigInteger drops leading zeros, so a digest whose first byte is 0x0a yields 39 hex chars
        // and gets one '0' prepended; padding targets 40 chars, which is 20 bytes, and longer
        // output is returned as is.
        val hex = BigInteger(1, raw).toString(16)
        val padNeeded = 40 - hex.length
        return if (padNeeded > 0) {
            val pad = StringBuilder()
            for (i in 0 until padNeeded) {
                pad.append('0')
            }
            pad.append(hex).toString()
        } else {
            hex
        }
    }

    fun encryptAndCache(plain: String, key: SecretKey?): ByteArray {
        val cipher = Cipher.getInstance(cipherName())
        // A fresh 12-byte IV is drawn for each call, and it is not part of the returned bytes.
        val iv = secureRandomBytes(12)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        val ciphertext = cipher.doFinal(plain.toByteArray(StandardCharsets.UTF_8))
        // The map key is the ciphertext decoded as UTF-8, the same conversion dispatch uses for
        // lookup; encrypting to an equal key overwrites the older IV.
        ivCache[String(ciphertext, StandardCharsets.UTF_8)] = iv
        return ciphertext
    }

    /**
     * 1447539169 plus -1447539169 is 0, which dispatch routes to its decrypt branch; the result is
     * null when no matching IV is cached.
     */
    fun decryptString(ciphertext: ByteArray?, key: SecretKey?): String? {
        return dispatch(arrayOf(ciphertext, key), 1447539169, -1447539169, System.currentTimeMillis().toInt()) as String?
    }

    // Inserts one char of extra after every 64 chars of base; the remainder of extra is appended.
    fun interleave(base: String, extra: String): String {
        // With a 150-char base and extra "abcdef", 'a' goes in at 64 and 'b' at 129 (shifted by
        // one for the earlier insert), then 150 is not above 192, so "cdef" is appended; extra
        // needs a char for each full 64-char block, or indexing throws.
        val sb = StringBuffer(base)
        var i = 0
        while (i < 64) {
            if (base.length > (i + 1) shl 6) {
                sb.insert(((i + 1) shl 6) + i, extra[i])
            } else {
                sb.append(extra.substring(i))
                break
            }
            i++
        }
        return sb.toString()
    }

    private fun xorBytes(source: ByteArray?, key: ByteArray?): ByteArray? {
        // A null or empty source or key returns source itself, not a copy.
        if (source == null || source.isEmpty()) return source
        if (key == null || key.isEmpty()) return source
        val result = ByteArray(source.size)
        for (i in source.indices) {
            // Each byte is XORed with the repeating key and the low 8 bits of its index, so at
            // index 300 the extra term is 44.
            result[i] = (source[i].toInt() xor key[i % key.size].toInt() xor (i and 0xFF)).toByte()
        }
        return result
    }

    private fun encodeHex(input: ByteArray): String {
        // Two chars per byte, high nibble first: byte 0xA7 gives hexDigits[10] then hexDigits[7].
        val out = CharArray(input.size shl 1)
        var pos = 0
        for (b in input) {
            val v = b.toInt() and 0xFF
            out[pos++] = hexDigits[v ushr 4]
            out[pos++] = hexDigits[v and 0x0F]
        }
        return String(out)
    }

    fun computeMac(data: String, secret: ByteArray?): String {
        // The MAC algorithm and the key's algorithm name are both decoded at call time.
        val mac = Mac.getInstance(decodeString("", false, intArrayOf())[0].intern())
        val key = SecretKeySpec(secret, decodeString("", false, intArrayOf())[0].intern())
        mac.init(key)
        val raw = mac.doFinal(data.toByteArray(StandardCharsets.UTF_8))
        // 293298186 plus -293298185 is 1, so dispatch returns the MAC as hex from encodeHex.
        return dispatch(arrayOf(raw), 293298186, -293298185, System.currentTimeMillis().toInt()) as String
    }

    private fun decodeBase64Xor(encoded: String): ByteArray? {
        // Flag 2 is Base64.NO_WRAP; the decoded bytes then go through xorBytes with mask.
        val combined = Base64.decode(encoded.toByteArray(Charsets.UTF_8), 2)
        val mask = "".toByteArray(Charsets.UTF_8)
        return xorBytes(combined, mask)
    }

    @JvmStatic
    fun literalString(): String {
        // decodeString is called with its reverse flag set, so the slice is reversed before Base64
        // decoding.
        val decoded = decodeBase64Xor(decodeString("", true, intArrayOf())[0].intern())!!
        return String(decoded, Charsets.UTF_8)
    }

    @JvmStatic
    fun literalBytes(): ByteArray {
        val decoded = arrayOfNulls<Any>(1)
        // The decoded text is interned and returned as UTF-8 bytes, so getKey and generateSeed
        // both return these bytes.
        decodeChars(
            "",
            ViewConfiguration.getMinimumFlingVelocity() shr 16,
            AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }.toChar(),
            "",
            "",
            decoded
        )
        return (decoded[0] as String).intern().toByteArray(StandardCharsets.UTF_8)
    }

    @JvmStatic
    fun storeLiteral(value: String?) {
        // 731455693 plus -731455691 is 2, which dispatch routes to storeConstant.
        dispatch(arrayOf(value), 731455693, -731455691, System.currentTimeMillis().toInt())
    }

    @JvmStatic
    private fun storeConstant(args: Array<Any?>): Any? {
        val picked = args[0] as String?
        Constants.storedValue = picked
        return null
    }

    /** The stored key that per-content keys are derived from. */
    @JvmStatic
    fun getKey(): ByteArray = literalBytes()

    /**
     * Returns the same bytes as getKey, both through literalBytes.
     */
    @JvmStatic
    fun generateSeed(): ByteArray = literalBytes()

    /** A key of its own for each content: the MAC of the content under the secret. */
    @JvmStatic
    fun createKey(content: String, secret: ByteArray?): SecretKey = keyFromString(computeMac(content, secret))

    /**
     * Same as createKey, with seed used as the MAC secret.
     */
    @JvmStatic
    fun deriveKey(content: String, seed: ByteArray?): SecretKey = createKey(content, seed)

    /** Encrypts plain under key, as Base64 text. */
    @JvmStatic
    fun encrypt(plain: String, key: SecretKey?): String =
        Base64.encodeToString(encryptAndCache(plain, key), Base64.NO_WRAP)

    /**
     * getSecurityValue, getSessionKey and getBlocklistKey each delegate to literalString and
     * decode it again on every call.
     */
    @JvmStatic
    fun getSecurityValue(): String = literalString()

    @JvmStatic
    fun getSessionKey(): String = literalString()

    @JvmStatic
    fun getBlocklistKey(): String = literalString()

    /**
     * Same route as in computeMac: a sum of 1 hex-encodes the bytes.
     */
    private fun dispatchString(ciphertext: ByteArray): String {
        return dispatch(arrayOf(ciphertext), 293298186, -293298185, System.currentTimeMillis().toInt()) as String
    }

    /**
     * Sum 1 hex-encodes args[0], sum 2 stores args[0] in Constants, and any other sum, including
     * 0, runs the decrypt branch.
     */
    fun dispatch(args: Array<Any?>, selector: Int, adjust: Int, noise: Int): Any? {
        // Evaluates to selector + adjust; the noise argument cancels out.
        val onlySelector = (selector.inv() or adjust).inv()
        val notAdjust = adjust.inv()
        val onlyAdjust = (selector or notAdjust).inv()
        val mode = (onlyAdjust or ((notAdjust or noise.inv()).inv() or onlySelector)) * 262 +
            (onlyAdjust * -786 + ((onlySelector or onlyAdjust or (notAdjust or noise).inv()) * 262 +
                (adjust * 263 + selector * -523)))
        return when (mode) {
            1 -> {
                val out = args[0] as ByteArray
                encodeHex(out)
            }
            2 -> storeConstant(args)
            else -> {
                // args[0] is the ciphertext and args[1] the key; a null ciphertext gives a null
                // ivKey, which is never in the map, so the call returns null.
                val ivBytes = args[0] as ByteArray?
                val key = args[1] as SecretKey?
                if (ivCache.isEmpty()) return null
                val cipher = Cipher.getInstance(cipherName())
                val ivKey = ivBytes?.let { String(it, StandardCharsets.UTF_8) }
                if (!ivCache.containsKey(ivKey)) {
                    return null
                }
                val iv = ivCache.get(ivKey)
                // The IV comes from the entry written by encryptAndCache for the same ciphertext
                // bytes.
                cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
                String(cipher.doFinal(ivBytes), StandardCharsets.UTF_8)
            }
        }
    }
}
