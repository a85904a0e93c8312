/*
 * Uncaught-exception hook that reports a crash only when an SDK frame appears in the throwable or
 * any of its causes. Whether or not it reports, it then passes the throwable on to the handler it
 * wraps, if that handler is not null.
 */
package app.crash

import app.compat.EmojiConfig
import com.facebook.internal.instrument.InstrumentData
import core.ParcelReader
import reporting.CrashReporter
import util.CrashFilter

class CrashHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        var current: Throwable? = throwable
        var previous: Throwable? = null
        // Walk the cause chain and report once, at the first SDK frame found.
        outer@ while (current != null && current !== previous) {
            val stack = current.stackTrace
            var i = 0
            val len = stack.size
            while (i < len) {
                val frame = stack[i]
                if (CrashFilter.isSdkFrame(frame)) {
                    // The outer throwable is reported, not the cause that held the SDK frame, so
                    // the report carries the whole chain.
                    ParcelReader.report(throwable)
                    val rep = CrashReporter.build(throwable, InstrumentData.Type.CrashReport)
                    rep.send()
                    break@outer
                }
                i++
            }
            val next = current.cause
            previous = current
            current = next
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        var installed: CrashHandler? = null
        val reportCache = EmojiConfig(16)
    }
}
