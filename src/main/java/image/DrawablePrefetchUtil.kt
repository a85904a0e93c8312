package image

import android.app.Application
import coil.imageLoader
import coil.request.ImageRequest

/**
 * Loads images ahead of the screens that show them (the web steps' icons), so they come from the
 * image cache when those screens open.
 */
class DrawablePrefetchUtil(private val application: Application) {

    fun prefetchDrawable(url: String?) {
        if (url.isNullOrEmpty()) return
        application.imageLoader.enqueue(ImageRequest.Builder(application).data(url).build())
    }
}
