/*
 * Turns plain or markdown-style text into a SpannableString in which chosen phrases respond to
 * taps. getClickableText and generateWithHyperlinksFromMarkdown both hand their text and Items to
 * buildSpannable. buildSpannable has each Item find its phrase in the text and attaches that
 * Item's ClickableSpan over the match, logging an error when the phrase is absent. The markdown
 * path first replaces each regex match with its visible text and keeps the URL, then makes Items
 * whose click starts an activity for that URL. The regex, the log message pieces and the intent
 * action are built at run time by decoder methods that read this object's key and cipher fields
 * through static methods found by reflection and cached in ReflectionRegistry.methodCache.
 */
package com.telrofen.welcome_sdk.commons.utils

import util.IntMath

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ByteDecoderState
import com.telrofen.welcome_sdk.CharDecoderState
import com.telrofen.welcome_sdk.PairDecoderState
import com.telrofen.welcome_sdk.ReflectionRegistry
import java.lang.reflect.Method
import timber.log.Timber
import kotlin.text.Regex

/**
 * Holds the key and cipher fields shared by every decoder below; as a Kotlin object it is created
 * once, and its init block runs before any member is used.
 */
object ClickableString {
    /**
     * Key bytes that decodeName reads to build the member names for the reflective lookups; set by
     * initKeys.
     */
    private var keyBytes: ByteArray? = null
    /**
     * Its low bits seed some member names: with 250, keyShift and 7 is 2, and keyShift and 0xc is
     * 8.
     */
    private var keyShift: Int = 0
    /**
     * Stored masked; decodeStringBody XORs it with XOR_KEY and adds the low 32 bits as an offset
     * into the cipher table.
     */
    private var indexMask: Int = 0
    private var cipherBytes: ByteArray? = null
    /**
     * Also stored masked; once unmasked it is added to the count read from the cipher table, and
     * in its stored form it goes to the helper that returns the count.
     */
    private var baseMask: Int = 0
    /**
     * Unmasked in decodeChars by XOR with a second constant, then XORed into each mixed character
     * value.
     */
    private var charMask: Long = 0L
    /**
     * Table that decodeStringBody reads in place of cipherBytes whenever cipherBytes is null.
     */
    private var cipherShorts: ShortArray? = null
    /**
     * Passed with builderSeed to the reflective step that writes the first character of a decoded
     * string.
     */
    private var builderKey: Int = 0

    // Mask applied to the cipher bytes and to the stored masks
    private val XOR_KEY: Long = 0xce405ea273f9047dUL.toLong()

    /**
     * Runs initKeys and then initCipher on first access, so keyBytes and cipherBytes are set
     * before getClickableText or the markdown path reaches any decoder.
     */
    init {
        initKeys()
        initCipher()
    }

    /**
     * Sets the masked index, base and char values, the builder key and the cipher bytes; calling
     * it again restores the same values.
     */
    @JvmStatic
    fun initCipher() {
        indexMask = 1662436395
        baseMask = 1945699426
        builderKey = -2012115405
        cipherBytes = byteArrayOf()
        charMask = 115997204175277462L
    }

    /**
     * Resets the key bytes and shift; decodeName reads both, so this must run before any
     * reflective lookup that needs a member name.
     */
    @JvmStatic
    fun initKeys() {
        keyBytes = byteArrayOf()
        keyShift = 250
    }

    /**
     * Loads resource resId and marks each action's phrase in it; a resId that does not exist makes
     * getString throw Resources.NotFoundException.
     */
    @JvmStatic
    fun getClickableText(context: Context, resId: Int, actions: Array<Item>): SpannableString {
        val text = context.getString(resId)
        return buildSpannable(text, actions)
    }
    /**
     * Handles the Items in array order against the same text. locateIn stores positions in the
     * Item itself, so an Item reused for a second text keeps only the latest positions. Only the
     * first occurrence of each phrase gets a span, and Items whose phrases overlap each get their
     * own span.
     */
    private fun buildSpannable(text: String, actions: Array<Item>): SpannableString {
        val spannable = SpannableString(text)
        for (action in actions) {
            action.locateIn(text)
            // indexOf gives -1 when the phrase is missing, so a negative start is the not-found
            // case.
            if (action.spanStart() >= 0) {
                spannable.setSpan(action.getSpan(), action.spanStart(), action.spanEnd(), action.spanFlags())
            } else {
                // The link text was not found: report its bounds
                val logger = Timber.Forest
                val linkText = action.linkText()
                // Here start is -1 and end is -1 plus the phrase length, e.g. 3 for a
                // four-character phrase.
                val start = action.spanStart()
                val end = action.spanEnd()
                val builder = StringBuilder(80)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                // The message is a decoded prefix, the phrase, a decoded separator, the start,
                // another separator and the end. The seeds fed to the decoders come from platform
                // calls; compareTo yields -1, 0 or 1, so prefixLengthSeed lies between -32 and
                // -30.
                val prefixLengthSeed = -31 - zoomControlsTimeout.compareTo(0L)
                val prefixIndexSeed = -284147798 - View.resolveSizeAndState(0, 0, 0)
                val prefixShift = (TextUtils.lastIndexOf("", '0', 0) - 63).toShort()
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val prefixBuilderSeed = 68646405 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val prefixKey = (currentThreadTimeMillis.compareTo(-1L) + 115).toByte()
                // intern returns the canonical String instance; after this the builder holds the
                // prefix followed by the raw phrase.
                val withText = builder.append(
                    decodeStringBody(prefixLengthSeed, prefixIndexSeed, prefixShift, prefixBuilderSeed, prefixKey).intern()
                ).append(linkText)
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val withStart = withText.append(
                    decodeStringBody(
                        TextUtils.getTrimmedLength("") - 32,
                        (ViewConfiguration.getLongPressTimeout() shr 16) - 284147779,
                        (79 - elapsedRealtimeNanos.compareTo(0L)).toShort(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 68646415,
                        (Color.argb(0, 0, 0, 0) - 5).toByte()
                    ).intern()
                ).append(start)
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val withEnd = withStart.append(
                    decodeChars("", 21893 - packedPositionForGroup.compareTo(0L)).intern()
                ).append(end)
                val suffix = decodeChars("", TextUtils.getOffsetBefore("", 0) + 2039)
                // The suffix and the builder go to IntMath.appendToString, and its result is
                // logged at error level through Timber; the loop then moves on to the next action.
                logger.e(IntMath.appendToString(suffix, withEnd))
            }
        }
        // Returned even when some phrases were not found; those Items simply add no span.
        return spannable
    }

    /**
     * One tappable phrase: the text to find, the click callback, an optional paint override and
     * the span flags. Because the primary constructor is private, callers use the two-argument
     * one. That constructor sets no override and uses SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at
     * either edge does not join the span.
     */
    class Item private constructor(
        private val text: String,
        private val onClick: (View) -> Unit,
        private val onOverride: ((TextPaint) -> Unit)?,
        private val flags: Int
    ) {
        /**
         * The positions start at -1, so an Item that has never been located reads as not found.
         */
        private var textLength = 0
        private var startIndex = -1
        private var endIndex = -1
        private val span: ClickableSpan

        constructor(text: String, onClick: (View) -> Unit) : this(text, onClick, null, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        fun spanFlags() = flags
        fun linkText() = text
        /**
         * Finds the first, case-sensitive match only; for "Terms" in "Read the Terms", start is 9
         * and end is 14, an exclusive end as setSpan expects.
         */
        fun locateIn(string: String) {
            textLength = text.length
            startIndex = string.indexOf(text)
            endIndex = startIndex + textLength
        }

        fun drawStateOverride() = onOverride
        fun spanEnd() = endIndex
        fun getSpan() = span
        fun clickHandler() = onClick
        fun spanStart() = startIndex

        /**
         * The span is built once per Item, after the constructor properties are set, so getSpan
         * always returns this same instance and it can read onOverride.
         */
        init {
            span = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Cancels clicks or long presses still queued for the view, so the view does
                    // not also act on this tap before the callback runs.
                    view.cancelPendingInputEvents()
                    // Goes through clickHandler(), so the callback given at construction receives
                    // the tapped view.
                    clickHandler().invoke(view)
                }

                // When an override is present, the default link colour and underline are skipped
                // and the override alone sets the paint.
                override fun updateDrawState(ds: TextPaint) {
                    if (onOverride != null) {
                        onOverride.invoke(ds)
                    } else {
                        super.updateDrawState(ds)
                    }
                }
            }
        }
    }

    /**
     * Replaces each link match with its visible text and makes that text tappable. Links come from
     * a map keyed by visible text, so two links with the same text keep only the later URL, and
     * only the first occurrence of that text in the result gets a span.
     */
    @JvmStatic
    fun generateWithHyperlinksFromMarkdown(context : Context, text: String): SpannableString {
        val (processedText, links) = extractPresentableTextAndUrlsFromMarkdown(text)
        return buildSpannable(
            processedText,
            links.map { (text, url) ->
                Item(text, {
                    // The action string is decoded on each tap rather than when the Item is made;
                    // the action and the parsed URL form the Intent.
                    val action = LinkActionDecoder.decode(
                        Gravity.getAbsoluteGravity(0, 0) + 26,
                        ((Process.myTid() shr 22) + 114).toByte(),
                        ""
                    ).intern()
                    var intent = Intent(action, Uri.parse(url))
                    // If no activity can handle the Intent, startActivity throws
                    // ActivityNotFoundException from inside the click callback.
                    context.startActivity(intent)
                })
            }.toTypedArray()
        )
    }

    /**
     * Uses groups 1 and 2 of each match: group 1 replaces the whole match in the output and
     * becomes the map key, and group 2 becomes its value. A text with no match comes back
     * unchanged with an empty map. mutableMapOf keeps insertion order, so Items follow the order
     * of the links.
     */
    private fun extractPresentableTextAndUrlsFromMarkdown(
        text: String
    ): Pair<String, Map<String, String>> {
        // The comparison gives -1, 0 or 1, so the key passed to decodeChars is 30305, 30306 or
        // 30307.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val pattern = decodeChars(
            "",
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 30306
        ).intern()
        // The pattern is decoded and compiled again on every call.
        val regex = Regex(pattern)
        val links = mutableMapOf<String, String>()
        val output = regex.replace(text) { result ->
            val text = result.groupValues[1]
            val url = result.groupValues[2]
            links[text] = url
            text
        }

        return Pair(output, links)
    }

    // Rebuilds an obfuscated string from the cipher bytes using reflectively loaded helpers
    private fun decodeStringBody(lengthSeed: Int, indexSeed: Int, shift: Short, builderSeed: Int, xorKey: Byte): String {
        // First gets the character count from a reflective helper, given lengthSeed and baseMask;
        // -1 means the count is read from the cipher table instead. With a positive count it sets
        // the start index, has another helper put the first character in the builder, then walks
        // the table downwards for the rest. A count of zero or less returns an empty result.
        val state = ByteDecoderState()
        val builder = StringBuilder()
        val baseMask = this.baseMask
        var count: Int = try {
            // Every reflective step follows one pattern: look in methodCache under a fixed key,
            // otherwise load the class, find the static method by a name from decodeName, and
            // store it. invoke gets null as receiver, so each method must be static.
            val methodCache = ReflectionRegistry.methodCache
            var method = methodCache.get(518462785)
            if (method == null) {
                val classSeed = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                val classIndex = AndroidCharacter.getMirror('0').code - 3
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val loadedClass = ReflectionRegistry.loadClass(
                    classSeed,
                    classIndex,
                    1869 - packedPositionForChild.compareTo(0L)
                ) as Class<*>
                method = loadedClass.getMethod(
                    decodeName(0, 0, 0),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                methodCache.put(518462785, method)
            }
            (method as Method).invoke(null, lengthSeed, baseMask) as Int
        } catch (e: Throwable) {
            // InvocationTargetException wraps what the invoked method threw, so its cause is
            // rethrown; failures that have no cause, such as a missing method, are rethrown as
            // they are.
            throw e.cause ?: e
        }
        // -1 is the signal to read the count from the cipher table.
        val useCipher = count == -1
        if (useCipher) {
            var bytes = cipherBytes
            if (bytes != null) {
                val size = bytes.size
                val mapped = ByteArray(size)
                // Each byte passes through a one-argument reflective helper to build a mapped
                // copy.
                for (i in 0 until size) {
                    val value = bytes[i]
                    mapped[i] = try {
                        val methodCache = ReflectionRegistry.methodCache
                        var method = methodCache.get(-532552691)
                        if (method == null) {
                            val classSeed = (6322 - TextUtils.lastIndexOf("", '0')).toChar()
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val loadedClass = ReflectionRegistry.loadClass(
                                classSeed,
                                77 - packedPositionForGroup.compareTo(0L),
                                1531 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            ) as Class<*>
                            // With keyShift 250 this gives nameSeed 2 and nameOffset 0, so
                            // decodeName builds a one-byte name.
                            val nameSeed = (keyShift and 7).toByte()
                            val nameOffset = (nameSeed - 2).toByte()
                            method = loadedClass.getMethod(
                                decodeName(nameSeed, nameOffset.toInt(), nameOffset.toInt()),
                                Int::class.javaPrimitiveType
                            )
                            methodCache.put(-532552691, method)
                        }
                        (method as Method).invoke(null, value.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                bytes = mapped
            }
            // Uses the same helper as the count lookup, cached under the same key, here to turn
            // indexSeed and indexMask into a table position.
            if (bytes != null) {
                val source = cipherBytes
                val index = try {
                    val methodCache = ReflectionRegistry.methodCache
                    var method = methodCache.get(518462785)
                    if (method == null) {
                        val loadedClass = ReflectionRegistry.loadClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            45 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            1870 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        method = loadedClass.getMethod(
                            decodeName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache.put(518462785, method)
                    }
                    (method as Method).invoke(null, indexSeed, indexMask) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The count is the unmasked table byte plus the unmasked baseMask, truncated back
                // to a byte, so it wraps within -128..127.
                count = ((source!![index].toLong() xor XOR_KEY).toInt().toByte()
                        + (baseMask.toLong() xor XOR_KEY).toInt()).toByte().toInt()
            } else {
                // Used when cipherBytes is null: the position is indexSeed plus the unmasked
                // indexMask, and the sum is truncated to a short.
                count = ((cipherShorts!![indexSeed + (indexMask.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                    .toInt().toShort() + (baseMask.toLong() xor XOR_KEY).toInt()).toShort().toInt()
            }
        }
        if (count > 0) {
            // Start = indexSeed + count - 2 + unmasked indexMask, plus 1 on the table path; e.g.
            // indexSeed 10, count 5 and an unmasked mask of 0 give 13, or 14 on that path.
            state.index = indexSeed + count - 2 + (indexMask.toLong() xor XOR_KEY).toInt() + (if (useCipher) 1 else 0)
            // The helper gets the state, builderSeed, builderKey and the builder; its result is
            // cast to StringBuilder, so it must return one, and state.current is then appended as
            // the first character.
            val target = try {
                val methodCache = ReflectionRegistry.methodCache
                var method = methodCache.get(-566690819)
                if (method == null) {
                    val loadedClass = ReflectionRegistry.loadClass(
                        (TextUtils.getTrimmedLength("") + 44414).toChar(),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 47,
                        1789 - KeyEvent.getDeadChar(0, 0)
                    ) as Class<*>
                    // With keyShift 250, keyShift and 0xc is 8, and counts of 0 again give a
                    // one-byte name.
                    method = loadedClass.getMethod(
                        decodeName((keyShift and 0xc).toByte(), 0, 0),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    methodCache.put(-566690819, method)
                }
                (method as Method).invoke(null, state, builderSeed, builderKey, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (target as StringBuilder).append(state.current)
            state.previous = state.current
            var bytes = cipherBytes
            if (bytes != null) {
                val size = bytes.size
                val mapped = ByteArray(size)
                for (i in 0 until size) {
                    mapped[i] = (bytes[i].toLong() xor XOR_KEY).toInt().toByte()
                }
                bytes = mapped
            }
            // Decides which table the loop below reads: cipherBytes when present, cipherShorts
            // otherwise.
            val hasCipherBytes = bytes != null
            state.counter = 1
            // Characters 2 to count come from walking the table downwards from state.index. Each
            // step unmasks one entry, adds shift, truncates, XORs with xorKey and adds the result
            // to the previous character code, so each character depends on the one before it. For
            // example, 'a' (97) and a term of 1 give 'b'.
            while (state.counter < count) {
                if (hasCipherBytes) {
                    val value = (cipherBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                    state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                } else {
                    val value = (cipherShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                    state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.counter++
            }
        }
        return builder.toString()
    }

    // Decodes each character through reflectively loaded helpers that also advance the index
    private fun decodeChars(encoded: String, key: Int): String {
        // Makes two passes. The first has a three-argument helper mix each character code with the
        // shared state and stores the result XORed with the unmasked charMask. The second copies
        // the low 16 bits of each stored value into the output. Neither loop increments
        // state.index itself; it moves only through the helper called at the end of each step.
        val chars = encoded.toCharArray()
        val state = CharDecoderState()
        state.key = key
        val length = chars.size
        val decoded = LongArray(length)
        state.index = 0
        while (state.index < chars.size) {
            val position = state.index
            val value = chars[position]
            val mixed = try {
                val methodCache = ReflectionRegistry.methodCache
                var method = methodCache.get(-1904888598)
                if (method == null) {
                    val loadedClass = ReflectionRegistry.loadClass(
                        (17617 - Color.argb(0, 0, 0, 0)).toChar(),
                        32 - ExpandableListView.getPackedPositionChild(0L),
                        TextUtils.indexOf("", "", 0, 0) + 3459
                    ) as Class<*>
                    method = loadedClass.getMethod(
                        decodeName(20, 0, 0),
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    methodCache.put(-1904888598, method)
                }
                (method as Method).invoke(null, value.code, state, state) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[position] = mixed xor (charMask xor 0x6ba7f17f6f12e72aL)
            try {
                val methodCache = ReflectionRegistry.methodCache
                var method = methodCache.get(-1274062438)
                if (method == null) {
                    // This is the same helper as in the second pass, cached under the same key, so
                    // whichever loop runs first performs the lookup.
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val loadedClass = ReflectionRegistry.loadClass(
                        ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 59077).toChar(),
                        79 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        1356 - TextUtils.getCapsMode("", 0, 0)
                    ) as Class<*>
                    method = loadedClass.getMethod(decodeName(21, 0, 0), Any::class.java, Any::class.java)
                    methodCache.put(-1274062438, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val out = CharArray(length)
        // Reset because the first pass left state.index at the end of the input.
        state.index = 0
        while (state.index < chars.size) {
            val position = state.index
            // toInt().toChar() keeps only the low 16 bits of each mixed Long.
            out[position] = decoded[position].toInt().toChar()
            try {
                val methodCache = ReflectionRegistry.methodCache
                var method = methodCache.get(-1274062438)
                if (method == null) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val loadedClass = ReflectionRegistry.loadClass(
                        (59078 - currentThreadTimeMillis.compareTo(-1L)).toChar(),
                        packedPositionForGroup.compareTo(0L) + 79,
                        1355 - TextUtils.lastIndexOf("", '0', 0)
                    ) as Class<*>
                    method = loadedClass.getMethod(decodeName(21, 0, 0), Any::class.java, Any::class.java)
                    methodCache.put(-1274062438, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(out)
    }

    // Builds a reflective member name from the key bytes
    private fun decodeName(seed: Byte, offset: Int, count: Int): String {
        // Builds count*4 + 1 bytes. The first is seed + 98, and each later byte subtracts the next
        // key byte from the running value, starting at key index offset*3 + 4. With count 0 the
        // name is one byte and the key is never read. A null key lowers the start value by the
        // index, and key!! then throws as soon as a second byte is needed. ISO-8859-1 maps each
        // byte to one char.
        val key = keyBytes
        val size = count * 4 + 1
        var index = offset * 3 + 4
        var current = seed + 98
        val out = ByteArray(size)
        var position = 0
        if (key == null) {
            current += -index
            index++
        }
        while (true) {
            out[position] = current.toByte()
            if (++position == size) {
                return String(out, Charsets.ISO_8859_1)
            }
            val next = key!![index]
            index++
            current += -next
        }
    }

    // Decoder for the intent action used when a link is tapped
    private object LinkActionDecoder {
        /**
         * Key bytes and shift for this decoder alone, separate from the outer fields of the same
         * names; only this object's decodeName reads them.
         */
        private var keyBytes: ByteArray? = null
        private var keyShift: Int = 0
        /**
         * Grid of characters read in row-major order, cell = row * width + column; the masked
         * tableKey yields the width.
         */
        private var table: CharArray? = null
        private var tableKey: Char = '\u0000'

        /**
         * Sets the keys, the grid and its masked width, which decode needs before it can run.
         */
        init {
            initKeys()
            table = charArrayOf()
            tableKey = '\uec63'
        }

        fun initKeys() {
            keyBytes = byteArrayOf()
            keyShift = 175
        }

        /**
         * Decodes characters in pairs against the grid. Equal pairs are only shifted down. A pair
         * in the same column takes cells computed by a helper; one in the same row moves one
         * column over. Any other pair swaps columns. The output always has length characters, and
         * every one is finally XORed with 0x359a. A length larger than encoded throws
         * ArrayIndexOutOfBoundsException.
         */
        fun decode(length: Int, shift: Byte, encoded: String): String {
            val chars = encoded.toCharArray()
            val state = PairDecoderState()
            var table = this.table
            // Each grid entry passes through a one-argument helper; the mapped copy is the grid
            // that the lookups below read.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val value = table[i]
                    mapped[i] = try {
                        val methodCache = ReflectionRegistry.methodCache
                        var method = methodCache.get(1371610146)
                        if (method == null) {
                            val classSeed = (MotionEvent.axisFromString("") + 31182).toChar()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val loadedClass = ReflectionRegistry.loadClass(
                                classSeed,
                                45 - elapsedRealtimeNanos.compareTo(0L),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 2118
                            ) as Class<*>
                            method = loadedClass.getMethod(decodeName(0, 0, -1), Int::class.javaPrimitiveType)
                            methodCache.put(1371610146, method)
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            val tableKey = this.tableKey
            // The number of columns, got by passing tableKey through the same helper as the grid
            // entries.
            val width = try {
                val methodCache = ReflectionRegistry.methodCache
                var method = methodCache.get(1371610146)
                if (method == null) {
                    val loadedClass = ReflectionRegistry.loadClass(
                        (31180 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        Drawable.resolveOpacity(0, 0) + 44,
                        2118 - TextUtils.getOffsetAfter("", 0)
                    ) as Class<*>
                    method = loadedClass.getMethod(decodeName(0, 0, -1), Int::class.javaPrimitiveType)
                    methodCache.put(1371610146, method)
                }
                (method as Method).invoke(null, tableKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val out = CharArray(length)
            val evenLength: Int
            // For an odd length such as 5, the last character at index 4 is only shifted, and
            // pairs cover indices 0 to 3.
            if (length % 2 != 0) {
                evenLength = length - 1
                out[evenLength] = (chars[evenLength].code - shift).toChar()
            } else {
                evenLength = length
            }
            if (evenLength > 1) {
                var position = 0
                while (true) {
                    // The position is written into state.index before each pair so the helpers can
                    // read it.
                    state.index = position
                    val current = state.index
                    if (current >= evenLength) {
                        break
                    }
                    val first = chars[current]
                    state.first = first
                    val second = chars[current + 1]
                    state.second = second
                    // A doubled pair has no two distinct cells, so each character is only shifted
                    // down by shift.
                    if (first == second) {
                        out[current] = (first.code - shift).toChar()
                        out[current + 1] = (second.code - shift).toChar()
                    } else {
                        val firstColumn = try {
                            val methodCache = ReflectionRegistry.methodCache
                            var method = methodCache.get(473933083)
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val loadedClass = ReflectionRegistry.loadClass(
                                    (42137 - currentThreadTimeMillis.compareTo(-1L)).toChar(),
                                    Process.getGidForName("") + 34,
                                    1954 - (ViewConfiguration.getTouchSlop() shr 8)
                                ) as Class<*>
                                // With keyShift 175 this gives seed 1, shift 0 and offset -1,
                                // which makes a one-character name.
                                val nameSeed = (keyShift and 1).toByte()
                                val nameShift = (nameSeed - 1).toByte()
                                val name = decodeName(nameSeed.toInt(), nameShift, (nameShift - 1).toByte().toInt())
                                val intType = Int::class.javaPrimitiveType
                                val objectType = Any::class.java
                                method = loadedClass.getMethod(
                                    name,
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType
                                )
                                methodCache.put(473933083, method)
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The helper's result is the first column; the second column and both rows
                        // are read from the state afterwards.
                        val secondColumn = state.secondColumn
                        if (firstColumn == secondColumn) {
                            val firstIndex = try {
                                val methodCache = ReflectionRegistry.methodCache
                                var method = methodCache.get(1379583643)
                                if (method == null) {
                                    val classSeed = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                                    val classIndex = View.MeasureSpec.getSize(0) + 37
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val loadedClass = ReflectionRegistry.loadClass(
                                        classSeed,
                                        classIndex,
                                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3421
                                    ) as Class<*>
                                    val nameSeed = keyBytes!!.size.toByte()
                                    val nameShift = (nameSeed - 4).toByte()
                                    val name = decodeName(nameSeed.toInt(), nameShift, (nameShift - 1).toByte().toInt())
                                    val intType = Int::class.javaPrimitiveType
                                    val objectType = Any::class.java
                                    method = loadedClass.getMethod(
                                        name,
                                        objectType, objectType, intType, intType,
                                        objectType, objectType, intType, intType,
                                        objectType, intType, objectType
                                    )
                                    methodCache.put(1379583643, method)
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width.code, width.code,
                                    state, state, width.code, width.code,
                                    state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major cell: width 5, row 2, column 3 gives index 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            val target = state.index
                            out[target] = table!![firstIndex]
                            out[target + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                // IntMath.addModulo gets the column, width, 1 and width; each
                                // result is stored back into the state and used as that
                                // character's new column in its row.
                                val nextFirstColumn = IntMath.addModulo(state.firstColumn, width.code, 1, width.code)
                                state.firstColumn = nextFirstColumn
                                val nextSecondColumn = IntMath.addModulo(secondColumn, width.code, 1, width.code)
                                state.secondColumn = nextSecondColumn
                                val target = state.index
                                out[target] = table!![firstRow * width.code + nextFirstColumn]
                                out[target + 1] = table[secondRow * width.code + nextSecondColumn]
                            } else {
                                // Rows and columns both differ: each character keeps its row and
                                // takes the other's column. With width 5, (0,1) and (2,4) give
                                // cells 4 and 11.
                                val secondIndex = secondRow * width.code + state.firstColumn
                                val target = state.index
                                out[target] = table!![firstRow * width.code + secondColumn]
                                out[target + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Steps two past state.index, so a helper that changes state.index also moves
                    // the loop.
                    position = state.index + 2
                }
            }
            // Runs after every pair is handled and covers all positions, including the odd last
            // one.
            for (i in 0 until length) {
                out[i] = (out[i].code xor 0x359a).toChar()
            }
            return String(out)
        }

        // Builds a reflective member name from the key bytes
        private fun decodeName(seed: Int, shift: Byte, offset: Int): String {
            // Writes 1 - 2*shift bytes. The first is 121 - seed, and each later one adds the next
            // key byte, read from index offset + 5 upwards. With shift 0 the name is one byte and
            // the key is never read; shift -2 gives five bytes. A null key restarts the value at
            // last + index.
            val key = keyBytes
            var index = offset + 4
            var current = 121 - seed
            val doubled = shift * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            if (key == null) {
                current = last + index
                position = -1
            }
            while (true) {
                position++
                out[position] = current.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                current += key!![index]
            }
        }
    }

}
