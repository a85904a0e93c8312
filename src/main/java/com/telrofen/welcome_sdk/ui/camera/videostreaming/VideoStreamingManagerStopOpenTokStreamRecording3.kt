/*
 * Logs a Throwable through Timber at error level, taking the message from decryptString. The
 * companion object holds the shared state: init fills encodedBytes, shift and mask and then
 * creates INSTANCE, and decryptString reads all three, so it depends on init having run.
 * decryptString turns each input character into a Long through a static Method found by
 * reflection. buildString assembles that Method's name from encodedBytes, and each resolved Method
 * is kept in AccessHelper.cache under a fixed integer key, so the lookup happens once per key.
 * Counters kept modulo 128 pick branches by parity and throw when a parity check fails.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.AccessHelper
import com.telrofen.welcome_sdk.DecryptState
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Serves as a one-argument function from Throwable to Unit; the arity 1 passed to Lambda matches
 * the single parameter of invoke.
 */
internal class VideoStreamingManagerStopOpenTokStreamRecording3 : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // After init, stateB is 25, so stateA becomes (25 + 111) % 128 = 8. The later update sets
        // it to (25 + 53) % 128 = 78, because stateB changes only in init.
        stateA = (stateB + 111) % 128
        val logger = Timber.Forest
        val os = arrayOfNulls<Any>(1)
        // View.resolveSize(0, 0) returns 0 for an unspecified measure spec, so the slot handed to
        // decryptString is 36833, and the resulting text lands in os[0].
        decryptString("", View.resolveSize(0, 0) + 36833, os)
        // The cast relies on decryptString having stored a String; intern returns the pooled
        // instance of that text.
        logger.e(e, (os[0] as String).intern())
        stateA = (stateB + 53) % 128
    }

    companion object {
        /**
         * buildString walks this table, adding each byte it reads to a running value, and reads
         * from index s + 5 onward.
         */
        private var encodedBytes: ByteArray? = null

        /**
         * initTable sets this to 4, and every buildString call site passes shift - 5 as s, which
         * is -1 with that value, so table reads would start at index 4.
         */
        private var shift: Int = 0

        /**
         * initKey sets this, and decryptString mixes it into each per-character Long: by AND with
         * a product in one branch and by XOR in the other.
         */
        private var mask: Long = 0L

        /**
         * counterA and counterB change only inside decryptString, each kept below 128; the parity
         * of their sums decides whether decryptString throws and which per-character branch runs.
         */
        private var counterA: Int = 0

        private var counterB: Int = 0

        /**
         * stateA and stateB change only in init and invoke, each kept below 128.
         */
        private var stateA: Int = 0

        private var stateB: Int = 0

        /**
         * Shared instance, created once in init after the table and the key are set.
         */
        @JvmField
        val INSTANCE: VideoStreamingManagerStopOpenTokStreamRecording3

        init {
            shift = 0
            initTable()
            counterA = 0
            counterB = 1
            stateA = 0
            stateB = 1
            initKey()
            INSTANCE = VideoStreamingManagerStopOpenTokStreamRecording3()
            // stateA is 0 here, so i1 is 25, stateB becomes 25, and the odd value skips the
            // NullPointerException.
            val i1: Int = stateA + 25
            stateB = i1 % 128
            if (i1 % 2 == 0) throw NullPointerException()
        }

        @JvmStatic
        fun initKey() { mask = 8911300723109070705L }

        @JvmStatic
        fun initTable() {
            encodedBytes = byteArrayOf()
            shift = 4
        }

        // Decodes the given characters through reflectively resolved helpers and stores the result in os[0].
        @JvmStatic
        @Throws(Throwable::class)
        private fun decryptString(s: String, slot: Int, os: Array<Any?>) {
            // On the first call counterB is 1, so i1 is 42 and counterA becomes 42; an odd i1
            // would throw before any work is done.
            val i1: Int = counterB + 41
            counterA = i1 % 128
            if (i1 % 2 != 0) throw NullPointerException()
            val cs: CharArray = s.toCharArray()
            // Per-call state handed to the reflective helpers: key carries slot, and index is the
            // cursor shared by both passes.
            val configuration = DecryptState().apply {
                this.key = slot
            }
            // Holds one Long per input character; the first pass fills it and the second narrows
            // each entry to a char.
            val ls = LongArray(cs.size)
            configuration.index = 0

            var throwable: Throwable? = null
            // The first pass runs until configuration.index reaches cs.size. Nothing here
            // increments the index, so the loop moves on only when the second reflective call in
            // each branch changes it.
            do {
                val index = configuration.index
                if (index < cs.size) {
                    // counterA stays fixed within a call, so every character takes the same
                    // branch. With counterA at 42, i2 is 149, counterB becomes 21, and the odd
                    // value selects the else branch.
                    val i2: Int = counterA + 107
                    counterB = i2 % 128
                    if (i2 % 2 == 0) {
                        val cache: MutableMap<Any?, Any?>
                        val inner: Long
                        try {
                            cache = AccessHelper.cache
                            // getOrPut builds the Method only when key -1904888598 is absent. Both
                            // branches share this key, so the findClass arguments count only in
                            // whichever lookup runs first.
                            inner = (cache.getOrPut(-1904888598) {
                                val cls = AccessHelper.findClass(
                                    (17617 - TextUtils.indexOf("", "")).toChar(),
                                    33 - (android.os.Process.myTid() shr 22),
                                    3459 - KeyEvent.getDeadChar(0, 0)
                                ) as Class<*>
                                val b = (shift - 5).toByte()
                                val b1 = (b + 1).toByte()
                                val os2 = arrayOfNulls<Any>(1)
                                buildString(b.toShort(), b1.toShort(), b1, os2)
                                // The Method is invoked with a null receiver, so the found method
                                // has to be static for the call to succeed.
                                cls.getMethod(
                                    os2[0] as String,
                                    Integer.TYPE,
                                    java.lang.Object::class.java,
                                    java.lang.Object::class.java
                                )
                            } as Method).invoke(
                                null,
                                cs[index].code,
                                configuration,
                                configuration
                            ) as Long
                        } catch (e: Throwable) {
                            // Any reflective, cast or helper failure ends the first pass; the
                            // error is kept and rethrown after the loop.
                            throwable = e
                            break
                        }
                        ls[index] = inner and (mask * 7757434412795619114L)
                        try {
                            (cache.getOrPut(-1274062438) {
                                val cls = AccessHelper.findClass(
                                    (TextUtils.indexOf("", "", 0) + 59077).toChar(),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 79,
                                    1356 - (KeyEvent.getMaxKeyCode() shr 16)
                                ) as Class<*>
                                val b = (shift - 5).toByte()
                                val b1 = (b + 1).toByte()
                                val os2 = arrayOfNulls<Any>(1)
                                buildString(b.toShort(), b1.toShort(), (b1 + 1).toByte(), os2)
                                cls.getMethod(
                                    os2[0] as String,
                                    java.lang.Object::class.java,
                                    java.lang.Object::class.java
                                )
                            } as Method).invoke(null, configuration, configuration)
                        } catch (e: Throwable) {
                            throwable = e
                            break
                        }
                    } else {
                        val cache: MutableMap<Any?, Any?>
                        val inner: Long
                        try {
                            cache = AccessHelper.cache
                            inner = (cache.getOrPut(-1904888598) {
                                val cls = AccessHelper.findClass(
                                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17617).toChar(),
                                    33 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    3459 - View.MeasureSpec.getSize(0)
                                ) as Class<*>
                                // With shift at 4, b is -1 and b1 is 0, so buildString gets s = -1
                                // and s1 = 0 and builds a name of s1 * 3 + 1 = 1 byte.
                                val b = (shift - 5).toByte()
                                val b1 = (b + 1).toByte()
                                val os2 = arrayOfNulls<Any>(1)
                                buildString(b.toShort(), b1.toShort(), b1, os2)
                                cls.getMethod(
                                    os2[0] as String,
                                    Integer.TYPE,
                                    java.lang.Object::class.java,
                                    java.lang.Object::class.java
                                )
                            } as Method).invoke(
                                null,
                                cs[index].code,
                                configuration,
                                configuration
                            ) as Long
                        } catch (e: Throwable) {
                            throwable = e
                            break
                        }
                        // The helper's result is combined with mask before it is stored; only its
                        // low 16 bits survive the later toChar conversion.
                        ls[index] = inner xor (mask xor 0x6ba7f17f6f12e72aL)
                        try {
                            (cache.getOrPut(-1274062438) {
                                val cls = AccessHelper.findClass(
                                    (59077 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                    79 - View.resolveSizeAndState(0, 0, 0),
                                    1356 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                ) as Class<*>
                                val b = (shift - 5).toByte()
                                val b1 = (b + 1).toByte()
                                val os2 = arrayOfNulls<Any>(1)
                                // Passing b1 + 1 as the third argument starts buildString's
                                // running value one higher than in the first lookup, so every byte
                                // of the name differs from that one.
                                buildString(b.toShort(), b1.toShort(), (b1 + 1).toByte(), os2)
                                cls.getMethod(
                                    os2[0] as String,
                                    java.lang.Object::class.java,
                                    java.lang.Object::class.java
                                )
                            } as Method).invoke(null, configuration, configuration)
                        } catch (exception: Throwable) {
                            throwable = exception
                            break
                        }
                    }

                } else {
                    // The second pass resets configuration.index to 0 and copies each stored Long
                    // into a char, keeping its low 16 bits.
                    val cs1: CharArray = CharArray(cs.size)
                    configuration.index = 0
                    while (true) {
                        val index1 = configuration.index
                        if (index1 >= cs.size) {
                            // This is the only successful exit: the collected characters become
                            // the result in os[0].
                            os[0] = cs1.concatToString()
                            return
                        }
                        cs1[index1] = ls[index1].toInt().toChar()
                        try {
                            val cache: MutableMap<Any?, Any?> = AccessHelper.cache
                            (cache.getOrPut(-1274062438) {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val cls = AccessHelper.findClass(
                                    ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 59077).toChar(),
                                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 78,
                                    TextUtils.getTrimmedLength("") + 1356
                                ) as Class<*>
                                val b = (shift - 5).toByte()
                                val b1 = (b + 1).toByte()
                                val os2 = arrayOfNulls<Any>(1)
                                buildString(b.toShort(), b1.toShort(), (b1 + 1).toByte(), os2)
                                cls.getMethod(
                                    os2[0] as String,
                                    java.lang.Object::class.java,
                                    java.lang.Object::class.java
                                )
                            } as Method).invoke(null, configuration, configuration)
                        } catch (e: Throwable) {
                            throwable = e
                            break
                        }
                    }
                    // Reached only when the second pass broke on an exception, so throwable is set
                    // by this point.
                    break
                }
            } while (true)
            // Every way out of the loop except the return sets throwable first. Method.invoke
            // wraps a helper's exception in InvocationTargetException, so the cause is rethrown
            // when one exists, and otherwise the caught throwable itself.
            throwable?.cause?.let {
                throw it
            }
            throw throwable as Throwable
        }

        // Builds a short string from the encoded byte table and stores it in os[0].
        @JvmStatic
        @Throws(Throwable::class)
        private fun buildString(s: Short, s1: Short, b: Byte, os: Array<Any?>) {
            val bArr = encodedBytes
            // The output has s1 * 3 + 1 bytes. The first is b + 118, and each later byte adds the
            // next table byte, read from index s + 5 upward, to the running value.
            var i = b + 118
            var i2: Int = s + 4
            val i3: Int = s1 * 3
            val bArr2 = ByteArray(i3 + 1)
            var i4 = -1
            // When the table is null, the start value becomes (s + 4) + (b + 118) instead.
            if (bArr == null) {
                i = i2 + i
            }
            while (true) {
                i4 += 1
                i2 += 1
                bArr2[i4] = i.toByte()
                // The loop stops as soon as the last position is written, before reading the table
                // again, so with s1 = 0 the table is never read.
                if (i4 == i3) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    os[0] = bArr2.toString(charset("ISO-8859-1"))
                    return
                }
                // The sum keeps growing as an Int; toByte at the next write keeps only its low 8
                // bits.
                i += bArr!![i2]
            }
        }
    }
}
