/*
 * Base for crash reporters that install a process-wide uncaught-exception handler. That handler
 * passes each crash to the subclass's report and then forwards it to whichever default handler
 * existed when the reporter was constructed. register installs the handler and unregister restores
 * the earlier one.
 */
package com.bravirex.sdk_components.crash_reporter.reporter

abstract class CrashReporter {
    /**
     * Snapshot taken at construction, not at registration, so a handler installed in between is
     * neither chained nor restored.
     */
    private val oldHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    private val newHandler: Thread.UncaughtExceptionHandler =
        Thread.UncaughtExceptionHandler { thread, throwable -> handleUncaughtException(this, thread, throwable) }

    abstract fun report(thread: Thread, throwable: Throwable): Unit

    fun registerUncaughtExceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(this.newHandler)
    }

    fun unregisterUncaughtExceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(this.oldHandler)
    }

    companion object {
        private fun handleUncaughtException(reporter: CrashReporter, thread: Thread, throwable: Throwable) {
            try {
                throwable.localizedMessage ?: throwable.toString()
                // Exceptions thrown by report are swallowed so the previous handler still runs;
                // Errors are not caught here.
                reporter.report(thread, throwable)
            } catch (exception: Exception) {
                exception.message
            }

            // Without a previous handler the process is terminated
            reporter.oldHandler?.uncaughtException(thread, throwable) ?: run {
                System.exit(2)
                // Reached only if exit returns instead of halting the process.
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            }
        }
    }
}
