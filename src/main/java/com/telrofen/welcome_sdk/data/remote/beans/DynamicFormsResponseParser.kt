/*
 * Builds a list of DynamicForms.Screen objects from a JSON array of screens, each with a name, a
 * back-button flag and the questions whose input type is recognised. None of the JSON keys appears
 * as readable text: every key comes from decodeString. decodeString runs a pair substitution over
 * a character table and then masks every character. Table characters pass through a helper method
 * found by reflection, and so do two steps of the pair lookup; each method is cached in
 * ReflectiveLookup.methodCache. The reflective name builder reads keyBytes, which the companion's
 * init fills through initKeys before any parse can run.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectiveLookup
import com.telrofen.welcome_sdk.modules.DynamicForms

import java.lang.reflect.Method

import org.json.JSONArray

/**
 * Keep tells the shrinker not to remove or rename this class, so its static entry point can still
 * be found by name.
 */
@Keep
class DynamicFormsResponseParser {

    companion object {
        /**
         * JvmStatic lets Java callers invoke this as a plain static method.
         */
        @JvmStatic
        fun parseDynamicFormsJsonArray(
            dynamicFormScreens: JSONArray
        ): List<DynamicForms.Screen> {
            return parseScreens(dynamicFormScreens)
        }

        /**
         * getJSONObject throws when an element is not an object, so one malformed screen aborts
         * the whole parse; missing keys fall back to optString and optBoolean defaults instead.
         */
        fun parseScreens(dynamicFormScreens: JSONArray): List<DynamicForms.Screen> {
            val screens = mutableListOf<DynamicForms.Screen>()

            for (i in 0 until dynamicFormScreens.length()) {
                val dynamicFormScreen = dynamicFormScreens.getJSONObject(i)
                val name: String = dynamicFormScreen.optString(decodeString(5, 108, ""))
                val showBackButton: Boolean = dynamicFormScreen.optBoolean(decodeString(9, 43, ""))
                val dynamicFormQuestions = mutableListOf<DynamicForms.Screen.Question>()
                val dynamicFormQuestionJsonArray = dynamicFormScreen
                    .optJSONArray(decodeString(9, 112, ""))
                // A screen without a question array is still added, with an empty question list.
                dynamicFormQuestionJsonArray?.let {
                    for (j in 0 until it.length()) {
                        val dynamicFormQuestion = it.getJSONObject(j)
                        val inputType = getInputType(
                            dynamicFormQuestion.optString(decodeString(9, 22, "")))
                        // A question with an unknown input type is dropped silently, and its
                        // screen is kept with the remaining questions.
                        if (inputType == null) {
                            continue
                        }
                        val questionKey: String = dynamicFormQuestion.optString(decodeString(10, 71, ""))
                        val questionLabel: String = dynamicFormQuestion.optString(decodeString(8, 27, ""))

                        dynamicFormQuestions.add(
                            DynamicForms.Screen.Question(questionKey, questionLabel, inputType))
                    }
                }

                val screen = DynamicForms.Screen(name, showBackButton, dynamicFormQuestions)
                screens.add(screen)
            }

            return screens
        }

        /**
         * A null result from fromValue marks an input type with no matching constant.
         */
        private fun getInputType(inputTypeString: String): DynamicForms.InputType? =
            DynamicForms.InputType.fromValue(inputTypeString)

        /**
         * Its size seeds the method-name builder in decodeTableChar, so it must be set before the
         * first decode; a null here makes the !! there throw.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        /**
         * Substitution table read row by row; each entry passes through decodeTableChar on every
         * decodeString call before use.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Decoded through decodeTableChar, its char code becomes the row width of the table.
         */
        private var charKey: Char = '\uec63'

        init {
            initKeys()
        }

        /**
         * Called from init, so the key state exists before any companion method runs.
         */
        fun initKeys() {
            keyBytes = byteArrayOf()
            keyOffset = 36
        }

        // Decodes an obfuscated literal: characters are handled in pairs through a
        // substitution table, then every character is xor-ed with a fixed mask.
        private fun decodeString(length: Int, shift: Byte, encoded: String): String {
            val key = encoded.toCharArray()
            val state = DecoderState()

            // The decoded copy is rebuilt on every call, and charTable itself is left unchanged.
            var table = charTable
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (i in table.indices) {
                    decodedTable[i] = decodeTableChar(table[i])
                }
                table = decodedTable
            }
            // A cell's index is row times this width plus column; with width 5, row 2 and column 3
            // give index 13.
            val paramInt = decodeTableChar(charKey)
            val keyCode = paramInt.code
            val result = CharArray(length)

            // An odd trailing character is only shifted
            val int1: Int
            if (length % 2 != 0) {
                int1 = length - 1
                result[int1] = (key[int1].code - shift).toChar()
            } else {
                int1 = length
            }

            // Pairs are handled only when the even-length part holds at least two characters.
            if (int1 > 1) {
                state.position = 0
                while (state.position < int1) {
                    val index = state.position
                    val first = key[index]
                    state.firstChar = first
                    val second = key[index + 1]
                    state.secondChar = second

                    // Identical characters cannot form a table pair, so both are just shifted
                    // back.
                    if (first == second) {
                        result[index] = (first.code - shift).toChar()
                        result[index + 1] = (second.code - shift).toChar()
                    } else {
                        // The returned column is compared with state.secondColumn to choose
                        // between the same-column, same-row and rectangle cases.
                        val pairColumn = locatePair(state, paramInt)
                        val secondColumn = state.secondColumn
                        if (pairColumn == secondColumn) {
                            val firstIndex = shiftedFirstIndex(state, paramInt)
                            val secondIndex = state.secondRow * keyCode + state.secondColumn
                            val position = state.position
                            result[position] = table!![firstIndex]
                            result[position + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                // Same row: both columns step back by one, wrapping around
                                val firstColumn = (state.firstColumn + keyCode - 1) % keyCode
                                state.firstColumn = firstColumn
                                val shiftedSecondColumn = (secondColumn + keyCode - 1) % keyCode
                                state.secondColumn = shiftedSecondColumn
                                val position = state.position
                                result[position] = table!![firstRow * keyCode + firstColumn]
                                result[position + 1] = table[secondRow * keyCode + shiftedSecondColumn]
                            } else {
                                // Different rows and columns: the columns are swapped
                                val secondIndex = secondRow * keyCode + state.firstColumn
                                val position = state.position
                                result[position] = table!![firstRow * keyCode + secondColumn]
                                result[position + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Steps to the next pair; position stays even and stops before any odd
                    // trailing character.
                    state.position += 2
                }
            }

            // The mask is applied to every position, including the shifted trailing and
            // identical-pair characters.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }

            return String(result)
        }

        /**
         * The target method is resolved once per cache id and reused; InvocationTargetException is
         * unwrapped so callers see the helper's own exception.
         */
        private fun decodeTableChar(value: Char): Char {
            try {
                val args = arrayOf<Any?>(value.code)
                val cache = ReflectiveLookup.methodCache
                var method = cache[1371610146]
                if (method == null) {
                    val owner = ReflectiveLookup.loadClass(31181.toChar(), 44, 2118) as Class<*>
                    // The method name is derived from keyBytes' size, so it depends on initKeys
                    // having run.
                    val nameSeed = keyBytes!!.size.toByte()
                    val nameOffset = (nameSeed - 4).toByte()
                    method = owner.getMethod(
                        decodeMethodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toInt()),
                        Int::class.java)
                    cache[1371610146] = method
                }
                return (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun locatePair(state: DecoderState, paramInt: Char): Int {
            try {
                val code = paramInt.code
                // The argument order must match the parameter types passed to getMethod below,
                // object and int slots alike, or the invoke fails.
                val args = arrayOf<Any?>(
                    state, state, code, state, state, code, state, state, code, state, state, code, state)
                val cache = ReflectiveLookup.methodCache
                var method = cache[473933083]
                if (method == null) {
                    val owner = ReflectiveLookup.loadClass(42136.toChar(), 34, 1954) as Class<*>
                    val nameSeed: Byte = 3
                    val nameOffset = (nameSeed - 3).toByte()
                    val name = decodeMethodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toInt())
                    val objectType = Any::class.java
                    val intType = Int::class.java
                    method = owner.getMethod(
                        name,
                        objectType, objectType, intType, objectType, objectType, intType, objectType,
                        objectType, intType, objectType, objectType, intType, objectType)
                    cache[473933083] = method
                }
                // A null method argument to invoke calls the method as static.
                return (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun shiftedFirstIndex(state: DecoderState, paramInt: Char): Int {
            try {
                val code = paramInt.code
                // Eleven arguments matching the getMethod signature below, with the state object
                // in every object slot.
                val args = arrayOf<Any?>(
                    state, state, code, code, state, state, code, code, state, code, state)
                val cache = ReflectiveLookup.methodCache
                var method = cache[1379583643]
                if (method == null) {
                    val owner = ReflectiveLookup.loadClass(0.toChar(), 37, 3422) as Class<*>
                    val nameSeed: Byte = 0
                    val nameOffset = nameSeed
                    val name = decodeMethodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toInt())
                    val objectType = Any::class.java
                    val intType = Int::class.java
                    method = owner.getMethod(
                        name,
                        objectType, objectType, intType, intType, objectType, objectType, intType,
                        intType, objectType, intType, objectType)
                    cache[1379583643] = method
                }
                return (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Writes value, then keeps subtracting successive keyBytes entries and writing each result
         * until position reaches -2 times count; the buffer holds 1 - 2 times count bytes.
         */
        private fun decodeMethodName(seed: Int, offset: Short, count: Int): String {
            val doubledCount = count * 2
            var index = 4 - offset * 2
            var value = seed + 117
            val bytes = keyBytes
            // With count 0, the buffer holds one byte and last is 0, so the loop writes value once
            // and returns before reading keyBytes.
            val out = ByteArray(1 - doubledCount)
            val last = 0 - doubledCount
            var position: Int
            if (bytes == null) {
                value = index + -value
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one character, so the name length
                    // equals the buffer size.
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = bytes!![index]
                position++
                value += -next
                index++
            }
        }
    }
}
