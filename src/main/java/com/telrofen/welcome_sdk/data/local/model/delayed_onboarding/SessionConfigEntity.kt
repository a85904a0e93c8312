/*
 * Holds one session record's configuration: id, interview and configuration ids, validation
 * modules, region code, queue, external identifiers, token and custom fields. Each field can be
 * read two ways. The plain accessors return it directly. The get-prefixed accessors,
 * setInterviewId, equals, hashCode and toString also step two shared companion counters, callState
 * and callSeed, modulo 128, and throw NullPointerException or ArithmeticException depending on a
 * counter's parity. toString builds its field labels through two decryption routines that look up
 * helper methods by reflection and cache them in ReflectionCache.methodCache; the companion init
 * fills encodedBytes and the key fields before any of those routines can run.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import strings.StringBuilderHelper
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.OnboardingValidationModule
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.StreamCipherState
import java.lang.reflect.Method

/**
 * Only interviewId is reassignable, through setInterviewId; the other constructor fields are fixed
 * once built. The separate result property is not read by equals, hashCode or toString.
 */
class SessionConfigEntity(
    private val id: Long,
    private var interviewId: String?,
    private val configurationId: String?,
    private val validationModuleList: List<OnboardingValidationModule>,
    private val regionIsoCode: String?,
    private val queueName: String?,
    private val externalId: String?,
    private val externalCustomerId: String?,
    private val externalToken: String?,
    private val customFields: String?,
) {
    // The outcome of the delayed onboarding this session ran, set once it has been synced.
    var result: String? = null

    /**
     * The plain accessors from here through customFields() read their field without touching
     * callState or callSeed, so unlike the get-prefixed versions below they never throw.
     */
    fun id(): Long = id

    fun interviewId(): String? = interviewId

    fun configurationId(): String? = configurationId

    fun validationModuleList(): List<OnboardingValidationModule> = validationModuleList

    fun regionIsoCode(): String? = regionIsoCode

    fun queueName(): String? = queueName

    fun externalId(): String? = externalId

    fun externalCustomerId(): String? = externalCustomerId

    fun externalToken(): String? = externalToken

    fun customFields(): String? = customFields

    companion object {
        /**
         * encodedBytes is the table decodeBytes walks; it stays null until initDecodeTable assigns
         * it from init.
         */
        private var encodedBytes: ByteArray? = null
        private var decodeSeed = 0
        /**
         * Key material: streamKeyChar, streamKeyInt and streamKeyLong feed the last XOR in
         * decryptStringWithKey, while the blockKey and blockArg chars feed the rounds of
         * decryptString. All start as zero chars or zero numbers and are overwritten by initKeys
         * during init.
         */
        private var streamKeyChar = '\u0000'
        private var blockKeyFirst = '\u0000'
        private var blockArgSecond = '\u0000'
        private var blockArgFirst = '\u0000'
        private var streamKeyInt = 0
        private var streamKeyLong = 0L
        private var blockKeySecond = '\u0000'
        /**
         * decryptState and decryptSeed are stepped only by the two decryption routines. callState
         * and callSeed are stepped by the accessors, equals, hashCode and toString; as statics,
         * they are shared by every instance and every thread.
         */
        private var decryptState = 0
        private var decryptSeed = 0
        private var callState = 0
        private var callSeed = 0

        /**
         * The order matters here: the table is filled first, then the counters are seeded, then
         * the keys are set, so the static state is complete before any member can read it.
         */
        init {
            initDecodeTable()
            decryptState = 0
            decryptSeed = 1
            callState = 0
            callSeed = 1
            initKeys()
            // Since callSeed was just set to 1, counter is 118, callState becomes 118, and because
            // 118 is even the throw is skipped.
            val counter = callSeed + 117
            callState = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * args[0] must be a SessionConfigEntity, otherwise the cast throws ClassCastException. The
         * field is read before the parity test, but it is returned only when callState + 55 is
         * odd.
         */
        private fun readRegionIsoCode(args: Array<Any?>): Any? {
            val entity = args[0] as SessionConfigEntity
            val counter = callState + 55
            callSeed = counter % 128
            val parity = counter % 2
            val value = entity.regionIsoCode
            if (parity == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * The method runs two parity tests in a row. For example, with callSeed 1, counter is 72,
         * so callState is 72 and the even parity passes. next then becomes 175 and callSeed
         * becomes 47, and since 175 is odd the id is returned.
         */
        private fun readId(args: Array<Any?>): Any? {
            val entity = args[0] as SessionConfigEntity
            val counter = callSeed + 71
            var next = counter % 128
            callState = next
            val parity = counter % 2
            val value = entity.id
            if (parity != 0) {
                throw ArithmeticException("/ by zero")
            }
            next += 103
            callSeed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        // Picks the id or the region code depending on an opaque arithmetic selector.
        @JvmStatic
        fun dispatchField(args: Array<Any?>, first: Int, second: Int, hash: Int): Any? {
            // The bitwise terms reduce algebraically to first + second, so hash never changes the
            // outcome. getId passes 1263794812 and -1263794811, which sum to 1 and select readId.
            // getRegionIsoCode passes 288821488 and -288821488, which sum to 0 and select
            // readRegionIsoCode.
            val notFirst = first.inv()
            val notHash = hash.inv()
            val mask = (second.inv() or hash).inv()
            return if (((first or notHash).inv() or (hash or notFirst).inv()) * 575 +
                (((second or notHash).inv() or mask) * -575 +
                    (((notFirst or notHash).inv() or mask) * 1150 + (second * -574 + first * -574))) != 1
            ) {
                readRegionIsoCode(args)
            } else {
                readId(args)
            }
        }

        // Decrypts pairs of chars with a 16-round block cipher whose round function is loaded reflectively.
        private fun decryptString(
            input: String?,
            size: Int,
            output: Array<Any?>,
        ) {
            // Every call moves decryptState forward by 99 from decryptSeed before anything else,
            // whether or not input is null.
            var step = decryptSeed
            decryptState = (step + 99) % 128
            val source: CharArray?
            if (input != null) {
                step += 55
                decryptState = step % 128
                source = input.toCharArray()
            } else {
                source = null
            }
            val chars = source
            // cursor carries the read position across the reflective advance call at the end of
            // each block; result has the same length as the input.
            val cursor = BlockCipherState()
            val result = CharArray(chars!!.size)
            cursor.position = 0
            val block = CharArray(2)
            // Each pass handles two chars, reading position + 1, so the input length must be even
            // or the second read goes out of bounds.
            while (cursor.position < chars.size) {
                block[0] = chars[cursor.position]
                block[1] = chars[cursor.position + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds. Each round
                // first replaces block[1] with a value derived from block[0], then replaces
                // block[0] with a value derived from the new block[1].
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    val mixedFirst = (left.code + sum) xor
                        ((left.code shl 4) + (blockKeyFirst.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val shiftedFirst = left.code ushr 5
                    val argFirst = blockArgFirst
                    val roundFirst: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = argFirst.code
                        args[2] = shiftedFirst
                        args[1] = mixedFirst
                        args[0] = right.code
                        // The round helper is cached under 1571858007. Whichever half-round runs
                        // first resolves the class, builds the method name with decodeBytes and
                        // stores the Method, and every later call reuses it.
                        val cache = ReflectionCache.methodCache
                        var method = cache[1571858007]
                        if (method == null) {
                            // The three arguments to resolveClass are computed from framework
                            // calls with fixed inputs; the lookup depends only on what those calls
                            // return.
                            val floatValue = TypedValue.complexToFloat(0)
                            val targetClass = ReflectionCache.resolveClass(
                                (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1).toChar(),
                                AndroidCharacter.getMirror('0').code - 11,
                                3422 - View.combineMeasuredStates(0, 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 0x26, name)
                            method = targetClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache.put(1571858007, method)
                        }
                        // The helper is static (invoked on null) and must return a boxed Char,
                        // otherwise the cast throws ClassCastException.
                        roundFirst = (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        // Reflection wraps the helper's own exception in
                        // InvocationTargetException, so its cause is rethrown to give callers the
                        // original error.
                        throw t.cause ?: t
                    }
                    block[1] = roundFirst
                    val leftAgain = block[0]
                    // The second half-round mixes the freshly computed roundFirst with the same
                    // sum, uses blockKeySecond and blockArgSecond, and takes the untouched
                    // block[0] as its base.
                    val mixedSecond = (roundFirst.code + sum) xor
                        ((roundFirst.code shl 4) + (blockKeySecond.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val shiftedSecond = roundFirst.code ushr 5
                    val argSecond = blockArgSecond
                    val roundSecond: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = argSecond.code
                        args[2] = shiftedSecond
                        args[1] = mixedSecond
                        args[0] = leftAgain.code
                        val cache = ReflectionCache.methodCache
                        var method = cache[1571858007]
                        if (method == null) {
                            val targetClass = ReflectionCache.resolveClass(
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                37 - View.MeasureSpec.getSize(0),
                                3422 - View.getDefaultSize(0, 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 0x26, name)
                            method = targetClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache.put(1571858007, method)
                        }
                        roundSecond = (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    block[0] = roundSecond
                    sum -= 40503
                    // This runs inside the round loop, so decryptState is rewritten 16 times per
                    // block, each time from decryptSeed + 41.
                    decryptState = (decryptSeed + 41) % 128
                }
                // The two processed chars land at the same positions they were read from.
                val position = cursor.position
                result[position] = block[0]
                result[position + 1] = block[1]
                // The helper under -1973798904 receives cursor twice. The while loop only ends if
                // that call moves cursor.position forward, since nothing else here changes it.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1973798904]
                    if (method == null) {
                        val targetClass = ReflectionCache.resolveClass(
                            Drawable.resolveOpacity(0, 0).toChar(),
                            46 - TextUtils.getTrimmedLength(""),
                            2072 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0x22, name)
                        method = targetClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache.put(-1973798904, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Only the first size chars are kept, so size must not exceed the input length or
            // String throws StringIndexOutOfBoundsException.
            output[0] = String(result, 0, size)
        }

        // Decrypts a string with a keyed XOR stream whose state updates are loaded reflectively.
        private fun decryptStringWithKey(
            input: String?,
            offset: Int,
            keyChar: Char,
            keyText: String?,
            tableText: String?,
            output: Array<Any?>,
        ) {
            // A null tableText or keyText leaves its array null, and the !! copies below then
            // throw NullPointerException.
            val table: CharArray?
            if (tableText != null) {
                decryptState = (decryptSeed + 103) % 128
                table = tableText.toCharArray()
                decryptSeed = (decryptState + 63) % 128
            } else {
                table = null
            }
            val key = keyText?.toCharArray()
            val data: CharArray?
            if (input != null) {
                // When decryptState + 21 is even, the input is converted to chars and discarded,
                // and then NullPointerException is thrown.
                val counter = decryptState + 21
                decryptSeed = counter % 128
                if (counter % 2 == 0) {
                    input.toCharArray()
                    throw NullPointerException()
                }
                data = input.toCharArray()
            } else {
                data = null
            }
            // The loop works on copies of the key and table that it rewrites in place. The key
            // must have at least one char and the table at least three, for the two seeding writes
            // below.
            val state = StreamCipherState()
            val keyCopy = CharArray(key!!.size)
            val tableCopy = CharArray(table!!.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // keyChar is folded into the first key char, and offset is truncated to a char and
            // added to the third table char, so each call site can vary the stream from shared key
            // text.
            keyCopy[0] = (keyCopy[0].code xor keyChar.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val result = CharArray(data!!.size)
            state.position = 0
            // Each pass decrypts one char. It reads two indices from state, lets one helper update
            // state, asks another for a replacement table char, swaps new values into the table
            // and key at secondIndex, and XORs the resulting key char into the data char.
            while (state.position < data.size) {
                val firstIndex: Int
                val secondIndex: Int
                try {
                    val args = arrayOf<Any?>(state)
                    val cache = ReflectionCache.methodCache
                    // Helpers are cached under -1061146696, -245091717, -1807552047 and
                    // 1613469844, and each is resolved through ReflectionCache.resolveClass only
                    // on first use.
                    var method = cache[-1061146696]
                    if (method == null) {
                        val targetClass = ReflectionCache.resolveClass(
                            KeyEvent.keyCodeFromString("").toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 47,
                            2072 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 2, name)
                        method = targetClass.getMethod(name[0] as String, Any::class.java)
                        cache.put(-1061146696, method)
                    }
                    // The returned indices are used directly into tableCopy and keyCopy, so they
                    // must lie within those arrays.
                    firstIndex = (method as Method).invoke(null, *args) as Int
                    val secondArgs = arrayOf<Any?>(state)
                    var secondMethod = cache[-245091717]
                    if (secondMethod == null) {
                        val targetClass = ReflectionCache.resolveClass(
                            Color.argb(0, 0, 0, 0).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 39,
                            Color.red(0) + 2533
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 1, name)
                        secondMethod = targetClass.getMethod(name[0] as String, Any::class.java)
                        cache.put(-245091717, secondMethod)
                    }
                    secondIndex = (secondMethod as Method).invoke(null, *secondArgs) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // position % 4 reads key chars 0 to 3 in turn, so data of four or more chars needs
                // a key of at least four chars.
                val mixed = keyCopy[state.position % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = mixed
                    args[0] = state
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1807552047]
                    if (method == null) {
                        val classKey = (20213 - TextUtils.indexOf("", "", 0, 0)).toChar()
                        val classLength = (Process.myPid() shr 22) + 74
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val targetClass = ReflectionCache.resolveClass(
                            classKey,
                            classLength,
                            194 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                        ) as Class<*>
                        method = targetClass.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache.put(-1807552047, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                val mixedSecond = keyCopy[secondIndex].code * 32718
                val tableCharSecond = tableCopy[firstIndex]
                val updatedChar: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = tableCharSecond.code
                    args[0] = mixedSecond
                    val cache = ReflectionCache.methodCache
                    var method = cache[1613469844]
                    if (method == null) {
                        val classKey = (View.resolveSizeAndState(0, 0, 0) + 42105).toChar()
                        val floatValue = TypedValue.complexToFloat(0)
                        val floatValueSecond = TypedValue.complexToFloat(0)
                        val targetClass = ReflectionCache.resolveClass(
                            classKey,
                            52 - (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1),
                            (if (floatValueSecond > 0.0f) 1 else if (floatValueSecond == 0.0f) 0 else -1) + 2845
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        method = targetClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache.put(1613469844, method)
                    }
                    updatedChar = (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // The table char and the key char at secondIndex are both replaced before the
                // output char is computed, so later positions see the updated arrays.
                tableCopy[secondIndex] = updatedChar
                keyCopy[secondIndex] = state.keyChar
                val currentKey = keyCopy[secondIndex]
                val position = state.position
                // The output char is the XOR of the updated key char, the input char and three
                // terms derived from the stream keys. Truncating to Int and then Char keeps only
                // the low 16 bits.
                result[position] = (
                    currentKey.code.toLong() xor data[position].code.toLong()
                        xor (streamKeyLong xor 0x40e4b3fc606ed26aL)
                        xor (streamKeyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                        xor (streamKeyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                // Unlike decryptString, the position advances here directly, by one char per pass.
                state.position = position + 1
            }
            output[0] = String(result)
        }

        // Builds a short reflective name from the encoded byte table.
        private fun decodeBytes(
            length: Short,
            offset: Int,
            seed: Byte,
            output: Array<Any?>,
        ) {
            // Every call in this file passes length 0. In that case the byte array has one slot
            // and last is 0, so the first pass stores 104 - seed and returns without reading the
            // table.
            var value = 104 - seed
            val doubled = length * 2
            val table = encodedBytes
            var tableIndex = 3 - offset * 3
            // A positive length makes this size negative and throws NegativeArraySizeException. A
            // negative length gives 1 - 2 * length bytes, each byte after the first being the
            // running value minus the next table byte.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // A missing table shifts the starting value by -tableIndex. Any later table read
            // through table!! would then throw NullPointerException, which is why only the
            // one-byte case avoids it.
            if (table == null) {
                index = 0
                value = -tableIndex + value
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // One char per byte, high byte zero.
                    output[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                tableIndex++
                val current = table!![tableIndex]
                index = next
                value = -current + value
            }
        }

        @JvmStatic
        fun initDecodeTable() {
            encodedBytes = byteArrayOf()
            decodeSeed = 228
        }

        @JvmStatic
        fun initKeys() {
            blockKeySecond = '\u319e'
            blockArgSecond = '\uaa26'
            blockKeyFirst = '\u73d4'
            blockArgFirst = '\u3131'
            streamKeyLong = 4676060209648423530L
            streamKeyInt = 1617875562
            streamKeyChar = '\u86a4'
        }
    }

    /**
     * The field is written before the parity test, so even when ArithmeticException is thrown
     * (callSeed + 91 odd) the new interviewId is already stored. For example, with callSeed 47 the
     * counter is 138, callState becomes 10, no throw, and callSeed ends at 39.
     */
    fun setInterviewId(value: String?) {
        val counter = callSeed + 91
        var next = counter % 128
        callState = next
        val parity = counter % 2
        interviewId = value
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
        next += 29
        callSeed = next % 128
    }

    /**
     * The identity hash only adds an argument; as traced in dispatchField, these two constants
     * always select readId, and the boxed Long is cast back.
     */
    fun getId(): Long =
        dispatchField(arrayOf<Any?>(this), 1263794812, -1263794811, System.identityHashCode(this)) as Long

    /**
     * NullPointerException is thrown when callSeed + 13 is odd. On success, callState is
     * overwritten with (callSeed + 71) % 128 from the original seed.
     */
    fun getConfigurationId(): String? {
        var seed = callSeed
        val counter = seed + 13
        callState = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        val value = configurationId
        seed += 71
        callState = seed % 128
        return value
    }

    /**
     * Throws NullPointerException when callState + 17 is even; otherwise it returns the current
     * interviewId, including any value set through setInterviewId.
     */
    fun getInterviewId(): String? {
        val counter = callState + 17
        callSeed = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return interviewId
    }

    /**
     * These constants sum to 0, so dispatchField always routes to readRegionIsoCode, whose own
     * parity test can still throw.
     */
    fun getRegionIsoCode(): String? =
        dispatchField(arrayOf<Any?>(this), 288821488, -288821488, System.identityHashCode(this)) as String?

    fun getExternalCustomerId(): String? {
        // externalCustomerId is read before the test, but ArithmeticException is thrown when
        // callSeed + 13 is odd; on success callState ends as (callSeed + 73) % 128.
        var seed = callSeed
        val counter = seed + 13
        callState = counter % 128
        val parity = counter % 2
        val value = externalCustomerId
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
        seed += 73
        callState = seed % 128
        return value
    }

    /**
     * The parity test runs before the identity check, so equals can throw NullPointerException
     * even when other is this object. Fields are then compared in constructor order, and the
     * module list uses List equality.
     */
    override fun equals(other: Any?): Boolean {
        val counter = callState + 21
        var next = counter % 128
        callSeed = next
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return when {
            (this === other) -> true
            (other !is SessionConfigEntity) -> false
            (id != other.id) -> {
                next += 9
                callState = next % 128
                false
            }
            (interviewId != other.interviewId) -> false
            (configurationId != other.configurationId) -> false
            (validationModuleList != other.validationModuleList) -> false
            (regionIsoCode != other.regionIsoCode) -> false
            (queueName != other.queueName) -> false
            (externalId != other.externalId) -> false
            (externalCustomerId != other.externalCustomerId) -> {
                // These mismatch branches only step the counters before returning false; the
                // counters do not change the equality result.
                callSeed = (callState + 33) % 128
                false
            }
            (externalToken != other.externalToken) -> {
                callSeed = (callState + 59) % 128
                false
            }
            (customFields == other.customFields) -> true
            else -> false
        }
    }

    /**
     * This is the only get-prefixed accessor with no throw; it just moves callSeed to (callState +
     * 15) % 128.
     */
    fun getQueueName(): String? {
        val state = callState
        val value = queueName
        callSeed = (state + 15) % 128
        return value
    }

    /**
     * Throws NullPointerException when callSeed + 103 is odd; otherwise it returns externalToken.
     */
    fun getExternalToken(): String? {
        val counter = callSeed + 103
        callState = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return externalToken
    }

    /**
     * Two steps: callState becomes (callSeed + 107) % 128, then callSeed becomes (that value +
     * 105) % 128. NullPointerException is thrown if the second sum is even.
     */
    fun getCustomFields(): String? {
        val state = (callSeed + 107) % 128
        callState = state
        val value = customFields
        val counter = state + 105
        callSeed = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Combines the same ten fields as equals, in the same order, with the usual multiply-by-31
     * scheme, so objects that are equal over those fields hash alike.
     */
    override fun hashCode(): Int {
        val idHash = id.hashCode() * 31
        val interview = interviewId
        val interviewHash: Int
        if (interview == null) {
            val counter = callSeed + 109
            callState = counter % 128
            interviewHash = if (counter % 2 != 0) 1 else 0
        } else {
            interviewHash = interview.hashCode()
        }
        var hash = (idHash + interviewHash) * 31
        val configuration = configurationId
        val configurationHash: Int
        // A null configurationId adds 0. The counter writes in this branch and the queue branch
        // below leave the hash unchanged.
        if (configuration == null) {
            callSeed = (callState + 89) % 128
            configurationHash = 0
        } else {
            configurationHash = configuration.hashCode()
        }
        hash = (hash + configurationHash) * 31
        hash = (validationModuleList.hashCode() + hash) * 31
        hash = (hash + (regionIsoCode?.hashCode() ?: 0)) * 31
        val queue = queueName
        val queueHash: Int
        if (queue == null) {
            queueHash = 0
        } else {
            queueHash = queue.hashCode()
            callState = (callSeed + 99) % 128
        }
        hash = (hash + queueHash) * 31
        hash = (hash + (externalId?.hashCode() ?: 0)) * 31
        hash = (hash + (externalCustomerId?.hashCode() ?: 0)) * 31
        hash = (hash + (externalToken?.hashCode() ?: 0)) * 31
        return hash + (customFields?.hashCode() ?: 0)
    }

    /**
     * Builds "label + value" pairs in constructor order. Each label comes from one of the two
     * decryption routines, and the labels appended directly are interned, so repeated calls share
     * those label strings. result is not included.
     */
    override fun toString(): String {
        val builder = StringBuilder(336)
        val idLabel = arrayOfNulls<Any>(1)
        decryptString("", 23 - (ViewConfiguration.getKeyRepeatDelay() shr 16), idLabel)
        builder.append((idLabel[0] as String).intern())
        builder.append(id)

        val interviewLabel = arrayOfNulls<Any>(1)
        decryptStringWithKey(
            "",
            Process.myPid() shr 22,
            (TextUtils.indexOf("", "") + 36858).toChar(),
            "",
            "",
            interviewLabel
        )
        // appendLabeled handles the pair for interviewId, and likewise for regionIsoCode and
        // externalId below; the other fields are appended straight onto the builder.
        StringBuilderHelper.appendLabeled(interviewLabel[0] as String, interviewId, builder)

        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val configurationLabel = arrayOfNulls<Any>(1)
        decryptString(
            "",
            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 18,
            configurationLabel
        )
        builder.append((configurationLabel[0] as String).intern())
        builder.append(configurationId)

        val modulesLabel = arrayOfNulls<Any>(1)
        decryptStringWithKey(
            "",
            597811088 - MotionEvent.axisFromString(""),
            KeyEvent.normalizeMetaState(0).toChar(),
            "",
            "",
            modulesLabel
        )
        builder.append((modulesLabel[0] as String).intern())
        // The module list goes through StringBuilder.append, so it shows its own toString output.
        builder.append(validationModuleList)

        val regionLabel = arrayOfNulls<Any>(1)
        decryptString("", 16 - Gravity.getAbsoluteGravity(0, 0), regionLabel)
        StringBuilderHelper.appendLabeled(regionLabel[0] as String, regionIsoCode, builder)

        val queueLabel = arrayOfNulls<Any>(1)
        decryptString("", Color.argb(0, 0, 0, 0) + 12, queueLabel)
        builder.append((queueLabel[0] as String).intern())
        builder.append(queueName)

        val externalIdOffset = Color.red(0) - 775507074
        val fractionSecond = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val externalIdLabel = arrayOfNulls<Any>(1)
        decryptStringWithKey(
            "",
            externalIdOffset,
            ((if (fractionSecond > 0.0f) 1 else if (fractionSecond == 0.0f) 0 else -1) + 45345).toChar(),
            "",
            "",
            externalIdLabel
        )
        StringBuilderHelper.appendLabeled(externalIdLabel[0] as String, externalId, builder)

        val customerLabel = arrayOfNulls<Any>(1)
        decryptStringWithKey(
            "",
            919347936 - TextUtils.lastIndexOf("", '0', 0, 0),
            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
            "",
            "",
            customerLabel
        )
        builder.append((customerLabel[0] as String).intern()).append(externalCustomerId)

        val pointLength = PointF.length(0.0f, 0.0f)
        val tokenLabel = arrayOfNulls<Any>(1)
        decryptString(
            "",
            16 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
            tokenLabel
        )
        builder.append((tokenLabel[0] as String).intern()).append(externalToken)

        val uptime = SystemClock.uptimeMillis()
        val customFieldsLabel = arrayOfNulls<Any>(1)
        decryptStringWithKey(
            "",
            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1382188465,
            (Process.getGidForName("") + 7863).toChar(),
            "",
            "",
            customFieldsLabel
        )
        builder.append((customFieldsLabel[0] as String).intern()).append(customFields)

        val closing = arrayOfNulls<Any>(1)
        decryptString("", 1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), closing)
        // appendAndBuild adds the closing text and produces the finished string. The parity test
        // after it can still throw NullPointerException when callState + 57 is even, discarding
        // the built text.
        val text = StringBuilderHelper.appendAndBuild(closing[0] as String, builder)
        val counter = callState + 57
        callSeed = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Throws NullPointerException when callSeed + 95 is odd; otherwise it returns externalId.
     */
    fun getExternalId(): String? {
        val counter = callSeed + 95
        callState = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return externalId
    }

    /**
     * The list is read first, but ArithmeticException is thrown when callState + 11 is even; the
     * same list reference is returned, not a copy.
     */
    fun getValidationModuleList(): List<OnboardingValidationModule> {
        val counter = callState + 11
        callSeed = counter % 128
        val parity = counter % 2
        val value = validationModuleList
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }
}
