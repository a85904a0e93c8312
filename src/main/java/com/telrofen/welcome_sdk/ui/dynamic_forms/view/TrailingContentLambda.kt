package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.ImageFormat
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.a_2
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.input.VisualTransformation

import com.telrofen.welcome_sdk.CipherBlock
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel

import focus.FocusHandle
import textfield.TrailingIconState

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda

/**
 * Draws the decoration around a single-line search field: invoke feeds the current query, the
 * caller's inner text field and a shared interaction source into Material 3's outlined decoration
 * box. The placeholder and container come from prebuilt singleton lambdas, and a trailing icon is
 * built from the view model, state and focus handle. The companion holds parity-checked counters,
 * a name table set at class load, and two private helpers: decodeName rebuilds method names from
 * that table, and decrypt turns packed ints into a string through keyed rounds whose steps are
 * looked up reflectively and cached.
 */
internal class TrailingContentLambda(
    private val state: FormsCountrySelectorUiState,
    private val source: MutableInteractionSource,
    private val itemsContent: TrailingIconState,
    private val viewModel: FormsCountrySelectorViewModel,
    private val focusOwner: FocusHandle
): Lambda<Unit>(3) {

    /**
     * A fixed value handed to the trailing-icon lambda on every call, in the slot after state.
     */
    private val changedFlags: Int = 6

    /**
     * This must run inside composition, because the nested lambdas read currentComposer. The text
     * field itself arrives as content, and the decoration box places it.
     */
    @Composable
    operator fun invoke(
        content: @Composable () -> Unit,
    ) {
        stepIndex = (tokenIndex + 61) % 128
        // The decoration is always enabled and single-line with no visual transformation, so
        // state.query is shown as typed. It is read on each call, so the decoration follows the
        // query whenever invoke runs again.
        OutlinedTextFieldDefaults.DecorationBox(
            value = state.query,
            innerTextField = content,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = source,
            placeholder = {
                `ComposableSingletons$FormsCountrySelectorScreenKt`.INSTANCE
                    .`getLambda_1$onboard_recogKitFullRelease`()
                    .invoke(currentComposer, 0)
            },
            trailingIcon = {
                `FormsCountrySelectorScreenKt$SearchableTextField$1$1$5$1`(
                    itemsContent,
                    state,
                    changedFlags,
                    viewModel,
                    focusOwner
                ).invoke(currentComposer, 0)
            },
            contentPadding = a_2.a(),
            container = {
                `ComposableSingletons$FormsCountrySelectorScreenKt`.INSTANCE
                    .`getLambda_3$onboard_recogKitFullRelease`()
                    .invoke(currentComposer, 0)
            }
        )
        // tokenIndex is only read in this class and starts at 1, so check is 94, which is even,
        // and invoke returns without throwing.
        stepIndex = (tokenIndex + 55) % 128
        val check = tokenIndex + 93
        stepIndex = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var nameTable: ByteArray? = null
        private var tableOffset: Int = 0

        /**
         * This block sits after nameTable and tableOffset because companion initializers run in
         * source order. Moved above them, their initializers would reset the values to null and 0.
         */
        init {
            initTables()
        }

        // Bookkeeping counters; their parity selects the throwing branches.
        private var cipherStep: Int = 0
        /**
         * cipherToken is only read, never written, in decrypt, so decrypt makes the same parity
         * choices on every call.
         */
        private var cipherToken: Int = 1
        private var stepIndex: Int = 0
        private var tokenIndex: Int = 1
        /**
         * decrypt reads this twice and runs each entry through the same reflected int-to-int
         * method, writing into new arrays, so this array itself is not modified there.
         */
        private var cipherKey: IntArray? = intArrayOf()

        /**
         * Sets the table that decodeName reads and the offset stored beside it. It runs once, from
         * the init block at companion initialization.
         */
        fun initTables() {
            nameTable = byteArrayOf()
            tableOffset = 112
        }

        // Decodes packed words block by block with the cipher key and reflectively resolved round helpers.
        private fun decrypt(data: IntArray, length: Int, out: Array<Any?>) {
            // block carries the two cipher halves and the position index, and is passed into the
            // reflected calls. chunk holds the four 16-bit chars of one block, and output holds
            // two chars per input int.
            val block = CipherBlock()
            val chunk = CharArray(4)
            val output = CharArray(data.size * 2)
            var key = cipherKey
            if (key != null) {
                // With cipherToken 1, step is 100, so position starts at 0. The branch value below
                // is 76, so the else path runs, and that path advances position.
                val step = cipherToken + 99
                cipherStep = step % 128
                val count = key.size
                val transformed = IntArray(count)
                var position = if (step % 2 != 0) 1 else 0
                while (position < count) {
                    val branch = cipherToken + 75
                    cipherStep = branch % 128
                    if (branch % 2 != 0) {
                        val entry = key[position]
                        transformed[position] = try {
                            // Method lookups are stored in ClassResolver.methodCache under a fixed
                            // int key. The class is resolved and the name decoded only on a miss,
                            // and later calls reuse the cached Method.
                            val methodCache = ClassResolver.methodCache
                            var method = methodCache[-2048914987]
                            if (method == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val resolved = ClassResolver.resolveClass(
                                    (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                    47 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    KeyEvent.getModifierMetaStateMask().toByte() + 2073
                                ) as Class<*>
                                val seed: Byte = 1
                                val offset = (seed - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(seed, offset.toInt(), offset.toInt(), name)
                                // This needs a public static method taking one primitive int. It
                                // is invoked with a null receiver, and its boxed result is cast
                                // back to Int.
                                method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                methodCache[-2048914987] = method
                            }
                            (method as Method).invoke(null, entry) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps the callee's exception in
                            // InvocationTargetException, so rethrowing the cause brings out the
                            // original. When there is no cause, e itself is thrown.
                            throw e.cause ?: e
                        }
                    } else {
                        val entry = key[position]
                        transformed[position] = try {
                            val methodCache = ClassResolver.methodCache
                            var method = methodCache[-2048914987]
                            if (method == null) {
                                // This uses the same cache key and seed as the other branch, so
                                // whichever path fills the cache first supplies the Method both
                                // then use.
                                val resolved = ClassResolver.resolveClass(
                                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                    45 - ImageFormat.getBitsPerPixel(0),
                                    2072 - (ViewConfiguration.getTapTimeout() shr 16)
                                ) as Class<*>
                                val seed: Byte = 1
                                val offset = (seed - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(seed, offset.toInt(), offset.toInt(), name)
                                method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                methodCache[-2048914987] = method
                            }
                            (method as Method).invoke(null, entry) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        position++
                    }
                }
                // From here on, key serves only for keyLength. roundKeys takes its values from the
                // second pass below, which has the same length.
                key = transformed
            }
            // If cipherKey is null, key is still null here and key!! throws NullPointerException.
            val keyLength = key!!.size
            val roundKeys = IntArray(keyLength)
            var sourceKey = cipherKey
            if (sourceKey != null) {
                // This is a second pass over cipherKey with the same cached method. With
                // cipherToken 1, step is 76 and branch is 74, both even, so position starts at 0
                // and the advancing else path runs.
                val step = cipherToken + 75
                cipherStep = step % 128
                val count = sourceKey.size
                val transformed = IntArray(count)
                var position = if (step % 2 != 0) 1 else 0
                while (position < count) {
                    val branch = cipherToken + 73
                    cipherStep = branch % 128
                    if (branch % 2 != 0) {
                        val entry = sourceKey[position]
                        transformed[position] = try {
                            val methodCache = ClassResolver.methodCache
                            var method = methodCache[-2048914987]
                            if (method == null) {
                                val resolved = ClassResolver.resolveClass(
                                    View.combineMeasuredStates(0, 0).toChar(),
                                    View.MeasureSpec.getMode(0) + 46,
                                    Gravity.getAbsoluteGravity(0, 0) + 2072
                                ) as Class<*>
                                val seed: Byte = 1
                                val offset = (seed - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(seed, offset.toInt(), offset.toInt(), name)
                                method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                methodCache[-2048914987] = method
                            }
                            (method as Method).invoke(null, entry) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val entry = sourceKey[position]
                        transformed[position] = try {
                            val methodCache = ClassResolver.methodCache
                            var method = methodCache[-2048914987]
                            // All four key-pass branches share one cache key and fetch the name
                            // with seed 1, so once any branch fills the cache, they all get the
                            // same Method.
                            if (method == null) {
                                val mirrored = (48 - AndroidCharacter.getMirror('0').code).toChar()
                                val measured = View.MeasureSpec.makeMeasureSpec(0, 0) + 46
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val resolved = ClassResolver.resolveClass(
                                    mirrored,
                                    measured,
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2072
                                ) as Class<*>
                                val seed: Byte = 1
                                val offset = (seed - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(seed, offset.toInt(), offset.toInt(), name)
                                method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                methodCache[-2048914987] = method
                            }
                            (method as Method).invoke(null, entry) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        position++
                    }
                }
                sourceKey = transformed
            }
            // CipherBlock.shuffleKey reorders roundKeys in place before and after each block, so
            // the key order carries over from one block to the next.
            System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength)
            block.index = 0
            // Each block reads data[index] and data[index + 1], so the ints from block.index to
            // the end must come in pairs.
            while (block.index < data.size) {
                var index = block.index
                val word = data[index]
                // Each int is split into its high and low 16 bits; toChar keeps the low 16 bits,
                // so 0x00030004 gives chars 3 and 4.
                val first = (word shr 16).toChar()
                chunk[0] = first
                val second = word.toChar()
                chunk[1] = second
                val third = (data[index + 1] shr 16).toChar()
                chunk[2] = third
                index++
                val fourth = data[index].toChar()
                chunk[3] = fourth
                // Rebuilds each int from its two chars, so left equals data[index] and right
                // equals data[index + 1]. For 0x00030004, (3 shl 16) + 4 is 196612.
                block.left = (first.code shl 16) + second.code
                block.right = (third.code shl 16) + fourth.code
                CipherBlock.shuffleKey(roundKeys)
                // Sixteen Feistel-style rounds read roundKeys[0] through [15]. In each round, left
                // is keyed, mixed by roundValue and sent to the reflected round function, whose
                // result becomes the new right.
                for (round in 0 until 16) {
                    block.left = block.left xor roundKeys[round]
                    val mixed = CipherBlock.roundValue(block.left)
                    val result = try {
                        val methodCache = ClassResolver.methodCache
                        var method = methodCache[-488173847]
                        if (method == null) {
                            val resolved = ClassResolver.resolveClass(
                                (60168 - TextUtils.indexOf("", "")).toChar(),
                                TextUtils.getOffsetAfter("", 0) + 51,
                                801 - View.MeasureSpec.getMode(0)
                            ) as Class<*>
                            // Seed 0 with offset 0 fetches this name. Unlike the key helper, the
                            // method found takes Any, int, Any, Any, and it gets block in every
                            // object slot plus the mixed value.
                            val seed: Byte = 0
                            val offset = seed
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toInt(), offset.toInt(), name)
                            method = resolved.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            methodCache[-488173847] = method
                        }
                        (method as Method).invoke(null, block, mixed, block, block) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The old right must become the new left before result overwrites right; in
                    // the reverse order, the right half would be lost.
                    block.left = block.right
                    block.right = result
                }
                // Undoes the last round's swap, then mixes each half with one of roundKeys[16] and
                // roundKeys[17], so the key must have at least 18 entries.
                val left = block.left
                val right = block.right
                block.left = right
                block.right = left
                val newRight = left xor roundKeys[16]
                block.right = newRight
                val newLeft = right xor roundKeys[17]
                block.left = newLeft
                // ushr takes the top 16 bits with no sign fill. chunk ends up holding the high and
                // low halves of newLeft, then those of newRight.
                chunk[0] = (newLeft ushr 16).toChar()
                chunk[1] = newLeft.toChar()
                chunk[2] = (newRight ushr 16).toChar()
                chunk[3] = newRight.toChar()
                CipherBlock.shuffleKey(roundKeys)
                // Chars for the block at block.index go to output[2 * index] through output[2 *
                // index + 3]; at index 0, that is output[0] to output[3].
                val outIndex = block.index
                output[outIndex * 2] = chunk[0]
                output[outIndex * 2 + 1] = chunk[1]
                output[outIndex * 2 + 2] = chunk[2]
                output[outIndex * 2 + 3] = chunk[3]
                try {
                    val methodCache = ClassResolver.methodCache
                    var method = methodCache[819596022]
                    if (method == null) {
                        val resolved = ClassResolver.resolveClass(
                            (TextUtils.getOffsetBefore("", 0) + 31181).toChar(),
                            44 - ((Process.getThreadPriority(0) + 20) shr 6),
                            KeyEvent.getDeadChar(0, 0) + 2118
                        ) as Class<*>
                        // This lookup has its own cache key and seed 3, and expects a method with
                        // two Any parameters, both of which get block.
                        val seed: Byte = 3
                        val offset = (seed - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed, offset.toInt(), offset.toInt(), name)
                        method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methodCache[819596022] = method
                    }
                    (method as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length sets how many decoded chars form the string. If it exceeds data.size * 2,
            // String throws IndexOutOfBoundsException.
            out[0] = String(output, 0, length)
        }

        // Rebuilds a method name by running differences over the byte table.
        private fun decodeName(seed: Byte, offsetIndex: Int, lengthIndex: Int, out: Array<Any?>) {
            // value starts as the table position, offsetIndex * 4 + 4. Once a table is present, it
            // is reused as the running byte value.
            var value = offsetIndex * 4 + 4
            val table = nameTable
            // The first output byte is 111 - seed; with seed 1, that is 110.
            val start = 111 - seed
            // The name has lengthIndex * 4 + 1 bytes, so lengthIndex 0 gives a single byte.
            val last = lengthIndex * 4
            val bytes = ByteArray(last + 1)
            var position = value
            var delta: Int
            var count: Int
            // Without a table, the first byte is offsetIndex * 4 + 4 - last. Only lengthIndex 0
            // finishes on this path without reading the table.
            if (table == null) {
                delta = last
                count = 0
            } else {
                value = start
                bytes[0] = value.toByte()
                count = 1
                // With lengthIndex 0, the method returns here with the single start byte and never
                // reads the table.
                if (last == 0) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous one minus the next table entry: entries d1 and
                // d2 turn start into start, start - d1, start - d1 - d2.
                delta = table[position].toInt()
            }
            while (true) {
                value += -delta
                position++
                val current = count
                // toByte keeps the low 8 bits, so values wrap modulo 256, and ISO-8859-1 maps each
                // byte to the char with the same code from 0 to 255.
                bytes[current] = value.toByte()
                count = current + 1
                // The check comes before the next read, so exactly last + 1 bytes are written and
                // exactly last table entries are read.
                if (current == last) {
                    break
                }
                delta = table!![position].toInt()
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }
}
