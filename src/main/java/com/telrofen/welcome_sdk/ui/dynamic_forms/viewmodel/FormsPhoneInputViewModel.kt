/*
 * Holds the state of a phone-number form field and decides when it may be submitted. A text change
 * stores the typed answer. It also parses that text with the configured default region and stores
 * the code of the matching countryList entry as formattedAnswer. A button click checks the stored
 * answer: an invalid number raises shouldValidate and a valid one emits a submit event. Each state
 * change copies the current _state value and writes the copy back. Constant strings, such as log
 * prefixes and the initial answer, come from the companion's decrypt routine, which resolves its
 * steps by reflection and caches them in ReflectionCache.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherIndex
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.local.CountryIso2
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.ActionEvent
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.lang.reflect.Method
import logging.LoggerHolder

internal class FormsPhoneInputViewModel(
    uiState: FormsPhoneInputUiState,
    private val countryList: List<CountryIso2>,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val countryCode: String
) : BaseFormsViewModel<FormsPhoneInputUiState>(uiState) {
    /**
     * Replaces the answer passed in with a decoded constant at construction, before any caller can
     * read the state.
     */
    init {
        with(_state) {
            value.copy(
                answer = decrypt("", 2 - View.resolveSize(0, 0)).intern(),
            ).let { value = it }
        }
    }

    private fun isCountryValid() : Boolean {
        // Parses the current answer with countryCode as the default region, so a number typed
        // without an international prefix is read as local to that region. It then asks
        // libphonenumber whether the parsed number is valid. A parse failure is logged and counts
        // as invalid.
        return try {
            val phoneNumber = with(_state) {
                phoneNumberUtil.parse(value.answer, countryCode)
            }
            phoneNumberUtil.isValidNumber(phoneNumber)
        } catch (e: NumberParseException) {
            LoggerHolder.logger.d(decrypt("", TextUtils.lastIndexOf("", '0') + 34).intern() + e)
            false
        }
    }

    //method that returns the region code for the country calling code of the number
    private fun formatNumber(number: String): String? {
        // The region comes from the calling code in the parsed number, not from the default
        // region, so text starting with +44 yields the region for calling code 44 whatever
        // countryCode is. A parse failure returns null.
        return try {
            val phoneNumber = phoneNumberUtil.parse(number, countryCode)
            phoneNumberUtil.getRegionCodeForCountryCode(phoneNumber.countryCode)
        } catch (e: NumberParseException) {
            LoggerHolder.logger.d(decrypt("", Color.blue(0) + 33).intern() + e)
            null
        }
    }

    //method that finds the country whose ISO2 code matches the region of the phone number
    private fun findCountryCode(value: String): String? {
        // Null when parsing fails or when no countryList entry has that iso2. If several entries
        // share it, find returns the first.
        return formatNumber(value)?.let { formattedNumber ->
            countryList.find { formattedNumber == it.iso2 }?.countryCode
        }
    }

    /**
     * Submits only a valid number. Otherwise it sets shouldValidate and leaves actionEvent
     * unchanged.
     */
    fun onButtonClicked() {
        if (!isCountryValid()) {
            with(_state) {
                value.copy(
                    shouldValidate = true
                ).let { value = it }
            }
            // Without this return an invalid number would still be submitted.
            return
        }
        with(_state) {
            value.copy(
                actionEvent = ActionEvent.SUBMIT
            ).let { value = it }
        }
    }

    fun onTextChanged(newText: String) {
        // Empty input is replaced by a decoded constant for answer, but formattedAnswer is still
        // looked up from newText itself.
        val text = if (newText.isEmpty()) {
            // The sign of this length selects the length argument passed to decrypt.
            val length = PointF.length(0.0f, 0.0f)
            decrypt("", (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1).intern()
        } else {
            newText
        }
        // shouldValidate is cleared on every change, so a flag left by a failed click is reset as
        // soon as the text is edited.
        with(_state) {
            value.copy(
                answer = text,
                formattedAnswer = findCountryCode(newText),
                shouldValidate = false
            ).let { value = it }
        }
    }

    /**
     * Holds the keys and helpers used only for decoding the constant strings above.
     */
    private companion object {
        /**
         * The two Mix keys feed each round's mixing terms, and the two Call keys are passed as the
         * last argument of the reflected step.
         */
        private val secondMixKey = '\u2e9c'
        private val secondCallKey = '\u453f'
        private val firstMixKey = '\u1074'
        private val firstCallKey = '\uc890'
        /**
         * Supplies the deltas methodName adds between bytes. Every call in this file passes first
         * = 0, which yields a one-byte name and never reads it.
         */
        private val nameBytes = byteArrayOf()

        // Decodes an obfuscated string: each pair of chars runs through 16 rounds whose
        // steps are resolved by reflection and cached.
        private fun decrypt(encrypted: String, length: Int): String {
            // Input is consumed two chars at a time into pair. The output has the input's size and
            // is cut to length chars at the end.
            val chars = encrypted.toCharArray()
            // cursor.index is the offset of the current pair. Only the reflected call at the end
            // of each pass can change it, so the loop ends only if that call moves it forward.
            val cursor = CipherIndex()
            val decrypted = CharArray(chars.size)
            cursor.index = 0
            val pair = CharArray(2)
            while (cursor.index < chars.size) {
                var position = cursor.index
                pair[0] = chars[position]
                position++
                pair[1] = chars[position]
                var round = 0
                // sum starts at 58224 and drops by 40503 after each round, reaching -589824 after
                // the 16th, so every round mixes with a different value.
                var sum = 58224
                while (round < 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // Mixing term for the first half: (first + sum) xor ((first shl 4) + k), where
                    // k is the low 16 bits of firstMixKey xor the long constant.
                    val firstMixed = (first.code + sum) xor ((first.code shl 4) +
                            (firstMixKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val firstShifted = first.code ushr 5
                    val newSecond: Char
                    try {
                        // The step method is looked up once under id 1571858007 and reused from
                        // ReflectionCache afterward. It receives the second char, both first-half
                        // terms and firstCallKey, and returns the new second char.
                        var method = ReflectionCache.methods.get(1571858007)
                        if (method == null) {
                            val cipherClass = ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                37 - Color.argb(0, 0, 0, 0),
                                3422 - Drawable.resolveOpacity(0, 0)
                            ) as Class<*>
                            val name = methodName(0, 0, 1)
                            method = cipherClass.getMethod(
                                name,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(1571858007, method)
                        }
                        newSecond = (method as Method).invoke(
                            null, second.code, firstMixed, firstShifted, firstCallKey.code
                        ) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception; other failures are rethrown as they are.
                        throw e.cause ?: e
                    }
                    // The new second char is stored before the first half is updated, so the
                    // second step of the round already sees it.
                    pair[1] = newSecond
                    val currentFirst = pair[0]
                    val secondMixed = (newSecond.code + sum) xor ((newSecond.code shl 4) +
                            (secondMixKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val secondShifted = newSecond.code ushr 5
                    val newFirst: Char
                    try {
                        // Uses the same cache id as the first step, so whichever step runs first
                        // loads the method for both.
                        var method = ReflectionCache.methods.get(1571858007)
                        if (method == null) {
                            val metaState = KeyEvent.normalizeMetaState(0).toChar()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val cipherClass = ReflectionCache.loadClass(
                                metaState,
                                37 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                ExpandableListView.getPackedPositionChild(0L) + 3423
                            ) as Class<*>
                            val name = methodName(0, 0, 1)
                            method = cipherClass.getMethod(
                                name,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(1571858007, method)
                        }
                        newFirst = (method as Method).invoke(
                            null, currentFirst.code, secondMixed, secondShifted, secondCallKey.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    // sum changes only after both halves have been updated, so the two steps of a
                    // round share one value.
                    sum -= 40503
                    round++
                }
                val index = cursor.index
                // Each decoded pair is stored at the offset it was read from.
                decrypted[index] = pair[0]
                decrypted[index + 1] = pair[1]
                try {
                    // A second reflected method, cached under -1973798904, is called with cursor
                    // as both arguments after every pair.
                    var method = ReflectionCache.methods.get(-1973798904)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cipherClass = ReflectionCache.loadClass(
                            (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                            46 - Color.alpha(0),
                            2072 - (android.os.Process.myTid() shr 22)
                        ) as Class<*>
                        method = cipherClass.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1973798904, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length may be smaller than the decoded size; String throws if it exceeds the array.
            return String(decrypted, 0, length)
        }

        // Builds the name of a reflected cipher method from nameBytes.
        private fun methodName(first: Byte, second: Int, third: Byte): String {
            // The first byte is 70 - 4 * third. Each later byte adds the next nameBytes entry,
            // starting at index 4 - 3 * second, and the name has 1 - 3 * first bytes.
            var value = 70 - third * 4
            var position = 4 - second * 3
            val source = nameBytes
            val length = 1 - first * 3
            val bytes = ByteArray(length)
            var count = 0
            while (true) {
                val next = count + 1
                bytes[count] = value.toByte()
                // Returns once length bytes are written. With length 1 this happens before
                // nameBytes is read.
                if (next == length) {
                    // Each byte maps to the char with the same low 8 bits
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = source[position]
                position++
                count = next
                value += delta
            }
        }
    }
}
