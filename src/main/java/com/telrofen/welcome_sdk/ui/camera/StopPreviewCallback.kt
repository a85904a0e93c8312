/*
 * Logs a failure through Timber and then runs an optional failure callback, building the log
 * message at run time instead of holding it as a literal. invoke picks one of two logging paths by
 * the parity of a mod-128 counter, asks decryptAndInvoke for the message, then hands control to
 * onFailure. decryptAndInvoke derives a round-key array from encodedInts through reflected int
 * methods and runs each pair of packed ints through a sixteen-round Feistel loop held in a
 * CipherState. Reflected methods are looked up once and kept in ReflectionAccess.methodCache, and
 * their names come from decryptString, which reads the companion's byte table.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionAccess
import timber.log.Timber
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Implements a one-argument function type so it can be passed wherever a Throwable handler is
 * expected; onFailure may be null, in which case only the logging happens.
 */
internal class StopPreviewCallback(private var onFailure: Runnable?) : Lambda<Unit>(1), (Throwable) -> Unit {
	override operator fun invoke(e: Throwable) {
		val i1 = tempA + 17
		tempB = i1 % 128
		// Both branches log the throwable with a decoded message and then run onFailure; they
		// differ only in the message length requested and in the extra null vararg handed to
		// Timber.
		if (i1 % 2 == 0) {
			val os = arrayOfNulls<Any>(1)
			decryptAndInvoke(intArrayOf(), View.getDefaultSize(1, 1) * 59, os)
			Timber.Forest.e(e, (os[0] as String).intern(), *arrayOfNulls<Any>(1))
			val onFailure = onFailure
			if (onFailure != null) {
				onFailure.run()
				// Returning here skips the counter update at the end of invoke, which therefore
				// runs only when onFailure is null.
				return
			}
		} else {
			val os = arrayOfNulls<Any>(1)
			decryptAndInvoke(intArrayOf(), 21 - View.getDefaultSize(0, 0), os)
			Timber.Forest.e(e, (os[0] as String).intern())
			val onFailure = onFailure
			if (onFailure != null) {
				onFailure.run()
				return
			}
		}
		tempB = (tempA + 119) % 128
	}

    companion object {
        /**
         * Byte table read by decryptString; initStatics sets it to an empty array, so it is
         * non-null once the companion has loaded.
         */
        private var tableBytes: ByteArray? = null

        private var seed: Int = 0

        /**
         * counterA and counterB are mod-128 counters shared by every call, and their parity picks
         * branches inside decryptAndInvoke.
         */
        private var counterA: Int = 0

        private var counterB: Int = 1

        private var tempA: Int = 0

        private var tempB: Int = 1

        /**
         * Source of the round keys; it is declared non-null, so the null checks on it in
         * decryptAndInvoke always pass.
         */
        private var encodedInts: IntArray = IntArray(0)

        init {
            initStatics()
        }

        @JvmStatic
        fun initStatics() {
            tableBytes = ByteArray(0)
            seed = 97
        }

		// Decodes the packed int pairs in iss into a string of length i1, stored in os[0].
		private fun decryptAndInvoke(iss: IntArray, i1: Int, os: Array<Any?>) {
			try {
				val language = CipherState()
				val cs = CharArray(4)
				val cs1 = CharArray(iss.size * 2)
				var values = encodedInts
				if (values != null) {
					counterB = (counterA + 53) % 128
					val is1: IntArray
					var i3: Int
					// When counterB is even the loop starts at index 1, leaving is1[0] as zero;
					// otherwise every element is mapped.
					if (counterB % 2 == 0) {
						is1 = IntArray(values.size)
						i3 = 1
					} else {
						is1 = IntArray(values.size)
						i3 = 0
					}
					while (i3 < values.size) {
						val i4 = values[i3]
						val intValue = try {
							val methodCache = ReflectionAccess.methodCache
							var o = methodCache[-2048914987]
							if (o == null) {
								// Each platform call here returns 0 for these arguments, so the
								// class is requested with char 0, 46 and 2072.
								val cls = ReflectionAccess.resolveClass(TextUtils.indexOf("", "").toChar(), 46 + Color.blue(0), 2072 + TextUtils.getOffsetBefore("", 0)) as Class<*>
								val os2 = arrayOfNulls<Any>(1)
								decryptString(-1, (-1 + 1).toByte(), (-1 + 1 + 1).toShort(), os2)
								// The method is resolved once and cached under a fixed key, so
								// later calls skip the class lookup and the name decoding.
								o = cls.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
								methodCache[-2048914987] = o
							}
							(o as Method).invoke(null, i4) as Int
						} catch (e1: Throwable) {
							// Method.invoke wraps whatever the target throws in
							// InvocationTargetException, so the cause is rethrown to surface the
							// original error.
							throw e1.cause ?: e1
						}
						is1[i3] = intValue
						i3++
					}
					values = is1
				}
				val is2 = IntArray(values.size)
				var values2 = encodedInts
				if (values2 != null) {
					counterA = (counterB + 53) % 128
					val is3: IntArray
					var i3: Int
					val length1: Int
					if (counterA % 2 != 0) {
						length1 = values2.size
						is3 = IntArray(length1)
						i3 = 1
					} else {
						length1 = values2.size
						is3 = IntArray(length1)
						i3 = 0
					}
					while (i3 < length1) {
						counterB = (counterA + 65) % 128
						if (counterB % 2 == 0) {
							val i5 = values2[i3]
							val intValue = try {
								val methodCache = ReflectionAccess.methodCache
								var o = methodCache[-2048914987]
								if (o == null) {
									val cls = ReflectionAccess.resolveClass((ViewConfiguration.getTapTimeout() shr 16).toChar(), (ViewConfiguration.getPressedStateDuration() shr 16) + 46, 2071 - android.os.Process.getGidForName("")) as Class<*>
									val os2 = arrayOfNulls<Any>(1)
									decryptString(-1, (-1 + 1).toByte(), (-1 + 1 + 1).toShort(), os2)
									o = cls.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
									methodCache[-2048914987] = o
								}
								(o as Method).invoke(null, i5) as Int
							} catch (e1: Throwable) {
								throw e1.cause ?: e1
							}
							is3[i3] = intValue
						} else {
							val i5 = values2[i3]
							val intValue = try {
								val methodCache = ReflectionAccess.methodCache
								var o = methodCache[-2048914987]
								if (o == null) {
									val cls = ReflectionAccess.resolveClass(Color.red(0).toChar(), View.resolveSize(0, 0) + 46, ImageFormat.getBitsPerPixel(0) + 2073) as Class<*>
									val os2 = arrayOfNulls<Any>(1)
									decryptString(-1, (-1 + 1).toByte(), (-1 + 1 + 1).toShort(), os2)
									o = cls.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
									methodCache[-2048914987] = o
								}
								(o as Method).invoke(null, i5) as Int
							} catch (e1: Throwable) {
								throw e1.cause ?: e1
							}
							is3[i3] = intValue
							i3++
						}
					}
					values2 = is3
				}
				// Both arrays come from encodedInts, so copying values.size elements fills is2
				// exactly.
				values2.copyInto(is2, 0, 0, values.size)
				language.index = 0
				// Each step reads two ints as four 16-bit chars; the loop body never assigns
				// language.index itself, so progress depends on the reflected calls that receive
				// language.
				while (language.index < iss.size) {
					counterB = (counterA + 11) % 128
					val i3 = iss[language.index]
					cs[0] = (i3 shr 16).toChar()
					cs[1] = i3.toChar()
					val i4 = iss[language.index + 1]
					cs[2] = (i4 shr 16).toChar()
					cs[3] = iss[language.index + 1].toChar()
					// Reassembling the halves gives back the original ints, since each int was
					// split into its upper and lower 16 bits.
					language.left = (cs[0].code shl 16) + cs[1].code
					language.right = (cs[2].code shl 16) + cs[3].code
					CipherState.expandKey(is2)
					// Each round xors the left half with the next subkey, mixes it, combines it
					// through a reflected four-argument call and swaps halves; subkeys 16 and 17
					// are applied after the loop.
					for (i5 in 0 until 16) {
						counterA = (counterB + 31) % 128
						language.left = language.left xor is2[i5]
						val mix = CipherState.mix(language.left)
						val intValue = try {
							val methodCache = ReflectionAccess.methodCache
							var o = methodCache[-488173847]
							if (o == null) {
								val cls = ReflectionAccess.resolveClass((View.combineMeasuredStates(0, 0) + 60168).toChar(), 51 + ExpandableListView.getPackedPositionGroup(0L), 801 - (KeyEvent.getMaxKeyCode() shr 16)) as Class<*>
								val os2 = arrayOfNulls<Any>(1)
								decryptString(-1, (-1 + 1).toByte(), (-1 + 1).toShort(), os2)
								o = cls.getMethod(os2[0] as String, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
								methodCache[-488173847] = o
							}
							(o as Method).invoke(null, language, mix, language, language) as Int
						} catch (e1: Throwable) {
							throw e1.cause ?: e1
						}
						language.left = language.right
						language.right = intValue
					}
					// This swap undoes the one left by the last round before the final two subkeys
					// are xored in.
					val i6 = language.left
					language.left = language.right
					language.right = i6
					language.right = language.right xor is2[16]
					language.left = language.left xor is2[17]
					cs[0] = (language.left ushr 16).toChar()
					cs[1] = language.left.toChar()
					cs[2] = (language.right ushr 16).toChar()
					cs[3] = language.right.toChar()
					CipherState.expandKey(is2)
					// The four output chars go to positions index*2 through index*2+3 of cs1,
					// which holds two chars per input int.
					cs1[language.index * 2] = cs[0]
					cs1[language.index * 2 + 1] = cs[1]
					cs1[language.index * 2 + 2] = cs[2]
					cs1[language.index * 2 + 3] = cs[3]
					try {
						val methodCache = ReflectionAccess.methodCache
						var o = methodCache[819596022]
						if (o == null) {
							val minVolume = AudioTrack.getMinVolume()
							// The if chains reduce each volume to its sign, -1, 0 or 1, before it
							// offsets the class lookup arguments.
							val c5 = (31181 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
							val i7 = 44 - (ViewConfiguration.getPressedStateDuration() shr 16)
							val maxVolume = AudioTrack.getMaxVolume()
							val cls = ReflectionAccess.resolveClass(c5, i7, (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2117) as Class<*>
							val os2 = arrayOfNulls<Any>(1)
							decryptString(-1, (-1 + 1).toByte(), (-1 + 1 + 3).toShort(), os2)
							o = cls.getMethod(os2[0] as String, Any::class.java, Any::class.java)
							methodCache[819596022] = o
						}
						(o as Method).invoke(null, language, language)
					} catch (e1: Throwable) {
						throw e1.cause ?: e1
					}
				}
				// Only the first i1 chars are kept; an i1 larger than cs1's size makes the String
				// constructor throw.
				os[0] = String(cs1, 0, i1)
				return
			} catch (undeclared: Throwable) {
				// rethrow throws the caught throwable unchanged; its return type only lets this
				// line be written as a throw.
				throw rethrow<Throwable>(undeclared)
			}
		}

		// Builds a short string from the byte table, stored in os[0].
		private fun decryptString(b: Byte, b1: Byte, s: Short, os: Array<Any?>) {
			// Output has b1*4+1 bytes, starting from 111 - s, and each later byte is the previous
			// value minus the next table byte.
			val obj = tableBytes
			val i3 = b1 * 4
			val bs = ByteArray(i3 + 1)
			var i5 = b + 4
			var i6 = 111 - s
			var i7 = -1
			// With no table the start value is negated and offset by the output length.
			if (obj == null) {
				i6 = -i6
				i6 += i3
			}
			while (true) {
				i7++
				bs[i7] = i6.toByte()
				// With b1 of 0, as at every call here, the array holds one byte and the method
				// returns before reading the table.
				if (i7 == i3) {
					// ISO-8859-1 maps each byte to exactly one char, so the string length equals
					// the array length.
					os[0] = String(bs, Charsets.ISO_8859_1)
					return
				} else {
					i5++
					i6 += -obj!![i5]
				}
			}
		}

        /**
         * Declared to return RuntimeException so callers can write throw rethrow(...); the body
         * always throws, so nothing is ever returned.
         */
        private fun <T : Throwable?> rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }
}
