/*
 * Supplies a spinner-style ArrayAdapter whose first row is a hint and whose other rows are the
 * caller's values. The init block gets a LayoutInflater from a system service whose name decrypt
 * produces at run time, then builds the item list. getView and getDropDownView both route through
 * obtainView, which inflates or reuses a row and passes it to ViewHolder.bind with the alignment
 * fixed at construction. decrypt runs each char through two methods loaded by reflection, names
 * them with decodeName, and caches them in the shared ReflectionCache.
 */
package com.telrofen.welcome_sdk.commons.ui.adapter

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ReflectionCache

import app.resources.DimenIds
import app.resources.LayoutIds
import app.resources.ViewIds

import java.lang.reflect.Method


/**
 * The primary constructor is private, so callers pick an alignment only through the two secondary
 * constructors.
 */
class FormAdapter private constructor(
        context: Context,
        values: List<String>,
        hint: String,
        private val textAlignment: Int
) : ArrayAdapter<String>(context, LayoutIds.onboard_sdk_spinner_view) {

    private val inflater: LayoutInflater
    /**
     * Holds the hint at index 0 followed by the values, so it is always one longer than the values
     * array; for example, two values give a count of 3.
     */
    private val items: MutableList<String>

    /**
     * Centred alignment, for which bind leaves the row's alignment and padding as the layout sets
     * them.
     */
    constructor(context: Context, values: Array<String>, hint: String) : this(context, values.toList(), hint, View.TEXT_ALIGNMENT_CENTER)

    /**
     * This overload gives text-start alignment, which also makes bind apply the horizontal padding
     * dimension.
     */
    constructor(context: Context, values: Array<String>, hint: String, startAlignment: Byte) : this(context, values.toList(), hint, View.TEXT_ALIGNMENT_TEXT_START)

    init {
        // The non-null cast throws if the service is missing or is not a LayoutInflater.
        inflater = context.getSystemService(decrypt("", 22541 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).intern()) as LayoutInflater
        items = ArrayList()
        items.add(hint)
        items.addAll(values)
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until getCount().
     */
    private fun itemAt(position: Int): String = items[position]

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): String = itemAt(position)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return obtainView(
                position = position,
                view = convertView,
                parent = parent,
                layout = LayoutIds.onboard_sdk_spinner_view
        )
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return obtainView(
                position = position,
                view = convertView,
                parent = parent,
                layout = LayoutIds.onboard_sdk_spinner_drop_down_view
        )
    }

    /**
     * A recycled view must come from this method, since its tag is cast to ViewHolder without a
     * check; both branches rebind, so a reused row never keeps an earlier item's text.
     */
    private fun obtainView(position: Int, view: View?, parent: ViewGroup, @LayoutRes layout: Int): View {
        return if (view == null) {
            val inflated = inflater.inflate(layout, parent, false)
            val holder = ViewHolder(inflated)
            inflated.tag = holder
            holder.bind(itemAt(position), position, textAlignment)
            inflated
        } else {
            (view.tag as ViewHolder).bind(itemAt(position), position, textAlignment)
            view
        }
    }

    class ViewHolder(view: View) {

        /**
         * Every layout passed to obtainView must contain ViewIds.text, or the !! throws when the
         * holder is built.
         */
        private val textView: TextView = view.findViewById(ViewIds.text)!!

        fun bind(item: String, position: Int, alignment: Int) {
            // Row 0 shows its item as a hint with empty text; other rows clear the hint, so a
            // reused row that once held the hint does not show it behind real text.
            if (position == 0) {
                textView.hint = item
                textView.text = ""
            } else {
                textView.hint = ""
                textView.text = item
            }
            // Only start or end alignment changes the view; left and right padding both become the
            // dimension, while top and bottom keep their current values.
            if (alignment == View.TEXT_ALIGNMENT_TEXT_START || alignment == View.TEXT_ALIGNMENT_TEXT_END) {
                val padding = textView.resources.getDimensionPixelSize(DimenIds.onboard_sdk_ekyc_form_text_padding)
                textView.textAlignment = alignment
                textView.setPadding(padding, textView.paddingTop, padding, textView.paddingBottom)
            }
        }
    }

    companion object {
        /**
         * decrypt XORs this with a constant to build the mask applied to every transformed char.
         */
        private var keyMask: Long = 171999248664612531L
        /**
         * Table that decodeName reads; when it is null, decodeName uses a different starting
         * value.
         */
        private var nameTable: ByteArray? = byteArrayOf()

        // Decodes an obfuscated string through reflectively resolved transform methods.
        private fun decrypt(encoded: String, key: Int): String {
            val chars = encoded.toCharArray()
            val state = DecryptState()
            state.key = key
            val length = chars.size
            // Keeps each char's transformed value between the two passes, one slot per input char.
            val decoded = LongArray(length)
            state.index = 0
            try {
                // state.index changes only through the reflective advance method, so the loop
                // depends on that call moving the index forward.
                while (state.index < chars.size) {
                    val index = state.index
                    val c = chars[index]
                    val cache = ReflectionCache.cache
                    // Each method is looked up once under a fixed key and reused by later calls
                    // and by both passes.
                    var transform = cache[-1904888598]
                    if (transform == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.resolveClass(
                                (-16759599 - Color.rgb(0, 0, 0)).toChar(),
                                32 - packed.compareTo(0L),
                                3459 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>
                        transform = owner.getMethod(decodeName(0, 1, 0), Int::class.java, Any::class.java, Any::class.java)
                        cache[-1904888598] = transform
                    }
                    // The char code and the shared state go to the transform method, which must
                    // return a Long or the cast throws.
                    val value = (transform as Method).invoke(null, c.code, state, state) as Long
                    decoded[index] = value xor (keyMask xor 0x6ba7f17f6f12e72aL)
                    var advance = cache[-1274062438]
                    if (advance == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionCache.resolveClass(
                                (59076 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                threadTime.compareTo(-1L) + 78,
                                fraction.compareTo(0.0f) + 1356
                        ) as Class<*>
                        advance = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-1274062438] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
                val result = CharArray(length)
                state.index = 0
                // The second pass resets the index, keeps the low 16 bits of each value as a char,
                // and uses the same cached advance method as the first pass.
                while (state.index < chars.size) {
                    val index = state.index
                    result[index] = decoded[index].toInt().toChar()
                    val cache = ReflectionCache.cache
                    var advance = cache[-1274062438]
                    if (advance == null) {
                        val owner = ReflectionCache.resolveClass(
                                (59077 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                android.os.Process.getGidForName("") + 80,
                                Color.red(0) + 1356
                        ) as Class<*>
                        advance = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-1274062438] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
                return String(result)
            } catch (e: Throwable) {
                // Unwraps the InvocationTargetException thrown by a reflective call so the invoked
                // method's own exception reaches the caller; a throwable without a cause is
                // rethrown as it is.
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name from the byte table.
        private fun decodeName(offset: Byte, shift: Byte, start: Short): String {
            // Fills a buffer of 1 - offset*4 bytes by writing the running value and then
            // subtracting the next table byte. With offset 0 the buffer holds one byte, and the
            // method returns before reading the table.
            var position = 3 - start * 2
            val table = nameTable
            val count = offset * 4
            var current = 119 - shift
            val buffer = ByteArray(1 - count)
            val last = 0 - count
            if (table == null) {
                current = last + -position
            }
            var index = 0
            while (true) {
                position++
                buffer[index] = current.toByte()
                // java.lang.String(bytes, hibyte) with hibyte 0 turns each byte into a char with
                // the same low 8 bits.
                if (index == last) {
                    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    return java.lang.String(buffer, 0).toString()
                }
                current += -table!![position]
                index++
            }
        }
    }
}
