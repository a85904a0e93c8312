/*
 * Shows a consent screen that lists intro checks as checkboxes and reports the outcome on the
 * SDK's intro result bus. start puts the list of IntroChecks into an Intent under a key built by
 * decodePairString, and safeOnCreate reads the list back under a key built by decodeString. It
 * then sizes consentChecked to match and hands the labels to a CheckboxRecyclerViewAdapter. Each
 * checkbox toggle flips its flag and re-evaluates the continue button. Continuing posts SUCCESS,
 * and confirming exit posts USER_CANCELLED. Both decoders look up their per-character methods
 * reflectively and store them in ReflectCache's shared method cache under fixed int keys, so only
 * the first call pays for the lookup.
 */
package com.telrofen.welcome_sdk.ui.intro

import app.resources.DimenIds

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.recyclerview.widget.RecyclerView

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.PairDecodeState
import com.telrofen.welcome_sdk.ReflectCache
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.ui.checkbox.CheckboxRecyclerViewAdapter
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIntroBinding
import com.telrofen.welcome_sdk.modules.IntroChecks
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Arrays

class IntroActivity : BaseActivity() {

    /**
     * Assigned in safeOnCreate before any listener is attached. onConsentToggled and proceed reach
     * the continue button through it, so using it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardSdkActivityIntroBinding

    /**
     * Holds one flag per intro check, at the same index as the labels array and the adapter
     * positions. It is sized in safeOnCreate from the list received in the Intent.
     */
    private lateinit var consentChecked: BooleanArray

    /**
     * Pixel size read from resources in safeOnCreate. The item decoration reads it each time it
     * lays out a row.
     */
    private var itemPadding = 0

    /**
     * Copied from the SDK internal config. When true, the continue button stays enabled whatever
     * the checkbox state.
     */
    private var continueWithoutConsent = false

    override fun getModule() = Modules.INTRO

    override fun getScreenName() = ScreenName.INTRO

    companion object {

        // Lookup tables for the reflective method names used by the string decoders
        private val methodNameTable: ByteArray? = byteArrayOf()
        private val pairMethodNameTable: ByteArray? = byteArrayOf()

        private const val DECODE_MASK = -2125544722903424521L

        // Keys of the pair decoder rounds
        private const val FIRST_ROUND_KEY = '\u4bc6'
        private const val FIRST_MIX_KEY = '\uf00d'
        private const val SECOND_ROUND_KEY = '\u500f'
        private const val SECOND_MIX_KEY = '\u8e87'

        /**
         * The list travels as a Serializable extra. The key string is decoded from its arguments
         * at call time and interned.
         */
        @JvmStatic
        fun start(context: Context, introChecks: ArrayList<IntroChecks>) {
            val intent = Intent(context, IntroActivity::class.java).apply {
                putExtra(
                    decodePairString("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 16).intern(),
                    introChecks
                )
            }
            context.startActivity(intent)
        }

        /**
         * Sends the close event before posting USER_CANCELLED, so the event goes out before any
         * bus subscriber reacts, and only then finishes the activity.
         */
        private fun onExitConfirmClick(activity: IntroActivity, dialogInterface: DialogInterface, i: Int) {
            EventUtils.sendEvent(activity.repo, Event.CLOSE_INTRO, activity.module)
            IncodeWelcome.getInstance().introBus.onNext(ResultCode.USER_CANCELLED)
            activity.finish()
        }

        // Decodes an obfuscated string; the per-character transform is resolved reflectively and cached
        private fun decodeString(encoded: String, key: Int): String {
            val chars = encoded.toCharArray()
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val transformed = LongArray(length)
            state.index = 0
            // The loop body never assigns state.index, so each step forward depends on the second
            // reflected call made with state.
            while (state.index < chars.size) {
                val position = state.index
                val encodedChar = chars[position]
                val cache = ReflectCache.methodCache
                val value = try {
                    // A null cache entry means this method has not been resolved yet. It is
                    // resolved once from a class supplied by ReflectCache.resolveClass and stored
                    // under the same int key for later calls and characters.
                    var method = cache[-1904888598]
                    if (method == null) {
                        val owner = ReflectCache.resolveClass(
                            (17616 - TextUtils.indexOf("", '0', 0)).toChar(),
                            TextUtils.getTrimmedLength("") + 33,
                            (ViewConfiguration.getTapTimeout() shr 16) + 3459
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeMethodName(0, 1, 0),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1904888598] = method
                    }
                    (method as Method).invoke(null, encodedChar.code, state, state) as Long
                } catch (e: Throwable) {
                    // Rethrows the cause when there is one. An exception thrown inside the invoked
                    // method then surfaces as itself instead of wrapped by reflection.
                    throw e.cause ?: e
                }
                // The stored value is the reflected result XORed with DECODE_MASK XOR a second
                // constant, so changing either constant changes every decoded character.
                transformed[position] = value xor (DECODE_MASK xor 0x6ba7f17f6f12e72aL)
                try {
                    var method = cache[-1274062438]
                    if (method == null) {
                        // The degree value and the elapsed-time nanos are each reduced to a sign
                        // of -1, 0 or 1 before being added to the resolveClass arguments.
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val owner = ReflectCache.resolveClass(
                            ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 59077).toChar(),
                            78 - TextUtils.indexOf("", '0', 0, 0),
                            1357 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                        ) as Class<*>
                        method = owner.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-1274062438] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass starts again at index 0 and advances state through the same cached
            // method key used in the first pass.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                // Converting the long to Int and then to Char keeps only its low 16 bits as the
                // character code.
                decoded[position] = transformed[position].toInt().toChar()
                try {
                    val cache = ReflectCache.methodCache
                    var method = cache[-1274062438]
                    if (method == null) {
                        val owner = ReflectCache.resolveClass(
                            (59077 - View.MeasureSpec.getSize(0)).toChar(),
                            79 - View.getDefaultSize(0, 0),
                            Color.argb(0, 0, 0, 0) + 1356
                        ) as Class<*>
                        method = owner.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-1274062438] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }

        /**
         * Builds a name byte by byte. The first byte is a seed value, and each later byte adds the
         * next table entry to the previous value. The result is read as ISO-8859-1, so each byte
         * becomes one char.
         */
        private fun decodeMethodName(first: Byte, second: Short, third: Int): String {
            val span = third * 4
            val table = methodNameTable
            var tableIndex = 4 - first * 4
            var value = 119 - second
            // The output holds 1 - 4 * third bytes. With third = 0 it holds a single byte, and the
            // loop returns after the first write without reading the table.
            val out = ByteArray(1 - span)
            val last = 0 - span
            var outIndex = 0
            if (table == null) {
                value = tableIndex + last
                tableIndex++
            }
            // Writes the current value, then returns once outIndex reaches last. Otherwise it
            // steps forward and adds the next table byte.
            while (true) {
                out[outIndex] = value.toByte()
                if (outIndex == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                outIndex++
                value += table!![tableIndex]
                tableIndex++
            }
        }

        // Decodes an obfuscated string two characters at a time in 16 rounds; round functions are resolved reflectively
        private fun decodePairString(encoded: String, length: Int): String {
            val chars = encoded.toCharArray()
            val state = PairDecodeState()
            val decoded = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            // Input is consumed two chars at a time. An odd-length input makes chars[position + 1]
            // throw on the final pair.
            while (state.index < chars.size) {
                val position = state.index
                pair[0] = chars[position]
                pair[1] = chars[position + 1]
                // The round sum starts at 58224 and drops by 40503 each round. For example it runs
                // 58224, then 17721, then -22782, and so on for 16 rounds.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // Mixes the first char with the round sum and with a shifted copy of itself
                    // plus a derived key. The reflected method combines this with the second char,
                    // the shifted value and FIRST_MIX_KEY to produce the new second char.
                    val firstMix = (first.code + sum) xor
                            ((first.code shl 4) + (FIRST_ROUND_KEY.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val firstShift = first.code ushr 5
                    val cache = ReflectCache.methodCache
                    val newSecond = try {
                        var method = cache[1571858007]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = ReflectCache.resolveClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                36 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 3422
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(decodePairMethodName(-1, 0, 1), intType, intType, intType, intType)
                            cache[1571858007] = method
                        }
                        (method as Method).invoke(null, second.code, firstMix, firstShift, FIRST_MIX_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = newSecond
                    // The second half-round uses the just-updated second char to rebuild the first
                    // char, so the two updates within a round must stay in this order.
                    val unchangedFirst = pair[0]
                    val secondMix = (newSecond.code + sum) xor
                            ((newSecond.code shl 4) + (SECOND_ROUND_KEY.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val secondShift = newSecond.code ushr 5
                    val newFirst = try {
                        // Uses the same cache key as the first half-round, so after the first
                        // lookup this branch reuses the method already found.
                        var method = cache[1571858007]
                        if (method == null) {
                            val owner = ReflectCache.resolveClass(
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                -16777179 - Color.rgb(0, 0, 0),
                                3421 - KeyEvent.getModifierMetaStateMask().toByte()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(decodePairMethodName(-1, 0, 1), intType, intType, intType, intType)
                            cache[1571858007] = method
                        }
                        (method as Method).invoke(null, unchangedFirst.code, secondMix, secondShift, SECOND_MIX_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    sum -= 40503
                }
                // The pair is written back at the index current before advancing. The reflected
                // call that follows moves state on to the next pair.
                val target = state.index
                decoded[target] = pair[0]
                decoded[target + 1] = pair[1]
                try {
                    val cache = ReflectCache.methodCache
                    var method = cache[-1973798904]
                    if (method == null) {
                        val owner = ReflectCache.resolveClass(
                            View.resolveSize(0, 0).toChar(),
                            46 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 2072
                        ) as Class<*>
                        method = owner.getMethod(decodePairMethodName(-1, 0, 0), Any::class.java, Any::class.java)
                        cache[-1973798904] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned. A length larger than the decoded size
            // throws.
            return String(decoded, 0, length)
        }

        /**
         * Builds a name like decodeMethodName, but it subtracts table bytes instead of adding
         * them. It writes second * 3 + 1 bytes, and with second = 0 it returns after one byte
         * without reading the table.
         */
        private fun decodePairMethodName(first: Byte, second: Short, third: Byte): String {
            var tableIndex = first + 4
            var value = 70 - third * 4
            val table = pairMethodNameTable
            val last = second * 3
            val out = ByteArray(last + 1)
            var outIndex = -1
            if (table == null) {
                value = tableIndex + -last
            }
            while (true) {
                tableIndex++
                outIndex++
                out[outIndex] = value.toByte()
                if (outIndex == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -table!![tableIndex]
            }
        }
    }

    /**
     * Passes the exit-confirm callback to handleExit, and onExitConfirmClick runs with this
     * activity when that callback fires.
     */
    public override fun onBackPressed() = handleExit { dialog, which -> onExitConfirmClick(this, dialog, which) }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityIntroBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        EventUtils.sendEvent(repo, Event.INTRO, module)

        // A missing extra falls back to an empty list, which gives a screen with no checkboxes.
        @Suppress("UNCHECKED_CAST")
        val items = intent.getSerializableExtra(
            decodeString("", 31121 - View.resolveSize(0, 0)).intern()
        ) as ArrayList<IntroChecks>? ?: ArrayList()
        consentChecked = BooleanArray(items.size).apply {
            Arrays.fill(this, false)
        }

        // Prepare items
        val labels = Array(items.size) {
            resources.getString(items[it].introCheckResId)
        }

        itemPadding =
            resources.getDimensionPixelSize(DimenIds.onboard_sdk_user_consent_list_item_top_padding)

        binding.introChecksList.apply {
            setHasFixedSize(true)

            val activity = this@IntroActivity
            // Every row gets itemPadding above it, and only the last adapter position also gets it
            // below. With three labels, position 2 is padded on both sides.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.top = activity.itemPadding
                    if (parent.getChildAdapterPosition(view) == labels.size - 1) {
                        outRect.bottom = activity.itemPadding
                    }
                }
            })
            // The click callback receives the adapter position, which onConsentToggled uses
            // directly as the index into consentChecked.
            adapter = CheckboxRecyclerViewAdapter(labels) { view, position ->
                onConsentToggled(this@IntroActivity, view, position)
            }
        }

        continueWithoutConsent =
            IncodeWelcome.getInstance().internalConfig.isIntroAllowContinueWithoutConsent
        // This is the initial state of the button. With an empty list allConsentsChecked would be
        // true, but it is only consulted on a toggle, so the button stays at this value.
        binding.continueButton.isEnabled = continueWithoutConsent
        binding.continueButton.setOnClickListener { handleContinue(this, it) }
    }

    /**
     * Returns true only when every flag is set. For an empty array all returns true.
     */
    private fun allConsentsChecked() = consentChecked.all { it }

    // Continue is enabled when consent is optional or every item is checked
    private fun onConsentToggled(activity: IntroActivity, view: View, index: Int) {
        activity.apply {
            // Flips the flag instead of setting it, so the array mirrors the checkbox only while
            // each click produces exactly one callback.
            consentChecked[index] = consentChecked[index].not()
            binding.continueButton.isEnabled = continueWithoutConsent || allConsentsChecked()
        }
    }

    /**
     * Calls preventDoubleClick on the button before sending the continue event and posting
     * SUCCESS, so it runs ahead of both.
     */
    private fun proceed() = binding.continueButton.preventDoubleClick().run {
        EventUtils.sendContinueEvent(repo, this@IntroActivity)
        finishWithSuccess()
    }

    /**
     * The clicked view is ignored. Every continue click goes through proceed.
     */
    internal fun handleContinue(activity: IntroActivity, view: View) {
        activity.apply {
            proceed()
        }
    }

    /**
     * Posts SUCCESS to the intro bus first and finishes the activity after that.
     */
    private fun finishWithSuccess() = IncodeWelcome.getInstance().introBus.onNext(ResultCode.SUCCESS).also {
        finish()
    }

}
