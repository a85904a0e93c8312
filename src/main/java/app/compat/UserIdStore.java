/*
 * Caches one user ID read from the default shared preferences of the FacebookSdk application
 * context and writes changes back to them. loadUserId fills the cache at most once, using
 * double-checked locking on the volatile loaded flag. setUserId loads first if needed, then queues
 * the update on the analytics executor.
 */
package app.compat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.InternalAppEventsLogger;

import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class UserIdStore {
    public static String userId;
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Volatile so that the unlocked first check sees a true written by another thread once that
     * thread has released the write lock.
     */
    public static volatile boolean loaded = false;

    public static void loadUserId() {
        if (!loaded) {
            lock.writeLock().lock();

            try {
                // Checked again under the lock because another thread may have finished loading
                // while this one waited.
                if (loaded) {
                    return;
                }

                Context context = FacebookSdk.getApplicationContext();
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                userId = sharedPreferences.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
                loaded = true;
            } finally {
                lock.writeLock().unlock();

            }

        }
    }


    public static final void setUserId(final String userId) {
        // Calling setUserId before loadUserId still works, but a warning is logged first.
        if (!loaded) {
            Log.w("b", "initStore should have been called before calling setUserID");
            loadUserId();
        }

        // Исполнитель создаётся лениво при первом обращении.
        Executor executor = InternalAppEventsLogger.getAnalyticsExecutor();
        if (executor == null) {
            throw new IllegalStateException("Required value was null.");
        }

        // The update runs later on the executor, so userId may still hold the old value right
        // after setUserId returns; the write lock keeps the field update and the preference write
        // together.
        executor.execute(new Runnable() {
            public void run() {
                lock.writeLock().lock();

                try {
                    // The parameter shadows the field, so the class-qualified name is needed.
                    UserIdStore.userId = userId;
                    Context context = FacebookSdk.getApplicationContext();
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    Editor editor = preferences.edit();
                    editor.putString("com.facebook.appevents.AnalyticsUserIDStore.userID", userId);
                    editor.apply();
                } finally {
                    lock.writeLock().unlock();
                }

            }
        });
    }
}
