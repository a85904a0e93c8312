/*
 * Supplies three composable bodies for a search field: a clear button that empties the query
 * through the view model and drops focus, a wrapper that passes whether the query is non-empty to
 * AnimatedVisibilityKt, and a 2-unit divider above a lazy list. Each instance is a function value,
 * because it implements both Function2 and Function3. The two-argument entry casts its arguments
 * and forwards to the typed invoke. The companion keeps counters stepped modulo 128 and three
 * private decryptString overloads. These build text from encoded input through helper methods that
 * are looked up once, stored in ReflectionCache.methodCache and reused.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e_2
import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DecryptCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import java.lang.reflect.Method
import kotlin.jvm.functions.Function2

/**
 * Which body an instance can draw depends on the constructor that built it, because rowScope and
 * state are only filled by some constructors. invoke(Composer, Int) dereferences state with !!, so
 * an instance made by the two-argument constructor must not reach that path.
 */
@Suppress("PropertyName")
internal class SearchableTextFieldContent private constructor(
    private val viewModel: FormsCountrySelectorViewModel,
    private val cpfState: FocusManager,
    private val rowScope: RowScope?,
    private val state: FormsCountrySelectorUiState?,
    private val outerChanged: Int,
) : Function2<Any?, Any?, Any?>, Function3<AnimatedVisibilityScope, Composer, Int, Any?> {
    /**
     * Leaves rowScope and state null and outerChanged 0, so this instance fits only the
     * clear-button body, which reads neither.
     */
    constructor(viewModel: FormsCountrySelectorViewModel, cpfState: FocusManager) : this(viewModel, cpfState, null, null, 0)

    /**
     * Carries rowScope and the caller's changed flags so that invoke(Composer, Int) can hand both
     * to AnimatedVisibilityKt.
     */
    constructor(
        rowScope: RowScope,
        state: FormsCountrySelectorUiState,
        outerChanged: Int,
        viewModel: FormsCountrySelectorViewModel,
        actions: FocusManager,
    ) : this(viewModel, actions, rowScope, state, outerChanged)

    /**
     * Keeps state but not rowScope, and is used by the divider-and-list body, which passes state
     * into SearchableTextFieldItems.
     */
    constructor(
        state: FormsCountrySelectorUiState,
        viewModel: FormsCountrySelectorViewModel,
        scope: FocusManager,
    ) : this(viewModel, scope, null, state, 0)

    /**
     * The click clears the query through the view model first and then calls clearFocus(true),
     * which forces focus off the field even if the focused node would keep it. The button icon
     * comes from a shared singleton lambda, so it is not rebuilt on each call.
     */
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // Counters are reduced modulo 128 so they stay within 0..127; for example, with
        // getMaskThreshold at its initial 1 this gives (1 + 53) % 128 = 54.
        getSpoofThreshold = (getMaskThreshold + 53) % 128
        IconButton(
            onClick = {
                val step = clickSeed + 3
                clickStep = step % 128
                val next = clickStep + 79
                clickSeed = next % 128
                viewModel.onClearButtonClicked()
                cpfState.clearFocus(true)
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            },
            content = `ComposableSingletons$FormsCountrySelectorScreenKt`.`lambda-2`
        )
        val parity = getMaskThreshold + 79
        getSpoofThreshold = parity % 128
        if (parity % 2 != 0) {
            throw NullPointerException()
        }
        getSpoofThreshold = (getMaskThreshold + 85) % 128
    }


    /**
     * Entry used when the object is called as a plain two-argument function. changedArg must be a
     * Number, or the cast throws ClassCastException, and the Int form then goes to the typed
     * overload.
     */
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        // Unit is returned because the drawing is a side effect of the typed call and yields no
        // value.
        val result = Unit
        val step = guardA + 33
        guardB = step % 128
        val parity = step % 2
        invoke(composerArg as Composer?, (changedArg as Number).toInt())
        if (parity == 0) {
            throw NullPointerException()
        }
        guardA = (guardB + 39) % 128
        return result
    }

    /**
     * Chooses the clear-button visibility from the current query and nests the clear-button
     * content inside the animated block.
     */
    fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        if (changed and 0xb == 2) {
            guardA = (guardB + 85) % 128
            val composerImpl = composer as androidx.compose.runtime.d_2
            // When the composer's F() returns true, W() is called and nothing else is emitted in
            // this call.
            if (composerImpl.F()) {
                composerImpl.W()
                return
            }
        }
        val runtimeHook = e_2.a
        val hasSearchText: Boolean
        // A non-empty query sets the visibility flag; an empty query gives false.
        if (state!!.query.length > 0) {
            guardB = (guardA + 9) % 128
            hasSearchText = true
        } else {
            hasSearchText = false
        }
        // outerChanged is masked before use. (outerChanged and 0xe) or 0x180000 keeps only bits 1
        // to 3 of the caller's flags and sets two fixed bits; for example, 6 becomes 0x180006 and
        // 17 becomes 0x180000.
        AnimatedVisibilityKt
            .e(
                rowScope,
                hasSearchText,
                null,
                null,
                null,
                null,
                b5.e_2.g(composer, -1456608358, SearchableTextFieldItems(viewModel, cpfState)),
                composer,
                outerChanged and 0xe or 0x180000,
            )
    }


    /**
     * Draws a divider of thickness 2 followed by a lazy list whose content is a
     * SearchableTextFieldItems holding state, the view model and the focus manager.
     */
    override fun invoke(lazyListScope: AnimatedVisibilityScope, composer: Composer, n: Int) {
        // The colour comes from IncodeLegacyTheme.Color.resolveColor and must come back as a Long,
        // or the cast fails before anything is drawn.
        DividerKt.Divider_9IZ8Weo(
            null,
            2.0f,
            IncodeLegacyTheme.Color.resolveColor(
                arrayOfNulls<Any>(0),
                -626452014,
                626452015,
                System.currentTimeMillis().toInt()
            ) as Long,
            composer,
            432,
            1
        )

        LazyDslKt.a(null, null, null, false, null, null, null, false, SearchableTextFieldItems(state, viewModel, cpfState), composer, 0)
    }


    /**
     * State here is shared by every instance. Property initializers and init blocks run top to
     * bottom, so each init block has to stay below the properties it writes. If keyBytes were
     * declared after its init block, its null initializer would overwrite the table set by
     * initKeyTable.
     */
    companion object {
        /**
         * Read by decodeName when it builds method names, and keyMask feeds the name seed for the
         * seed-mapping helper.
         */
        private var keyBytes: ByteArray? = null
        private var keyMask: Int = 0

        init {
            initKeyTable()
        }

        /**
         * Step counters, each advanced by a fixed amount and reduced modulo 128 whenever the code
         * touches them.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private var getSpoofThreshold: Int = 0
        private var getMaskThreshold: Int = 1
        /**
         * When non-null, every char of this table is first mapped through a reflected Int-to-Char
         * helper and then indexed during decoding.
         */
        private var tableChars: CharArray? = charArrayOf()
        /**
         * Passed through a reflected Int helper, and the Int it returns is subtracted from every
         * looked-up table char.
         */
        private var seed: Int = -1450187781
        /**
         * The two flags pick the decode branch: flagB selects the byte input, otherwise a false
         * flagA selects the Int array, and otherwise the char input is used.
         */
        private var flagA: Boolean = true
        private var flagB: Boolean = true
        private var clickStep: Int = 0
        private var clickSeed: Int = 1

        /**
         * Replaces the table and mask that decodeName and decryptString read, so calling it again
         * after start-up changes every name built afterwards.
         */
        fun initKeyTable() {
            keyBytes = byteArrayOf()
            keyMask = 139
        }

        // Decodes an encoded string and stores it in result[0].
        private fun decryptString(
            encodedChars: String?,
            encodedBytes: String?,
            encodedInts: IntArray?,
            offset: Int,
            result: Array<Any?>
        ) {
            // Works in three stages: it maps the lookup table through a reflected helper, derives
            // one Int from seed, and then fills the output in reverse order. Output slot i reads
            // input element length - 1 - i. For input length 3, slot 0 reads element 2, slot 1
            // reads element 1 and slot 2 reads element 0.
            cursorB = (cursorA + 53) % 128
            val bytes = encodedBytes?.toByteArray(Charsets.ISO_8859_1)
            val chars = encodedChars?.toCharArray()
            val cursor = DecodeCursor()
            var table = tableChars
            if (table != null) {
                val step = cursorB + 125
                cursorA = step % 128
                val length = table.size
                val decodedTable = CharArray(length)
                for (i in 0 until length) {
                    cursorA = (cursorB + 65) % 128
                    val c = table[i]
                    val charValue: Char
                    try {
                        // The helper is resolved only on the first use of key -985690610, from a
                        // class given by ReflectionCache.resolveClass and a name built by
                        // decodeName. It is then stored in ReflectionCache.methodCache and reused.
                        val cache = ReflectionCache.methodCache
                        var method = cache[-985690610]
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val classKey = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 42105).toChar()
                            val classIndex = 51 - TextUtils.indexOf("", '0')
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = ReflectionCache.resolveClass(
                                classKey,
                                classIndex,
                                2845 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            ) as Class<*>
                            val seedByte = keyBytes!!.size.toByte()
                            val shifted = (seedByte - 5).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seedByte, shifted.toInt(), (shifted + 1).toByte(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-985690610] = method
                        }
                        // The char code is passed as an Int and the result must be a Char, or the
                        // cast throws ClassCastException.
                        charValue = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // original exception.
                        throw e.cause ?: e
                    }
                    decodedTable[i] = charValue
                }
                table = decodedTable
            }
            val intValue: Int
            try {
                val cache = ReflectionCache.methodCache
                var method = cache[-353107609]
                if (method == null) {
                    val owner = ReflectionCache.resolveClass(
                        Drawable.resolveOpacity(0, 0).toChar(),
                        30 - Process.getGidForName(""),
                        KeyEvent.getDeadChar(0, 0) + 2244
                    ) as Class<*>
                    val seedByte = (keyMask and 7).toByte()
                    val shifted = (seedByte - 4).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(seedByte, shifted.toInt(), (shifted + 1).toByte(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    cache[-353107609] = method
                }
                // The same Int is subtracted from every output char, so it is computed once,
                // before any branch runs.
                intValue = (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (flagB) {
                // This branch requires encodedBytes to be non-null. Bytes are signed, so an
                // ISO-8859-1 char above 127 becomes negative before offset is added; for example,
                // 0xE9 becomes -23.
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                // This loop never advances cursor.index itself; it ends only because the reflected
                // (cursor, cursor) call below moves the index toward cursor.length. Without that
                // call the loop would not finish.
                while (true) {
                    val index = cursor.index
                    var end = cursor.length
                    if (index >= end) {
                        result[0] = String(decoded)
                        return
                    }
                    // end becomes length - 1, so end - index walks the input backwards while index
                    // walks the output forwards.
                    end--
                    decoded[index] = (table!![bytes[end - index] + offset].code - intValue).toChar()
                    try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[1051675494]
                        if (method == null) {
                            val classKey = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                            val classIndex = Color.green(0) + 34
                            val complex = TypedValue.complexToFloat(0)
                            val owner = ReflectionCache.resolveClass(
                                classKey,
                                classIndex,
                                1836 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)
                            ) as Class<*>
                            val seedByte: Byte = 0
                            val shifted = (seedByte - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seedByte, shifted.toInt(), (shifted + 1).toByte(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Requires encodedInts to be non-null. Unlike the byte branch, this branch subtracts
            // offset from each element and advances its own index.
            if (!flagA) {
                var index = 0
                cursor.length = encodedInts!!.size
                val decoded = CharArray(cursor.length)
                while (true) {
                    cursor.index = index
                    index = cursor.index
                    var end = cursor.length
                    if (index >= end) {
                        break
                    }
                    end--
                    decoded[index] = (table!![encodedInts[end - index] - offset].code - intValue).toChar()
                    // The local index is written back into cursor.index at the top of the next
                    // pass, which is how this loop ends.
                    index++
                }
                result[0] = String(decoded)
                return
            }
            // Requires encodedChars to be non-null. cursorA is not changed inside this loop, so
            // step and its parity, and therefore the chosen inner branch, stay the same for every
            // pass.
            cursor.length = chars!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            cursorB = (cursorA + 17) % 128
            while (true) {
                val index = cursor.index
                var end = cursor.length
                if (index >= end) {
                    result[0] = String(decoded)
                    return
                }
                val step = cursorA + 51
                cursorB = step % 128
                if (step % 2 == 0) {
                    decoded[index] = (table!![chars[end / index].code / offset].code / intValue).toChar()
                    try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[1051675494]
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                34 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                KeyEvent.getDeadChar(0, 0) + 1836
                            ) as Class<*>
                            val seedByte: Byte = 0
                            val shifted = (seedByte - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seedByte, shifted.toInt(), (shifted + 1).toByte(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Same reversed lookup as the Int branch, using char code minus offset minus
                    // the seed-derived Int, while advancement again relies on the reflected cursor
                    // call.
                    end--
                    decoded[index] = (table!![chars[end - index].code - offset].code - intValue).toChar()
                    try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[1051675494]
                        if (method == null) {
                            val classKey = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                            val classIndex = TextUtils.getTrimmedLength("") + 34
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val owner = ReflectionCache.resolveClass(
                                classKey,
                                classIndex,
                                1836 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            ) as Class<*>
                            val seedByte: Byte = 0
                            val shifted = (seedByte - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seedByte, shifted.toInt(), (shifted + 1).toByte(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        // Builds a name from keyBytes and stores it in out[0].
        private fun decodeName(seedByte: Byte, start: Int, countByte: Byte, out: Array<Any?>) {
            // Builds a byte string whose first byte comes from seedByte. Each later byte is the
            // previous one minus the next entry of keyBytes, and the result is read as ISO-8859-1
            // so that each byte gives one char in 0..255.
            var value = 115 - seedByte * 2
            // The output length is 1 - 3 * countByte, so countByte must not be positive or the
            // array size is negative. With countByte 0 there is one byte, the loop returns on its
            // first pass, and keyBytes is never indexed.
            val count = countByte * 3
            val source = keyBytes
            // position is incremented before each read, so the first table entry used is start +
            // 5.
            var position = start + 4
            val decoded = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            if (source == null) {
                value += -position
            }
            while (true) {
                decoded[index] = value.toByte()
                if (index == last) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                index++
                position++
                value += -source!![position]
            }
        }
    

        /**
         * Table and seed read by decodeBytes, and set by initDecodeData from the init block that
         * follows.
         */
        private var encodedData: ByteArray? = null
        private var seedValue: Int = 0

        init {
            initDecodeData()
        }

        /**
         * scratchIndexA and scratchIndexB step the key-string path, and guardA and guardB step the
         * Function2 and composable paths. All of them are kept modulo 128.
         */
        private var scratchIndexA: Int = 0
        private var scratchIndexB: Int = 1
        private var guardA: Int = 0
        private var guardB: Int = 1
        /**
         * These three keys are each XORed with the same 64-bit constant in the final mix of the
         * hint-based decryptString, and the results do not change between chars.
         */
        private var key64: Long = 4676060209648423530L
        private var keyInt: Int = -2114745931
        private var keyChar: Char = '\uD26A'

        /**
         * Resets the table and seed used by decodeBytes, so any later call changes the names it
         * builds.
         */
        @JvmStatic
        fun initDecodeData() {
            encodedData = ByteArray(0)
            seedValue = 236
        }

        /**
         * Produces limit * 4 + 1 bytes. The first byte comes from start, and each later byte adds
         * encodedData[idx], starting at idx = count * 2 + 4. Every shown caller passes limit 0, so
         * the result is one char and encodedData is never indexed.
         */
        private fun decodeBytes(
            count: Short,
            start: Short,
            limit: Short,
            out: Array<Any?>,
        ) {
            val local: ByteArray? = encodedData
            val length = limit * 4 + 1
            var idx = count * 2 + 4
            var acc = 104 - start
            val result = ByteArray(length)
            var pos: Int
            // Without a table, the accumulator also takes the starting idx before the first byte
            // is written.
            if (local == null) {
                acc = idx++ + acc
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                result[pos] = acc.toByte()
                if (next == length) {
                    // Each byte becomes one char with a zero high byte
                    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val b = local!![idx]
                idx++
                acc += b
                pos = next
            }
        }

        /**
         * Turns dataHex into chars one position at a time, driven by a DecryptCursor and four
         * reflected helpers, and stores the result in out[0]. hint, dataHex and maskHex must all
         * be non-null because of the !! below.
         */
        private fun decryptString(
            hint: String?,
            dataHex: String?,
            cipherChar: Char,
            maskHex: String?,
            shift: Int,
            out: Array<Any?>,
        ) {
            scratchIndexB = (scratchIndexA + 37) % 128
            val maskChars: CharArray? = maskHex?.toCharArray()
            val cipherBytes: CharArray? = dataHex?.toCharArray()
            val keyChars: CharArray?
            if (hint != null) {
                val step = scratchIndexA + 119
                scratchIndexB = step % 128
                if (step % 2 == 0) {
                    hint.toCharArray()
                    throw NullPointerException()
                }
                keyChars = hint.toCharArray()
            } else {
                keyChars = null
            }
            val helper = DecryptCursor()
            // The key needs at least 4 chars because it is indexed by helper.index % 4, and the
            // mask needs at least 3 chars because maskCopy[2] is written.
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val maskLength = maskChars!!.size
            val maskCopy = CharArray(maskLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(maskChars, 0, maskCopy, 0, maskLength)
            // Only the first key char takes cipherChar and only the third mask char takes shift,
            // which makes both parameters change the whole output through the later mixing.
            keyCopy[0] = (keyCopy[0].code xor cipherChar.code).toChar()
            // shift.toChar() keeps only its low 16 bits, so a shift of 65537 acts like 1.
            maskCopy[2] = (maskCopy[2].code + shift.toChar().code).toChar()
            val resultLength = cipherBytes!!.size
            val result = CharArray(resultLength)
            // One output char is produced per pass, and helper.index doubles as the output
            // position and the loop counter.
            helper.index = 0
            while (helper.index < resultLength) {
                try {
                    val methodCache = ReflectionCache.methodCache
                    // First index, taken from the cursor by a reflected helper
                    val firstArgs = arrayOf<Any?>(helper)
                    // Like the other three helpers, this one is resolved through
                    // ReflectionCache.lookupClass on first use, stored in methodCache under a
                    // fixed key and reused on every later pass.
                    var firstMethod = methodCache[-1061146696]
                    if (firstMethod == null) {
                        val cls = ReflectionCache.lookupClass(
                            View.getDefaultSize(0, 0).toChar(),
                            MotionEvent.axisFromString("") + 47,
                            2072 - View.resolveSize(0, 0),
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 2).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(b.toShort(), b1.toShort(), (b1 - 2).toByte().toShort(), nameOut)
                        firstMethod = cls.getMethod(nameOut[0] as String, Any::class.java)
                        methodCache[-1061146696] = firstMethod
                    }
                    val firstIndex = (firstMethod as Method).invoke(null, *firstArgs) as Int
                    // Second index, taken from the cursor by a reflected helper
                    val secondArgs = arrayOf<Any?>(helper)
                    var secondMethod = methodCache[-245091717]
                    if (secondMethod == null) {
                        val cls = ReflectionCache.lookupClass(
                            TextUtils.indexOf("", "", 0).toChar(),
                            39 - Color.argb(0, 0, 0, 0),
                            ExpandableListView.getPackedPositionChild(0L) + 2534,
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(b.toShort(), b1.toShort(), (b1 - 1).toByte().toShort(), nameOut)
                        secondMethod = cls.getMethod(nameOut[0] as String, Any::class.java)
                        methodCache[-245091717] = secondMethod
                    }
                    // firstIndex and secondIndex index the mask and key arrays directly, so they
                    // must fall inside those arrays or the access throws.
                    val secondIndex = (secondMethod as Method).invoke(null, *secondArgs) as Int
                    // Feeds the key and mask chars into the cursor
                    val keyProduct = keyCopy[helper.index % 4].code * 32718
                    // The update helper takes the cursor, the key char at index % 4 times 32718,
                    // and the mask char at firstIndex, and is called only for its effect on the
                    // cursor.
                    val maskValue = maskCopy[firstIndex]
                    val updateArgs = arrayOf<Any?>(helper, keyProduct, maskValue.code)
                    var updateMethod = methodCache[-1807552047]
                    if (updateMethod == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val classKey = ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 20214).toChar()
                        val classOffset = 74 - ExpandableListView.getPackedPositionGroup(0L)
                        val packedAgain = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = ReflectionCache.lookupClass(
                            classKey,
                            classOffset,
                            (if (packedAgain < 0L) -1 else if (packedAgain == 0L) 0 else 1) + 194,
                        ) as Class<*>
                        updateMethod = cls.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        methodCache[-1807552047] = updateMethod
                    }
                    (updateMethod as Method).invoke(null, *updateArgs)
                    // Computes the next mask char
                    val secondProduct = keyCopy[secondIndex].code * 32718
                    // The mix helper combines the key char at secondIndex with the same mask char
                    // and must return a Char.
                    val secondMask = maskCopy[firstIndex]
                    val mixArgs = arrayOf<Any?>(secondProduct, secondMask.code)
                    var mixMethod = methodCache[1613469844]
                    if (mixMethod == null) {
                        val cls = ReflectionCache.lookupClass(
                            (42105 - (Process.myTid() shr 22)).toChar(),
                            (Process.myPid() shr 22) + 52,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2845,
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(b.toShort(), b1.toShort(), b1.toShort(), nameOut)
                        mixMethod = cls.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        methodCache[1613469844] = mixMethod
                    }
                    val mixed = (mixMethod as Method).invoke(null, *mixArgs) as Char
                    // Writing the new mask char and the cursor's resultChar back at secondIndex
                    // makes every later char depend on all earlier ones.
                    maskCopy[secondIndex] = mixed
                    val keyValue = helper.resultChar
                    keyCopy[secondIndex] = keyValue
                    val position = helper.index
                    // Output is resultChar XOR the cipher char XOR one value that is fixed for the
                    // call. The final toInt().toChar() keeps only the low 16 bits of the combined
                    // Long.
                    result[position] = (
                        keyValue.code.toLong() xor cipherBytes[position].code.toLong()
                            xor (key64 xor 0x40E4B3FC606ED26AL)
                            xor (keyInt.toLong() xor 0x40E4B3FC606ED26AL).toInt().toLong()
                            xor (keyChar.code.toLong() xor 0x40E4B3FC606ED26AL).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                    helper.index = position + 1
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so that callers see the helper's own
                    // exception.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            out[0] = String(result)
        }
    

        private var keyOffset = 0
        /**
         * Read by fillDecoded, which subtracts its bytes one by one when it builds helper names.
         */
        private var decodeKey: ByteArray? = null
        /**
         * XORed with a fixed constant before being passed to CipherState.decode, and also passed
         * unchanged to the per-char helper.
         */
        private var cipherKey: Long = -9169594584386141518L
        init {
            decodeKey = ByteArray(0)
            keyOffset = 15
        }

        // Decodes an obfuscated string through reflectively loaded cipher routines; the result is stored in array[0].
        private fun decryptString(string: String?, n: Int, array: Array<Any?>) {
            // The first four chars of the CipherState.decode output act as a header. Each later
            // char is XORed with the header char at position % 4, transformed with its offset and
            // cipherKey, and the header is then dropped. For a decoded length of 10, positions 4
            // to 9 are processed with offsets 0 to 5, position 5 mixes with header char 1, and the
            // result has 6 chars.
            val charArray = string?.toCharArray()
            val cursor = CipherState()
            val decoded = CipherState.decode(cipherKey xor 0xdaaf585690f7c644uL.toLong(), charArray, n)
            cursor.position = 4
            // The loop only advances through the reflected (cursor, cursor) call, which must move
            // cursor.position forward.
            while (cursor.position < decoded.size) {
                val position = cursor.position
                cursor.offset = position - 4
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = cipherKey
                val cache = ReflectionCache.methodCache
                val decodedChar = try {
                    var method: Any? = cache[972293972]
                    if (method == null) {
                        val classKey = (47054 - Color.red(0)).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val length = PointF.length(0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            classKey,
                            78 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            723 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                        ) as Class<*>
                        val low: Byte = -1
                        val zero = (low + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        fillDecoded(low, zero.toShort(), zero.toShort(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        cache[972293972] = method
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The transformed char overwrites its own slot, while the header chars it mixed
                // with stay unchanged for later positions.
                decoded[position] = decodedChar
                try {
                    var method: Any? = cache[-452156091]
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val classKey = ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar()
                        val nameLength = 35 - KeyEvent.keyCodeFromString("")
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = ReflectionCache.loadClass(
                            classKey,
                            nameLength,
                            (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 2274
                        ) as Class<*>
                        val low: Byte = -1
                        val zero = (low + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        fillDecoded(low, zero.toShort(), (zero + 1).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-452156091] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The input needs at least four decoded chars; a shorter result makes this String
            // constructor throw.
            array[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a string from the decode table; the result is stored in array[0].
        private fun fillDecoded(start: Byte, length: Short, seed: Short, array: Array<Any?>) {
            // Builds length * 2 + 1 bytes, read as ISO-8859-1. The first byte comes from seed, and
            // each later byte subtracts the next decodeKey entry, starting at start + 5. Both
            // shown callers pass length 0, so they get one byte without reading decodeKey.
            var index: Int = start + 4
            val last: Int = length * 2
            var value: Int = seed * 2 + 112
            val key = decodeKey
            val bytes = ByteArray(last + 1)
            var position: Int
            // When decodeKey is null, the first byte is taken from index - last instead of from
            // seed.
            if (key == null) {
                position = 0
                value = index + -last
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    array[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                index++
                value += -key!![index]
            }
        }
    
    }
}
