/*
 * Builds Coil cache keys from URIs; android.resource URIs get the night-mode bits of the current
 * configuration appended, e.g. "-32" in night mode, so light and dark variants are cached apart.
 */
package app.cache.key

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

internal class UriCacheKeyFactory : Keyer<Any> {
    override fun key(data: Any, options: Options): String {
        // Data that is not a Uri throws ClassCastException.
        val uri = data as Uri
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$uri-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            "$uri"
        }
    }
}
