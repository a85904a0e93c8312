/*
 * Keeps a process-wide replay stream of video-recording events and builds a Completable that
 * waits, per screen-record module, for that module's upload to start. postEvent logs each event
 * and pushes it into the ReplaySubject, and reset completes the current subject and replaces it
 * with a fresh one. awaitVideoUploadStart reads the replayed values, maps each module through
 * VideoRecordingStatusAwaitUploadStartMapper, merges the results under a five-second timeout, and
 * logs errors instead of passing them on. Log texts come from private decode helpers that resolve
 * their per-character steps by reflection and cache the methods in
 * RuntimeClassResolver.methodCache under fixed integer keys. The static initializer must run
 * initEncodedBytes and initKeys before any decode happens.
 */
package com.telrofen.welcome_sdk.commons

import timber.log.Timber

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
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
import io.reactivex.subjects.ReplaySubject
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

/**
 * Every member is static, so all callers share one events subject and one set of counters, and
 * nothing here locks them against use from several threads.
 */
object VideoRecordingStatus {

    /**
     * Byte source that decodeBytesToString reads to build reflective method names;
     * initEncodedBytes sets it, and decodeRotatedString dereferences it with !! whenever a method
     * must be resolved.
     */
    private var encodedBytes: ByteArray? = null
    private var encodedSeed: Int = 0
    /**
     * Set by initKeys; decodeString XORs it with a fixed mask before CharCipherState.prepare and
     * also passes it unmasked as the third argument of each per-character call.
     */
    private var decodeSeedValue: Long = 0L
    /**
     * Second argument of the per-character method in decodeRotatedString, so every character of a
     * rotated string is transformed with the same key.
     */
    private var rotationKey: Int = 0
    /**
     * decodeCounter/decodeStep and stateCounter/stateStep are bookkeeping values that the methods
     * below update to a sum modulo 128; reset and postEvent choose their branch from the parity of
     * such a sum.
     */
    private var decodeCounter: Int = 0
    private var decodeStep: Int = 0
    private var stateCounter: Int = 0
    private var stateStep: Int = 0
    /**
     * Unbounded ReplaySubject: it keeps every event posted since it was last created, so
     * hasValue(), values and late subscribers all see the full history until reset replaces it.
     */
    private var events: ReplaySubject<VideoRecordingEvent>

    /**
     * Order matters: the byte source and keys are set before anything can decode, and events
     * exists before any public method can touch it.
     */
    init {
        initEncodedBytes()
        decodeCounter = 0
        decodeStep = 1
        stateCounter = 0
        stateStep = 1
        initKeys()
        events = ReplaySubject.create()
        stateCounter = (stateStep + 23) % 128
    }

    /**
     * Public entry point that runs the timeout on Schedulers.io(); awaitVideoUploadStart reads
     * only the args array, so the key, mask and current-time arguments have no effect on the
     * result.
     */
    @JvmStatic
    fun awaitVideoUploadStartForModule(modules: List<ScreenRecordModule>): Completable {
        stateCounter = (stateStep + 107) % 128
        // Positions must match the casts in awaitVideoUploadStart: the module list at index 0 and
        // the scheduler at index 1.
        val args = arrayOf<Any?>(modules, Schedulers.io())
        val completable = awaitVideoUploadStart(args, -2111253306, 2111253306, System.currentTimeMillis().toInt()) as Completable
        stateCounter = (stateStep + 65) % 128
        return completable
    }

    /**
     * Bridge that lets Rx callbacks call a Kotlin one-argument lambda; the lambda's return value
     * is dropped.
     */
    @JvmStatic
    fun callFunction(function: Function1<Any?, *>, p0: Any?) {
        invokeFn(function, p0)
    }

    /**
     * The lambda's result is cast to CompletableSource, so a function that returns anything else
     * fails here with a ClassCastException.
     */
    @JvmStatic
    fun invokeForResult(function: Function1<Any?, *>, p0: Any?): CompletableSource {
        return applyFunction(function, p0)
    }

    /**
     * Logs a decoded message, then completes the current subject and installs an empty one, so
     * later hasValue() checks are false until the next postEvent.
     */
    @JvmStatic
    fun reset() {
        // Both branches only log; they differ just in the key derived from the tap timeout that is
        // passed to decodeString.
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
        // Completing first ends any chain still subscribed to the old subject; a contains() check
        // that has not found its item then emits false instead of waiting forever.
        events.onComplete()
        // Callers that got the old subject from eventSubject keep a completed stream, and posts
        // made from now on go only to this new subject.
        events = ReplaySubject.create()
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
        // prepare yields a buffer whose first four characters are key material rather than output;
        // the loop starts at 4, and the final String skips them.
        val decoded = CharCipherState.prepare(decodeSeedValue xor 0xdaaf585690f7c644uL.toLong(), chars, key)
        state.index = 4
        decodeStep = (decodeCounter + 47) % 128
        while (true) {
            val index = state.index
            if (index >= decoded.size) {
                break
            }
            decodeStep = (decodeCounter + 61) % 128
            // position is the output offset of the current character, for example 0 for buffer
            // index 4, and is stored in state for the resolved methods to read.
            val position = index - 4
            state.position = position
            // Each character is mixed with one of the four leading characters chosen by index % 4,
            // for example index 9 with decoded[1]; indices 0 to 3 are never overwritten, so these
            // mixing values stay stable for the whole loop.
            val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
            val offset = position.toLong()
            val seed = decodeSeedValue
            val charValue = try {
                val args = arrayOf<Any?>(mixed, offset, seed)
                val cache = RuntimeClassResolver.methodCache
                // The method is resolved once: on a cache miss the class is loaded from three
                // computed values, its name is built by decodeBytesToString, and the Method is
                // stored under this key for later calls.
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
                // Method.invoke wraps the target's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the original exception to the caller.
                throw e.cause ?: e
            }
            // The result replaces the character in place, and the finished buffer becomes the
            // output.
            decoded[index] = charValue
            try {
                // The loop has no increment of its own and reads state.index again on each pass,
                // so moving forward depends on this call changing state.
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
        // Output length is the buffer size minus the four leading characters.
        result[0] = String(decoded, 4, decoded.size - 4)
    }

    // Decodes a shifted string, then optionally rotates and reverses it.
    private fun decodeRotatedString(encoded: String?, rotation: Int, length: Int, offset: Int, reverse: Boolean, result: Array<Any?>) {
        val chars = encoded?.toCharArray()
        val state = RotationCipherState()
        // The output is sized by the length parameter, not by the input, so encoded must be
        // non-null and at least length characters long for the !! read below.
        var decoded = CharArray(length)
        state.index = 0
        while (true) {
            val index = state.index
            if (index >= length) {
                // This is a left rotation by rotation places: with length 5 and rotation 2,
                // "abcde" becomes "cdeab". A rotation greater than length makes System.arraycopy
                // throw IndexOutOfBoundsException.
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
                // Reversal runs after rotation, so "cdeab" turns into "baedc"; as in the main
                // loop, state.index advances only through the reflective call.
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
                                // This cache key is also resolved in the main loop below;
                                // whichever call runs first stores the Method, and the other
                                // reuses it.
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
            // The offset is added to the raw char code and truncated to 16 bits; the per-character
            // method then replaces this intermediate value.
            val shifted = (offset + current.code).toChar()
            decoded[index] = shifted
            val key = rotationKey
            val charValue = try {
                // The shifted code and rotationKey are the only inputs, so equal input characters
                // at different positions map to the same output character here.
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
            // Advances state for the next character, since the loop has no counter of its own.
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

    /**
     * Calls the lambda with p0 and drops its return value.
     */
    private fun invokeFn(function: Function1<Any?, *>, p0: Any?) {
        val step = stateStep + 49
        stateCounter = step % 128
        if (step % 2 != 0) {
            function.invoke(p0)
            throw NullPointerException()
        }
        function.invoke(p0)
    }

    /**
     * Calls the lambda and returns its result as a CompletableSource, after updating stateCounter.
     */
    private fun applyFunction(function: Function1<Any?, *>, p0: Any?): CompletableSource {
        stateCounter = (stateStep + 99) % 128
        val source = function.invoke(p0) as CompletableSource
        val step = stateStep + 51
        stateCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return source
    }

    /**
     * Restores the fixed keys both decoders use; calling it again sets the same values.
     */
    @JvmStatic
    fun initKeys() {
        decodeSeedValue = -5488812191896850957L
        rotationKey = -1981027644
    }

    /**
     * Same as the public overload, but the caller picks the scheduler on which the five-second
     * timeout runs.
     */
    private fun awaitVideoUploadStartForModule(modules: List<ScreenRecordModule>, scheduler: Scheduler): Completable {
        return awaitVideoUploadStart(arrayOf(modules, scheduler), -2111253306, 2111253306, System.currentTimeMillis().toInt()) as Completable
    }

    /**
     * Logs the event with a decoded prefix, then emits it, so the unbounded subject keeps one more
     * value until the next reset.
     */
    @JvmStatic
    fun postEvent(event: VideoRecordingEvent) {
        val logger = Timber.Forest
        // 45 is only the initial capacity; longer event strings grow the builder.
        val builder = StringBuilder(45)
        val rotation = 9 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val length = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 30
        val offset = 290 - View.resolveSize(0, 0)
        val result = arrayOfNulls<Any>(1)
        decodeRotatedString("", rotation, length, offset, false, result)
        logger.d(builder.append((result[0] as String).intern()).append(event).toString())
        // Goes into the current subject only; it reaches the mapper's contains() checks only if
        // they subscribed to this same subject.
        events.onNext(event)
        val step = stateCounter + 105
        stateStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Returns Any, and callers cast it to Completable; args must hold the module list and then the
     * scheduler.
     */
    @JvmStatic
    fun awaitVideoUploadStart(args: Array<Any?>, key: Int, mask: Int, timestamp: Int): Any {
        val modules = args[0] as List<ScreenRecordModule>
        val scheduler = args[1] as Scheduler
        val completable: Completable
        // With nothing posted since creation or the last reset, the method logs and completes at
        // once, without looking at the modules.
        if (!events.hasValue()) {
            stateCounter = (stateStep + 125) % 128
            val logger = Timber.Forest
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val rotation = 13 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val length = 39 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val offset = 282 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val result = arrayOfNulls<Any>(1)
            decodeRotatedString("", rotation, length, offset, true, result)
            logger.d((result[0] as String).intern())
            completable = Completable.complete()
        } else {
            val logger = Timber.Forest
            // joinToString uses ", " as the separator, so the log line lists every module's
            // toString.
            val joined = modules.joinToString()
            val builder = StringBuilder(54)
            val rotation = ExpandableListView.getPackedPositionChild(0L) + 24
            val length = Color.red(0) + 38
            val offset = 286 - Gravity.getAbsoluteGravity(0, 0)
            val result = arrayOfNulls<Any>(1)
            decodeRotatedString("", rotation, length, offset, false, result)
            logger.d(builder.append(result[0] as String).append(joined).toString())
            // One source per module; an empty list gives a merge of nothing, which completes at
            // once.
            val uploads = ArrayList<CompletableSource>(modules.size)
            for (module in modules) {
                // The started check is a snapshot taken now: Single.just holds the result of
                // values.contains, so a started event posted after this call does not change it,
                // and a match depends on the equality of VideoRecordingStarted.
                val alreadyStarted = Single.just(events.values.contains(VideoRecordingEvent.VideoRecordingStarted(module)))
                val mapper = VideoRecordingStatusAwaitUploadStartMapper(module)
                // Adapts the Kotlin mapper to an Rx Function through invokeForResult, which casts
                // the mapper's result to CompletableSource.
                val adapter = Function<Boolean, CompletableSource> { started -> invokeForResult(mapper as Function1<Any?, *>, started) }
                uploads.add(alreadyStarted.flatMapCompletable(adapter))
            }
            // merge subscribes to all module sources together and completes once each has
            // completed; an error from any of them ends it early.
            val merged = Completable.merge(uploads)
            val unit = TimeUnit.SECONDS
            // If not every module finishes within 5 seconds on the given scheduler, the chain
            // fails with a TimeoutException.
            val timeout = merged.timeout(5L, unit, scheduler)
            val errorLogger = VideoRecordingStatusAwaitVideoUploadStartForModule.INSTANCE
            val errorAdapter = Consumer<Throwable> { error -> callFunction(errorLogger as Function1<Any?, *>, error) }
            // Errors, the timeout included, are logged by the shared INSTANCE and then turned into
            // completion, so the caller sees the same outcome either way.
            val logged = timeout.doOnError(errorAdapter)
            val completed = logged.onErrorComplete()
            stateCounter = (stateStep + 5) % 128
            completable = completed
        }
        return completable
    }

    /**
     * Builds count*4+1 bytes: the first is base+112, and each later one adds the next source byte
     * to the running value, starting at encodedBytes[offset+5]. ISO-8859-1 maps each byte to
     * exactly one char.
     */
    private fun decodeBytesToString(offset: Int, base: Int, count: Short, result: Array<Any?>) {
        var value = base + 112
        val last = count * 4
        val bytes = encodedBytes
        var position = offset + 4
        val output = ByteArray(last + 1)
        var index = 0
        // With no source bytes, a count of 0 still returns one byte before bytes!! is ever
        // reached; any larger count throws at the dereference.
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

    /**
     * Sets the byte source that the name builders read; the static initializer calls it first.
     */
    @JvmStatic
    fun initEncodedBytes() {
        encodedBytes = byteArrayOf()
        encodedSeed = 205
    }

    /**
     * Returns whatever subject is current; because reset swaps the field, a reference taken before
     * reset keeps pointing at the completed subject.
     */
    @JvmStatic
    fun eventSubject(): ReplaySubject<VideoRecordingEvent> {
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
