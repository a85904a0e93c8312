package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionHelper
import java.lang.reflect.Method

class WorkflowModuleConfiguration(
    private val isShowExitConfirmation: Int,
    private val accessgetShowExitConfirmationp: Boolean
) {

    companion object {
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        private var decodeKey = 0L
        private var encodedChars: CharArray? = null
        private var flowCounter = 0
        private var flowState = 0

        /**
         * Decodes [length] characters of [encodedChars], starting at [offset], with [key] and
         * stores the resulting string in out[0]. The per-character transforms are looked up by
         * reflection and cached in [ReflectionHelper.methodCache].
         */
        @JvmStatic
        private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            try {
                val cursor = DecodeCursor()
                val values = LongArray(length)
                cursor.index = 0
                while (true) {
                    val position = cursor.index
                    if (position >= length) {
                        break
                    }
                    val step = flowCounter + 115
                    flowState = step % 128
                    if (step % 2 == 0) {
                        val encoded = encodedChars!![offset shl position]
                        val cache = ReflectionHelper.methodCache
                        var charMethod = cache[1694590816]
                        if (charMethod == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            charMethod = (ReflectionHelper.resolveClass(
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
                                84 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                3753 - MotionEvent.axisFromString("")
                            ) as Class<*>).getMethod("", Int::class.java)
                            cache[1694590816] = charMethod
                        }
                        val charValue = (charMethod as Method).invoke(null, encoded.code) as Long

                        val index = cursor.index.toLong()
                        val storedKey = decodeKey
                        var mixMethod = cache[1489347031]
                        if (mixMethod == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val mixClass = ReflectionHelper.resolveClass(
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 52700).toChar(),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 84,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1002
                            ) as Class<*>
                            val nameFirst: Byte = 0
                            val nameSecond: Byte = nameFirst
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameFirst, nameSecond.toShort(), nameSecond, name)
                            val methodName = name[0] as String
                            mixMethod = mixClass.getMethod(
                                methodName,
                                Long::class.java,
                                Long::class.java,
                                Long::class.java,
                                Int::class.java
                            )
                            cache[1489347031] = mixMethod
                        }
                        values[position] = (mixMethod as Method).invoke(null, charValue, index, storedKey, key.code) as Long

                        var advanceMethod = cache[1597948195]
                        if (advanceMethod == null) {
                            val group = ExpandableListView.getPackedPositionGroup(0L).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val advanceClass = ReflectionHelper.resolveClass(
                                group,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 45,
                                View.getDefaultSize(0, 0) + 2072
                            ) as Class<*>
                            val nameFirst = (nameSeed and 1).toByte()
                            val nameSecond = (nameFirst - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameFirst, nameSecond.toShort(), nameSecond, name)
                            advanceMethod = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1597948195] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, cursor, cursor)
                    } else {
                        val encoded = encodedChars!![offset + position]
                        val cache = ReflectionHelper.methodCache
                        var charMethod = cache[1694590816]
                        if (charMethod == null) {
                            charMethod = (ReflectionHelper.resolveClass(
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                83 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                3754 - View.MeasureSpec.getSize(0)
                            ) as Class<*>).getMethod("", Int::class.java)
                            cache[1694590816] = charMethod
                        }
                        val charValue = (charMethod as Method).invoke(null, encoded.code) as Long

                        val index = cursor.index.toLong()
                        val storedKey = decodeKey
                        var mixMethod = cache[1489347031]
                        if (mixMethod == null) {
                            val mixClass = ReflectionHelper.resolveClass(
                                (52701 - TextUtils.indexOf("", "", 0)).toChar(),
                                TextUtils.indexOf("", '0') + 85,
                                1002 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            ) as Class<*>
                            val nameFirst: Byte = 0
                            val nameSecond: Byte = nameFirst
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameFirst, nameSecond.toShort(), nameSecond, name)
                            val methodName = name[0] as String
                            mixMethod = mixClass.getMethod(
                                methodName,
                                Long::class.java,
                                Long::class.java,
                                Long::class.java,
                                Int::class.java
                            )
                            cache[1489347031] = mixMethod
                        }
                        values[position] = (mixMethod as Method).invoke(null, charValue, index, storedKey, key.code) as Long

                        var advanceMethod = cache[1597948195]
                        if (advanceMethod == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val group = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                            val classIndex = 46 - (Process.myPid() shr 22)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val advanceClass = ReflectionHelper.resolveClass(
                                group,
                                classIndex,
                                2072 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            ) as Class<*>
                            val nameFirst = (nameSeed and 1).toByte()
                            val nameSecond = (nameFirst - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameFirst, nameSecond.toShort(), nameSecond, name)
                            advanceMethod = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1597948195] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, cursor, cursor)
                    }
                }

                val chars = CharArray(length)
                cursor.index = 0
                while (true) {
                    val position = cursor.index
                    if (position >= length) {
                        out[0] = String(chars)
                        return
                    }
                    flowCounter = (flowState + 81) % 128
                    chars[position] = values[position].toInt().toChar()
                    val cache = ReflectionHelper.methodCache
                    var advanceMethod = cache[1597948195]
                    if (advanceMethod == null) {
                        val group = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val advanceClass = ReflectionHelper.resolveClass(
                            group,
                            46 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            2072 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        val nameFirst = (nameSeed and 1).toByte()
                        val nameSecond = (nameFirst - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameFirst, nameSecond.toShort(), nameSecond, name)
                        advanceMethod = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[1597948195] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
            } catch (e: Throwable) {
                // Reflective calls wrap the real failure; surface it when present.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        @JvmStatic
        fun initConstants() {
            nameTable = byteArrayOf()
            nameSeed = 143
        }
    }
}
