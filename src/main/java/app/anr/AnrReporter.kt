/*
 * Reports an ANR of this app once per distinct main-thread stack. It scans the processes the
 * activity manager lists in an error state. For a not-responding entry with this process's uid, it
 * captures the main thread's stack as a JSON array string and sends it with the entry's short
 * message in a crash report. The last sent stack is kept, so a hang seen on repeated calls is sent
 * only once.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import common.ThreadChecks
import guard.ErrorGuard
import logging.ErrorLogger
import org.json.JSONArray
import report.CrashReport
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

internal object AnrReporter {
    val uid = Process.myUid()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * Empty until the first report; because whole JSON strings are compared, a change in any frame
     * counts as a new ANR.
     */
    var lastStackTrace = ""

    val errorLogger = ErrorLogger(19)

    @JvmStatic
    fun report(activityManager: ActivityManager) {
        if (ErrorGuard.isDisabled(AnrReporter::class.java)) {
            return
        }
        // Any throwable, including one from the system query, goes to ErrorGuard instead of
        // reaching the caller.
        try {
            activityManager.processesInErrorState?.forEach {
                if (it.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && it.uid == uid) {
                    val mainThread = Looper.getMainLooper().thread
                    val elements = JSONArray()
                    for (element in mainThread.stackTrace) {
                        elements.put(element.toString())
                    }
                    val stackTrace = elements.toString()
                    // The new stack is stored only when it is also sent, so a stack rejected by
                    // ThreadChecks can still be sent on a later call.
                    if (stackTrace != lastStackTrace && ThreadChecks.isValid(mainThread)) {
                        lastStackTrace = stackTrace
                        CrashReport.create(it.shortMsg, stackTrace).send()
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorGuard.handleError(AnrReporter::class.java, e)
        }
    }
}
