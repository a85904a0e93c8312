/*
 * Starts an HBRecorder screen recording for a module, ends it on the first ON_STOP lifecycle event
 * or when asked, and then hands the file to VideoUploadJobService. startRecording builds and
 * starts the recorder, stores it in cameraRecorder and keeps the lifecycle subscription in
 * disposable. Each ending path clears disposable, calls stopRecorder and then
 * startRecordingWatcher, in that order, so the recorder is stopped before any upload is scheduled.
 * The companion object holds table-driven decoders that build the log messages and the encoder
 * name at runtime, calling helper methods found by reflection through DecoderRegistry and a shared
 * method cache.
 */
package com.telrofen.welcome_sdk

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import android.content.Context
import android.os.Build

import androidx.lifecycle.Lifecycle

import com.hbisoft.hbrecorder.HBRecorder
import com.telrofen.welcome_sdk.commons.VideoRecordingEvent
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.commons.VideoUploadJobService
import com.telrofen.welcome_sdk.commons.extensions.IncodeHBRecorderListener
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.ScreenRecordModule

import io.reactivex.internal.observers.ConsumerSingleObserver

import java.lang.reflect.Method
import java.util.HashMap
import java.util.concurrent.TimeUnit

class ScreenRecordingManager(private val context: Context, private val repository: IncodeWelcomeRepository) {

    /**
     * Lifecycle subscription of the current recording; it is non-null only while startRecording is
     * waiting for ON_STOP, and both doFinally and reportRecording reset it to null.
     */
    private var disposable: Disposable? = null
    /**
     * Recorder of the running recording; null means nothing is left to stop, and stopRecorder and
     * doFinally both use that as their guard.
     */
    private var cameraRecorder: HBRecorder? = null


    /**
     * False when no recorder is held, so a stopped manager reports false without asking
     * HBRecorder.
     */
    val isEnabled: Boolean
        get() = cameraRecorder?.isBusyRecording == true

    /**
     * Disposing a previous subscription runs its doFinally, which stops the previous recorder and
     * schedules its upload for the module it captured, before the new recorder is built.
     */
    fun startRecording(module: ScreenRecordModule, lifecycle: Observable<Lifecycle.Event>, enableAudio: Boolean): Disposable {

        timber.log.Timber.d(decodeTableString(null, "", null, 127).intern(), module)

        disposable?.dispose()
        // Read once here, so the upload uses the token as it was when recording began, even if the
        // repository changes it later.
        val token = repository.token

        // Uses the application context, so the recorder does not keep the caller's context.
        val recorder = HBRecorder(context.applicationContext, IncodeHBRecorderListener(repository, module)).apply {
            enableCustomSettings()
            isAudioEnabled(enableAudio)

            setVideoEncoder(decodeTableString(null, "", null, 127).intern())
            // Fixed output of 640x480 at 24 frames per second and 2 * 1000000 = 2,000,000 bits per
            // second.
            setScreenDimensions(640, 480)

            setVideoFrameRate(24)
            setVideoBitrate(2 * 1000000)
            setOutputPath(ScreenRecordModule.getOutputPath(repository))
            setFileName(module.getFileName())

            val permissions = IncodeWelcome.recordingPermissionData
            startScreenRecording(permissions.data, permissions.resultCode)
        }

        timber.log.Timber.d(decodePairString("", 38).intern())
        // Stored only after startScreenRecording has returned, so isEnabled and stopRecorder never
        // see a recorder that was not started.
        cameraRecorder = recorder

        sendRecordingEvent(module)
        VideoRecordingStatus.postEvent(VideoRecordingEvent.VideoRecordingStarted(module))

        // take(1) completes on the first ON_STOP, and doFinally then runs; it also runs when the
        // subscription is disposed, so stopRecording and a new startRecording end the recording
        // the same way.
        disposable = lifecycle
                .filter { event -> event == Lifecycle.Event.ON_STOP }
                .take(1L)
                .doFinally {
                    // Cleared first, so a later dispose from startRecording or stopRecording does
                    // not act on a finished subscription.
                    disposable = null
                    // A recording already ended through reportRecording has no recorder left
                    if (cameraRecorder == null) return@doFinally
                    stopRecorder()
                    startRecordingWatcher(token, module)
                }
                .subscribe()

        return disposable!!
    }

    /**
     * Returns null when nothing is recording; otherwise disposing triggers the doFinally above,
     * which stops the recorder and schedules the upload.
     */
    fun stopRecording(): Unit? = disposable?.dispose()

    private fun sendRecordingEvent(module: ScreenRecordModule) {
        // The module picks the event, and the current screen name is sent with it as an extra
        // value under the SCREEN_NAME key.
        val event: Event = ScreenRecordModule.getRecordingEvent(module)
        EventUtils.sendEvent(repository, event, null, HashMap<String, Any>().apply { put(EventValues.SCREEN_NAME.value, repository.currentScreenName.name) })
    }

    /**
     * Safe to call twice: the second call finds cameraRecorder null and returns before touching
     * HBRecorder.
     */
    private fun stopRecorder() {
        timber.log.Timber.d(decodeTableString(null, "", null, 127).intern())
        if (cameraRecorder == null) return
        cameraRecorder?.stopScreenRecording()
        timber.log.Timber.d(decodeTableString(null, "", null, 127).intern())
        // Clearing the field makes any doFinally that runs later skip its stop and upload.
        cameraRecorder = null
        // From Android 14 on, the stored recording permission data is cleared after use
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) IncodeWelcome.recordingPermissionData = null
    }

    // Schedules the upload of the finished recording after a short delay
    private fun startRecordingWatcher(token: String?, module: ScreenRecordModule) {
        // The returned Disposable is not kept, so the timer cannot be cancelled; a success
        // schedules the upload and an error is only logged.
        Single.timer(2L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(ConsumerSingleObserver<Long>({ scheduleUpload(token, module) }, { timber.log.Timber.e(it) }))
    }

    /**
     * A token that is not blank gives an authenticated upload; otherwise the upload is scheduled
     * without a token and an error is logged.
     */
    private fun scheduleUpload(token: String?, module: ScreenRecordModule) {
        if (StringUtils.isNotBlank(token)) {
            timber.log.Timber.d(decodeUploadString("", 0).intern(), module)
            VideoUploadJobService.scheduleUpload(context, module, token!!)
            return
        }
        timber.log.Timber.e(decodeUploadString("", 0).intern())
        VideoUploadJobService.scheduleUploadWithoutToken(context, module)
    }

    companion object {
        /**
         * Lookup tables and keys read by the decoders below; decodePairString also uses the size
         * of methodNameTable as the seed for one method name.
         */
        private val methodNameTable: ByteArray? = byteArrayOf()
        private val charTable: CharArray? = charArrayOf()
        private val tableKey = -1450188008
        private val decodeFromChars = true
        private val decodeFromBytes = true
        private val pairKeyA = '\ub71e'
        private val pairKeyB = '\u4cfc'
        private val pairKeyC = '\ube69'
        private val pairKeyD = '\u5930'

        private val uploadMethodNameTable: ByteArray? = byteArrayOf()
        private val uploadKey = -7622617906371277552L

        /** Ends a recording: stops the recorder and schedules the upload of its file. */
        @JvmStatic
        fun reportRecording(manager: ScreenRecordingManager, token: String?, module: ScreenRecordModule) {
            // The subscription is taken and nulled before stopping, and disposed last; its
            // doFinally then finds cameraRecorder null and returns, so the recording is not
            // stopped or uploaded twice.
            val lifecycleObserver = manager.disposable
            manager.disposable = null
            manager.stopRecorder()
            manager.startRecordingWatcher(token, module)
            lifecycleObserver?.dispose()
        }

        // Looks up a decoder method once, caches it and calls it statically
        private fun invokeCached(key: Int, owner: () -> Any?, name: () -> String, parameterTypes: Array<Class<*>>, vararg args: Any?): Any? {
            try {
                val cache = DecoderRegistry.methodCache
                var method = cache[key]
                if (method == null) {
                    method = (owner() as Class<*>).getMethod(name(), *parameterTypes)
                    cache[key] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * The byte array has 1 - second * 3 entries; the first byte is seed + 66, and each later
         * byte subtracts the next table byte from the running value. With second 0 the array holds
         * one byte, and the loop returns before reading the table. The String(bytes, 0)
         * constructor makes each char from the unsigned byte with a high byte of 0.
         */
        private fun decodeMethodName(first: Int, second: Int, seed: Int): String {
            var value = seed + 66
            val table = methodNameTable
            val length = second * 3
            var position = 4 - first * 2
            val bytes = ByteArray(1 - length)
            val last = 0 - length
            var index = 0
            if (table == null) {
                val next = position + 1
                value = position + -value
                position = next
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                val step = table!![position]
                position++
                value += -step
            }
        }

        /**
         * Entries of charTable are first mapped one by one through a reflected helper, and
         * tableKey is turned into the subtraction key by another helper. Input is read back to
         * front: result position i takes input position length - 1 - i.
         */
        private fun decodeTableString(chars: String?, bytes: String?, codes: IntArray?, offset: Int): String {
            val byteInput = if (bytes != null) (bytes as java.lang.String).getBytes("") else null
            val charInput = chars?.toCharArray()
            val cursor = TableCursor()
            var table = charTable
            if (table != null) {
                val decoded = CharArray(table.size)
                for (i in table.indices) {
                    decoded[i] = invokeCached(-985690610, { DecoderRegistry.loadClass(42105.toChar(), 52, 2845) },
                            { decodeMethodName(0, 0, 0x29) }, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), table[i].code) as Char
                }
                table = decoded
            }
            val key = invokeCached(-353107609, { DecoderRegistry.loadClass(0.toChar(), 31, 2244) },
                    { decodeMethodName(0, 0, 0x2b) }, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), tableKey) as Int
            if (decodeFromBytes) {
                cursor.length = byteInput!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val i = cursor.index
                    // A byte is signed, from -128 to 127, so adding an offset of 127 gives table
                    // indexes from 0 to 254.
                    result[i] = (table!![byteInput[cursor.length - 1 - i] + offset].code - key).toChar()
                    // The loop never raises cursor.index itself; it relies on this helper, called
                    // with the cursor as both arguments, to advance it.
                    invokeCached(1051675494, { DecoderRegistry.loadClass(0.toChar(), 34, 1836) },
                            { decodeMethodName(0, 0, 0x31) }, arrayOf<Class<*>>(Any::class.java, Any::class.java), cursor, cursor)
                }
                return String(result)
            }
            if (decodeFromChars) {
                cursor.length = charInput!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val i = cursor.index
                    result[i] = (table!![charInput[cursor.length - 1 - i].code - offset].code - key).toChar()
                    invokeCached(1051675494, { DecoderRegistry.loadClass(0.toChar(), 34, 1836) },
                            { decodeMethodName(0, 0, 0x31) }, arrayOf<Class<*>>(Any::class.java, Any::class.java), cursor, cursor)
                }
                return String(result)
            }
            var i = 0
            cursor.length = codes!!.size
            val result = CharArray(cursor.length)
            while (true) {
                cursor.index = i
                if (i >= cursor.length) {
                    break
                }
                result[i] = (table!![codes[cursor.length - 1 - i] - offset].code - key).toChar()
                i++
            }
            return String(result)
        }

        /**
         * Works on chars two at a time, so the input length must be even or reading index + 1
         * fails; the result is cut to the first length chars.
         */
        private fun decodePairString(input: String, length: Int): String {
            val chars = input.toCharArray()
            val cursor = PairCursor()
            val result = CharArray(chars.size)
            cursor.index = 0
            val pair = CharArray(2)
            val intTypes = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
            while (cursor.index < chars.size) {
                pair[0] = chars[cursor.index]
                pair[1] = chars[cursor.index + 1]
                var sum = 58224
                // Sixteen rounds update each half from the other half, the running sum and one key
                // pair; sum starts at 58224 and drops by 40503 per round, ending at 58224 - 16 *
                // 40503 = -589824.
                for (round in 0 until 16) {
                    val first = pair[0]
                    pair[1] = invokeCached(1571858007, { DecoderRegistry.loadClass(0.toChar(), 37, 3422) },
                            { decodeMethodName(0, 0, 0) }, intTypes,
                            pair[1].code,
                            (first.code + sum) xor ((first.code shl 4) + (pairKeyA.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code),
                            first.code ushr 5,
                            pairKeyB.code) as Char
                    val second = pair[1]
                    pair[0] = invokeCached(1571858007, { DecoderRegistry.loadClass(0.toChar(), 37, 3422) },
                            { decodeMethodName(0, 0, 0) }, intTypes,
                            pair[0].code,
                            (second.code + sum) xor ((second.code shl 4) + (pairKeyC.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code),
                            second.code ushr 5,
                            pairKeyD.code) as Char
                    sum -= 40503
                }
                result[cursor.index] = pair[0]
                result[cursor.index + 1] = pair[1]
                // This helper advances cursor.index past the finished pair; without it the while
                // loop would not end.
                invokeCached(-1973798904, { DecoderRegistry.loadClass(0.toChar(), 46, 2072) },
                        { decodeMethodName(0, 0, methodNameTable!!.size.toByte().toInt()) },
                        arrayOf<Class<*>>(Any::class.java, Any::class.java), cursor, cursor)
            }
            return String(result, 0, length)
        }

        /**
         * Same scheme as decodeMethodName, but the value starts at seed * 2 + 112, each table byte
         * is added, and first sets the length to 1 - first * 2.
         */
        private fun decodeUploadMethodName(first: Int, second: Int, seed: Int): String {
            var value = seed * 2 + 112
            val table = uploadMethodNameTable
            val length = first * 2
            var position = 3 - second * 3
            val bytes = ByteArray(1 - length)
            val last = 0 - length
            var index = 0
            if (table == null) {
                value = position + value
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                val next = index + 1
                if (index == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                val step = table!![position]
                index = next
                value += step
            }
        }

        /**
         * The first four chars of the prepared array act as a rolling key: each later char is
         * xored with the key char at index % 4, then passed with its position counted from 4 and
         * uploadKey to a reflected helper. The key chars are dropped from the result.
         */
        private fun decodeUploadString(input: String?, seed: Int): String {
            val chars = input?.toCharArray()
            val cursor = XorCursor()
            val decoded = XorCursor.prepare(uploadKey xor 0xdaaf585690f7c644UL.toLong(), chars, seed)
            cursor.index = 4
            while (cursor.index < decoded.size) {
                val index = cursor.index
                cursor.offset = index - 4
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                decoded[index] = invokeCached(972293972, { DecoderRegistry.loadClass(47054.toChar(), 78, 723) },
                        { decodeUploadMethodName(0, 0, 0) },
                        arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!),
                        mixed, (index - 4).toLong(), uploadKey) as Char
                // This helper moves cursor.index forward; the loop depends on it to finish.
                invokeCached(-452156091, { DecoderRegistry.loadClass(0.toChar(), 35, 2275) },
                        { decodeUploadMethodName(0, 0, 1) },
                        arrayOf<Class<*>>(Any::class.java, Any::class.java), cursor, cursor)
            }
            return String(decoded, 4, decoded.size - 4)
        }
    }
}
