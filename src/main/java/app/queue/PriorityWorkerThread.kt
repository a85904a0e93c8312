/*
 * Runs one of three bodies on its own thread, picked by kind. The first constructor sets kind and
 * target for kinds 0 and 1, which cast the target and call its members without running a Runnable.
 * The second constructor fixes kind at 2, keeps the WorkerThreadFactory as target and gives the
 * Runnable and name to Thread, so only that path reaches super.run().
 */
package app.queue

import android.os.Process
import android.os.StrictMode
import android.util.Log
import app.executor.WorkerThreadFactory
import com.amplitude.android.Timeline

class PriorityWorkerThread : Thread {
    val kind: Int
    val target: Any

    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    constructor(factory: WorkerThreadFactory, target: Runnable, name: String) : super(target, name) {
        kind = 2
        this.target = factory
    }

    override fun run() {
        when (kind) {
            0 -> {
                val amplitude = target as com.amplitude.android.a_2
                val timeline = amplitude.g as Timeline
                timeline.I.e(null)
            }
            1 -> {
                val eventPipeline = target as com.amplitude.core.platform.a_2
                eventPipeline.h.e(null)
                eventPipeline.g.e(null)
                eventPipeline.i = false
            }
            else -> {
                // One step more favorable than the background priority (10)
                Process.setThreadPriority(9)
                // When forbidNetwork is set, any network access made on this thread kills the
                // process.
                if ((target as WorkerThreadFactory).forbidNetwork) {
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork()
                        .penaltyDeath().build())
                }
                try {
                    super.run()
                } catch (throwable: Throwable) {
                    // Errors thrown by the Runnable stop here and are logged only when the tag
                    // allows ERROR, so the process does not crash.
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", throwable)
                    }
                }
            }
        }
    }
}
