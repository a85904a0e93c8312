/*
 * Converts one kind of image source into the form the loader takes next, with the kind fixed at
 * construction. Each branch casts data, so a value that does not match the kind throws
 * ClassCastException. Kinds 1, 3 and 4 return null for input that does not fit, and kind 4 can
 * also throw.
 */
package app.uri

import messages.StringBuilderExtensions
import strings.isBlankText
import strings.startsWithChar
import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import lists.firstItem
import images.ImageSource
import binding.ViewHolderBinder
import uris.UriUtils

class UriMapper(val kind: Int) {

    // Each kind converts one input type into the data the loader consumes.
    fun map(data: Any?, binder: ViewHolderBinder): Any? {
        when (kind) {
            0 -> {
                return ByteBuffer.wrap(data as ByteArray)
            }
            1 -> {
                val uri = data as Uri
                // Only a local path yields a File. For example, "/sdcard/a.jpg" with no scheme
                // passes, while a content URI, an "http" scheme, a relative path or a path with no
                // segments gives null.
                return if (!(UriUtils.isContentUri(uri) ||
                            (uri.scheme != null && uri.scheme != "file") ||
                            !(uri.path ?: "").startsWithChar('/') ||
                            uri.pathSegments.firstItem() == null)
                ) {
                    File((if (uri.scheme != null) uri.buildUpon().scheme(null).build() else uri).toString())
                } else {
                    null
                }
            }
            2 -> {
                return (data as ImageSource).value
            }
            3 -> {
                val context = binder.context
                val resId = (data as Number).toInt()
                return try {
                    if (context.resources.getResourceEntryName(resId) == null) return null
                    Uri.parse("android.resource://${context.packageName}/$resId")
                } catch (_: Resources.NotFoundException) {
                    null
                }
            }
            4 -> {
                val uri = data as Uri
                if (uri.scheme == "android.resource" &&
                    uri.authority != null &&
                    !uri.authority!!.isBlankText() &&
                    uri.pathSegments.size == 2
                ) {
                    val authority = uri.authority ?: ""
                    // getResourcesForApplication throws NameNotFoundException when no package
                    // matches the authority, and that exception propagates to the caller.
                    val base = binder.context.packageManager.getResourcesForApplication(authority)
                    val resId = base.getIdentifier(uri.pathSegments[1], uri.pathSegments[0], authority)
                    if (resId == 0) {
                        val message = StringBuilderExtensions.buildMessage(uri, "Invalid android.resource URI: ")
                        throw IllegalStateException(message)
                    }
                    return Uri.parse("android.resource://$authority/$resId")
                }
                return null
            }
            else -> {
                return Uri.parse(data as String)
            }
        }
    }
}
