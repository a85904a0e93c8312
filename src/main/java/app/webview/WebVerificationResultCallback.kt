/*
 * Handles two kinds of activity result for a web verification fragment, chosen by type. Type 0 is
 * a file-chooser result, handed to the fragment's pending file path callback. Any other type is a
 * permission result that either loads the web content or reports a denial. The fragment's callback
 * is cleared after it receives a value, so a chooser request is answered only once.
 */
package app.webview

import android.app.Activity
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.bravirex.sdk_components.feature.webcontainer.WebVerificationFragment

internal class WebVerificationResultCallback(
    val fragment: WebVerificationFragment,
    val type: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (type) {
            // The result must be an ActivityResult here; with RESULT_OK but no pending callback,
            // nothing happens.
            0 -> {
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val currentCallback = fragment.filePathCallback

                    if (currentCallback != null) {
                        val uriReceive = WebChromeClient.FileChooserParams.parseResult(
                            Activity.RESULT_OK,
                            result.data
                        )
                        currentCallback.onReceiveValue(uriReceive)
                        fragment.filePathCallback = null
                    }
                } else {
                    // A cancelled or failed chooser sends null, which settles the web page's
                    // pending file request.
                    fragment.filePathCallback?.onReceiveValue(null)
                    fragment.filePathCallback = null
                }
            }

            else -> {
                // For any non-zero type the result must be a Boolean, or the cast throws.
                val isGranted = result as Boolean
                if (isGranted) {
                    fragment.loadWebContent()
                } else {
                    // If a rationale should be shown, the user can still be asked again, so the
                    // denial is treated as temporary; otherwise it is treated as permanent. A step
                    // with no permission passes an empty string.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), fragment.webVerificationStep.permission?.manifestPermission ?: "")) {
                        fragment.onPermissionDenied(fragment.webVerificationStep.permission?.manifestPermission ?: "")
                    } else {
                        // This branch always reports the camera permission by name, whatever the
                        // step's own permission is.
                        fragment.onPermissionPermanentlyDenied("android.permission.CAMERA")
                    }
                }
            }
        }
    }
}
