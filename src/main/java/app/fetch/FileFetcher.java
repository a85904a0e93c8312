/*
 * Loads a local file as a disk-sourced image result. It pairs a FileImageSource on the system
 * storage with a MIME type guessed from the file's extension.
 */
package app.fetch;

import storage.Storage;
import storage.StoragePath;

import android.webkit.MimeTypeMap;

import coil.decode.DataSource;

import imagesource.FileImageSource;

import java.io.File;

import kotlin.coroutines.Continuation;

import fileutil.FileNames;

public final class FileFetcher implements Fetcher {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override // app.fetch.Fetcher
    public final Object fetch(Continuation continuation) {
        // Read only for its side effect of initializing the path class.
        String separator = StoragePath.separator;
        File file = this.file;
        // MimeTypeMap returns null for an extension it does not know, so the result can carry a
        // null MIME type.
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileNames.getExtension(file));
        return new SourceResult(new FileImageSource(io.sentry.hints.h_2.f(file), Storage.system, null, null), mimeTypeFromExtension, DataSource.DISK);
    }
}
