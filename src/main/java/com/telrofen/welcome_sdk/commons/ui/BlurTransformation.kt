/*
 * Blurs bitmaps loaded through Glide. transform copies the source, runs a RenderScript intrinsic
 * blur over the copy and returns it. updateDiskCacheKey feeds a key string into Glide's digest,
 * and that string comes from decrypt. decrypt rebuilds the string one char at a time through
 * static helper methods, which it finds by reflection and stores in ReflectionCache. decodeName
 * supplies most of those method names from a byte table. One RenderScript context, created in the
 * constructor, serves every transform call on the instance.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method
import java.security.MessageDigest

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class BlurTransformation(_context: Context) : BitmapTransformation() {
    /**
     * This is created eagerly, so constructing a BlurTransformation needs a usable Context.
     */
    private val renderScript = RenderScript.create(_context)

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        // The blur runs on a mutable ARGB_8888 copy, which matches the U8_4 element the intrinsic
        // is created for, and leaves Glide's input bitmap untouched. The result keeps the source
        // size, because outWidth and outHeight are not applied.
        val bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true)

        val input =
            Allocation.createFromBitmap(
                renderScript, bitmap,
                Allocation.MipmapControl.MIPMAP_FULL,
                Allocation.USAGE_SHARED
            )

        // The output allocation has the same type as the input, so the blurred pixels map
        // one-to-one back onto the copy.
        val output = Allocation.createTyped(renderScript, input.type)

        val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        script.setInput(input)
        // 25f is the largest radius ScriptIntrinsicBlur accepts.
        script.setRadius(25f)
        script.forEach(output)
        // This overwrites the copy's pixels, so the returned bitmap holds the blurred image.
        output.copyTo(bitmap)

        return bitmap
    }

    /**
     * Glide hashes these bytes into the disk cache key. The blur radius does not take part in the
     * key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val complexToFloat = TypedValue.complexToFloat(0)
        // Each comparison chain reduces a platform value to its sign, -1, 0 or 1, before it is
        // combined with a constant.
        val keyMask = (60621 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1)).toChar()
        val seedShift = 453025892 - (ViewConfiguration.getScrollBarSize() shr 8)
        val key = decrypt("", "", keyMask, "\u0000\u0000\u0000\u0000", seedShift)
        messageDigest.update(key.intern().toByteArray(Charsets.UTF_8))
    }

    private companion object {
        /**
         * decodeName reads this table as successive amounts to subtract from a running value.
         */
        private val nameTable = byteArrayOf()
        private const val longKey = 4676060209648423530L
        private const val intKey = 1617875562
        private const val charKey = '\u0776'

        // Builds a reflective method name from the name table.
        private fun decodeName(offset: Int, base: Int, count: Byte): String {
            // The method produces count*4+1 chars. The first char is 104 - base, and each later
            // char subtracts the next table byte, starting at position 4 - offset*4. For example,
            // offset 1, base 4 and count 1 give five chars: the first is 100, then table[0]
            // through table[3] are subtracted in turn.
            val last = count * 4
            val table = nameTable
            var value = 104 - base
            var position = 4 - offset * 4
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                // toByte keeps only the low 8 bits, so a running value below zero wraps instead of
                // failing.
                bytes[i] = value.toByte()
                if (i == last) {
                    // The mask with 0xff maps each byte to 0..255 and stops negative bytes from
                    // sign-extending into high chars.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                i++
                value -= table[position]
                position++
            }
        }

        // Decodes an obfuscated string with the help of reflectively loaded helper methods.
        private fun decrypt(key: String, data: String, keyMask: Char, seed: String, seedShift: Int): String {
            // The method works on char copies. The key is indexed by index % 4, so it needs at
            // least four chars, and the seed needs at least three for the shift at index 2.
            val mixedSeed = seed.toCharArray()
            val dataChars = data.toCharArray()
            val mixedKey = key.toCharArray()
            // CipherState carries index and value between the reflective helpers, each of which
            // receives it as an argument; the loop reads state.value after they run.
            val state = CipherState()
            mixedKey[0] = (mixedKey[0].code xor keyMask.code).toChar()
            mixedSeed[2] = (mixedSeed[2].code + seedShift).toChar()
            val decoded = CharArray(dataChars.size)
            state.index = 0
            while (state.index < dataChars.size) {
                try {
                    // Each helper Method is looked up once and stored back into
                    // ReflectionCache.methods under a fixed int key, so later passes skip
                    // loadClass and getMethod.
                    val methods = ReflectionCache.methods

                    var seedIndexMethod = methods[-1061146696]
                    if (seedIndexMethod == null) {
                        val owner = ReflectionCache.loadClass(
                            Color.red(0).toChar(),
                            46 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            ExpandableListView.getPackedPositionGroup(0L) + 2072,
                        ) as Class<*>
                        seedIndexMethod = owner.getMethod(decodeName(0, 2, 0), Any::class.java)
                        methods[-1061146696] = seedIndexMethod
                    }
                    // The helpers are static, so invoke receives null as the receiver and the
                    // boxed result is cast back.
                    val seedIndex = (seedIndexMethod as Method).invoke(null, state) as Int

                    var slotMethod = methods[-245091717]
                    if (slotMethod == null) {
                        val owner = ReflectionCache.loadClass(
                            KeyEvent.keyCodeFromString("").toChar(),
                            View.MeasureSpec.getSize(0) + 39,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2533,
                        ) as Class<*>
                        slotMethod = owner.getMethod(decodeName(0, 1, 0), Any::class.java)
                        methods[-245091717] = slotMethod
                    }
                    val slot = (slotMethod as Method).invoke(null, state) as Int

                    // Only the first four key chars feed keyProduct, cycling with the index.
                    val keyProduct = mixedKey[state.index % 4].code * 32718
                    val seedChar = mixedSeed[seedIndex]
                    var stepMethod = methods[-1807552047]
                    if (stepMethod == null) {
                        val ownerChar = (20212 - Process.getGidForName("")).toChar()
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val owner = ReflectionCache.loadClass(
                            ownerChar,
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 73,
                            193 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        ) as Class<*>
                        stepMethod = owner.getMethod("", Any::class.java, Int::class.java, Int::class.java)
                        methods[-1807552047] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, state, keyProduct, seedChar.code)

                    val mixProduct = mixedKey[slot].code * 32718
                    val seedValue = mixedSeed[seedIndex]
                    var mixMethod = methods[1613469844]
                    if (mixMethod == null) {
                        val ownerChar = ((ViewConfiguration.getLongPressTimeout() shr 16) + 42105).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionCache.loadClass(
                            ownerChar,
                            (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 51,
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2844,
                        ) as Class<*>
                        mixMethod = owner.getMethod(decodeName(0, 0, 0), Int::class.java, Int::class.java)
                        methods[1613469844] = mixMethod
                    }
                    // The seed char at slot is replaced, so later passes read the updated seed.
                    mixedSeed[slot] = (mixMethod as Method).invoke(null, mixProduct, seedValue.code) as Char

                    // state.value overwrites the key char at slot and becomes the keystream char
                    // for this position.
                    mixedKey[slot] = state.value
                    val mixed = mixedKey[slot]
                    // The output position is read from state.index after the helpers have run, not
                    // from a separate counter.
                    val position = state.index
                    // Each output char is the keystream char xor the data char xor three
                    // constants, each first xored with the same 64-bit mask. The int and char
                    // constants are cut to 32 and 16 bits, and the whole result is cut to a 16-bit
                    // char.
                    decoded[position] = (mixed.code.toLong()
                            xor dataChars[position].code.toLong()
                            xor (longKey xor 0x40e4b3fc606ed26aL)
                            xor (intKey.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                            xor (charKey.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    state.index = position + 1
                } catch (e: Throwable) {
                    // Reflective calls wrap a helper's failure in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception, or the original
                    // one when there is no cause.
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }
    }
}
