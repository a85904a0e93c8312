/*
 * Uploads a request body with an HTTP PUT inside a coroutine for AESViewModel and reports the
 * outcome through the view model's screen state. invoke builds a fresh instance through create and
 * runs invokeSuspend, which loops over attempts on the view model's OkHttp client. A successful
 * response sets UploadingSuccess and starts document downloads. An unsuccessful response or a
 * non-timeout exception sets UploadingFailed, logs and stops, while socket timeouts are logged and
 * retried after a delay, with the attempt count and back-off kept in fields so a resumption
 * continues the same loop. Log and error texts come from decryptString in the companion, which
 * runs word arrays through a keyed 16-round block transform using helpers found by reflection and
 * cached in ReflectionCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION", "DIVISION_BY_ZERO")

package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import java.net.SocketTimeoutException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref.IntRef
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.Request
import kotlin.coroutines.jvm.internal.DebugMetadata
import timber.log.Timber

// Suspend lambda of AESViewModel.uploadPDF: PUTs the body to the given URL and retries
// socket timeouts with a growing delay while fewer than three attempts have been made.
@DebugMetadata(c = "com.telrofen.welcome_sdk.ui.aes.AESViewModel\$uploadPDF\$1", f = "AESViewModel.kt", l = [345], m = "invokeSuspend")
internal class AESViewModelUploadPdfAction(
    private val pages: String,
    private val body: RequestBody,
    private val viewModel: AESViewModel,
    continuation: Continuation<in AESViewModelUploadPdfAction>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Resume point for invokeSuspend: 0 on the first run and 1 after resuming from delay; no other
     * value is assigned.
     */
    private var label: Int = 0
    /**
     * The back-off IntRef, in seconds, kept here across a suspension and cast back on resume.
     */
    private var backoff: Any? = null
    private var scope: Any? = null
    /**
     * The attempt IntRef, saved with the back-off so the count of timeouts survives the delay.
     */
    private var counter: Any? = null
    private var lastResult: Any? = null

    /**
     * Untyped bridge used when the lambda is invoked as a two-argument function; it casts the
     * scope and continuation and delegates to the typed invoke, returning Unit or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Each call advances the shared companion counter modulo 128, and its parity picks one of
        // two branches.
        val tick = branchSeed + 117
        branchState = tick % 128
        val odd = tick % 2
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as Continuation<Unit>
        if (odd != 0) {
            invoke(coroutineScope, continuation)
            throw NullPointerException()
        }
        val value = invoke(coroutineScope, continuation)
        val nextTick = branchSeed + 9
        branchState = nextTick % 128
        if (nextTick % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Starts a run on a new instance from create, so label and the saved fields begin empty, and
     * resumes it with Result.success(Unit) as the initial value.
     */
    fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val tick = branchSeed + 15
        branchState = tick % 128
        val odd = tick % 2
        val unit = Unit
        val lambda = create(scope, continuation) as AESViewModelUploadPdfAction
        if (odd != 0) {
            lambda.invokeSuspend(Result.success(unit))
            throw NullPointerException()
        }
        return lambda.invokeSuspend(Result.success(unit))
    }

    /**
     * Copies the captured URL, body and view model into a new instance and records the coroutine
     * scope, leaving its label at 0 so it begins at the top.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = AESViewModelUploadPdfAction(pages, body, viewModel, completion as Continuation<in AESViewModelUploadPdfAction>)
        lambda.scope = value
        val tick = branchSeed + 109
        branchState = tick % 128
        if (tick % 2 != 0) {
            @Suppress("UNUSED_VARIABLE")
            val trap = 49 / 0
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Returns Unit when the upload finishes or gives up, or COROUTINE_SUSPENDED while waiting in
     * delay; delay later re-enters here with label 1.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val attempt: IntRef
        val scope: CoroutineScope?
        val backoff: IntRef
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 is never set by this class; that path throws
                // IllegalStateException with a decoded message.
                val decrypted = arrayOfNulls<Any>(1)
                decryptString(intArrayOf(), 47 - KeyEvent.normalizeMetaState(0), decrypted)
                throw IllegalStateException((decrypted[0] as String).intern())
            }
            // Resuming restores the same IntRef objects saved before suspending, so the attempt
            // count and back-off carry over the delay.
            backoff = this.backoff as IntRef
            attempt = counter as IntRef
            scope = this.scope as CoroutineScope?
            result.getOrThrow()
        } else {
            // Rethrows if the coroutine was resumed with a failure, such as cancellation.
            result.getOrThrow()
            scope = this.scope as CoroutineScope?
            attempt = IntRef()
            // The back-off starts at 1 second and the attempt count at 0.
            backoff = IntRef()
            backoff.element = 1
        }
        while (true) {
            // Checked before every try; the count only grows on socket timeouts, so after the
            // third timeout and its delay the loop returns here.
            if (attempt.element >= 3) {
                return Unit
            }
            var outcome: Result<Unit>
            try {
                // Builds a PUT of the body to the pages URL; execute then blocks the calling
                // thread until a response or an exception arrives.
                val builder = Request.Builder()
                builder.url(pages)
                builder.method("PUT", body)
                val request = builder.build()
                // Goes through AESViewModel's accessor methods to reach its private OkHttp client
                // and state functions.
                val response: Response = AESViewModel.`access$getOkHttpClient$p`(viewModel).newCall(request).execute()
                // use closes the response on every path, including the early return from inside
                // the block.
                response.use {
                    // OkHttp reports success for status codes 200 to 299.
                    if (it.isSuccessful) {
                        AESViewModel.`access$updateScreenState`(viewModel, AESScreenState.UploadingSuccess)
                        AESViewModel.`access$startDownloadingDocuments`(viewModel)
                        return Unit
                    }
                    // A non-2xx status is not retried: the state becomes UploadingFailed, the
                    // status message is logged, and the success outcome set below makes the loop
                    // return.
                    AESViewModel.`access$updateScreenState`(viewModel, AESScreenState.UploadingFailed)
                    val message = it.message
                    val decrypted = arrayOfNulls<Any>(1)
                    decryptString(intArrayOf(), 23 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), decrypted)
                    Timber.Forest.e(StringBuilder(39).append((decrypted[0] as String).intern()).append(message).toString())
                }
                // Advances both shared counters modulo 128.
                branchSeed = (branchState + 73) % 128
                branchState = (branchSeed + 91) % 128
                outcome = Result.success(Unit)
            } catch (e: Throwable) {
                // Any Throwable from building, executing or reading the call lands here, including
                // OkHttp's SocketTimeoutException.
                outcome = Result.failure(e)
            }
            // No exception means the response was already handled above, so the run ends.
            val failure = outcome.exceptionOrNull() ?: return Unit
            // Only socket timeouts are retried; any other failure sets UploadingFailed, logs the
            // exception and ends the run.
            if (failure !is SocketTimeoutException) {
                AESViewModel.`access$updateScreenState`(viewModel, AESScreenState.UploadingFailed)
                val decrypted = arrayOfNulls<Any>(1)
                decryptString(intArrayOf(), 28 - Color.red(0), decrypted)
                Timber.Forest.e(failure, (decrypted[0] as String).intern())
                return Unit
            }
            // The log carries the attempt number from before the increment, so the first timeout
            // is logged as 0.
            val failedAttempt = attempt.element
            val decrypted = arrayOfNulls<Any>(1)
            decryptString(intArrayOf(), (ViewConfiguration.getEdgeSlop() shr 16) + 37, decrypted)
            Timber.Forest.e(failure, StringBuilder(48).append((decrypted[0] as String).intern()).append(failedAttempt).toString())
            // attempts now equals the number of timeouts so far, from 1 to 3.
            val attempts = ++attempt.element
            // Doubles the back-off once for every attempt after the first.
            var step = 1
            // Because backoff is never reset between passes, doublings accumulate: with every step
            // on the doubling path, the delay is 1 s after the first timeout, 2 s after the second
            // and 8 s after the third, since 2 is doubled twice.
            while (step < attempts) {
                val tick = branchSeed + 19
                branchState = tick % 128
                // When the counter is odd, the step advances by two with the value unchanged, so
                // that pass doubles fewer times.
                if (tick % 2 != 0) {
                    backoff.element = backoff.element
                    step += 2
                    continue
                }
                backoff.element = backoff.element shl 1
                step++
            }
            // Back-off is counted in seconds and delay takes milliseconds.
            val delayMillis = backoff.element * 1000L
            // Saves the loop state before suspending; on resume these fields are read back.
            this.scope = scope
            counter = attempt
            this.backoff = backoff
            lastResult = outcome
            // Set before calling delay so that the resumption takes the restore branch.
            label = 1
            // When delay suspends, its marker is passed up and the run continues later through
            // invokeSuspend; if delay returns at once, the loop simply goes on.
            if (delayFunction(delayMillis, this) === suspended) {
                return suspended
            }
        }
    }

    // delay called with this lambda as its continuation, as the compiled state machine does.
    @Suppress("UNCHECKED_CAST")
    private val delayFunction: (Long, Continuation<Unit>) -> Any? = run {
        // On the JVM a suspend (Long) -> Unit is a function of a Long and a Continuation, which is
        // the form this cast exposes.
        val suspending: suspend (Long) -> Unit = ::delay
        suspending as (Long, Continuation<Unit>) -> Any?
    }

    companion object {
        /**
         * Byte table read by decodeName; set by initDecodeTable during companion initialization.
         */
        private var decodeTable: ByteArray? = null
        private var decodeSeed: Int = 0

        /**
         * Runs after the two fields above are initialized and before the fields below, so the
         * values set by initDecodeTable are not overwritten.
         */
        init {
            initDecodeTable()
        }

        /**
         * Mixed modulo 128 while decoding; the decoded characters do not depend on these.
         */
        private var decryptState: Int = 0
        private var decryptSeed: Int = 1
        private var branchState: Int = 0
        private var branchSeed: Int = 1
        /**
         * Key words passed through a reflective int-to-int transform to form the key schedule; the
         * rounds read entries 0 to 17.
         */
        private var cipherKey: IntArray? = intArrayOf()

        @JvmStatic
        fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeSeed = 119
        }

        // Decodes an obfuscated string stored as 32-bit words, two characters per word.
        private fun decryptString(data: IntArray, length: Int, out: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // First pass over the key words; only the length of its result is used, as keyCount.
            var sourceKeys = cipherKey
            if (sourceKeys != null) {
                decryptState = (decryptSeed + 117) % 128
                val transformed = IntArray(sourceKeys.size)
                for (i in transformed.indices) {
                    decryptState = (decryptSeed + 71) % 128
                    val keyWord = sourceKeys[i]
                    transformed[i] = try {
                        val cache = ReflectionCache.methods
                        // The reflective lookup happens only on a cache miss; later calls reuse
                        // the Method stored under the same int key.
                        var method = cache[-2048914987]
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val host = ReflectionCache.loadClass(
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 46,
                                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 2071
                            ) as Class<*>
                            val nameSeed = (decodeSeed and 0xa).toByte()
                            val nameOffset = (nameSeed - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameSeed.toShort(), nameOffset.toInt(), nameOffset, name)
                            method = host.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-2048914987] = method
                        }
                        (method as Method).invoke(null, keyWord) as Int
                    } catch (e: Throwable) {
                        // Rethrows the cause carried by a reflective invocation failure, so
                        // callers see the underlying exception.
                        throw e.cause ?: e
                    }
                }
                sourceKeys = transformed
            }
            val keyCount = sourceKeys!!.size
            val keys = IntArray(keyCount)
            // Second pass with the same transform; its result is what gets copied into keys.
            var copySource = cipherKey
            if (copySource != null) {
                val transformed = IntArray(copySource.size)
                for (i in transformed.indices) {
                    val keyWord = copySource[i]
                    transformed[i] = try {
                        val cache = ReflectionCache.methods
                        var method = cache[-2048914987]
                        if (method == null) {
                            val host = ReflectionCache.loadClass(
                                (TextUtils.indexOf("", '0') + 1).toChar(),
                                (Process.myPid() shr 22) + 46,
                                Color.green(0) + 2072
                            ) as Class<*>
                            val nameSeed = (decodeSeed and 0xa).toByte()
                            val nameOffset = (nameSeed - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameSeed.toShort(), nameOffset.toInt(), nameOffset, name)
                            method = host.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-2048914987] = method
                        }
                        (method as Method).invoke(null, keyWord) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                copySource = transformed
            }
            System.arraycopy(copySource, 0, keys, 0, keyCount)
            state.position = 0
            while (true) {
                val position = state.position
                // Decoding ends once position passes the end of data; the string is cut to length
                // characters, dropping any extra characters from the last block.
                if (position >= data.size) {
                    out[0] = String(chars, 0, length)
                    return
                }
                decryptSeed = (decryptState + 93) % 128
                // The four characters of a block come from two consecutive ints, high half first.
                val word = data[position]
                val first = (word shr 16).toChar()
                block[0] = first
                val second = word.toChar()
                block[1] = second
                val third = (data[position + 1] shr 16).toChar()
                block[2] = third
                val fourth = data[position + 1].toChar()
                block[3] = fourth
                state.left = (first.code shl 16) + second.code
                state.right = (third.code shl 16) + fourth.code
                // Reversing keys before the rounds and again after them runs the schedule backward
                // for this block and leaves keys in its original order for the next one.
                BlockCipherState.reverseKeys(keys)
                // Each round XORs the left half with a key, passes it through roundFunction,
                // combines the result in a reflectively found helper that takes the state, and
                // swaps the halves.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = try {
                        val cache = ReflectionCache.methods
                        var method = cache[-488173847]
                        if (method == null) {
                            val timeout = ViewConfiguration.getZoomControlsTimeout()
                            val host = ReflectionCache.loadClass(
                                (Color.blue(0) + 60168).toChar(),
                                51 - (Process.myPid() shr 22),
                                802 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                            ) as Class<*>
                            val nameSeed = decodeTable!![2]
                            val nameOffset = (nameSeed - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameSeed.toShort(), nameOffset.toInt(), nameOffset, name)
                            method = host.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-488173847] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's swap, then XORs the halves with keys 16 and 17.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val newRight = left xor keys[16]
                state.right = newRight
                val newLeft = right xor keys[17]
                state.left = newLeft
                // Splits both 32-bit halves back into 16-bit characters.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockCipherState.reverseKeys(keys)
                val offset = state.position
                // position counts ints and each int yields two characters, so the block starts at
                // position times two.
                chars[offset * 2] = block[0]
                chars[offset * 2 + 1] = block[1]
                chars[offset * 2 + 2] = block[2]
                chars[offset * 2 + 3] = block[3]
                try {
                    val cache = ReflectionCache.methods
                    // The helper called here receives the state; nothing else in this loop changes
                    // state.position, so the loop depends on this call to advance it.
                    var method = cache[819596022]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val host = ReflectionCache.loadClass(
                            (Gravity.getAbsoluteGravity(0, 0) + 31181).toChar(),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 44,
                            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 2119
                        ) as Class<*>
                        val nameSeed = 0.toByte()
                        val nameOffset = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toShort(), nameOffset.toInt(), nameOffset, name)
                        method = host.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[819596022] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decryptState = (decryptSeed + 19) % 128
            }
        }

        // Builds a reflective method name from the decode table.
        private fun decodeName(seed: Short, offset: Int, length: Byte, out: Array<Any?>) {
            val size = length * 4 + 1
            var index = offset * 4 + 4
            var value = seed + 108
            val table = decodeTable
            val bytes = ByteArray(size)
            var position: Int
            if (table == null) {
                value = size + -index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    // This String constructor takes each byte as an unsigned value from 0 to 255
                    // with a zero high byte, so each byte becomes one character.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += -table!![index]
                index++
                position = next
            }
        }
    }
}
