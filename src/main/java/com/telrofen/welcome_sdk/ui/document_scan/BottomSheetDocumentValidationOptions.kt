/*
 * Offers a bottom sheet with three ways to supply a document: take a photo, pick from the photo
 * library, or browse, and the browse option is shown only when the caller asks for it. newInstance
 * stores that choice as a boolean in the fragment arguments under a key built at run time by
 * decodeWriteKey. onCreate reads it back under a key built by decodeReadKey, so the two keys have
 * to match for the flag to arrive. Both key builders run a per-character cipher whose index and
 * mixing steps are methods looked up by reflection, named by the two method-name builders and
 * cached in ReflectionCache.methodCache under keys both builders share. Each button click guards
 * against repeats, tells the listener, then dismisses the sheet.
 */
package com.telrofen.welcome_sdk.ui.document_scan

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.ui.BottomSheetDialogFragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding
import java.lang.reflect.Method

/**
 * Byte table walked by decodeReadMethodName after its first output byte; a null table sends that
 * function down its alternate start path.
 */
private val readNameTable: ByteArray? = byteArrayOf()
/**
 * Each of the three key fields below is XORed with one shared mask, and the results are folded
 * into a single term that decodeReadKey XORs into every output character.
 */
private val readKeyLong: Long = 4676060209648423530L
private val readKeyInt: Int = 1617875562
private val readKeyChar: Char = '\u66ba'

// Decodes the key under which the browse flag is read from the arguments.
private fun decodeReadKey(stateSeed: String, data: String, charKey: Char, tableSeed: String, offset: Int): String {
    // Copies are made so the seeds stay untouched while state and table are rewritten each round.
    // State is read at index modulo 4, so it needs at least four entries, and table needs at least
    // three for the offset tweak.
    val tableChars = tableSeed.toCharArray()
    val dataChars = data.toCharArray()
    val stateChars = stateSeed.toCharArray()
    val cipherState = CipherState()
    val state = CharArray(stateChars.size)
    val table = CharArray(tableChars.size)
    System.arraycopy(stateChars, 0, state, 0, stateChars.size)
    System.arraycopy(tableChars, 0, table, 0, tableChars.size)
    // The character key changes only the first state slot and the offset changes only the third
    // table slot, so the same data yields different output for a different key or offset.
    state[0] = (state[0].code xor charKey.code).toChar()
    table[2] = (table[2].code + offset).toChar()
    val result = CharArray(dataChars.size)
    // cipherState carries the loop index and, after the step call, the current value; the
    // reflective methods read and update this object, so the same instance must be passed to each
    // of them.
    cipherState.index = 0
    while (cipherState.index < dataChars.size) {
        try {
            // Each reflective method is resolved at most once per cache key. On a miss the owner
            // class is loaded through ReflectionCache.loadClass with three arguments computed from
            // platform calls, the method is looked up by a built name and stored, and later rounds
            // and later calls skip the lookup.
            val methodCache = ReflectionCache.methodCache
            var firstIndexMethod = methodCache[-1061146696]
            if (firstIndexMethod == null) {
                val owner = ReflectionCache.loadClass(
                    Color.green(0).toChar(),
                    Color.blue(0) + 46,
                    2072 - View.MeasureSpec.getMode(0)
                ) as Class<*>
                firstIndexMethod = owner.getMethod(decodeReadMethodName(0, 0, 2), Any::class.java)
                methodCache[-1061146696] = firstIndexMethod
            }
            // Both indices come from static methods that read cipherState, so they are recomputed
            // every round as the index advances.
            val firstIndex = (firstIndexMethod as Method).invoke(null, cipherState) as Int
            var secondIndexMethod = methodCache[-245091717]
            if (secondIndexMethod == null) {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val owner = ReflectionCache.loadClass(
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                    40 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                    2533 - TextUtils.getOffsetBefore("", 0)
                ) as Class<*>
                secondIndexMethod = owner.getMethod(decodeReadMethodName(0, 0, 1), Any::class.java)
                methodCache[-245091717] = secondIndexMethod
            }
            val secondIndex = (secondIndexMethod as Method).invoke(null, cipherState) as Int
            // The step call receives the state slot chosen by index modulo 4 times a fixed factor,
            // plus the table char at firstIndex, and it leaves its output in cipherState.current,
            // which is read further down.
            val stateProduct = state[cipherState.index % 4].code * 32718
            val tableChar = table[firstIndex]
            var stepMethod = methodCache[-1807552047]
            if (stepMethod == null) {
                val charSeed = (Color.rgb(0, 0, 0) + 16797429).toChar()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val maxVolume = AudioTrack.getMaxVolume()
                val owner = ReflectionCache.loadClass(
                    charSeed,
                    75 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 192
                ) as Class<*>
                // Unlike the other three lookups, this one passes a literal name with a
                // three-parameter signature: the state object and two ints.
                stepMethod = owner.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                methodCache[-1807552047] = stepMethod
            }
            (stepMethod as Method).invoke(null, cipherState, stateProduct, tableChar.code)
            val mixedProduct = state[secondIndex].code * 32718
            val mixedChar = table[firstIndex]
            var mixMethod = methodCache[1613469844]
            if (mixMethod == null) {
                val owner = ReflectionCache.loadClass(
                    (42105 - View.MeasureSpec.getSize(0)).toChar(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 52,
                    2845 - Color.argb(0, 0, 0, 0)
                ) as Class<*>
                mixMethod = owner.getMethod(decodeReadMethodName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                methodCache[1613469844] = mixMethod
            }
            // The mix result replaces table[secondIndex] and the step result replaces
            // state[secondIndex], so each round feeds an altered table and state into the next.
            // Moving these writes before the reads above would change every later character.
            val mixed = (mixMethod as Method).invoke(null, mixedProduct, mixedChar.code) as Char
            table[secondIndex] = mixed
            state[secondIndex] = cipherState.current
            val current = state[secondIndex]
            val index = cipherState.index
            // The output char is the updated state char XOR the input char XOR the fixed key term.
            // The whole expression is built as a Long and narrowed back to Char, so only the low
            // 16 bits survive.
            result[index] = ((current.code xor dataChars[index].code).toLong()
                    xor (readKeyLong xor 0x40e4b3fc606ed26aL)
                    xor (readKeyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                    xor (readKeyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
            // The index advances only after the output slot is written, because the index lookups
            // in the next round read it from cipherState.
            cipherState.index = index + 1
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException, so the cause is rethrown
            // to surface the underlying exception; a throwable with no cause is rethrown as it is.
            throw e.cause ?: e
        }
    }
    return String(result)
}

// Builds the name of a reflectively looked-up cipher method.
private fun decodeReadMethodName(first: Byte, second: Byte, third: Short): String {
    // The output length is 1 - 2*second and the loop stops after writing the byte at lastIndex.
    // With first and second both zero, it writes one byte and returns before reading the table.
    val scaledSecond = second * 2
    var tableIndex = 4 - first * 4
    var value = 104 - third
    val table = readNameTable
    val decoded = ByteArray(1 - scaledSecond)
    val lastIndex = 0 - scaledSecond
    var position = 0
    // When the table is null, the starting value is rebuilt from tableIndex instead, and
    // tableIndex moves on by one.
    if (table == null) {
        value = tableIndex++ + -value
    }
    while (true) {
        decoded[position] = value.toByte()
        val next = position + 1
        if (position == lastIndex) {
            // The two-argument String constructor takes a high byte, here zero, so each char is
            // the byte's low 8 bits with a zero high byte.
            return java.lang.String(decoded, 0).toString()
        }
        // Each later byte is the previous value minus the next table entry, read from tableIndex
        // onward.
        val step = table!![tableIndex]
        tableIndex++
        value += -step
        position = next
    }
}

/**
 * Holds the browse flag read at creation and a view binding that exists only between onCreateView
 * and onDestroyView.
 */
class BottomSheetDocumentValidationOptions : BottomSheetDialogFragmentWithListener<DocumentScanOptionsListener>() {
    private var isBrowseSupported:Boolean = false
    private var viewBinding: OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding? = null

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // If there are no arguments, onCreate returns early and the flag stays false.
            // Bundle.getBoolean also yields false when the key is absent, so a mismatch between
            // this key and the one newInstance writes silently hides the browse button.
            isBrowseSupported = arguments?.getBoolean(decodeReadKey("", "", ((KeyEvent.getMaxKeyCode() shr 16) + 60466).toChar(), "\u0000\u0000\u0000\u0000", TextUtils.indexOf("", "", 0, 0)).intern()) ?: return
        }

    public override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        viewBinding = OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding.inflate(inflater, container)
        return binding().root
    }

    public override fun onDestroyView() {
        // Cleared before the superclass call so no views are held after teardown; any binding()
        // call after this point throws.
        viewBinding = null
        super.onDestroyView()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding().browseButton
            .let {
                // GONE rather than INVISIBLE, so a hidden browse button takes no space in the
                // sheet.
                it.visibility = if (isBrowseSupported) View.VISIBLE else View.GONE
            }
        binding().photoLibraryButton.setOnClickListener { photoLibraryAction() }
        binding().takePhotoButton.setOnClickListener { takePhotoAction() }
        binding().browseButton.setOnClickListener { browseAction() }
    }

    private fun binding(): OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding {
        // Non-null only between onCreateView and onDestroyView; calling binding() outside that
        // window throws NullPointerException.
        return viewBinding!!
    }

    private fun takePhotoAction() {
        // The button is guarded first, then the listener supplied by the base class is told, then
        // the sheet is dismissed, so the listener runs before dismiss is requested.
        binding().takePhotoButton.apply {
            preventDoubleClick()
        }.apply {
            listener.onBtnTakePhoto()
            dismiss()
        }
    }

    private fun photoLibraryAction() {
        // Same guard, notify and dismiss order as takePhotoAction, for the photo library choice.
        binding().photoLibraryButton.apply {
            preventDoubleClick()
        }.apply {
            listener.onBtnPhotoLibrary()
            dismiss()
        }
    }

    private fun browseAction() {
        // Same order again; this button can only be clicked when isBrowseSupported made it
        // visible.
        binding().browseButton.apply {
            preventDoubleClick()
        }.apply {
            listener.onBtnBrowse()
            dismiss()
        }
    }

    companion object {
        /**
         * Counterparts of the top-level read fields, used by decodeWriteMethodName and
         * decodeWriteKey in the same roles.
         */
        private val writeNameTable: ByteArray? = byteArrayOf()
        private val writeKeyLong: Long = 4676060209648423530L
        private val writeKeyInt: Int = 1617875562
        private val writeKeyChar: Char = '\u2d67'

        /**
         * Static entry points that take the fragment and the clicked view and run the same action
         * as the click listeners set in onViewCreated.
         */
        @JvmStatic
        fun onPhotoLibraryButton(options: BottomSheetDocumentValidationOptions, view: View) = options.photoLibraryAction()

        @JvmStatic
        fun onTakePhotoButton(options: BottomSheetDocumentValidationOptions, view: View) = options.takePhotoAction()

        @JvmStatic
        fun onBrowseButton(options: BottomSheetDocumentValidationOptions, view: View) = options.browseAction()

        /**
         * The flag goes into the arguments Bundle rather than a field, so it is restored when the
         * system recreates the fragment. The key char and offset come from platform calls and are
         * passed to decodeWriteKey.
         */
        fun newInstance(isBrowseSupported: Boolean): BottomSheetDocumentValidationOptions {
            val options = BottomSheetDocumentValidationOptions()
            val bundle = Bundle()
            val uptimeMillis = SystemClock.uptimeMillis()
            val charKey = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 10203).toChar()
            val length = PointF.length(0.0f, 0.0f)
            val offset = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
            bundle.putBoolean(decodeWriteKey("", "", charKey, "\u0000\u0000\u0000\u0000", offset).intern(), isBrowseSupported)
            options.arguments = bundle
            return options
        }

        // Decodes the key under which the browse flag is stored in the arguments.
        private fun decodeWriteKey(stateSeed: String, data: String, charKey: Char, tableSeed: String, offset: Int): String {
            // Runs the same cipher loop as decodeReadKey, but with the write key fields and its
            // own class-argument expressions. The cache keys are the same, so whichever function
            // runs first fills methodCache for the other.
            val tableChars = tableSeed.toCharArray()
            val dataChars = data.toCharArray()
            val stateChars = stateSeed.toCharArray()
            val cipherState = CipherState()
            val state = CharArray(stateChars.size)
            val table = CharArray(tableChars.size)
            System.arraycopy(stateChars, 0, state, 0, stateChars.size)
            System.arraycopy(tableChars, 0, table, 0, tableChars.size)
            state[0] = (state[0].code xor charKey.code).toChar()
            table[2] = (table[2].code + offset).toChar()
            val result = CharArray(dataChars.size)
            cipherState.index = 0
            while (cipherState.index < dataChars.size) {
                try {
                    val methodCache = ReflectionCache.methodCache
                    var firstIndexMethod = methodCache[-1061146696]
                    if (firstIndexMethod == null) {
                        val owner = ReflectionCache.loadClass(
                            View.resolveSize(0, 0).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 46,
                            2072 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        firstIndexMethod = owner.getMethod(decodeWriteMethodName(0, 0, 0), Any::class.java)
                        methodCache[-1061146696] = firstIndexMethod
                    }
                    val firstIndex = (firstIndexMethod as Method).invoke(null, cipherState) as Int
                    var secondIndexMethod = methodCache[-245091717]
                    if (secondIndexMethod == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionCache.loadClass(
                            (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                            40 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            2533 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>
                        secondIndexMethod = owner.getMethod(decodeWriteMethodName(0, 0, 1), Any::class.java)
                        methodCache[-245091717] = secondIndexMethod
                    }
                    val secondIndex = (secondIndexMethod as Method).invoke(null, cipherState) as Int
                    val stateProduct = state[cipherState.index % 4].code * 32718
                    val tableChar = table[firstIndex]
                    var stepMethod = methodCache[-1807552047]
                    if (stepMethod == null) {
                        val charSeed = ((ViewConfiguration.getEdgeSlop() shr 16) + 20213).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.loadClass(
                            charSeed,
                            73 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            193 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>
                        stepMethod = owner.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache[-1807552047] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, cipherState, stateProduct, tableChar.code)
                    val mixedProduct = state[secondIndex].code * 32718
                    val mixedChar = table[firstIndex]
                    var mixMethod = methodCache[1613469844]
                    if (mixMethod == null) {
                        val owner = ReflectionCache.loadClass(
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 42105).toChar(),
                            View.MeasureSpec.getMode(0) + 52,
                            2844 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>
                        mixMethod = owner.getMethod(decodeWriteMethodName(0, 0, 2), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache[1613469844] = mixMethod
                    }
                    val mixed = (mixMethod as Method).invoke(null, mixedProduct, mixedChar.code) as Char
                    table[secondIndex] = mixed
                    state[secondIndex] = cipherState.current
                    val current = state[secondIndex]
                    val index = cipherState.index
                    // As in decodeReadKey, each output char is the new state char XOR the input
                    // char XOR a term folded from the three write key fields, narrowed to 16 bits.
                    result[index] = ((current.code xor dataChars[index].code).toLong()
                            xor (writeKeyLong xor 0x40e4b3fc606ed26aL)
                            xor (writeKeyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                            xor (writeKeyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
                    cipherState.index = index + 1
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException from Method.invoke so callers see the
                    // underlying exception.
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Builds the name of a reflectively looked-up cipher method.
        private fun decodeWriteMethodName(sizeSeed: Int, indexSeed: Byte, valueSeed: Byte): String {
            // value starts as 3*indexSeed + 4 and serves as the first table index; the output
            // length is 1 - 3*sizeSeed.
            var value = indexSeed * 3 + 4
            val size = 1 - sizeSeed * 3
            val start = valueSeed + 102
            val table = writeNameTable
            val decoded = ByteArray(size)
            run {
                var step: Int
                var tableIndex: Int
                var written: Int
                // With a null table, the loop begins with step equal to size and no byte written
                // yet. Otherwise the first byte is start, and the function stops at once when size
                // is 1.
                if (table == null) {
                    step = size
                    tableIndex = value
                    written = 0
                } else {
                    tableIndex = value
                    value = start
                    decoded[0] = value.toByte()
                    written = 1
                    if (written == size) return@run
                    step = table[tableIndex].toInt()
                }
                while (true) {
                    // Each further byte is the previous value minus step, and step is then read
                    // from the next table entry.
                    value += -step
                    tableIndex++
                    decoded[written++] = value.toByte()
                    if (written == size) break
                    step = table!![tableIndex].toInt()
                }
            }
            // The zero high byte makes each char the low 8 bits of its byte.
            return java.lang.String(decoded, 0).toString()
        }
    }
}
