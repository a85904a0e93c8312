/*
 * Holds the WorkManager scheduler, a clock and a raw map of pending work for delayed scheduling,
 * and logs under a tag built with Logger's tag prefix.
 */
package work.delay;

import androidx.work.Clock;
import androidx.work.Logger;
import androidx.work.impl.Scheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String LOG_TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final Scheduler scheduler;
    public final Clock clock;
    public final HashMap pendingWork = new HashMap();

    public DelayedWorkTracker(Scheduler scheduler, Clock clock) {
        this.scheduler = scheduler;
        this.clock = clock;
    }
}
