/*
 * Runs the antifraud check from the repository on an IO thread and turns its outcome into an
 * AntifraudResult on the main thread, which is posted to the antifraud bus. Network failures show
 * a retry prompt, and other failures are logged and reported as errors. Every subscription is held
 * in one CompositeDisposable that onDestroy disposes. The companion object builds the log text:
 * decodeString maps a char table through static methods it finds by reflection and caches in
 * DynamicCode.methodCache, and decodeMethodName supplies some of those method names.
 */
package com.telrofen.welcome_sdk.ui.antifraud

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DynamicCode
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud
import com.telrofen.welcome_sdk.results.AntifraudResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import java.lang.reflect.Method
import java.net.UnknownHostException
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class AntifraudPresenter(
    private val repository: IncodeWelcomeRepository,
    private val view: AntifraudContract.View
) : BaseModulePresenter(view), AntifraudContract.Presenter {

    /**
     * After onDestroy disposes this container, RxJava disposes any subscription added later at
     * once, so a retry started after teardown never delivers.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
    }

    /**
     * Any number of calls can run at once, and each adds its own subscription, so overlapping
     * calls can each publish a result.
     */
    override fun processAntifraud() {
        disposables.add(
            repository.processAntifraud()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { responseAntifraud: ResponseAntifraud ->
                        publishResult(AntifraudResult(ResultCode.SUCCESS, responseAntifraud.isResult))
                    },
                    { throwable: Throwable? ->
                        when (throwable) {
                            is NoConnectivityException, is UnknownHostException -> {
                                // The retry callback runs processAntifraud again, which adds a
                                // second subscription to the same container instead of replacing
                                // the first.
                                view.showNoNetworkMessage { this@AntifraudPresenter.processAntifraud() }
                            }
                            else -> {
                                // Any failure other than a connectivity failure is logged at debug
                                // level and then published as an ERROR with a false flag, so
                                // subscribers to the bus still get an outcome.
                                val logger = Timber.Forest
                                val message = arrayOfNulls<Any>(1)
                                decodeString("", false, intArrayOf(), message)
                                logger.d(throwable, (message[0] as String).intern())
                                publishResult(AntifraudResult(ResultCode.ERROR, false))
                            }
                        }
                    }
                )
        )
    }

    /**
     * Sends the result through the inherited two-argument publishResult, targeting the antifraud
     * bus of the singleton instance.
     */
    fun publishResult(result: AntifraudResult) {
        publishResult(IncodeWelcome.getInstance().antifraudBus, result)
    }

    private companion object {
        private val encodedChars: CharArray? = charArrayOf()
        private val methodNameTable: ByteArray? = byteArrayOf()

        // Rebuilds an encoded string from the shared char table; the result is written to out[0].
        private fun decodeString(encoded: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // Each byte of this ISO-8859-1 form works as a per-position flag that picks which of
            // two mapping methods is used below.
            val flags = encoded?.toByteArray(charset("ISO-8859-1"))
            val position = IndexHolder()
            // The layout of params is offset, length, key and rotation, and at least four entries
            // are read.
            val offset = params[0]
            val length = params[1]
            val key = params[2]
            val rotation = params[3]
            var table = encodedChars
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    // Each table char goes through a one-argument static method. Storing it in
                    // methodCache under a fixed key means the class is loaded and looked up only
                    // once per process.
                    mapped[i] = try {
                        var method = DynamicCode.methodCache[551259601]
                        if (method == null) {
                            method = (DynamicCode.loadClass(
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                TextUtils.getOffsetAfter("", 0) + 72,
                                120 - ExpandableListView.getPackedPositionChild(0L)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            DynamicCode.methodCache[551259601] = method
                        }
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        // Exceptions from reflection are unwrapped, so the cause inside an
                        // InvocationTargetException reaches the caller instead of the wrapper.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // This takes the slice [offset, offset + length) of the mapped table. System.arraycopy
            // throws if that range is past the table's end.
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                position.index = 0
                var previous = '\u0000'
                // Each output char depends on the char at its own position and on the previous
                // decoded char, which starts at zero. The positions must therefore be handled in
                // order from index 0.
                while (position.index < length) {
                    val i = position.index
                    // A flag byte equal to 1 selects the first two-argument method, and any other
                    // value selects the second.
                    if (flags[i] == 1.toByte()) {
                        decoded[i] = try {
                            var method = DynamicCode.methodCache[-630908367]
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val elapsed = SystemClock.elapsedRealtime()
                                val owner = DynamicCode.loadClass(
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                    76 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                                    267 - TextUtils.indexOf("", "")
                                ) as Class<*>
                                method = owner.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                DynamicCode.methodCache[-630908367] = method
                            }
                            (method as Method).invoke(null, chars[i].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[i] = try {
                            var method = DynamicCode.methodCache[-1193249630]
                            if (method == null) {
                                val owner = DynamicCode.loadClass(
                                    (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                    Color.argb(0, 0, 0, 0) + 90,
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 1608
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                DynamicCode.methodCache[-1193249630] = method
                            }
                            (method as Method).invoke(null, chars[i].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = decoded[position.index]
                    // Advances position.index.
                    try {
                        var method = DynamicCode.methodCache[61910177]
                        if (method == null) {
                            val timeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = DynamicCode.loadClass(
                                ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 7807).toChar(),
                                Drawable.resolveOpacity(0, 0) + 84,
                                TextUtils.getTrimmedLength("") + 1086
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 1, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            DynamicCode.methodCache[61910177] = method
                        }
                        (method as Method).invoke(null, position, position)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation places. For example, with length 5, rotation 2 and chars a
            // b c d e, the copy's first two chars go to indices 3 and 4 and the remaining three go
            // to 0 to 2, giving c d e a b.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the order of the chars, so with length 3 the chars x y z become z y x.
            if (reverse) {
                val reversed = CharArray(length)
                position.index = 0
                while (position.index < length) {
                    val i = position.index
                    reversed[i] = chars[length - i - 1]
                    position.index = i + 1
                }
                chars = reversed
            }
            // Lowers every char code by the key, so with key 3 a char of code 100 becomes 97. The
            // key is re-read from params[2] on each pass.
            if (key > 0) {
                position.index = 0
                while (position.index < length) {
                    val i = position.index
                    chars[i] = chars[i] - params[2]
                    position.index = i + 1
                }
            }
            // The result goes out through a one-slot array and not as a return value, and the
            // caller reads out[0].
            out[0] = String(chars)
        }

        // Builds a reflective method name from the byte table; the result is written to out[0].
        private fun decodeMethodName(seed: Int, start: Short, base: Short, out: Array<Any?>) {
            // The output length is 1 - seed * 3, so seed 0 gives one byte. A positive seed gives a
            // negative size, and the ByteArray allocation then throws.
            val size = 1 - seed * 3
            val table = methodNameTable
            val result = ByteArray(size)
            run decode@{
                // With start 0 the first step is read from table index 4, and the first output
                // byte is base + 67.
                var index = start * 2 + 4
                var value = base + 67
                var step: Int
                var count = 0
                if (table == null) {
                    step = index
                } else {
                    // When the table is present, the first byte is written before the loop starts.
                    // With size 1 the function returns here, so base 0 gives byte 67 and base 1
                    // gives byte 68.
                    result[count++] = value.toByte()
                    if (count == size) return@decode
                    step = table[index].toInt()
                }
                // Each later byte is the previous byte minus the step read from the next table
                // index, and the loop stops once size bytes are written.
                while (true) {
                    index++
                    value -= step
                    result[count++] = value.toByte()
                    if (count == size) break
                    step = table!![index].toInt()
                }
            }
            // This String constructor widens each byte into a char whose high byte is 0, so each
            // output char code equals its unsigned byte value.
            out[0] = java.lang.String(result, 0).toString()
        }
    }
}
