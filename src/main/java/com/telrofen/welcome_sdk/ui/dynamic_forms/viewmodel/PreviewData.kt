/*
 * Builds ready-made dynamic-form view models for text, date, yes/no, phone and country selector,
 * with identifiers and labels produced at runtime instead of written as literals. Each builder
 * calls decodeText or decryptInts, which write their result into a one-element out array; the
 * caller casts that to String and interns it. Both helpers read the key tables that the object
 * initializer sets up through initKeyBytes and then initKeys. They resolve their char and int
 * transforms reflectively through ReflectionCache, caching each Method under an integer key. The
 * builders and helpers also share four counters, which each call advances modulo 128 as a side
 * effect.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.local.CountryIso2
import com.telrofen.welcome_sdk.data.local.CountryListProvider
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import java.lang.reflect.Method
import java.util.Date

/**
 * As a Kotlin object there is one instance, so one set of key tables and counters serves every
 * caller. The initializer runs on first access, before any builder or helper can run.
 */
internal object PreviewData {
    /**
     * Byte table that buildKeyString reads when spelling reflective member names. Its size also
     * becomes the name header for the swap method looked up in decryptInts.
     */
    private var keyBytes: ByteArray? = null
    /**
     * Only the low two bits matter: decryptInts uses keySeed and 3 as a name header, so the 53 set
     * by initKeyBytes gives header 1.
     */
    private var keySeed: Int = 0
    /**
     * Checked first in decodeText. When true, the byte branch runs and returns, so the char and
     * index branches run only when it is false.
     */
    private var useByteKey: Boolean = false
    /**
     * Char lookup table for decodeText. Each call maps a copy of it through a reflective char
     * function and indexes that copy, leaving this array unchanged.
     */
    private var keyChars: CharArray? = null
    /**
     * Seed that decodeText passes through a reflective int function; the result is subtracted from
     * every looked-up char code.
     */
    private var keyMask: Int = 0
    /**
     * Source of both key arrays in decryptInts, transformed word by word. The transformed copy is
     * the round key schedule, which must hold at least 18 entries for rounds 0 to 15 and the final
     * indices 16 and 17.
     */
    private var keyWords: IntArray? = null
    /**
     * Consulted only when useByteKey is false; decodeText then builds its output from the header
     * characters.
     */
    private var useCharKey: Boolean = false
    /**
     * These four counters only ever receive sums of non-negative values taken modulo 128, so each
     * stays in 0 to 127. The parity of the intermediate sums selects branches inside the helpers.
     */
    private var stepCounter: Int = 0
    private var lastStep: Int = 0
    private var configStep: Int = 0
    private var maskThreshold: Int = 0

    /**
     * Order matters: initKeyBytes replaces the keySeed of 0 with 53, and then initKeys fills the
     * other tables. configStep is still 0 at the end, so maskThreshold becomes (0 + 29) % 128 =
     * 29, replacing the 1 assigned before initKeys.
     */
    init {
        keySeed = 0
        initKeyBytes()
        stepCounter = 0
        lastStep = 1
        configStep = 0
        maskThreshold = 1
        initKeys()
        maskThreshold = (configStep + 29) % 128
    }

    @JvmStatic
    fun initKeys() {
        keyChars = charArrayOf()
        keyMask = -1450187780
        useCharKey = true
        useByteKey = true
        keyWords = intArrayOf()
    }

    /**
     * Sets keyBytes to an empty array and keySeed to 53. The function is public, so a later call
     * replaces the table that buildKeyString reads.
     */
    @JvmStatic
    fun initKeyBytes() {
        keyBytes = byteArrayOf()
        keySeed = 53
    }

    /**
     * Builds a text-input view model with input type TEXT and the given TextInputType, DEFAULT
     * when omitted. Its uuid and title come from two decodeText calls that differ only in how the
     * offset is computed.
     */
    fun getFormsTextInputViewModel(
        type: TextInputType = TextInputType.DEFAULT
    ): FormsTextInputViewModel {
        val inputType = DynamicForms.InputType.TEXT
        // The if-chain maps the length to its sign (1, 0 or -1), so the offset passed is 127 minus
        // that sign: 126, 127 or 128.
        val uuid = run {
            val length = PointF.length(0.0f, 0.0f)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(null, "", null, 127 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), decoded)
            (decoded[0] as String).intern()
        }
        val title = run {
            val decoded = arrayOfNulls<Any>(1)
            // myTid() shr 22 is zero for any thread id below 4194304, and the offset is then 127.
            decodeText(null, "", null, 127 - (android.os.Process.myTid() shr 22), decoded)
            (decoded[0] as String).intern()
        }
        // uuid and title are passed positionally as the first two arguments; the two input types
        // are set by name.
        val model = FormsTextInputViewModel(
            FormsTextInputUiState(
                uuid,
                title,
                formInputType = inputType,
                textInputType = type,
            )
        )
        // Advances shared state: maskThreshold becomes configStep + 63 modulo 128, so a configStep
        // of 34 gives 97.
        val next = configStep + 63
        maskThreshold = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return model
    }

    /**
     * Builds a date-input view model whose initial value is the current time from Date(), with
     * uuid and title from decodeText.
     */
    fun getFormsDateInputViewModel(): FormsDateInputViewModel {
        val uuid = run {
            val decoded = arrayOfNulls<Any>(1)
            decodeText(null, "", null, TextUtils.getOffsetBefore("", 0) + 127, decoded)
            (decoded[0] as String).intern()
        }
        val title = run {
            val decoded = arrayOfNulls<Any>(1)
            decodeText(null, "", null, 127 - TextUtils.getCapsMode("", 0, 0), decoded)
            (decoded[0] as String).intern()
        }
        val model = FormsDateInputViewModel(
            FormsDateInputUiState(uuid, title, Date())
        )
        // configStep derives from maskThreshold. With maskThreshold at 29 right after
        // initialization, it becomes (29 + 5) % 128 = 34.
        configStep = (maskThreshold + 5) % 128
        return model
    }

    /**
     * Builds a yes/no view model preset to true. The uuid comes from decodeText and the title from
     * decryptInts, whose string length equals its offset argument.
     */
    fun getFormsYesNoViewModel(): FormsYesNoViewModel {
        val uuid = run {
            val decoded = arrayOfNulls<Any>(1)
            decodeText(null, "", null, 127 - (ViewConfiguration.getFadingEdgeLength() shr 16), decoded)
            (decoded[0] as String).intern()
        }
        val title = run {
            val decoded = arrayOfNulls<Any>(1)
            decryptInts(intArrayOf(), View.resolveSizeAndState(0, 0, 0) + 11, decoded)
            (decoded[0] as String).intern()
        }
        val model = FormsYesNoViewModel(
            FormsYesNoUiState(uuid, title, true)
        )
        // configStep becomes (maskThreshold + 125) % 128; from 29 that is 154 % 128 = 26.
        val next = maskThreshold + 125
        configStep = next % 128
        if (next % 2 != 0) {
            val quotient = 36 / 0
        }
        return model
    }

    /**
     * Builds a phone-input view model with an empty starting number. The Context is needed both to
     * load the country list from CountryListProvider and to create the libphonenumber
     * PhoneNumberUtil.
     */
    fun getFormsPhoneInputViewModel(context: Context): FormsPhoneInputViewModel {
        val uuid = run {
            val decoded = arrayOfNulls<Any>(1)
            decodeText(null, "", null, TextUtils.lastIndexOf("", '0', 0) + 128, decoded)
            (decoded[0] as String).intern()
        }
        val title = run {
            val length = PointF.length(0.0f, 0.0f)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(null, "", null, 127 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), decoded)
            (decoded[0] as String).intern()
        }
        val state = FormsPhoneInputUiState(uuid, title)
        val countries: List<CountryIso2> = CountryListProvider.getCountries(context)
        // A new PhoneNumberUtil is created on every call of this builder; it is not kept in this
        // object.
        val phoneNumberUtil = PhoneNumberUtil.createInstance(context)
        val model = FormsPhoneInputViewModel(state, countries, phoneNumberUtil, "")
        // configStep becomes (maskThreshold + 51) % 128, so 29 gives 80.
        configStep = (maskThreshold + 51) % 128
        return model
    }

    /**
     * Builds a country-selector view model over seven fixed countries. expanded and itemSelected
     * choose the preset search text and selection, and expanded is also passed through as the
     * state's open flag.
     */
    fun getFormsCountrySelectorViewModel(
        expanded: Boolean = false,
        itemSelected: Boolean = false
    ): FormsCountrySelectorViewModel {
        // Search text precedence: empty by default, a decoded value when expanded, and the
        // selected country's name when itemSelected. The name overrides the expanded value when
        // both flags are true.
        var searchValue: String
        if (expanded) {
            // Only the expanded path changes configStep in this builder, and it does so before the
            // string is decoded.
            configStep = (maskThreshold + 89) % 128
            val decoded = arrayOfNulls<Any>(1)
            // Two ints form one 64-bit block in decryptInts, giving four chars, of which the
            // offset argument keeps the leading ones.
            decryptInts(intArrayOf(-618411448, -538402392), 2 - TextUtils.lastIndexOf("", '0', 0, 0), decoded)
            searchValue = (decoded[0] as String).intern()
        } else {
            searchValue = ""
        }
        // Null when itemSelected is false. Otherwise it is a fresh CountryUiState whose three
        // fields are decoded strings passed in constructor order.
        val selectedCountry: FormsCountrySelectorUiState.CountryUiState?
        if (itemSelected) {
            selectedCountry = FormsCountrySelectorUiState.CountryUiState(
                run {
                    val decoded = arrayOfNulls<Any>(1)
                    decryptInts(intArrayOf(), 7 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), decoded)
                    (decoded[0] as String).intern()
                },
                run {
                    val timeout = ViewConfiguration.getZoomControlsTimeout()
                    val decoded = arrayOfNulls<Any>(1)
                    decodeText(null, "", null, (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 126, decoded)
                    (decoded[0] as String).intern()
                },
                run {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeText(null, "", null, MotionEvent.axisFromString("") + 128, decoded)
                    (decoded[0] as String).intern()
                },
            )
            // Reads back the name of the selection just built, so the search text matches the
            // chosen country.
            searchValue = selectedCountry.name
        } else {
            selectedCountry = null
        }
        // Each of the seven list entries is built the same way, from three decoded strings in
        // constructor order, mixing decodeText and decryptInts. The selection built above is a
        // separate object, not one of these entries.
        val country1 = FormsCountrySelectorUiState.CountryUiState(
            run {
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val decoded = arrayOfNulls<Any>(1)
                decodeText(null, "", null, 128 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1), decoded)
                (decoded[0] as String).intern()
            },
            run {
                val decoded = arrayOfNulls<Any>(1)
                decryptInts(intArrayOf(798682477, 616865295), 4 - Drawable.resolveOpacity(0, 0), decoded)
                (decoded[0] as String).intern()
            },
            run {
                val decoded = arrayOfNulls<Any>(1)
                decryptInts(intArrayOf(1135714977, 672952574), (ViewConfiguration.getEdgeSlop() shr 16) + 2, decoded)
                (decoded[0] as String).intern()
            },
        )
        val country2 = FormsCountrySelectorUiState.CountryUiState(
            run {
                val decoded = arrayOfNulls<Any>(1)
                decryptInts(intArrayOf(), TextUtils.lastIndexOf("", '0', 0) + 8, decoded)
                (decoded[0] as String).intern()
            },
            run {
                val decoded = arrayOfNulls<Any>(1)
                decodeText(null, "", null, 127 - KeyEvent.keyCodeFromString(""), decoded)
                (decoded[0] as String).intern()
            },
            run {
                val decoded = arrayOfNulls<Any>(1)
                decodeText(null, "", null, (ViewConfiguration.getTouchSlop() shr 8) + 127, decoded)
                (decoded[0] as String).intern()
            },
        )
        val country3 = FormsCountrySelectorUiState.CountryUiState(
            run {
                val decoded = arrayOfNulls<Any>(1)
                decryptInts(intArrayOf(), TextUtils.getOffsetBefore("", 0) + 10, decoded)
                (decoded[0] as String).intern()
            },
            run {
                val decoded = arrayOfNulls<Any>(1)
                decryptInts(intArrayOf(1865373413, 428700410), 4 - (ViewConfiguration.getEdgeSlop() shr 16), decoded)
                (decoded[0] as String).intern()
            },
            run {
                val decoded = arrayOfNulls<Any>(1)
                decryptInts(intArrayOf(774595584, -2113559949), 2 - KeyEvent.getDeadChar(0, 0), decoded)
                (decoded[0] as String).intern()
            },
        )
        val country4 = FormsCountrySelectorUiState.CountryUiState(
            run {
                val decoded = arrayOfNulls<Any>(1)
                decodeText(null, "", null, 127 - TextUtils.indexOf("", "", 0), decoded)
                (decoded[0] as String).intern()
            },
            run {
                val decoded = arrayOfNulls<Any>(1)
                decryptInts(intArrayOf(2055519665, -934731542), TextUtils.indexOf("", "") + 4, decoded)
                (decoded[0] as String).intern()
            },
            run {
                val decoded = arrayOfNulls<Any>(1)
                decryptInts(
                    intArrayOf(-995955597, 1746019770),
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 2,
                    decoded
                )
                (decoded[0] as String).intern()
            },
        )
        val country5 = FormsCountrySelectorUiState.CountryUiState(
            run {
                val decoded = arrayOfNulls<Any>(1)
                // Four words make two blocks, eight chars in all, trimmed to the offset argument.
                decryptInts(
                    intArrayOf(-1892634099, -1177589769, 2063451797, 2075668722),
                    TextUtils.indexOf("", '0') + 8,
                    decoded
                )
                (decoded[0] as String).intern()
            },
            run {
                val minVolume = AudioTrack.getMinVolume()
                val decoded = arrayOfNulls<Any>(1)
                decodeText(null, "", null, 127 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), decoded)
                (decoded[0] as String).intern()
            },
            run {
                val decoded = arrayOfNulls<Any>(1)
                decodeText(null, "", null, (ViewConfiguration.getKeyRepeatDelay() shr 16) + 127, decoded)
                (decoded[0] as String).intern()
            },
        )
        val country6 = FormsCountrySelectorUiState.CountryUiState(
            run {
                val decoded = arrayOfNulls<Any>(1)
                decryptInts(intArrayOf(), View.resolveSize(0, 0) + 10, decoded)
                (decoded[0] as String).intern()
            },
            run {
                val decoded = arrayOfNulls<Any>(1)
                decryptInts(intArrayOf(-1501735170, -1333444760), (ViewConfiguration.getTapTimeout() shr 16) + 4, decoded)
                (decoded[0] as String).intern()
            },
            run {
                val decoded = arrayOfNulls<Any>(1)
                decodeText(null, "", null, ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 127, decoded)
                (decoded[0] as String).intern()
            },
        )
        val country7 = FormsCountrySelectorUiState.CountryUiState(
            run {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val decoded = arrayOfNulls<Any>(1)
                decryptInts(intArrayOf(), (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 8, decoded)
                (decoded[0] as String).intern()
            },
            run {
                val decoded = arrayOfNulls<Any>(1)
                decodeText(null, "", null, 175 - AndroidCharacter.getMirror('0').code, decoded)
                (decoded[0] as String).intern()
            },
            run {
                val decoded = arrayOfNulls<Any>(1)
                decryptInts(
                    intArrayOf(2033654592, -1854412372),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 2,
                    decoded
                )
                (decoded[0] as String).intern()
            },
        )
        // This order is the list order handed to the state.
        val countriesList = listOf(country1, country2, country3, country4, country5, country6, country7)
        val inputType = DynamicForms.InputType.COUNTRY
        // Constructor arguments in order: two decoded strings, the selection or null, the COUNTRY
        // input type, the search text, the expanded flag and the list.
        val model = FormsCountrySelectorViewModel(
            FormsCountrySelectorUiState(
                run {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeText(null, "", null, (ViewConfiguration.getTapTimeout() shr 16) + 127, decoded)
                    (decoded[0] as String).intern()
                },
                run {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeText(null, "", null, Color.argb(0, 0, 0, 0) + 127, decoded)
                    (decoded[0] as String).intern()
                },
                selectedCountry,
                inputType,
                searchValue,
                expanded,
                countriesList,
            )
        )
        // maskThreshold becomes (configStep + 93) % 128; a configStep of 80 gives 173 % 128 = 45.
        maskThreshold = (configStep + 93) % 128
        return model
    }

    // String decoding helpers; helper methods are resolved reflectively and cached by key.

    private fun decodeText(header: String?, pad: String?, indices: IntArray?, offset: Int, out: Array<Any?>) {
        // Writes one string into out[0] from exactly one source: the pad bytes when useByteKey is
        // set, else the header chars when useCharKey is set, else the indices array. Each output
        // char is a table entry, located by the source value shifted by offset, minus offsetKey.
        // The source is read from its last element backward.
        lastStep = (stepCounter + 17) % 128
        // A null pad leaves rawBytes null, and the byte branch dereferences it with !!, so a null
        // pad throws when useByteKey is set.
        val rawBytes: ByteArray? = if (pad != null) (pad as java.lang.String).getBytes("") else null
        val charKey: CharArray?
        if (header != null) {
            val next = stepCounter + 1
            lastStep = next % 128
            if (next % 2 == 0) {
                header.toCharArray()
                throw NullPointerException()
            }
            charKey = header.toCharArray()
        } else {
            charKey = null
        }
        // Cursor shared with the reflective step method. decodeText sets its length and position,
        // but in the byte and char branches only that call moves position forward, and that is
        // what ends those loops.
        val state = DecodeCursor()
        // The table used below is a transformed copy of keyChars. When keyChars is null the table
        // stays null, and every branch's table!! throws.
        var table = keyChars
        if (table != null) {
            val next = lastStep + 119
            stepCounter = next % 128
            val size: Int
            val result: CharArray
            var i: Int
            // The parity of lastStep + 119 decides whether the copy loop starts at index 0 or
            // index 1.
            if (next % 2 != 0) {
                size = table.size
                result = CharArray(size)
                i = 1
            } else {
                size = table.size
                result = CharArray(size)
                i = 0
            }
            while (i < size) {
                val code = table[i].code
                val decoded = try {
                    val cache = ReflectionCache.methodCache
                    // Looked up by integer key, so the class and method name are built only on a
                    // cache miss; later calls reuse the stored Method.
                    var method = cache.get(-985690610)
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            (TextUtils.indexOf("", "", 0, 0) + 42105).toChar(),
                            52 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            android.os.Process.getGidForName("") + 2846
                        ) as Class<*>
                        val nameHeader: Byte = 0
                        val nameSize: Byte = nameHeader
                        val name = arrayOfNulls<Any>(1)
                        buildKeyString(nameHeader.toInt(), nameSize.toInt(), nameSize, name)
                        // The resolved method takes one int. It is invoked statically with the
                        // char code, and its result is cast to Char.
                        method = loaded.getMethod(name[0] as String, Integer.TYPE)
                        cache.put(-985690610, method)
                    }
                    (method as Method).invoke(null, code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause lets callers see the
                    // original exception, with the wrapper itself as the fallback when there is no
                    // cause.
                    throw e.cause ?: e
                }
                result[i] = decoded
                i++
            }
            table = result
        }
        // keyMask goes through another cached reflective int function. The result, offsetKey, is
        // subtracted from every output char in all three branches.
        val seed = keyMask
        val offsetKey = try {
            val cache = ReflectionCache.methodCache
            var method = cache.get(-353107609)
            if (method == null) {
                val c = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                val length = PointF.length(0.0f, 0.0f)
                val loaded = ReflectionCache.loadClass(
                    c,
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 31,
                    2243 - TextUtils.lastIndexOf("", '0')
                ) as Class<*>
                val nameHeader: Byte = 2
                val nameSize = (nameHeader - 2).toByte()
                val name = arrayOfNulls<Any>(1)
                buildKeyString(nameHeader.toInt(), nameSize.toInt(), nameSize, name)
                method = loaded.getMethod(name[0] as String, Integer.TYPE)
                cache.put(-353107609, method)
            }
            (method as Method).invoke(null, seed) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Byte branch trace: for bytes b0, b1, b2, positions 0, 1, 2 read b2, b1, b0, so the
        // output reverses the source. Kotlin adds the signed byte to offset, so bytes above 127
        // index lower in the table.
        if (useByteKey) {
            state.length = rawBytes!!.size
            val result = CharArray(state.length)
            state.position = 0
            while (true) {
                val position = state.position
                var last = state.length
                if (position >= last) {
                    out[0] = String(result)
                    return
                }
                last--
                result[position] = (table!![rawBytes[last - position] + offset].code - offsetKey).toChar()
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache.get(1051675494)
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            Color.red(0) + 34,
                            1836 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>
                        val nameSize: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        buildKeyString(8, nameSize.toInt(), nameSize, name)
                        // The step method takes two Object parameters, and the cursor is passed as
                        // both.
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache.put(1051675494, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        if (useCharKey) {
            // Same as the byte branch, except the table index is the char code minus offset
            // instead of plus.
            state.length = charKey!!.size
            val result = CharArray(state.length)
            state.position = 0
            while (true) {
                val position = state.position
                var last = state.length
                if (position >= last) {
                    out[0] = String(result)
                    return
                }
                last--
                result[position] = (table!![charKey[last - position].code - offset].code - offsetKey).toChar()
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache.get(1051675494)
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 34,
                            1836 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        val nameSize: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        buildKeyString(8, nameSize.toInt(), nameSize, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache.put(1051675494, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Index branch: runs only when both flags are false, requires non-null indices and
        // advances position itself. Writing and rereading state.position keeps the cursor in step
        // with the local counter.
        var position = 0
        state.length = indices!!.size
        val result = CharArray(state.length)
        while (true) {
            state.position = position
            position = state.position
            var last = state.length
            if (position >= last) {
                break
            }
            last--
            result[position] = (table!![indices[last - position] - offset].code - offsetKey).toChar()
            position++
        }
        // Reached only from the index branch; the other two branches return from inside their
        // loops.
        out[0] = String(result)
    }

    /**
     * Decrypts words two at a time as 64-bit blocks with a 16-round Feistel network keyed by a
     * schedule derived from keyWords. Each block yields four chars, and the first offset chars go
     * into out[0]. words.size must be even, because each block also reads index + 1.
     */
    private fun decryptInts(words: IntArray, offset: Int, out: Array<Any?>) {
        val block = BlockCipherState()
        val tempChars = CharArray(4)
        val result = CharArray(words.size * 2)
        // Only the size of the transformed primary key is used afterwards: it sets keyLength, and
        // with it the size of secondaryKey.
        var primaryKey = keyWords
        if (primaryKey != null) {
            val size = primaryKey.size
            val transformed = IntArray(size)
            var i = 0
            while (i < size) {
                // The parity of stepCounter + 53 picks one of two branches, and both apply the
                // same cached reflective int function to the word.
                val next = stepCounter + 53
                lastStep = next % 128
                if (next % 2 == 0) {
                    val word = primaryKey[i]
                    val value = try {
                        val cache = ReflectionCache.methodCache
                        var method = cache.get(-2048914987)
                        if (method == null) {
                            // Both branches share one cache key, so whichever resolves the method
                            // first stores the Method that the other then reuses.
                            val loaded = ReflectionCache.loadClass(
                                View.combineMeasuredStates(0, 0).toChar(),
                                46 - Drawable.resolveOpacity(0, 0),
                                2071 - MotionEvent.axisFromString("")
                            ) as Class<*>
                            val nameHeader: Byte = 3
                            val nameSize = (nameHeader - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildKeyString(nameHeader.toInt(), nameSize.toInt(), nameSize, name)
                            method = loaded.getMethod(name[0] as String, Integer.TYPE)
                            cache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                } else {
                    val word = primaryKey[i]
                    val value = try {
                        val cache = ReflectionCache.methodCache
                        var method = cache.get(-2048914987)
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                Color.argb(0, 0, 0, 0) + 46,
                                TextUtils.indexOf("", '0', 0, 0) + 2073
                            ) as Class<*>
                            val nameHeader: Byte = 3
                            val nameSize = (nameHeader - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildKeyString(nameHeader.toInt(), nameSize.toInt(), nameSize, name)
                            method = loaded.getMethod(name[0] as String, Integer.TYPE)
                            cache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                    i++
                }
            }
            primaryKey = transformed
        }
        val keyLength = primaryKey!!.size
        val secondaryKey = IntArray(keyLength)
        // The schedule itself is keyWords transformed again word by word and copied into
        // secondaryKey. arraycopy needs sourceKey to be at least keyLength long, which holds
        // because both arrays come from keyWords.
        var sourceKey = keyWords
        if (sourceKey != null) {
            val size = sourceKey.size
            val transformed = IntArray(size)
            var i = 0
            while (i < size) {
                val word = sourceKey[i]
                val value = try {
                    val cache = ReflectionCache.methodCache
                    var method = cache.get(-2048914987)
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            Color.argb(0, 0, 0, 0).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 46,
                            MotionEvent.axisFromString("") + 2073
                        ) as Class<*>
                        val nameHeader: Byte = 3
                        val nameSize = (nameHeader - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildKeyString(nameHeader.toInt(), nameSize.toInt(), nameSize, name)
                        method = loaded.getMethod(name[0] as String, Integer.TYPE)
                        cache.put(-2048914987, method)
                    }
                    (method as Method).invoke(null, word) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[i] = value
                i++
                stepCounter = (lastStep + 115) % 128
            }
            sourceKey = transformed
        }
        System.arraycopy(sourceKey, 0, secondaryKey, 0, keyLength)
        // block.index is the word index of the current block. The loop stops when it reaches
        // words.size, and only the reflective call at the end of each pass moves it.
        block.index = 0
        while (true) {
            val index = block.index
            if (index < words.size) {
                val word = words[index]
                // Splits each word into high and low 16-bit chars; for example, 0x00120034 gives
                // 0x0012 and 0x0034. Reassembling as (high shl 16) + low restores the same word,
                // so left and right equal the two input words.
                val high1 = (word shr 16).toChar()
                tempChars[0] = high1
                val low1 = word.toChar()
                tempChars[1] = low1
                val high2 = (words[index + 1] shr 16).toChar()
                tempChars[2] = high2
                val low2 = words[index + 1].toChar()
                tempChars[3] = low2
                block.left = (high1.code shl 16) + low1.code
                block.right = (high2.code shl 16) + low2.code
                // The schedule is permuted before the rounds and again after the output, so each
                // block sees the schedule state left by the previous block.
                BlockCipherState.permuteKey(secondaryKey)
                // Each round XORs left with schedule entry round and passes it to roundFunction. A
                // reflective call then combines the result into swapped, and the halves rotate:
                // left takes right, and right takes swapped.
                for (round in 0 until 16) {
                    block.left = block.left xor secondaryKey[round]
                    val mixed = BlockCipherState.roundFunction(block.left)
                    val swapped = try {
                        val cache = ReflectionCache.methodCache
                        var method = cache.get(-488173847)
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                (60168 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 51,
                                View.MeasureSpec.getSize(0) + 801
                            ) as Class<*>
                            // The method name header comes from the size of keyBytes, so changing
                            // that table changes which method name is looked up.
                            val nameHeader = keyBytes!!.size.toByte()
                            val nameSize = (nameHeader - 4).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildKeyString(nameHeader.toInt(), nameSize.toInt(), nameSize, name)
                            method = loaded.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Integer.TYPE,
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-488173847, method)
                        }
                        (method as Method).invoke(null, block, mixed, block, block) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.right
                    block.right = swapped
                }
                // Undoes the last round's swap, then applies the final key words: the right half
                // becomes the old left xor entry 16, and the left half becomes the old right xor
                // entry 17.
                val left = block.left
                val right = block.right
                block.left = right
                block.right = left
                val partB = left xor secondaryKey[16]
                block.right = partB
                val partA = right xor secondaryKey[17]
                block.left = partA
                // ushr takes the top 16 bits without sign fill, and toChar keeps the low 16 bits,
                // so partA 0x80010002 yields chars 0x8001 and 0x0002.
                tempChars[0] = (partA ushr 16).toChar()
                tempChars[1] = partA.toChar()
                tempChars[2] = (partB ushr 16).toChar()
                tempChars[3] = partB.toChar()
                BlockCipherState.permuteKey(secondaryKey)
                val position = block.index
                // Each block's chars go to index*2 through index*2+3, so blocks lie end to end
                // only when the step method moves the index by two.
                result[position * 2] = tempChars[0]
                result[position * 2 + 1] = tempChars[1]
                result[position * 2 + 2] = tempChars[2]
                result[position * 2 + 3] = tempChars[3]
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache.get(819596022)
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            (31181 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                            44 - Color.red(0),
                            -16775098 - Color.rgb(0, 0, 0)
                        ) as Class<*>
                        // keySeed and 3 is the header and header minus 1 the size for this
                        // method's name; with keySeed at 53 these are 1 and 0.
                        val nameHeader = (keySeed and 3).toByte()
                        val nameSize = (nameHeader - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildKeyString(nameHeader.toInt(), nameSize.toInt(), nameSize, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache.put(819596022, method)
                    }
                    (method as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                continue
            }
            // The offset argument is the visible length; for example, one block gives four chars
            // and an offset of 2 keeps the first two.
            out[0] = String(result, 0, offset)
            return
        }
    }

    // Builds a reflective member name from the key bytes; each byte maps to one char with a zero high byte.
    private fun buildKeyString(header: Int, payloadSize: Int, startIndex: Byte, out: Array<Any?>) {
        // Produces payloadSize * 4 + 1 bytes. The first is header + 107, and each later byte is
        // the previous value minus keyBytes[keyIndex], with keyIndex starting at 4 - 4 *
        // startIndex. With payloadSize 0 the length is 1, and the method returns after storing the
        // first byte, before keyBytes is read.
        val length = payloadSize * 4 + 1
        var current = header + 107
        val key = keyBytes
        var keyIndex = 3 - startIndex * 4
        val result = ByteArray(length)
        var index: Int
        // When keyBytes is null, the first byte becomes length minus the initial keyIndex instead
        // of header + 107. key!! is reached only when the length exceeds 1.
        if (key == null) {
            current = length + -keyIndex
            index = 0
        } else {
            index = 0
        }
        while (true) {
            keyIndex++
            val storeIndex = index + 1
            // toByte keeps only the low 8 bits, so a running value below 0 or above 255 wraps
            // without error.
            result[index] = current.toByte()
            if (storeIndex == length) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            // Subtracts the signed key byte, so a negative byte raises the running value.
            current += -key!![keyIndex]
            index = storeIndex
        }
    }
}
