/*
 * Decides what a WebView page may use on behalf of the hosting fragment. Camera and microphone
 * requests are matched against the origin of the fragment's step URL. File-chooser requests store
 * the page's callback on the fragment and open a picker through the fragment's result launcher.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.bravirex.sdk_components.feature.webcontainer.WebVerificationFragment
import helpers.PermissionUtils

internal class WebVerificationChromeClient(
    val fragment: WebVerificationFragment
) : WebChromeClient() {
    /**
     * Only the step's own page (same scheme, host and port as its URL) gets the camera or the
     * microphone, and each only while the app holds that permission; anything else is denied.
     */
    override fun onPermissionRequest(permissionRequest: PermissionRequest?) {
        permissionRequest ?: return
        // The URL is decoded before parsing, so a percent-encoded retrievingUrl still yields a
        // usable scheme, host and port to compare.
        val page = Uri.parse(Uri.decode(fragment.webVerificationStep.retrievingUrl))
        val origin = permissionRequest.origin
        val context = fragment.context
        val granted = if (context != null && origin.scheme == page.scheme && origin.host == page.host && origin.port == page.port) {
            // Each resource is kept only if its own check passes: a video-plus-audio request with
            // just camera permission grants video alone.
            permissionRequest.resources.filter {
                when (it) {
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> PermissionUtils.hasCameraPermission(context)
                    PermissionRequest.RESOURCE_AUDIO_CAPTURE -> PermissionUtils.hasMicrophonePermission(context)
                    else -> false
                }
            }
        } else {
            emptyList()
        }
        if (granted.isEmpty()) permissionRequest.deny() else permissionRequest.grant(granted.toTypedArray())
    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        // A callback still pending from an earlier chooser is answered with null first, so that
        // request ends as cancelled before the new one replaces it.
        if (fragment.filePathCallback != null) {
            fragment.filePathCallback?.onReceiveValue(null)
            fragment.filePathCallback = null
        }

        fragment.filePathCallback = filePathCallback
        val chooserIntent: Intent = fileChooserParams.createIntent()
        try {
            fragment.resultLauncher.launch(chooserIntent)
        } catch (e: ActivityNotFoundException) {
            return false
        }
        return true
    }
}
