/*
 * Disposable that cancels a runnable still queued on the Android Handler of a coroutine
 * HandlerContext.
 */
package coroutines.handler;

import coroutines.Disposable;
import coroutines.ScheduledRunnable;

import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements Disposable {

    public final HandlerContext handlerHolder;

    public final ScheduledRunnable runnable;

    public HandlerDisposable(HandlerContext handlerHolder, ScheduledRunnable runnable) {
        this.handlerHolder = handlerHolder;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        // removeCallbacks drops every pending post of this runnable from the handler's queue; if
        // it has already run or was never posted, nothing happens.
        this.handlerHolder.handler.removeCallbacks(this.runnable);
    }
}
