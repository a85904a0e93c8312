/*
 * Answers whether the device is rooted by calling a static detector method found through
 * reflection, in three styles: a blocking Boolean call, a Kotlin Flow and an RxJava Single source.
 * Each path first looks for the Method in ClassRegistry.methodCache under an integer key. On a
 * miss it loads the class, resolves the method by a name built by a decode helper, and caches it.
 * The asynchronous paths hand over a RootDetectionListener that reports rooted when result differs
 * from undetectedResult. Exceptions from reflection are unwrapped to their cause before
 * rethrowing.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.telrofen.welcome_sdk.ClassRegistry
import com.telrofen.welcome_sdk.RootDetectionListener
import java.lang.reflect.Method
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

object DeviceUtils {
    /**
     * Step table for decodeRootCheckName: each byte plus 9 is the difference between two
     * successive output characters.
     */
    private val rootCheckNameData = byteArrayOf()
    private val listenerCheckNameData = byteArrayOf()
    private val flowCheckNameData = byteArrayOf()

    @JvmStatic
    fun isDeviceRooted(context: Context): Boolean {
        val result = try {
            // The detector is resolved reflectively and cached by key.
            val cache = ClassRegistry.methodCache
            var method = cache[1301185776]
            if (method == null) {
                // The loaded class is cast to Class<*>, and getMethod then resolves the public
                // method by name and exact parameter types.
                val loadedClass = ClassRegistry.loadClass(47054.toChar(), 78, 723) as Class<*>
                method = loadedClass.getMethod(
                    decodeRootCheckName(0, 0, 0),
                    Context::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                )
                cache[1301185776] = method
            }
            (method as Method).invoke(null, context, 1, 4) as Int
        } catch (t: Throwable) {
            // Method.invoke wraps exceptions thrown by the detector in InvocationTargetException,
            // so the cause is taken to surface the detector's own error.
            val error = t.cause ?: t
            // Only VerifyError is turned into a false result; every other throwable reaches the
            // caller.
            if (error is VerifyError) {
                // A detector that fails verification is logged and reported as not rooted.
                Timber.e(error)
                return false
            }
            throw error
        }
        // Only a return of 1 means not rooted, so 1 gives false while 0 or 2 give true.
        return result != 1
    }

    @JvmStatic
    fun checkDeviceRootedFlow(context: Context): Flow<Boolean> = callbackFlow {
        val listener = RootDetectionListener { result, undetectedResult ->
            emitRootResult(this, result, undetectedResult)
        }
        try {
            val cache = ClassRegistry.methodCache
            var method = cache[2013438091]
            if (method == null) {
                val loadedClass = ClassRegistry.loadClass(8834.toChar(), 77, 925) as Class<*>
                method = loadedClass.getMethod(
                    decodeFlowCheckName(0, 0, 0),
                    Context::class.java,
                    Int::class.javaPrimitiveType,
                    RootDetectionListener::class.java,
                )
                cache[2013438091] = method
            }
            (method as Method).invoke(null, context, 1, listener)
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        // Keeps the producer open until emitRootResult closes the channel or the collector
        // cancels; callbackFlow fails with IllegalStateException if its block returns while the
        // channel is still open.
        awaitClose()
    }

    private fun emitRootResult(scope: ProducerScope<Boolean>, result: Int, undetectedResult: Int) {
        // trySend does not suspend, so it can run inside a plain callback; the result is ignored
        // if the channel is already closed.
        scope.trySend(result != undetectedResult)
        scope.close()
    }

    // Decodes a reflected method name from its obfuscated byte table.
    private fun decodeRootCheckName(indexSeed: Int, valueSeed: Int, lengthSeed: Int): String {
        val data = rootCheckNameData
        // With all seeds 0, value starts at 66, reading starts at data[4], and lastPosition is 10.
        // The loop writes 10 bytes from data[4] to data[13], and one more is written at the end,
        // for 11 in total.
        var value = 66 - valueSeed * 4
        var index = 4 - indexSeed * 4
        val lastPosition = lengthSeed * 4 + 10
        val out = ByteArray(lastPosition + 1)
        var position = 0
        while (position < lastPosition) {
            out[position] = value.toByte()
            position++
            value += data[index++] + 9
        }
        out[lastPosition] = value.toByte()
        // ISO_8859_1 maps each byte to exactly one char, so the name has as many characters as out
        // has bytes.
        return String(out, Charsets.ISO_8859_1)
    }

    // Decodes a reflected method name from its obfuscated byte table.
    private fun decodeListenerCheckName(lengthSeed: Int, indexSeed: Int, valueSeed: Int): String {
        val data = listenerCheckNameData
        var index = 4 - indexSeed * 3
        // With all seeds 0, this yields 10 bytes starting from 65, and the loop uses data[4] to
        // data[12].
        val length = lengthSeed * 2 + 10
        var value = 65 - valueSeed * 4
        val out = ByteArray(length)
        val lastPosition = length - 1
        var position = 0
        while (position < lastPosition) {
            out[position] = value.toByte()
            position++
            value += data[index++] + 9
        }
        out[lastPosition] = value.toByte()
        return String(out, Charsets.ISO_8859_1)
    }

    // Decodes a reflected method name from its obfuscated byte table.
    private fun decodeFlowCheckName(lengthSeed: Int, valueSeed: Int, indexSeed: Int): String {
        val data = flowCheckNameData
        // Here a larger indexSeed moves the start later in the table, while the other two helpers
        // move it earlier.
        var index = indexSeed * 4 + 4
        val length = lengthSeed * 3 + 10
        var value = 65 - valueSeed * 4
        val out = ByteArray(length)
        val lastPosition = length - 1
        var position = 0
        while (position < lastPosition) {
            out[position] = value.toByte()
            position++
            value += data[index++] + 9
        }
        out[lastPosition] = value.toByte()
        return String(out, Charsets.ISO_8859_1)
    }

    class CheckDeviceRootedSubscriber(private val context: Context) :
            SingleOnSubscribe<Boolean> {
        /**
         * Single.create catches a throwable from subscribe and routes it to onError, so a rethrown
         * cause reaches the subscriber. Unlike isDeviceRooted, VerifyError is not turned into
         * false here.
         */
        override fun subscribe(emitter: SingleEmitter<Boolean>) {
            val listener = RootResultListener(emitter)
            try {
                val cache = ClassRegistry.methodCache
                var method = cache[2013438091]
                if (method == null) {
                    val loadedClass = ClassRegistry.loadClass(8834.toChar(), 77, 925) as Class<*>
                    method = loadedClass.getMethod(
                        decodeListenerCheckName(0, 0, 0),
                        Context::class.java,
                        Int::class.javaPrimitiveType,
                        RootDetectionListener::class.java,
                    )
                    cache[2013438091] = method
                }
                (method as Method).invoke(null, context, 1, listener)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }
    }

    class RootResultListener(private val emitter: SingleEmitter<Boolean>) :
            RootDetectionListener {
        override fun onRootDetectionResultReceived(result: Int, undetectedResult: Int) {
            // Only the first call counts, because a SingleEmitter ignores signals after it has
            // terminated.
            emitter.onSuccess(result != undetectedResult)
        }
    }
}
