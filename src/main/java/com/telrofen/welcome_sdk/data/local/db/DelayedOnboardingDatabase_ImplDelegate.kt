package com.telrofen.welcome_sdk.data.local.db

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.room.RoomOpenHelper

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

import androidx.sqlite.db.SupportSQLiteDatabase
// Creates the tables of DelayedOnboardingDatabase_Impl from statements decoded at runtime.
internal abstract class DelayedOnboardingDatabase_ImplDelegate(private val database: DelayedOnboardingDatabase_Impl) : RoomOpenHelper.Delegate(
	2
) {
	public override fun createAllTables(db: SupportSQLiteDatabase) {
		createState = (createNextState + 7) % 128
		val nanos1 = SystemClock.elapsedRealtimeNanos()
		val seed1 = (2626 - (if (nanos1 < 0L) -1 else if (nanos1 == 0L) 0 else 1)).toChar()
		val childPosition1 = ExpandableListView.getPackedPositionForChild(0, 0)
		val count1 = 252 - (if (childPosition1 < 0L) -1 else if (childPosition1 == 0L) 0 else 1)
		val offset1 = -1 - android.os.Process.getGidForName("")
		val out1 = arrayOfNulls<Any>(1)
		decodeChars(seed1, count1, offset1, out1)
		db.execSQL((out1[0] as String).intern())
		val seed2 = ((ViewConfiguration.getTapTimeout() shr 16) + 3303).toChar()
		val count2 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 316
		val offset2 = 253 - KeyEvent.normalizeMetaState(0)
		val out2 = arrayOfNulls<Any>(1)
		decodeChars(seed2, count2, offset2, out2)
		db.execSQL((out2[0] as String).intern())
		val seed3 = (TextUtils.indexOf("", '0', 0, 0) + 33978).toChar()
		val count3 = TextUtils.lastIndexOf("", '0', 0, 0) + 108
		val zoomTimeout3 = ViewConfiguration.getZoomControlsTimeout()
		val offset3 = 570 - (if (zoomTimeout3 < 0L) -1 else if (zoomTimeout3 == 0L) 0 else 1)
		val out3 = arrayOfNulls<Any>(1)
		decodeChars(seed3, count3, offset3, out3)
		db.execSQL((out3[0] as String).intern())
		val seed4 = (43661 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
		val complexValue4 = TypedValue.complexToFloat(0)
		val count4 = (if (complexValue4 > 0.0f) 1 else if (complexValue4 == 0.0f) 0 else -1) + 97
		val offset4 = AndroidCharacter.getMirror('0').code + 628
		val out4 = arrayOfNulls<Any>(1)
		decodeChars(seed4, count4, offset4, out4)
		db.execSQL((out4[0] as String).intern())
		val seed5 = (KeyEvent.getMaxKeyCode() shr 16).toChar()
		val count5 = 222 - TextUtils.lastIndexOf("", '0', 0)
		val offset5 = 773 - (ViewConfiguration.getTapTimeout() shr 16)
		val out5 = arrayOfNulls<Any>(1)
		decodeChars(seed5, count5, offset5, out5)
		db.execSQL((out5[0] as String).intern())
		val pointLength6 = PointF.length(0.0f, 0.0f)
		val seed6 = (if (pointLength6 > 0.0f) 1 else if (pointLength6 == 0.0f) 0 else -1).toChar()
		val count6 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 304
		val maxVolume6 = AudioTrack.getMaxVolume()
		val offset6 = (if (maxVolume6 > 0.0f) 1 else if (maxVolume6 == 0.0f) 0 else -1) + 995
		val out6 = arrayOfNulls<Any>(1)
		decodeChars(seed6, count6, offset6, out6)
		db.execSQL((out6[0] as String).intern())
		val seed7 = (11352 - Drawable.resolveOpacity(0, 0)).toChar()
		val count7 = 399 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
		val offset7 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1300
		val out7 = arrayOfNulls<Any>(1)
		decodeChars(seed7, count7, offset7, out7)
		db.execSQL((out7[0] as String).intern())
		val seed8 = (35841 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar()
		val uptime8 = SystemClock.uptimeMillis()
		val count8 = (if (uptime8 < 0L) -1 else if (uptime8 == 0L) 0 else 1) + 152
		val offset8 = 1698 - MotionEvent.axisFromString("")
		val out8 = arrayOfNulls<Any>(1)
		decodeChars(seed8, count8, offset8, out8)
		db.execSQL((out8[0] as String).intern())
		val seed9 = KeyEvent.normalizeMetaState(0).toChar()
		val count9 = 205 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
		val offset9 = 1852 - View.resolveSize(0, 0)
		val out9 = arrayOfNulls<Any>(1)
		decodeChars(seed9, count9, offset9, out9)
		db.execSQL((out9[0] as String).intern())
		val seed10 = ((ViewConfiguration.getTapTimeout() shr 16) + 21512).toChar()
		val count10 = 217 - TextUtils.getTrimmedLength("")
		val childPosition10 = ExpandableListView.getPackedPositionForChild(0, 0)
		val offset10 = 2056 - (if (childPosition10 < 0L) -1 else if (childPosition10 == 0L) 0 else 1)
		val out10 = arrayOfNulls<Any>(1)
		decodeChars(seed10, count10, offset10, out10)
		db.execSQL((out10[0] as String).intern())
		val seed11 = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
		val fraction11 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
		val count11 = 264 - (if (fraction11 > 0.0f) 1 else if (fraction11 == 0.0f) 0 else -1)
		val offset11 = 2274 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
		val out11 = arrayOfNulls<Any>(1)
		decodeChars(seed11, count11, offset11, out11)
		db.execSQL((out11[0] as String).intern())
		val seed12 = (ExpandableListView.getPackedPositionChild(0L) + 57007).toChar()
		val count12 = 230 - (android.os.Process.myTid() shr 22)
		val offset12 = 2538 - View.MeasureSpec.getMode(0)
		val out12 = arrayOfNulls<Any>(1)
		decodeChars(seed12, count12, offset12, out12)
		db.execSQL((out12[0] as String).intern())
		val seed13 = (TextUtils.getOffsetAfter("", 0) + 42179).toChar()
		val count13 = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 213
		val offset13 = 2767 - KeyEvent.getModifierMetaStateMask().toByte()
		val out13 = arrayOfNulls<Any>(1)
		decodeChars(seed13, count13, offset13, out13)
		db.execSQL((out13[0] as String).intern())
		val seed14 = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
		val count14 = 180 - Color.alpha(0)
		val realtime14 = SystemClock.elapsedRealtime()
		val offset14 = 2982 - (if (realtime14 < 0L) -1 else if (realtime14 == 0L) 0 else 1)
		val out14 = arrayOfNulls<Any>(1)
		decodeChars(seed14, count14, offset14, out14)
		db.execSQL((out14[0] as String).intern())
		val seed15 = (Color.blue(0) + 20511).toChar()
		val count15 = 370 - TextUtils.getOffsetAfter("", 0)
		val offset15 = 3161 - Drawable.resolveOpacity(0, 0)
		val out15 = arrayOfNulls<Any>(1)
		decodeChars(seed15, count15, offset15, out15)
		db.execSQL((out15[0] as String).intern())
		val nanos16 = SystemClock.elapsedRealtimeNanos()
		val seed16 = ((if (nanos16 < 0L) -1 else if (nanos16 == 0L) 0 else 1) - 1).toChar()
		val count16 = android.os.Process.getGidForName("") + 89
		val offset16 = ExpandableListView.getPackedPositionGroup(0L) + 3531
		val out16 = arrayOfNulls<Any>(1)
		decodeChars(seed16, count16, offset16, out16)
		db.execSQL((out16[0] as String).intern())
		val seed17 = ((ViewConfiguration.getLongPressTimeout() shr 16) + 7603).toChar()
		val zoomTimeout17 = ViewConfiguration.getZoomControlsTimeout()
		val count17 = 107 - (if (zoomTimeout17 < 0L) -1 else if (zoomTimeout17 == 0L) 0 else 1)
		val offset17 = 3619 - (ViewConfiguration.getLongPressTimeout() shr 16)
		val out17 = arrayOfNulls<Any>(1)
		decodeChars(seed17, count17, offset17, out17)
		db.execSQL((out17[0] as String).intern())
		val parity = createState + 97
		createNextState = parity % 128
		if (parity % 2 != 0) {
			// Throws ArithmeticException when taken.
			val trap = 61 / 0
		}
	}
	
	companion object {
		private var values: CharArray? = null
		private var encodedBytes: ByteArray? = null
		private var keyShift: Int = 0
		private var cipherKey: Long = 0
		
		// Decodes [count] chars of [values], starting at [key], into out[0].
		@JvmStatic
		private fun decodeChars(first: Char, count: Int, key: Int, out: Array<Any?>) {
			try {
				val cursor = DecodeCursor()
				val decoded = LongArray(count)
				cursor.position = 0
				while (true) {
					val position = cursor.position
					if (position >= count) {
						break
					}
					val encodedChar = values!![key + position]
					val methods = ReflectionCache.methods
					val charValue = try {
						val args = arrayOf<Any?>(encodedChar.code)
						var method = methods[1694590816]
						if (method == null) {
							val realtime = SystemClock.elapsedRealtime()
							method = (ReflectionCache.resolveClass(
									(1 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)).toChar(),
									82 - KeyEvent.getModifierMetaStateMask().toByte(),
									3753 - TextUtils.indexOf("", '0', 0, 0)
							) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
							methods[1694590816] = method
						}
						(method as Method).invoke(null, *args) as Long
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					val cursorPosition = cursor.position.toLong()
					val currentKey = cipherKey
					val decodedValue = try {
						val args = arrayOf<Any?>(charValue, cursorPosition, currentKey, first.code)
						var method = methods[1489347031]
						if (method == null) {
							val ownerClass = ReflectionCache.resolveClass(
									(52701 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
									84 - Color.green(0),
									1001 - ExpandableListView.getPackedPositionChild(0L)
							) as Class<*>
							val shift = (keyShift - 4).toByte()
							val nameOut = arrayOfNulls<Any>(1)
							decryptString(shift, shift.toShort(), shift.toInt(), nameOut)
							val name = nameOut[0] as String
							val longType = Long::class.javaPrimitiveType
							method = ownerClass.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
							methods[1489347031] = method
						}
						(method as Method).invoke(null, *args) as Long
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					decoded[position] = decodedValue
					try {
						val args = arrayOf<Any?>(cursor, cursor)
						var method = methods[1597948195]
						if (method == null) {
							val ownerClass = ReflectionCache.resolveClass(
									View.MeasureSpec.getMode(0).toChar(),
									TextUtils.getOffsetBefore("", 0) + 46,
									TextUtils.getOffsetAfter("", 0) + 2072
							) as Class<*>
							val shift = (keyShift - 4).toByte()
							val shiftNext = (shift + 1).toByte()
							val nameOut = arrayOfNulls<Any>(1)
							decryptString(shift, shiftNext.toShort(), (shiftNext - 1).toByte().toInt(), nameOut)
							method = ownerClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
							methods[1597948195] = method
						}
						(method as Method).invoke(null, *args)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
				val result = CharArray(count)
				cursor.position = 0
				state = (nextState + 39) % 128
				while (true) {
					val position = cursor.position
					if (position >= count) {
						break
					}
					nextState = (state + 83) % 128
					result[position] = decoded[position].toInt().toChar()
					try {
						val args = arrayOf<Any?>(cursor, cursor)
						val methods = ReflectionCache.methods
						var method = methods[1597948195]
						if (method == null) {
							val seed = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
							val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
							val ownerClass = ReflectionCache.resolveClass(
									seed,
									46 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
									2072 - Color.alpha(0)
							) as Class<*>
							val shift = (keyShift - 4).toByte()
							val shiftNext = (shift + 1).toByte()
							val nameOut = arrayOfNulls<Any>(1)
							decryptString(shift, shiftNext.toShort(), (shiftNext - 1).toByte().toInt(), nameOut)
							method = ownerClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
							methods[1597948195] = method
						}
						(method as Method).invoke(null, *args)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
				val text = String(result)
				val parity = nextState + 21
				state = parity % 128
				if (parity % 2 != 0) {
					// Throws ArithmeticException when taken.
					val trap = 34 / 0
				}
				out[0] = text
			} catch (t: Throwable) {
				throw rethrow(t)
			}
		}
		
		// Builds a string from the running sum over [encodedBytes] into out[0].
		@JvmStatic
		private fun decryptString(b: Byte, offset: Short, length: Int, out: Array<Any?>) {
			val scaledLength = length * 4
			var position = 4 - b * 3
			val source = encodedBytes
			var value = 99 - offset * 2
			val result = ByteArray(1 - scaledLength)
			val last = 0 - scaledLength
			if (source == null) {
				value = position++ + value
			}
			var index = 0
			while (true) {
				result[index] = value.toByte()
				val next = index + 1
				if (index == last) {
					out[0] = java.lang.String(result, 0)
					return
				}
				val delta = source!![position]
				position++
				value += delta
				index = next
			}
		}
		
		@JvmStatic
		fun initStatics() {
			encodedBytes = ByteArray(0)
			keyShift = 4
		}
		
		private var state: Int = 0
		private var nextState: Int = 0
		private var createState: Int = 0
		private var createNextState: Int = 0

		// Rethrows the given throwable unchanged.
		private fun rethrow(thrown: Throwable): Throwable {
			throw thrown
		}
	}
}
