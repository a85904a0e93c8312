/*
 * Turns in-memory image data into a fetch result without any I/O beyond the cache directory. The
 * type code given at construction picks how data is cast. The request binder supplies the context,
 * resources and rendering settings. Every branch reports DataSource.MEMORY and returns directly
 * without suspending.
 */
package app.fetch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import coil.decode.DataSource;

import storage.Buffer2;

import app.util2.SqlHelper;

import imagesource.BufferedImageSource;

import imageutil.BitmapDefaults;

import vectordrawable.CompatVectorDrawable;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import request.ViewHolderBinder;

public final class ImageFetcher implements Fetcher {
    public final Object data;
    public final ViewHolderBinder request;
    public final int type;

    public ImageFetcher(Object data, ViewHolderBinder viewHolderBinder, int type) {
        this.type = type;
        this.data = data;
        this.request = viewHolderBinder;
    }

    @Override // app.fetch.Fetcher
    public final Object fetch(Continuation continuation) {
        DataSource dataSource = DataSource.MEMORY;
        Object obj = this.data;
        ViewHolderBinder viewHolderBinder = this.request;
        // The cast in each branch must match the type code. A mismatch throws ClassCastException,
        // and any code other than 0 or 1 is treated as a Drawable.
        switch (this.type) {
            case 0:
                Resources resources = viewHolderBinder.context.getResources();
                return new DrawableResult(new BitmapDrawable(resources, (Bitmap) obj), false, dataSource);
            case 1: {
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                Buffer2 buffer;
                try {
                    // The bytes are copied into a Buffer2 instead of being wrapped, so the result
                    // does not share the caller's buffer position. The finally block resets that
                    // position even if the copy throws.
                    buffer = new Buffer2(0);
                    buffer.write(byteBuffer);
                } finally {
                    // Rewind so the caller's buffer can be read again.
                    ((Buffer) byteBuffer).position(0);
                }
                Context context = viewHolderBinder.context;
                // Read only for its side effect of initializing the defaults class.
                Bitmap.Config defaultConfig = BitmapDefaults.defaultConfig;
                File cacheDir = context.getCacheDir();
                // The buffered source is given the cache directory, so it is created first in case
                // it does not exist yet.
                cacheDir.mkdirs();
                // The MIME type is left null here, unlike the file path, since raw bytes carry no
                // extension to guess from.
                return new SourceResult(new BufferedImageSource(buffer, cacheDir, null), null, dataSource);
            }
            default:
                Drawable drawable = (Drawable) obj;
                Bitmap.Config config = BitmapDefaults.defaultConfig;
                boolean z = true;
                // Only vector drawables, platform or compat, are rasterized to a bitmap using the
                // request's config, size, scale and inexact-size flag. Other drawables pass
                // through unchanged.
                if (!(drawable instanceof VectorDrawable) && !(drawable instanceof CompatVectorDrawable)) {
                    z = false;
                }
                if (z) {
                    drawable = new BitmapDrawable(viewHolderBinder.context.getResources(), SqlHelper.drawableToBitmap(drawable, viewHolderBinder.config, viewHolderBinder.size, viewHolderBinder.scale, viewHolderBinder.allowInexactSize));
                }
                // The flag tells the result whether the drawable was newly rasterized here, true
                // only for the vector case.
                return new DrawableResult(drawable, z, dataSource);
        }
    }
}
