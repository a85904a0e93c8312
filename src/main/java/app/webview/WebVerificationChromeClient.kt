package app.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.bravirex.sdk_components.feature.webcontainer.WebVerificationFragment

internal class WebVerificationChromeClient(
    val fragment: WebVerificationFragment
) : WebChromeClient() {
    /**
     * Grants every requested resource in one call; a null request is ignored.
     */
    override fun onPermissionRequest(permissionRequest: PermissionRequest?) {
        permissionRequest?.grant(permissionRequest.resources)
    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        // A pending callback is answered with null, meaning cancelled, before being replaced.
        // WebView opens no new chooser until the earlier one gets a value.
        if (fragment.filePathCallback != null) {
            fragment.filePathCallback?.onReceiveValue(null)
            fragment.filePathCallback = null
        }

        fragment.filePathCallback = filePathCallback
        val chooserIntent: Intent = fileChooserParams.createIntent()
        try {
            fragment.resultLauncher.launch(chooserIntent)
        } catch (e: ActivityNotFoundException) {
            // False tells WebView no chooser was shown; the new callback stays stored on the
            // fragment.
            return false
        }
        return true
    }
}
