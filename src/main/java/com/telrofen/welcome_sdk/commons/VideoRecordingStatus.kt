package com.telrofen.welcome_sdk.commons

import timber.log.Timber

import Ob.w_2
import Ob.x_2
import Ub.j_2
import Xb.f_2
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.RotationCipherState
import com.telrofen.welcome_sdk.RuntimeClassResolver
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import io.reactivex.subjects.b_2
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import nc.A_2
import nc.p_2
import nc.t_2

object VideoRecordingStatus {

    private var encodedBytes: ByteArray? = null
    private var encodedSeed: Int = 0
    private var decodeSeedValue: Long = 0L
    private var rotationKey: Int = 0
    private var decodeCounter: Int = 0
    private var decodeStep: Int = 0
    private var stateCounter: Int = 0
    private var stateStep: Int = 0
    private var events: b_2<VideoRecordingEvent>

    init {
        initEncodedBytes()
        decodeCounter = 0
        decodeStep = 1
        stateCounter = 0
        stateStep = 1
        initKeys()
        events = b_2.d()
        stateCounter = (stateStep + 23) % 128
    }

    @JvmStatic
    fun awaitVideoUploadStartForModule(modules: List<ScreenRecordModule>): Ob.a_2 {
        stateCounter = (stateStep + 107) % 128
        val args = arrayOf<Any?>(modules, jc.e_2.c)
        val completable = awaitVideoUploadStart(args, -2111253306, 2111253306, System.currentTimeMillis().toInt()) as Ob.a_2
        stateCounter = (stateStep + 65) % 128
        return completable
    }

    @JvmStatic
    fun callFunction(function: Function1<Any?, *>, p0: Any?) {
        invokeFn(function, p0)
    }

    @JvmStatic
    fun invokeForResult(function: Function1<Any?, *>, p0: Any?): Ob.e_2 {
        return applyFunction(function, p0)
    }

    @JvmStatic
    fun reset() {
        val step = stateStep + 109
        stateCounter = step % 128
        if (step % 2 != 0) {
            val logger = Timber.Forest
            val key = 1 - (ViewConfiguration.getTapTimeout() shl 7)
            val result = arrayOfNulls<Any>(1)
            decodeString("", key, result)
            logger.d((result[0] as String).intern())
        } else {
            val logger = Timber.Forest
            val key = (ViewConfiguration.getTapTimeout() shr 16) + 1
            val result = arrayOfNulls<Any>(1)
            decodeString("", key, result)
            logger.d((result[0] as String).intern())
        }
        events.onComplete()
        events = b_2.d()
    }

    // Decodes a string whose characters are transformed by reflectively resolved cipher steps.
    private fun decodeString(encoded: String?, key: Int, result: Array<Any?>) {
        val chars: CharArray?
        if (encoded != null) {
            decodeStep = (decodeCounter + 81) % 128
            chars = encoded.toCharArray()
        } else {
            chars = null
        }
        val state = CharCipherState()
        val decoded = CharCipherState.prepare(decodeSeedValue xor 0xdaaf585690f7c644uL.toLong(), chars, key)
        state.index = 4
        decodeStep = (decodeCounter + 47) % 128
        while (true) {
            val index = state.index
            if (index >= decoded.size) {
                break
            }
            decodeStep = (decodeCounter + 61) % 128
            val position = index - 4
            state.position = position
            val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
            val offset = position.toLong()
            val seed = decodeSeedValue
            val charValue = try {
                val args = arrayOf<Any?>(mixed, offset, seed)
                val cache = RuntimeClassResolver.methodCache
                var method = cache.get(972293972)
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val cls = RuntimeClassResolver.loadClass(
                        ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 47054).toChar(),
                        77 - ImageFormat.getBitsPerPixel(0),
                        723 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    ) as Class<*>
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeBytesToString(first.toInt(), second.toInt(), second.toShort(), name)
                    method = cls.getMethod(
                        name[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    cache.put(972293972, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[index] = charValue
            try {
                val args = arrayOf<Any?>(state, state)
                val cache = RuntimeClassResolver.methodCache
                var method = cache.get(-452156091)
                if (method == null) {
                    val cls = RuntimeClassResolver.loadClass(
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 35,
                        2275 - View.getDefaultSize(0, 0)
                    ) as Class<*>
                    val first: Byte = -1
                    val second = (first + 3).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeBytesToString(first.toInt(), second.toInt(), (second - 2).toByte().toShort(), name)
                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    cache.put(-452156091, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decodeStep = (decodeCounter + 103) % 128
        }
        result[0] = String(decoded, 4, decoded.size - 4)
    }

    // Decodes a shifted string, then optionally rotates and reverses it.
    private fun decodeRotatedString(encoded: String?, rotation: Int, length: Int, offset: Int, reverse: Boolean, result: Array<Any?>) {
        val chars = encoded?.toCharArray()
        val state = RotationCipherState()
        var decoded = CharArray(length)
        state.index = 0
        while (true) {
            val index = state.index
            if (index >= length) {
                if (rotation > 0) {
                    decodeCounter = (decodeStep + 25) % 128
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    val tail = state.rotation
                    System.arraycopy(copy, 0, decoded, length - tail, tail)
                    val head = state.rotation
                    System.arraycopy(copy, head, decoded, 0, length - head)
                    decodeStep = (decodeCounter + 25) % 128
                }
                if (reverse) {
                    decodeCounter = (decodeStep + 1) % 128
                    val reversed = CharArray(length)
                    state.index = 0
                    while (true) {
                        val position = state.index
                        if (position >= length) {
                            break
                        }
                        reversed[position] = decoded[length - position - 1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            val cache = RuntimeClassResolver.methodCache
                            var method = cache.get(836327731)
                            if (method == null) {
                                val cls = RuntimeClassResolver.loadClass(
                                    (Process.getGidForName("") + 1).toChar(),
                                    Color.rgb(0, 0, 0) + 16777256,
                                    1987 - (Process.myPid() shr 22)
                                ) as Class<*>
                                val size = encodedBytes!!.size.toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeBytesToString(-1, size.toInt(), (size - 4).toByte().toShort(), name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                cache.put(836327731, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodeCounter = (decodeStep + 97) % 128
                    }
                    decoded = reversed
                }
                result[0] = String(decoded)
                return
            }
            val current = chars!![index]
            state.current = current
            val shifted = (offset + current.code).toChar()
            decoded[index] = shifted
            val key = rotationKey
            val charValue = try {
                val args = arrayOf<Any?>(shifted.code, key)
                val cache = RuntimeClassResolver.methodCache
                var method = cache.get(680585460)
                if (method == null) {
                    val classKey = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val cls = RuntimeClassResolver.loadClass(
                        classKey,
                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 80,
                        (Process.myPid() shr 22) + 2681
                    ) as Class<*>
                    val first: Byte = -1
                    val second = (-first).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeBytesToString(first.toInt(), second.toInt(), (second - 1).toByte().toShort(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache.put(680585460, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[index] = charValue
            try {
                val args = arrayOf<Any?>(state, state)
                val cache = RuntimeClassResolver.methodCache
                var method = cache.get(836327731)
                if (method == null) {
                    val cls = RuntimeClassResolver.loadClass(
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        40 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        1987 - Color.blue(0)
                    ) as Class<*>
                    val size = encodedBytes!!.size.toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeBytesToString(-1, size.toInt(), (size - 4).toByte().toShort(), name)
                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    cache.put(836327731, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    private fun invokeFn(function: Function1<Any?, *>, p0: Any?) {
        val step = stateStep + 49
        stateCounter = step % 128
        if (step % 2 != 0) {
            function.invoke(p0)
            throw NullPointerException()
        }
        function.invoke(p0)
    }

    private fun applyFunction(function: Function1<Any?, *>, p0: Any?): Ob.e_2 {
        stateCounter = (stateStep + 99) % 128
        val source = function.invoke(p0) as Ob.e_2
        val step = stateStep + 51
        stateCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return source
    }

    @JvmStatic
    fun initKeys() {
        decodeSeedValue = -5488812191896850957L
        rotationKey = -1981027644
    }

    private fun awaitVideoUploadStartForModule(modules: List<ScreenRecordModule>, scheduler: w_2): Ob.a_2 {
        return awaitVideoUploadStart(arrayOf(modules, scheduler), -2111253306, 2111253306, System.currentTimeMillis().toInt()) as Ob.a_2
    }

    @JvmStatic
    fun postEvent(event: VideoRecordingEvent) {
        val logger = Timber.Forest
        val builder = StringBuilder(45)
        val rotation = 9 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val length = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 30
        val offset = 290 - View.resolveSize(0, 0)
        val result = arrayOfNulls<Any>(1)
        decodeRotatedString("", rotation, length, offset, false, result)
        logger.d(builder.append((result[0] as String).intern()).append(event).toString())
        events.onNext(event)
        val step = stateCounter + 105
        stateStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun awaitVideoUploadStart(args: Array<Any?>, key: Int, mask: Int, timestamp: Int): Any {
        val modules = args[0] as List<ScreenRecordModule>
        val scheduler = args[1] as w_2
        val completable: Ob.a_2
        if (!events.f()) {
            stateCounter = (stateStep + 125) % 128
            val logger = Timber.Forest
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val rotation = 13 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val length = 39 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val offset = 282 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val result = arrayOfNulls<Any>(1)
            decodeRotatedString("", rotation, length, offset, true, result)
            logger.d((result[0] as String).intern())
            completable = Xb.b_2.a
        } else {
            val logger = Timber.Forest
            val joined = A_2.J(modules, null, null, null, null, 63)
            val builder = StringBuilder(54)
            val rotation = ExpandableListView.getPackedPositionChild(0L) + 24
            val length = Color.red(0) + 38
            val offset = 286 - Gravity.getAbsoluteGravity(0, 0)
            val result = arrayOfNulls<Any>(1)
            decodeRotatedString("", rotation, length, offset, false, result)
            logger.d(b0.e_2.h(result[0] as String, joined, builder))
            val uploads = ArrayList<Ob.e_2>(t_2.n(modules, 10))
            for (module in modules) {
                val alreadyStarted = x_2.d(p_2.o(events.e(), VideoRecordingEvent.VideoRecordingStarted(module)))
                val mapper = VideoRecordingStatusAwaitUploadStartMapper(module)
                val adapter = RxFunctionAdapter(mapper, 2)
                uploads.add(io.reactivex.internal.operators.single.d_2(alreadyStarted, adapter))
            }
            val merged = io.reactivex.internal.operators.completable.c_2(1, uploads)
            val unit = TimeUnit.SECONDS
            j_2.b(unit, "")
            val timeout = Xb.g_2(merged, 5L, unit, scheduler)
            val errorLogger = VideoRecordingStatusAwaitVideoUploadStartForModule.INSTANCE
            val errorAdapter = RxLambdaAdapter(6, errorLogger)
            val emptyAction = io.reactivex.internal.functions.a_2.c
            val logged = f_2(timeout, errorAdapter, emptyAction)
            val alwaysTrue = io.reactivex.internal.functions.a_2.f
            val completed = Xb.d_2(logged, alwaysTrue)
            stateCounter = (stateStep + 5) % 128
            completable = completed
        }
        return completable
    }

    private fun decodeBytesToString(offset: Int, base: Int, count: Short, result: Array<Any?>) {
        var value = base + 112
        val last = count * 4
        val bytes = encodedBytes
        var position = offset + 4
        val output = ByteArray(last + 1)
        var index = 0
        if (bytes == null) {
            value = position + last
        }
        while (true) {
            output[index] = value.toByte()
            if (index == last) {
                result[0] = String(output, Charsets.ISO_8859_1)
                return
            }
            position++
            index++
            value = bytes!![position] + value
        }
    }

    @JvmStatic
    fun initEncodedBytes() {
        encodedBytes = byteArrayOf()
        encodedSeed = 205
    }

    @JvmStatic
    fun eventSubject(): b_2<VideoRecordingEvent> {
        val step = stateStep
        val subject = events
        val next = step + 63
        stateCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return subject
    }
}
