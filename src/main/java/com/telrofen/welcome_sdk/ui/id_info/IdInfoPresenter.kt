/*
 * Drives the ID-info step. addOcrData sends the model to the repository on the io scheduler; once
 * the call completes on the main thread, it builds an IdInfoResult from the model and publishes it
 * to the SDK's idInfo bus. The emitted value and any error go to AddOcrData2, which only logs, and
 * to AddOcrData3, which logs and asks the view to show an error. Both classes keep rolling
 * counters in their companions that each call steps, and the companion helpers invoke a function
 * with a value while stepping these counters.
 */
package com.telrofen.welcome_sdk.ui.id_info

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.BlurThreshold
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdInfoResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.email_address.ActionConsumer
import android.graphics.Color
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Passes the view to BaseModulePresenter as well, and exposes it to AddOcrData3 through getView.
 */
class IdInfoPresenter(private val view: IdInfoContract.View, private val repository: IncodeWelcomeRepository) : BaseModulePresenter(
    view
), IdInfoContract.Presenter {
    /**
     * Collects the subscriptions started by addOcrData.
     */
    private val disposables = CompositeDisposable()

    override fun addOcrData(idInfoModel: IdInfoModel, isSecondId: Boolean) {
        // doOnComplete sits after observeOn, so publishing runs on the main thread; each handler
        // is wrapped in an ActionConsumer with an int argument (19 for success, 20 for error).
        disposables.add(
            repository.addOcrData(idInfoModel, isSecondId)
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .doOnComplete { onOcrDataAdded(this, idInfoModel) }
                .subscribe(ActionConsumer(AddOcrData2, 19), ActionConsumer(AddOcrData3(this), 20))
        )
        // Steps the counters when the subscription is registered, not when it finishes.
        callParity = (callCounter + 21) % 128
    }

    fun getRepository(): IncodeWelcomeRepository {
        val counter = callCounter
        val current = repository
        val next = counter + 35
        callParity = next % 128
        if (next % 2 == 0) {
            val trap = 12 / 0
        }
        return current
    }

    /**
     * Used by AddOcrData3 to reach the view after a failed upload.
     */
    fun getView(): IdInfoContract.View {
        val parity = callParity
        val current = view
        callCounter = (parity + 9) % 128
        return current
    }

    override fun onDestroy() {
        callCounter = (callParity + 79) % 128
    }

    /**
     * Sends the result to the SDK singleton's idInfoBus through the inherited two-argument
     * publishResult; both branches publish the same way.
     */
    override fun publishResult(idInfoResult: IdInfoResult) {
        val next = callCounter + 3
        callParity = next % 128
        if (next % 2 == 0) {
            val idInfoBus = IncodeWelcome.getInstance().idInfoBus
            publishResult(idInfoBus, idInfoResult)
            val trap = 47 / 0
        } else {
            val idInfoBus = IncodeWelcome.getInstance().idInfoBus
            publishResult(idInfoBus, idInfoResult)
        }
        val after = callCounter + 27
        callParity = after % 128
        if (after % 2 == 0) {
            val trap = 44 / 0
        }
    }

    companion object {
        // Rolling counters that drive the parity checks in this class.
        private var callParity: Int = 1
        private var callCounter: Int = 0

        /**
         * Calls function once with value, stepping callParity before the call and callCounter
         * after it; if the function throws, the second step is skipped.
         */
        @JvmStatic
        fun invokeCounted(function: Function1<Any?, *>, value: Any?) {
            callParity = (callCounter + 63) % 128
            function.invoke(value)
            callCounter = (callParity + 81) % 128
        }

        @JvmStatic
        fun invokeChecked(function: Function1<Any?, *>, value: Any?) {
            val next = callCounter + 89
            callParity = next % 128
            if (next % 2 == 0) {
                function.invoke(value)
                throw NullPointerException()
            }
            function.invoke(value)
        }

        /**
         * Delegates to invokeCounted.
         */
        @JvmStatic
        fun invokeRelay(function: Function1<Any?, *>, value: Any?) {
            invokeCounted(function, value)
        }

        /**
         * Target of doOnComplete in addOcrData; forwards to publishIdInfo.
         */
        @JvmStatic
        fun onOcrDataAdded(presenter: IdInfoPresenter, model: IdInfoModel) {
            publishIdInfo(presenter, model)
        }

        /**
         * Delegates to invokeChecked.
         */
        @JvmStatic
        fun invokeRelayChecked(function: Function1<Any?, *>, value: Any?) {
            invokeChecked(function, value)
        }

        /**
         * Copies six fields from the model into an IdInfoResult and renames expiryDate to expDate;
         * named arguments keep the mapping right even though the order differs from the reads.
         */
        private fun publishIdInfo(idInfoPresenter: IdInfoPresenter, idInfoModel: IdInfoModel) {
            val fullName = idInfoModel.fullName
            val address = idInfoModel.address
            val dateOfBirth = idInfoModel.dateOfBirth
            val sex = idInfoModel.sex
            val documentNumber = idInfoModel.documentNumber
            val expiryDate = idInfoModel.expiryDate
            idInfoPresenter.publishResult(
                IdInfoResult(
                    fullName = fullName,
                    dateOfBirth = dateOfBirth,
                    sex = sex,
                    address = address,
                    documentNumber = documentNumber,
                    expDate = expiryDate
                )
            )
            val next = callCounter + 23
            callParity = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}

/**
 * Error consumer for addOcrData; it holds the presenter so it can reach the view after the
 * failure.
 */
internal class AddOcrData3(private val presenter: IdInfoPresenter) : (Any?) -> Any? {

    /**
     * The emitted value must be a Throwable or null, otherwise the cast throws ClassCastException;
     * returns Unit.
     */
    override fun invoke(o: Any?): Any? {
        callParity = (callCounter + 23) % 128
        invoke(o as Throwable?)
        val result = Unit
        callParity = (callCounter + 17) % 128
        return result
    }

    /**
     * Logs a decoded message at error level, then calls showError on the presenter's view; the
     * throwable itself isn't passed to the logger.
     */
    fun invoke(error: Throwable?) {
        callParity = (callCounter + 109) % 128
        val logger = Timber.Forest
        // base, length and rotation come from ViewConfiguration values shifted right and then
        // offset. decode needs the source to hold at least length chars and rotation to be no more
        // than length.
        val base = 129 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 44
        val rotation = (ViewConfiguration.getTouchSlop() shr 8) + 39
        val out = arrayOfNulls<Any>(1)
        decode(base, "", length, false, rotation, out)
        logger.e((out[0] as String).intern())
        presenter.getView().showError()
        callCounter = (callParity + 41) % 128
    }

    /**
     * Shares decode state and counters across all instances.
     */
    companion object {
        private var decodeTable: ByteArray? = null
        private var decodeSeed: Int = 0

        /**
         * Initializers run in declaration order: this block sits after decodeTable and decodeSeed,
         * so their initializers run first and the values from initDecodeTable aren't overwritten.
         * Moving it above them would reset them.
         */
        init {
            initDecodeTable()
        }

        private var decodeCounter: Int = 0
        private var decodeParity: Int = 1
        private var callCounter: Int = 0
        private var callParity: Int = 1
        /**
         * Second argument to the per-character helper in decode.
         */
        private var charKey: Int = -1981027745

        // Rebuilds an encoded string, resolving its helper methods by reflection.
        private fun decode(base: Int, encoded: String?, length: Int, reverse: Boolean, rotation: Int, out: Array<Any?>) {
            val source: CharArray?
            if (encoded != null) {
                source = encoded.toCharArray()
                decodeCounter = (decodeParity + 25) % 128
            } else {
                source = null
            }
            // BlurThreshold carries the position, the current source char and the rotation, and is
            // handed to the reflected step helper.
            val state = BlurThreshold()
            var chars = CharArray(length)
            state.position = 0
            // position advances only through the reflected call that takes the state, as in
            // AddOcrData2.
            while (true) {
                val index = state.position
                if (index >= length) {
                    // Rotates left by rotation: for length 5 and rotation 2, abcde becomes cdeab,
                    // with copy[2..4] moved to the front and copy[0..1] to the end.
                    if (rotation > 0) {
                        state.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        val shift = state.rotation
                        System.arraycopy(copy, 0, chars, length - shift, shift)
                        val shiftBack = state.rotation
                        System.arraycopy(copy, shiftBack, chars, 0, length - shiftBack)
                    }
                    // Taken only when reverse is true; the single call in invoke passes false.
                    if (reverse) {
                        val reversed = CharArray(length)
                        state.position = 0
                        while (true) {
                            val position = state.position
                            if (position >= length) {
                                chars = reversed
                                break
                            }
                            val next = decodeCounter + 97
                            decodeParity = next % 128
                            if (next % 2 == 0) {
                                reversed[position] = chars[(length shr position) % 0]
                                try {
                                    val args = arrayOf<Any?>(state, state)
                                    val methodCache = ReflectionCache.methodCache
                                    var method = methodCache[836327731]
                                    if (method == null) {
                                        val owner = ReflectionCache.loadClass(
                                            (-1 - MotionEvent.axisFromString("")).toChar(),
                                            (ViewConfiguration.getLongPressTimeout() shr 16) + 40,
                                            1987 - Gravity.getAbsoluteGravity(0, 0)
                                        ) as Class<*>
                                        val seed: Byte = 0
                                        val seedCopy = seed
                                        val names = arrayOfNulls<Any>(1)
                                        decodeName(seed.toInt(), seedCopy, seedCopy.toInt(), names)
                                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                        methodCache[836327731] = method
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            } else {
                                // Fills reversed back to front, so for length 4, position 0 reads
                                // chars[3].
                                reversed[position] = chars[length - position - 1]
                                try {
                                    val args = arrayOf<Any?>(state, state)
                                    val methodCache = ReflectionCache.methodCache
                                    var method = methodCache[836327731]
                                    if (method == null) {
                                        val ownerChar = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                                        val ownerLength = 40 - (ViewConfiguration.getEdgeSlop() shr 16)
                                        val threadTime = SystemClock.currentThreadTimeMillis()
                                        val owner = ReflectionCache.loadClass(
                                            ownerChar,
                                            ownerLength,
                                            1988 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                        ) as Class<*>
                                        val seed: Byte = 0
                                        val seedCopy = seed
                                        val names = arrayOfNulls<Any>(1)
                                        decodeName(seed.toInt(), seedCopy, seedCopy.toInt(), names)
                                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                        methodCache[836327731] = method
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                        }
                    }
                    // Builds the string from the whole array; unlike AddOcrData2, no header is
                    // dropped.
                    val result = String(chars)
                    decodeParity = (decodeCounter + 121) % 128
                    out[0] = result
                    return
                }
                // source must be non-null and at least length chars long, or this throws.
                state.sourceChar = source!![index]
                // Each char is shifted by base before the helper transforms it with charKey; the
                // shifted value is stored first and then replaced.
                val shifted = (base + state.sourceChar.code).toChar()
                chars[index] = shifted
                val key = charKey
                val decoded = try {
                    val args = arrayOf<Any?>(shifted.code, key)
                    val methodCache = ReflectionCache.methodCache
                    // The step helper below uses key 836327731, the same key as the reverse loop,
                    // so whichever path resolves it first fills the cache for the others.
                    var method = methodCache[680585460]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            81 - Color.alpha(0),
                            2681 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        val seed: Byte = 0
                        val seedCopy = seed
                        val names = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), seedCopy, (seedCopy + 1).toByte().toInt(), names)
                        val name = names[0] as String
                        // The helper takes two primitive ints (the shifted code and charKey) and
                        // returns a Char.
                        method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache[680585460] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[index] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    val methodCache = ReflectionCache.methodCache
                    var method = methodCache[836327731]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (MotionEvent.axisFromString("") + 1).toChar(),
                            View.resolveSize(0, 0) + 40,
                            1987 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        val seed: Byte = 0
                        val seedCopy = seed
                        val names = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), seedCopy, seedCopy.toInt(), names)
                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        methodCache[836327731] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds a member name from the byte table.
        private fun decodeName(lengthSeed: Int, offsetSeed: Byte, valueSeed: Int, out: Array<Any?>) {
            // Produces 1 - lengthSeed*3 bytes and stops when position reaches -lengthSeed*3. The
            // first byte is 116 - valueSeed*3, and each later byte adds the table byte after the
            // current index, so the first read is at 4 - offsetSeed*2. With lengthSeed 0, as at
            // every call here, one byte is written and the table is never read; lengthSeed -2
            // would write seven bytes.
            val table = decodeTable
            var index = 3 - offsetSeed * 2
            var value = 116 - valueSeed * 3
            val scaled = lengthSeed * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            // Without a table, the start value is shifted by last.
            if (table == null) {
                position = 0
                value = last + value
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                index++
                position++
                value += table!![index]
            }
        }

        @JvmStatic
        fun initDecodeTable() {
            // Called from the companion init, before any decode call.
            decodeTable = byteArrayOf()
            decodeSeed = 241
        }
    }
}
