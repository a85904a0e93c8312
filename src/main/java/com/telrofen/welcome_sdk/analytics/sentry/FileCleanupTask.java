/*
 * Runnable that handles one File according to its kind: kind 0 passes it to
 * IncodeSentry.processFile, kind 1 prunes the directory's old entries, and any other kind deletes
 * it recursively.
 */
package com.telrofen.welcome_sdk.analytics.sentry;

import io.sentry.util.FileUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class FileCleanupTask implements Runnable {
    public final File file;
    public final int kind;

    public FileCleanupTask(File file, int i) {
        this.kind = i;
        this.file = file;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                IncodeSentry.processFile(this.file);
                return;
            case 1:
                File[] listFiles = this.file.listFiles();
                // listFiles returns null when the path is not a directory or cannot be read, and
                // then nothing is deleted.
                if (listFiles != null) {
                    for (File file : listFiles) {
                        long lastModified = file.lastModified();
                        // Example: with the class timestamp at 1,000,000 ms the cutoff is
                        // 1,000,000 - 300,000 = 700,000, so an entry modified at 650,000 is
                        // deleted and one modified at 800,000 is kept.
                        long millis = TimeUnit.MINUTES.toMillis(5L);
                        // only entries older than five minutes before IncodeSentry.classCreationTimestamp
                        if (lastModified < IncodeSentry.classCreationTimestamp - millis) {
                            FileUtils.deleteRecursively(file);
                        }
                    }
                }
                return;
            default:
                FileUtils.deleteRecursively(this.file);
                return;
        }
    }
}
