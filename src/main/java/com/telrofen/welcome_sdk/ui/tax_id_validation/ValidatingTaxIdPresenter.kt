/*
 * Checks a tax identifier through the repository and, depending on the outcome, either sends the
 * user back to tax input or publishes a TaxIdValidationResult on the shared bus. validateTaxId
 * runs the request on the io scheduler and updates the view on the UI scheduler. It also applies a
 * 2-second timeout, and on error shows a failed state before re-raising the error 2 seconds later.
 * A retry counter, shared by the success and error branches, limits how often the user is sent
 * back. The companion object builds the log text at runtime with a pair-wise grid lookup and an
 * XOR mask, calling helper methods found by reflection and cached by numeric id.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.commons.extensions.isHttpError
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.TaxIdValidationResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import timber.log.Timber
import io.reactivex.subjects.PublishSubject
import util.IntMath

/**
 * The request runs on ioScheduler and every view call runs on uiScheduler. These default to the io
 * pool and the Android main thread, so passing other schedulers moves that work.
 */
internal class ValidatingTaxIdPresenter(
    private val view: ValidatingTaxIdContract.ValidatingTaxIdView,
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val bus: PublishSubject<TaxIdValidationResult>,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread(),
) : BaseModulePresenter(view) {

    /**
     * Counts attempts that ended in a response or an HTTP 400. Connectivity errors and other
     * errors leave it unchanged, and nothing here resets it.
     */
    private var numberOfRetries: Int = 0
    /**
     * Each validateTaxId call adds one subscription here. After destroy, RxJava disposes any
     * subscription added to this container at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Trace: the first invalid answer makes the count 1, so retry is allowed; the second makes it
     * 2, still allowed; the third makes it 3, so the result is published.
     */
    private fun allowRetry() = numberOfRetries < 3

    /**
     * Disposing stops any pending request or delay, so no later view call or bus publish happens
     * from it.
     */
    fun destroy() {
        compositeDisposable.dispose()
    }

    /**
     * doOnSuccess sits above timeout, so the 2-second limit covers the request and the UI update.
     * A timeout takes the same error path as any other failure.
     */
    fun validateTaxId(taxId: String) {
        compositeDisposable.add(
            incodeWelcomeRepository.validateRfc(taxId)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .doOnSuccess { view.updateUiState(it.isValid()) }
                .timeout(2L, TimeUnit.SECONDS)
                .onErrorResumeNext { throwable: Throwable ->
                    // Shows the failed state on the UI, then re-emits the error after a short delay
                    Single.fromCallable {
                        // Connectivity errors skip the failed state because the error consumer
                        // shows the no-network message for them.
                        if (throwable.isNoConnectivityException().not()) {
                            view.updateUiState(false)
                        }
                    }.subscribeOn(uiScheduler)
                        .flatMap {
                            // Delaying the re-emitted error by 2 seconds on the computation
                            // scheduler keeps the failed state visible before the consumer
                            // navigates or publishes.
                            Single.error<ResponseValidateRfc>(throwable).delaySubscription(
                                Observable.timer(
                                    2L,
                                    TimeUnit.SECONDS,
                                    Schedulers.computation()
                                )
                            )
                        }
                }
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        // The count is raised before allowRetry is checked, so the check sees the
                        // attempt count including this one.
                        numberOfRetries++

                        if (it.isValid().not() && allowRetry()) {
                            // Validation failed but retries remain: let the user enter the tax id again
                            view.goBackToTaxInputFragment()
                        } else {
                            // Reached for every valid answer regardless of the count, and for an
                            // invalid one once retries run out. The result code stays SUCCESS
                            // because the outcome is carried by isValidationSuccessful.
                            publishResult(
                                bus,
                                TaxIdValidationResult(
                                    resultCode = ResultCode.SUCCESS,
                                    taxId = taxId,
                                    isValidationSuccessful = it.isValid(),
                                )
                            )
                        }
                    },
                    {
                        // The log message is produced by decode from framework-derived arguments
                        // and interned.
                        Timber.Forest.e(
                            it,
                            decode(
                                30 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (View.MeasureSpec.getSize(0) + 57).toByte(),
                                "",
                            ).intern()
                        )

                        // Connectivity is tested first, so an error matching both checks shows the
                        // network message.
                        when {
                            it.isNoConnectivityException() -> {
                                // The retry callback calls validateTaxId again with the same
                                // taxId, adding a new subscription without touching the counter.
                                view.showNoNetworkMessage { validateTaxId(taxId) }
                            }
                            // A 400 response counts as an attempt, just like an invalid answer on
                            // the success path.
                            it.isHttpError(HttpURLConnection.HTTP_BAD_REQUEST) -> {
                                // Once no retries remain, the result is published as SUCCESS
                                // with isValidationSuccessful = false
                                numberOfRetries++
                                if (allowRetry().not()) {
                                    publishResult(
                                        bus,
                                        TaxIdValidationResult(
                                            resultCode = ResultCode.SUCCESS,
                                            taxId = taxId,
                                            isValidationSuccessful = false,
                                        )
                                    )
                                } else {
                                    view.goBackToTaxInputFragment()
                                }
                            }
                            else -> view.goBackToTaxInputFragment()
                        }
                    }
                )
        )
    }

    /**
     * These fields are shared by every presenter instance, and nameBytes is mutable.
     */
    private companion object {
        /**
         * Supplies the lead byte at index 0 and the step bytes that methodName subtracts.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        /**
         * Grid read as row * keyCode + column once each entry has passed through translateChar.
         */
        private val cipherTable: CharArray? = charArrayOf()
        /**
         * Passed through translateChar to give keyCode, the grid width.
         */
        private val cipherKey: Char = '\uec62'

        /**
         * Together with OBJECT, builds the parameter type lists handed to getMethod.
         */
        private val INT: Class<*> = Int::class.javaPrimitiveType!!
        private val OBJECT: Class<*> = Any::class.java

        // Rebuilds an encoded string: pair-wise table substitution followed by an XOR mask
        private fun decode(length: Int, key: Byte, encoded: String?): String {
            // Every length above 0 reads source through !!, so encoded may be null only when
            // length is 0.
            val source = encoded?.toCharArray()
            // Carries the index, both characters and their rows and columns between reflective
            // helper calls; fields read after a call come from this state.
            val state = PairCipherState()
            var table = cipherTable
            // Each entry is translated into a new array, leaving cipherTable itself unchanged.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    mapped[i] = translateChar(table[i]) {
                        ReflectionRegistry.loadClass(
                            (KeyEvent.getDeadChar(0, 0) + 31181).toChar(),
                            44 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 2118,
                        ) as Class<*>
                    }
                }
                table = mapped
            }
            // keyCode is both the grid row width and the modulus argument to IntMath.shiftMod.
            val keyCode = translateChar(cipherKey) {
                ReflectionRegistry.loadClass(
                    (View.MeasureSpec.makeMeasureSpec(0, 0) + 31181).toChar(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 44,
                    2119 - java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
                ) as Class<*>
            }.code

            val result = CharArray(length)
            val pairedLength: Int
            // Example: length 5 gives pairedLength 4, so result[4] is source[4] minus key and
            // indices 0 to 3 form two pairs.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (source!![pairedLength].code - key).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    val i = state.index
                    val first = source!![i]
                    state.first = first
                    val second = source[i + 1]
                    state.second = second
                    // Identical characters bypass the grid and are only shifted by key.
                    if (first == second) {
                        result[i] = (first.code - key).toChar()
                        result[i + 1] = (second.code - key).toChar()
                    } else {
                        // The helper returns the first character's column, caching its Method
                        // under this id.
                        val firstColumn = invokeCached(
                            473933083,
                            3,
                            arrayOf(OBJECT, OBJECT, INT, OBJECT, OBJECT, INT, OBJECT, OBJECT, INT, OBJECT, OBJECT, INT, OBJECT),
                            arrayOf(state, state, keyCode, state, state, keyCode, state, state, keyCode, state, state, keyCode, state),
                        ) {
                            ReflectionRegistry.loadClass(
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 42136).toChar(),
                                33 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                TextUtils.indexOf("", '0') + 1955,
                            ) as Class<*>
                        } as Int
                        val secondColumn = state.secondColumn
                        // Same column: the first character's index comes from a second helper, and
                        // the second uses secondRow * keyCode + secondColumn.
                        if (firstColumn == secondColumn) {
                            val shiftedIndex = invokeCached(
                                1379583643,
                                0,
                                arrayOf(OBJECT, OBJECT, INT, INT, OBJECT, OBJECT, INT, INT, OBJECT, INT, OBJECT),
                                arrayOf(state, state, keyCode, keyCode, state, state, keyCode, keyCode, state, keyCode, state),
                            ) {
                                ReflectionRegistry.loadClass(
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 37,
                                    View.combineMeasuredStates(0, 0) + 3422,
                                ) as Class<*>
                            } as Int
                            val secondIndex = state.secondRow * keyCode + state.secondColumn
                            val index = state.index
                            result[index] = table!![shiftedIndex]
                            result[index + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same row: both columns go through IntMath.shiftMod, are written back
                            // to state, and then index the same row.
                            if (firstRow == secondRow) {
                                val firstShifted = IntMath.shiftMod(state.firstColumn, keyCode, 1, keyCode)
                                state.firstColumn = firstShifted
                                val secondShifted = IntMath.shiftMod(secondColumn, keyCode, 1, keyCode)
                                state.secondColumn = secondShifted
                                val index = state.index
                                result[index] = table!![firstRow * keyCode + firstShifted]
                                result[index + 1] = table[secondRow * keyCode + secondShifted]
                            } else {
                                val secondIndex = secondRow * keyCode + state.firstColumn
                                val index = state.index
                                result[index] = table!![firstRow * keyCode + secondColumn]
                                result[index + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Advancing by 2 keeps the loop on pair boundaries; the odd tail was filled
                    // earlier.
                    state.index += 2
                }
            }
            // The XOR mask applies to every character, including the odd tail.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }

        /**
         * The loader lambda runs only on a cache miss; the result must be a Char or the cast
         * throws.
         */
        private fun translateChar(value: Char, loadClass: () -> Class<*>): Char =
            invokeCached(1371610146, 4, arrayOf(INT), arrayOf(value.code), loadClass) as Char

        // Looks up a static method once, caches it by id and invokes it, rethrowing the underlying cause
        private fun invokeCached(
            id: Int,
            nameShift: Int,
            parameterTypes: Array<out Class<*>>,
            args: Array<out Any?>,
            loadClass: () -> Class<*>,
        ): Any? {
            try {
                // The cache is shared through ReflectionRegistry, so the first call for an id
                // fixes which Method that id uses.
                val cache = ReflectionRegistry.methodCache
                var method = cache[id]
                if (method == null) {
                    val lead = nameBytes!![0].toInt()
                    // The method name is built from the lead byte of nameBytes plus nameShift, so
                    // each id selects its own name.
                    method = loadClass().getMethod(
                        methodName(lead, lead, (lead + nameShift).toByte()),
                        *parameterTypes
                    )
                    cache[id] = method
                }
                // The null receiver means the method is invoked as static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so the helper's own exception reaches the
                // caller; a throwable without a cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        private fun methodName(count: Int, start: Int, seed: Byte): String {
            // Example: count 1 and start 1 give last 4, five output bytes, and reading from
            // position 1.
            var position = 5 - start * 4
            val last = count * 4
            val bytes = nameBytes
            var value = seed + 117
            val out = ByteArray(last + 1)
            if (bytes == null) {
                position++
                value = -value + last
            }
            var i = 0
            while (true) {
                // The first byte is seed + 117 before any subtraction; each later byte subtracts
                // the next nameBytes entry.
                out[i] = value.toByte()
                if (i == last) {
                    break
                }
                value -= bytes!![position]
                position++
                i++
            }
            // Masking with 0xff maps each byte to a character from 0 to 255.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
    }
}
